/*
 * Serializable holder for one single-chat session: peer fields, an unread count, an active flag,
 * the message list and the live Smack Chat. Callers fill every field through setters, and the
 * class does no checking.
 */
package com.wellebex.jingyinghui.model;

import org.jivesoftware.smack.Chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 与一位好友的单聊会话。draft 存好友 id, name 存好友的聊天账号(jid), subject 存头像路径,
 * lastMessage 存好友显示名, avatar 存最后一条内容, note 存最后时间。chat 不随会话序列化。
 */
public class ChatSession implements Serializable {
	private static final long serialVersionUID = 1L;

	private String draft;
	private String name;
	private String subject;
	private String lastMessage;
	private String avatar;
	private String note;
	/**
	 * Plain counter set by callers; nothing in this class raises or clears it.
	 */
	private int unreadCount;
	private boolean active;
	/**
	 * Transient, so after deserialization this is null and must be set again with setChat before
	 * use.
	 */
	private transient Chat chat;
	/**
	 * getMessages returns this same list, so changes made through it stay in the session.
	 * addMessage appends, which keeps messages in call order.
	 */
	private List<Message2> messages = new ArrayList<Message2>();

	public String getDraft() {
		return draft;
	}

	public void setDraft(String draft) {
		this.draft = draft;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Chat getChat() {
		return chat;
	}

	public void setChat(Chat chat) {
		this.chat = chat;
	}

	public List<Message2> getMessages() {
		return messages;
	}

	public void addMessage(Message2 message) {
		messages.add(message);
	}
}
