package com.wellebex.jingyinghui.application.activity.circle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smackx.packet.DelayInfo;

import com.wellebex.jingyinghui.model.Message2;
import com.wellebex.jingyinghui.model.RoomState;
import com.wellebex.jingyinghui.update.ChatDbHelper;

/**
 * Listener added to a room that already has a chat. It treats a message as a duplicate only on the
 * exact second and keeps the nickname's case.
 */
class GroupPacketListener implements PacketListener {

	final CircleManager outerclass;
	final RoomState circle;
	final ChatDbHelper dbHelper;

	GroupPacketListener(CircleManager circleManager, ChatDbHelper helper,
			RoomState room) {
		outerclass = circleManager;
		this.dbHelper = helper;
		this.circle = room;
	}

	@Override
	public void processPacket(Packet rawPacket) {

		// 获取一个Writable的数据库对象
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Message packet = (Message) rawPacket;
		if (packet.getBody() == null) {
			db.close();
			return;
		}

		// 获得时间戳
		DelayInfo delay = (DelayInfo) packet.getExtension("delay",
				"urn:xmpp:delay");
		// Falls back to the legacy delay element. Without either stamp the local time is used, so
		// a live copy and a replayed copy may get different dates.
		if (delay == null) {
			delay = (DelayInfo) packet.getExtension("x", "jabber:x:delay");
		}

		long time = 0;
		if (delay != null) {
			Date date = delay.getStamp();
			time = date.getTime();
		} else {
			time = System.currentTimeMillis();
		}

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// A row counts as stored only if its date is this exact second: a copy stamped 10:00:05
		// does not match a row at 10:00:04.
		String chatDate = df.format(time);

		// 先从数据库查询，如果数据库当前也有该群聊天记录，则不写入数据库并且不更新刷新列表
		Cursor cursor = db
				.rawQuery(
						"select circleid,chatUser,chatDate,chatContext from ChatCircle where circleid=? and chatUser=? and chatDate = ? and chatContext = ?",
						new String[] {
								circle.getReason().substring(0,
										circle.getReason().indexOf("@")),
								packet.getFrom().substring(
										packet.getFrom().indexOf("/") + 1),
								chatDate, packet.getBody() });
		// Rows written here keep the nickname's case, while the db listeners store it lowercased.
		// The same message written by both listeners therefore does not match.
		if (cursor.getCount() == 0) {
			// 如果数据库中没有，未读数加1
			if (!circle.isWorking()) {
				circle.setCount(circle.getCount() + 1);
			}
			// 将聊天记录写入
			db.execSQL(
					"insert into ChatCircle(circleid,chatUser,chatDate,chatContext) values(?,?,?,?)",
					new Object[] {
							circle.getReason().substring(0,
									circle.getReason().indexOf("@")),
							packet.getFrom().substring(
									packet.getFrom().indexOf("/") + 1),
							chatDate, packet.getBody() });

			// 修改圈子的最新一条留言
			circle.setMessage(packet.getBody());
			circle.setLastMessage(chatDate);
			Message2 msg = new Message2(packet.getFrom().substring(
					packet.getFrom().indexOf("/") + 1), packet.getFrom()
					.substring(packet.getFrom().indexOf("/") + 1).toLowerCase(),
					chatDate, packet.getBody(), 1);
			circle.addItem(msg);

			if (outerclass.messageListener != null) {
				outerclass.messageListener.onNewMessage(packet);
			}
		}
		cursor.close();
		db.close();
	}

}
