/*
 * Group-chat screen for one circle, backed by an XMPP MultiUserChat and a local ChatCircle table.
 * processData takes a RoomState from the bundle and makes sure the database is open. When the
 * network is up and no room is held, it joins the room through initChatRoom, loads stored history
 * once through chatRecords, clears unread state and posts handler code 0. Incoming messages reach
 * progressNewData, which turns each into a Message2, appends it and posts code 0 again. The circle
 * id used in queries is the part of room.getReason() before the first "@".
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.SayHeAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.Message2;
import com.wellebex.jingyinghui.model.RoomState;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.ta.util.netstate.TANetWorkUtil;
import com.wellebex.jingyinghui.update.ChatDbHelper;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.packet.DelayInfo;

public class CircleChatRoomActivity extends AbstractBaseActivity {
	@TAInjectView(id = R.id.circle_chat_text)
	EditText inputText;
	@TAInjectView(id = R.id.circle_chat_send)
	Button sendButton;
	@TAInjectView(id = R.id.circle_chat_person_list)
	ListView chatList;
	Handler handler = new RoomChatHandler(this);
	ChatManager chatManager;
	Chat chat;
	MultiUserChat multiUserChat;
	List<Message2> messages = new ArrayList<Message2>();
	SayHeAdapter adapter;
	RoomState room;
	/**
	 * Created once, and registered again with CircleManager on every onResume.
	 */
	private CircleManager.NewMessageListener listener = new RoomMessageListener(this);
	ChatDbHelper dbHelper;
	SQLiteDatabase database;
	String nickname = "";
	String userName = "";
	/**
	 * Makes chatRecords run at most once per activity instance, so later responses do not prepend
	 * the same history again.
	 */
	private boolean historyLoaded;

	// Loads the latest 15 stored messages of this circle, oldest first
	public void chatRecords() {
		// The circle id is the text before the first "@" of the room reason, e.g. "room1@muc"
		// gives "room1". The reason must contain "@", or substring(0, -1) throws.
		Cursor cursor = database
				.rawQuery(
						"select chatUser,chatDate,chatContext from ChatCircle where circleid=? order by chatDate desc  limit 15 ",
						new String[] { room.getReason().substring(0,
								room.getReason().indexOf("@")) });
		// Rows arrive newest first, and each is inserted at index 0. For rows dated 3, 2 and 1,
		// the list becomes [1, 2, 3] followed by anything already in it.
		while (cursor.moveToNext()) {

			String chatUser = cursor.getString(0);
			String chatDate = cursor.getString(1);
			String chatContext = cursor.getString(2);
			Message2 chatMessage;
			// A sender counts as the current user when the name equals it, ignoring case. Type 0
			// marks own lines and 1 marks others.
			if (chatUser.equalsIgnoreCase(
					JYHApplication.getInstance().getUserInfo().getUserId())) {
				chatMessage = new Message2(chatUser,
						room.getAttributes().get(
								chatUser.toLowerCase()), chatDate, chatContext,
						0);
				messages.add(0, chatMessage);
			} else {
				chatMessage = new Message2(chatUser,
						room.getAttributes().get(
								chatUser.toLowerCase()), chatDate, chatContext,
						1);
				messages.add(0, chatMessage);
			}

		}
		cursor.close();
	}

	public void initChatRoom() {

		// Without a room nothing happens, and multiUserChat stays null.
		if (room != null) {
			userName = JYHApplication.getInstance().getUserInfo().getUserId();
			CircleManager.getInstance().markCircleRead(room.getReason());
			multiUserChat = CircleManager.getInstance().getRoom(
					room.getReason());
			if (multiUserChat != null) {
				try {
					// Joins only when not yet joined, using the lower-cased user name. A failed
					// join is printed, and multiUserChat is cleared so a later response retries.
					if (!multiUserChat.isJoined()) {
						multiUserChat.join(userName.toLowerCase());
					}
				} catch (XMPPException e) {
					e.printStackTrace();
					multiUserChat = null;
				}
			}

		}
	}

	@Override
	protected void onAfterOnCreate(Bundle bundle) {
		super.onAfterOnCreate(bundle);
		dbHelper = new ChatDbHelper(this);
		// Opened here and closed in onDestroy. processData reopens it if it is null or already
		// closed.
		database = dbHelper.getWritableDatabase();
		adapter = new SayHeAdapter(this, chatList, messages);
		chatList.setAdapter(adapter);
		chatList.setDivider(null);
		sendButton.setOnClickListener(new RoomSendClickListener(this));
	}

	@Override
	public void onConnect(TANetWorkUtil.netType type) {
		super.onConnect(type);
		// On reconnect the circle list is reloaded through CircleManager, with this activity
		// passed in.
		CircleManager.getInstance().loadMyCircles(this);
		if (multiUserChat == null) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		database.close();

	}

	@Override
	public void onDisConnect() {
		super.onDisConnect();
		// Dropping the room here lets the next processData with the network up join again.
		multiUserChat = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (room != null && room.getReason() != null) {
			// When leaving the screen, CircleManager is marked ready and this circle's flag is
			// cleared. Both calls only happen once a room with a reason is known.
			CircleManager.getInstance().setReady();
			CircleManager.getInstance().clearCircleFlag(room.getReason());
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering in onResume rather than onCreate puts this screen's listener back in place
		// each time it comes to the front.
		CircleManager.getInstance().setMessageListener(this, listener);
	}

	@Override
	public void processData(TAResponse response) {

		if (response != null && response.getData() != null) {
			Bundle bundle = (Bundle) response.getData();
			if (bundle != null) {
				// The room is replaced by each response that carries a bundle.
				room = (RoomState) bundle.getSerializable("user");
				setCustomeTitle(room.getDescription());
			}
			if (database == null || !database.isOpen()) {
				dbHelper = new ChatDbHelper(this);
				database = dbHelper.getWritableDatabase();
			}
			userName = JYHApplication.getInstance().getUserInfo().getUserId();
			boolean isConnect = ToastUtil
					.isNetworkConnected(this);
			// A join is attempted only when connected and no room is held. initChatRoom can still
			// leave multiUserChat null, and a later response then tries again.
			if (isConnect && multiUserChat == null) {
				initChatRoom();
			}

			// Stored history is loaded once and added to the front of the list.
			if (!historyLoaded) {
				historyLoaded = true;
				chatRecords();
			}
			CircleManager.getInstance().clearCircleUnread(room);
			handler.sendEmptyMessage(0);
		}
	}

	public void progressNewData(Message message) {

		// Offline messages carry their original send time in a delay extension
		DelayInfo inf = null;
		// The current delay namespace is tried first and the legacy one second. Without either,
		// the arrival time is used.
		inf = (DelayInfo) message.getExtension("delay", "urn:xmpp:delay");
		if (inf == null) {
			inf = (DelayInfo) message.getExtension("x", "jabber:x:delay");
		}
		long timestamp;
		if (inf != null) {
			timestamp = inf.getStamp().getTime();
		} else {
			timestamp = System.currentTimeMillis();
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Formatted in the device's default time zone as year-month-day hours:minutes:seconds, the
		// same form the stored history uses for chatDate.
		String time = format.format(timestamp);
		Cursor cursor = database
				.rawQuery(
						"select circleid,chatUser,chatDate,chatContext from ChatCircle where circleid=? and chatUser=? and chatDate = ? and chatContext = ?",
						new String[] {
								room.getReason().substring(
										0,
										room.getReason().indexOf("@")),
								message.getFrom().substring(
										message.getFrom().indexOf("/") + 1),
								time, message.getBody() });

		cursor.close();
		Message2 chatMessage;
		// The own display name is the part of the user file path between the first "/" and the
		// first ".". For example, "img/u123.png" gives "u123".
		int ss = JYHApplication.getInstance().getUserInfo().getUserFilePath()
				.indexOf("/");
		int tt = JYHApplication.getInstance().getUserInfo().getUserFilePath()
				.indexOf(".");
		// The sender's nickname is the resource part of the room address
		String strs = message.getFrom().substring(
				message.getFrom().indexOf("/") + 1);
		// The own-message check matches the resource against the user name, ignoring case.
		if (strs.equalsIgnoreCase(userName)) {
			chatMessage = new Message2(JYHApplication.getInstance()
					.getUserInfo().getUserFilePath().substring(ss + 1, tt),
					JYHApplication.getInstance().getUserInfo().getUserName(), time,
					message.getBody(), 0);
			messages.add(chatMessage);
		} else {
			// For others, the resource part of the sender becomes the sender name, and the display
			// name is looked up in the room attributes by its lower-cased form.
			chatMessage = new Message2(message.getFrom().substring(
					message.getFrom().indexOf("/") + 1), room
					.getAttributes().get(
							message.getFrom()
									.substring(
											message.getFrom()
													.indexOf("/") + 1)
									.toLowerCase()), time, message.getBody(), 1);
			// New messages are appended at the end, so they follow the oldest-first history added
			// by chatRecords.
			messages.add(chatMessage);
		}
		handler.sendEmptyMessage(0);
	}
}
