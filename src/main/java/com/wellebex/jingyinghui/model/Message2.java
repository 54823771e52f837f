package com.wellebex.jingyinghui.model;

import java.io.Serializable;

/**
 * 一条聊天消息。type 为 0 表示自己发出, 1 表示对方发来。
 * 调用处按 (发送者 id, 显示名, 日期, 内容, 类型) 传参, 所以 body 存日期、time 存内容。
 */
public class Message2 implements Serializable {
	private static final long serialVersionUID = 1L;

	private String from;
	private String to;
	private String body;
	private String time;
	private int type;

	public Message2(String from, String to, String body, String time, int type) {
		this.from = from;
		this.to = to;
		this.body = body;
		this.time = time;
		this.type = type;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getBody() {
		return body;
	}

	public String getTime() {
		return time;
	}

	public int getType() {
		return type;
	}
}
