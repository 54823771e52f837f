/*
 * Serializable state of one group room. It holds identity and display strings, the latest message
 * summary, a member-to-alias map, a counter, a working flag, a message list, and the live
 * MultiUserChat with its PacketListener. Fields are plain storage with no validation. Serializing
 * it keeps the strings, the map, the counter, the flag and the messages, but drops the live chat
 * objects.
 */
package com.wellebex.jingyinghui.model;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smackx.muc.MultiUserChat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一个圈子(群聊房间)的状态。roomId 存用户 id, roomJid 存圈子 id, nickname 存别名, subject 存群角色,
 * password 存创建时间, description 存圈子名称, creator 存圈子类型, owner 存头像路径, affiliation 存创建者,
 * role 存备注, reason 存聊天室地址, status 存组合代码; message 为最后内容, lastMessage 为最后时间
 * (yyyy-MM-dd HH:mm:ss), lastError 为最后发言人; attributes 为成员 id(小写) 到别名的映射。
 * chat 和 listener 不随状态序列化。
 */
public class RoomState implements Serializable {
	private static final long serialVersionUID = 1L;

	private String roomId;
	private String roomJid;
	private String nickname;
	private String subject;
	private String password;
	private String description;
	private String creator;
	private String owner;
	private String affiliation;
	private String role;
	private String reason;
	private String status;
	private String message;
	/**
	 * Because the time text is zero-padded "yyyy-MM-dd HH:mm:ss", comparing two such strings
	 * lexically also orders them by time.
	 */
	private String lastMessage;
	private String lastError;
	/**
	 * This class does not lowercase keys; callers must do it before put and get. getAttributes
	 * returns the live map, and setAttributes replaces the reference, so a map passed in stays
	 * shared with the caller.
	 */
	private HashMap<String, String> attributes = new HashMap<String, String>();
	/**
	 * Plain int, 0 until set; nothing here changes it.
	 */
	private int count;
	/**
	 * Defaults to false after construction.
	 */
	private boolean working;
	/**
	 * Both chat and listener are transient, so a deserialized room has null for each. They must be
	 * set again through setChat and setListener before the room is used.
	 */
	private transient MultiUserChat chat;
	private transient PacketListener listener;
	/**
	 * Grows only through addItem, which appends in call order with no size limit.
	 */
	private List<Message2> items = new ArrayList<Message2>();

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomJid() {
		return roomJid;
	}

	public void setRoomJid(String roomJid) {
		this.roomJid = roomJid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setAffiliation(String affiliation) {
		this.affiliation = affiliation;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}

	public void setLastError(String lastError) {
		this.lastError = lastError;
	}

	public HashMap<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(HashMap<String, String> attributes) {
		this.attributes = attributes;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isWorking() {
		return working;
	}

	public void setWorking(boolean working) {
		this.working = working;
	}

	public MultiUserChat getChat() {
		return chat;
	}

	public void setChat(MultiUserChat chat) {
		this.chat = chat;
	}

	public PacketListener getListener() {
		return listener;
	}

	public void setListener(PacketListener listener) {
		this.listener = listener;
	}

	public void addItem(Message2 item) {
		items.add(item);
	}
}
