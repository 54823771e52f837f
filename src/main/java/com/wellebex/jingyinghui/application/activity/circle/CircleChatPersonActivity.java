/*
 * One-to-one chat screen that shows the message list CircleManager keeps for one friend.
 * processData reads a ChatSession from the response bundle, marks that friend read, takes the Chat
 * once, points the adapter at the manager's message list and posts handler code 0. CircleManager
 * reports incoming messages through onNewMessage, which only posts code 1. The handler and the
 * send click listener are both built around this activity and reach its package-visible fields.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.SayHeAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.model.ChatSession;
import com.wellebex.jingyinghui.model.Message2;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.packet.Message;

public class CircleChatPersonActivity extends AbstractBaseActivity implements CircleManager.NewMessageListener{
	@TAInjectView(id = R.id.circle_chat_text)
	EditText inputText;
	@TAInjectView(id = R.id.circle_chat_send)
	Button sendButton;
	@TAInjectView(id = R.id.circle_chat_person_list)
	ListView chatList;
	/**
	 * Receives code 0 after a session is loaded and code 1 for each new incoming message, both
	 * posted from this class.
	 */
	Handler handler = new PersonChatHandler(this);
	/**
	 * Starts empty and is handed to the adapter. processData later points adapter.messages at the
	 * manager's list instead, so this list is only what the adapter starts with.
	 */
	List<Message2> messages = new ArrayList<Message2>();
	SayHeAdapter adapter;
	ChatSession user;
	Chat chat;

	@Override
	public void onNewMessage(Message message) {
		// The message argument is not read here. Only a code is posted, and the handler works from
		// the activity's state.
		handler.sendEmptyMessage(1);
	}

	@Override
	protected void onAfterOnCreate(Bundle bundle) {
		super.onAfterOnCreate(bundle);
		adapter = new SayHeAdapter(this,chatList,messages);
		chatList.setAdapter(adapter);
		chatList.setDivider(null);
		sendButton.setOnClickListener(new PersonSendClickListener(this));
		// Registers this activity as the new-message listener, passing itself as both arguments.
		CircleManager.getInstance().setMessageListener(this, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		messages.clear();
	}

	@Override
	protected void onPause(){
		super.onPause();
	}

	@Override
	public void processData(TAResponse response) {
		if(response!=null&&response.getData()!=null){
			Bundle bundle = (Bundle) response.getData();
			if(bundle!=null){
				// A bundle without a "user" entry leaves user as it was, which is null on the
				// first response.
				user = (ChatSession) bundle.getSerializable("user");
			}
			if(user!=null){
				setCustomeTitle(user.getLastMessage());
				CircleManager.getInstance().markFriendRead(user.getName());
				// The first Chat obtained is kept, and later responses do not replace it. The session
				// in the bundle is a copy without its Chat, so the Chat is taken from the manager's one.
				if(chat == null){
					// The result of findFriend is used without a null check, so the friend must
					// already be known to CircleManager.
					chat = CircleManager.getInstance().findFriend(user.getName()).getChat();
				}
				// The list shown is the manager's session's, which the incoming messages (handler code 1) also show.
				adapter.messages = CircleManager.getInstance().findFriend(user.getName()).getMessages();
				handler.sendEmptyMessage(0);
			}
		}
	}
}
