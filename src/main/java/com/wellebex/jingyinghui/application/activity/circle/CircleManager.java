package com.wellebex.jingyinghui.application.activity.circle;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnCircleMembersQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnFriendListQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnMyCircleListQueryPacket;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.ChatSession;
import com.wellebex.jingyinghui.model.RoomState;
import com.wellebex.jingyinghui.update.ChatDbHelper;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

/**
 * Process-wide holder of the friend sessions and circle rooms, reached through getInstance.
 * reset() drops the instance, so the next call builds an empty one.
 */
public class CircleManager {

	ChatManager chatManager = null;
	private static CircleManager instance = null;

	Context context;
	private List<ChatSession> friends = new ArrayList<ChatSession>();
	List<RoomState> circles = new ArrayList<RoomState>();
	public boolean loaded = false;
	NewMessageListener messageListener = null;
	/**
	 * One callback object receives the results of every circle-list, friend-list and member query
	 * issued here.
	 */
	private BaseRequestListener.Callback queryCallback = new CircleDataListener(this);

	public CircleManager() {

	}

	/**
	 * Not synchronized: two threads calling this first at the same time can each create an
	 * instance.
	 */
	public static CircleManager getInstance() {
		if (instance == null) {
			instance = new CircleManager();
		}
		return instance;
	}

	/**
	 * A room with no chat yet gets a new group chat, is joined and gets a GroupDbPacketListener. A
	 * room that already has one only gets a GroupPacketListener added. Connect or join failures
	 * are printed and the listener is still attached.
	 */
	void joinRoom(final RoomState room) {

		ChatDbHelper dbHelper = new ChatDbHelper(context);

		// 查询圈子成员
		ItnCircleMembersQueryPacket packet = new ItnCircleMembersQueryPacket();
		// Members are requested by the room jid, not by the getReason() value used for the group
		// chat.
		packet.setCircleId(room.getRoomJid());
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(queryCallback);
		request.execute();

		if (room.getChat() == null) {

			if (!ChatConnectionManager.getInstance().getConnection().isConnected()) {
				try {
					ChatConnectionManager.getInstance().getConnection().connect();
				} catch (XMPPException e1) {
					e1.printStackTrace();
				}
			}
			// The lowercased getReason() value is the room address, and the lowercased account is
			// the nickname.
			MultiUserChat multiUserChat = new MultiUserChat(
					ChatConnectionManager.getInstance().getConnection(), room.getReason()
							.toLowerCase());
			if (multiUserChat != null) {
				// 对该群进行留言监听(先于加入:服务器在加入时紧接着重放的留言也要收到)
				GroupDbPacketListener gbl = new GroupDbPacketListener(this,
						dbHelper, room);
				room.setListener(gbl);
				multiUserChat.addMessageListener(gbl);
				try {
					if (!multiUserChat.isJoined()) {
						multiUserChat.join(JYHApplication.getInstance()
								.getUserInfo().getUserId().toLowerCase());
					}
				} catch (XMPPException e) {
					e.printStackTrace();
				}
				// 加载最后一条留言
				loadLastMessage(room);
				// Stored last, so the room only gets its chat once the listener is attached and
				// the last message is loaded.
				room.setChat(multiUserChat);
			}

		} else {
			MultiUserChat multiUserChat = room.getChat();
			// 对该群进行留言监听
			GroupPacketListener gbl = new GroupPacketListener(this, dbHelper,
					room);
			room.setListener(gbl);
			multiUserChat.addMessageListener(gbl);

			room.setChat(multiUserChat);
		}
	}

	/**
	 * Matches on getName() and returns the first hit, or null.
	 */
	public ChatSession findFriend(String roomName) {

		ChatSession chatSession = null;
		for (int k = 0; k < friends.size(); k++) {
			ChatSession cs = friends.get(k);
			if (cs.getName().equals(roomName)) {
				chatSession = cs;
				break;
			}
		}

		return chatSession;

	}

	public void loadMyCircles(Context context) {

		// loadLastMessage and CircleDbPacketListener use the stored context, so this or
		// loadFriendList must run before them.
		this.context = context;

		ItnMyCircleListQueryPacket packet = new ItnMyCircleListQueryPacket();
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(queryCallback);
		request.execute();

	}

	public void setMessageListener(Context context,
			NewMessageListener messageListener) {
		this.messageListener = messageListener;
	}

	public void setCircles(Context context, List<RoomState> circles) {
		this.circles = circles;
	}

	public void loadLastMessage(RoomState room) {

		SQLiteDatabase db2 = new ChatDbHelper(context).getWritableDatabase();
		Cursor cursor2 = db2
				.rawQuery(
						"select chatUser,chatDate,chatContext from ChatCircle where circleid=? order by chatDate desc",
						new String[] { room.getReason().substring(0,
								room.getReason().indexOf("@")) });
		if (cursor2 != null && !cursor2.isClosed()) {

			// Rows come newest first, so the first row is the latest; columns 2, 1 and 0 are
			// content, date and user. An empty result leaves the room unchanged.
			if (cursor2.getCount() != 0) {
				cursor2.moveToFirst();
				room.setMessage(cursor2.getString(2));
				room.setLastMessage(cursor2.getString(1));
				// The sender is looked up in the room attributes in lower case, the form the db
				// listeners write.
				room.setLastError(room.getAttributes().get(
						cursor2.getString(0).toLowerCase()));
			}

			cursor2.close();
			db2.close();
		}

	}

	public void updateLastMessage(RoomState room, String lastMessage,
			String lastTime) {

		for (int k = 0; k < circles.size(); k++) {
			RoomState r = circles.get(k);
			if (r.getReason().equals(room.getReason())) {
				r.setMessage(lastMessage);
				r.setLastMessage(lastTime);
			}
		}

	}

	/**
	 * Works like the new-chat branch of joinRoom, but attaches a CircleDbPacketListener.
	 */
	public void bindRoom(RoomState room, MultiUserChat multiUserChat) {

		if (!ChatConnectionManager.getInstance().getConnection().isConnected()) {
			try {
				ChatConnectionManager.getInstance().getConnection().connect();
			} catch (XMPPException e1) {
				e1.printStackTrace();
			}
		}
		if (multiUserChat != null) {
			try {
				if (!multiUserChat.isJoined()) {
					multiUserChat.join(JYHApplication.getInstance()
							.getUserInfo().getUserId().toLowerCase());
				}
			} catch (XMPPException e) {
				e.printStackTrace();
			}
			// 对该群进行留言监听
			CircleDbPacketListener gbl = new CircleDbPacketListener(this, room);
			room.setListener(gbl);
			multiUserChat.addMessageListener(gbl);
			// 加载最后一条留言
			loadLastMessage(room);
			room.setChat(multiUserChat);
		}
		for (int k = 0; k < circles.size(); k++) {
			RoomState r = circles.get(k);
			if (r.getReason().equals(room.getReason())) {
				room.setChat(multiUserChat);
			}
		}
	}

	public void clearUnread(ChatSession cs) {

		for (int k = 0; k < friends.size(); k++) {
			ChatSession chatSession = friends.get(k);
			// Friends are matched by getDraft() here and in updateFriendLast, but by getName() in
			// findFriend and markFriendRead.
			if (chatSession.getDraft().equals(cs.getDraft())) {
				chatSession.setUnreadCount(0);
			}
		}

	}

	public void updateFriendLast(ChatSession cs, String avatar, String note) {

		for (int k = 0; k < friends.size(); k++) {
			ChatSession chatSession = friends.get(k);
			if (chatSession.getDraft().equals(cs.getDraft())) {
				chatSession.setAvatar(avatar);
				chatSession.setNote(note);
			}
		}

	}

	/**
	 * The list is kept, not copied. Each friend gets a Chat keyed by getName() whose messages go
	 * to a FriendMessageListener.
	 */
	public void setFriends(List<ChatSession> friends) {
		this.friends = friends;
		chatManager = this.getChatManager2();
		for (int k = 0; k < friends.size(); k++) {
			ChatSession chatSession = friends.get(k);
			Chat chat = chatManager.createChat(friends.get(k).getName(),
					new FriendMessageListener(this, chatSession));
			chatSession.setChat(chat);
		}
	}

	public List<ChatSession> getFriends() {
		return friends;
	}

	public void loadFriendList(Context context) {

		this.context = context;

		ItnFriendListQueryPacket packet = new ItnFriendListQueryPacket();
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(queryCallback);
		request.execute();

	}

	/**
	 * The working flag also stops the db listeners from raising this circle's count until
	 * clearCircleFlag clears it.
	 */
	public void clearCircleUnread(RoomState cs) {

		for (int k = 0; k < circles.size(); k++) {
			RoomState cs2 = circles.get(k);
			if (cs2.getReason().equals(cs.getReason())) {
				cs2.setCount(0);
				cs2.setWorking(true);
			}
		}

	}

	public void markFriendRead(String buddyAccount) {

		for (int k = 0; k < friends.size(); k++) {
			ChatSession chatSession = friends.get(k);
			if (chatSession.getName().equals(buddyAccount)) {
				chatSession.setActive(true);
			}
		}

	}

	public RoomState findCircleByName(String circleId) {

		RoomState result = null;
		for (int k = 0; k < circles.size(); k++) {
			RoomState circle = circles.get(k);
			if (circle.getReason().equals(circleId)) {
				result = circle;
				break;
			}
		}

		return result;
	}

	public ChatManager getChatManager2() {

		if (chatManager == null) {
			chatManager = ChatConnectionManager.getInstance().getConnection().getChatManager();
		}
		return chatManager;
	}

	/**
	 * 清空所有好友和圈子列表
	 */
	public void reset() {
		// New lists, not cleared ones, so callers still holding the old lists keep their contents.
		friends = new ArrayList<ChatSession>();
		circles = new ArrayList<RoomState>();
		instance = null;
	}

	public void markCircleRead(String circleId) {

		for (int k = 0; k < circles.size(); k++) {
			RoomState cs2 = circles.get(k);
			if (cs2.getReason().equals(circleId)) {
				cs2.setWorking(true);
			}
		}

	}

	public List<RoomState> getCircles() {
		return circles;
	}

	public void removeCircle(String circleId) {
		// The caller passes a group code, which each circle keeps as its status.
		for (int k = 0; k < circles.size(); k++) {
			RoomState cs2 = circles.get(k);
			if (cs2.getStatus().equals(circleId)) {
				circles.remove(cs2);
				break;
			}
		}
	}

	/**
	 * Detaches only the listener last stored on each room; rooms without a chat or a listener are
	 * skipped.
	 */
	public void removeAllListeners() {
		for (int k = 0; k < circles.size(); k++) {
			RoomState cs2 = circles.get(k);
			MultiUserChat chat2 = cs2.getChat();
			if (chat2 == null || cs2.getListener() == null) {
				continue;
			}
			chat2.removeMessageListener(cs2.getListener());

		}
	}

	public void clearCircleFlag(String circleId) {

		for (int k = 0; k < circles.size(); k++) {
			RoomState cs = circles.get(k);
			if (cs.getReason().equals(circleId)) {
				cs.setWorking(false);
			}
		}

	}

	public RoomState findCircleByJid(String circleId) {

		RoomState circle = null;

		for (int k = 0; k < circles.size(); k++) {
			if (circles.get(k).getReason().equals(circleId)) {
				circle = circles.get(k);
				break;
			}
		}

		return circle;

	}

	/**
	 * setLoaded and setReady do the same thing.
	 */
	public void setLoaded() {
		loaded = true;
	}

	public MultiUserChat getRoom(String circleId) {
		MultiUserChat multiUserChat = null;
		for (int k = 0; k < circles.size(); k++) {
			RoomState cs = circles.get(k);
			if (cs.getReason().equals(circleId)) {
				multiUserChat = cs.getChat();
				break;
			}
		}
		return multiUserChat;
	}

	public void setReady() {
		loaded = true;
	}

	/**
	 * Sends one member query per circle, all answered through queryCallback.
	 */
	public void refreshAllMembers() {
		for (int k = 0; k < circles.size(); k++) {
			RoomState room = circles.get(k);

			// 查询圈子成员
			ItnCircleMembersQueryPacket packet = new ItnCircleMembersQueryPacket();
			packet.setCircleId(room.getRoomJid());
			AuthRequest request = new AuthRequest(packet);
			request.setCallback(queryCallback);
			request.execute();
		}
	}

	public void refreshMembers(String circleId) {

		// 查询圈子成员
		ItnCircleMembersQueryPacket packet = new ItnCircleMembersQueryPacket();
		packet.setCircleId(circleId);
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(queryCallback);
		request.execute();
	}

	public interface NewMessageListener {
		void onNewMessage(Message message);
	}

}
