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
 * Per-room listener that stores each new group message in ChatCircle and skips any already stored
 * within two seconds.
 */
class CircleDbPacketListener implements PacketListener {

	final CircleManager outerClass;
	final RoomState circle;

	CircleDbPacketListener(CircleManager circleManager, RoomState room) {
		outerClass = circleManager;
		circle = room;
	}

	@Override
	public void processPacket(Packet rawPacket) {

		// Opens a helper on the manager's context for each packet, so that context must already be
		// set.
		ChatDbHelper helper = new ChatDbHelper(outerClass.context);
		// 本地sqlite数据库初始化
		SQLiteDatabase db = helper.getWritableDatabase();

		Message packet = (Message) rawPacket;
		if (packet.getBody() == null) {
			db.close();
			return;
		}

		// Tries the newer delay element, then the legacy one. Replayed room history carries one,
		// so the original send time is used instead of now.
		DelayInfo delay = (DelayInfo) packet.getExtension("delay",
				"urn:xmpp:delay");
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

		// Window of plus or minus 2000 ms: a stamp of 10:00:05 gives bounds 10:00:03 and 10:00:07.
		// With strict comparison, rows from 10:00:04 to 10:00:06 count as duplicates. The
		// fixed-width format makes string order match time order.
		long timeBefore = time - 2000;
		long timeAfter = time + 2000;

		// The sender is the text after "/" in the from address, lowercased, e.g. "room@host/Alice"
		// gives "alice". With no "/" the whole address is used.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String chatDate = df.format(time);
		String windowStart = df.format(timeBefore);
		String windowEnd = df.format(timeAfter);

		// 先从数据库查询，如果数据库当前也有该群聊天记录，则不写入数据库并且不更新刷新列表
		Cursor cursor = db
				.rawQuery(
						"select circleid,chatUser,chatDate,chatContext from ChatCircle where circleid=? and chatUser=?  and chatContext = ? and chatDate > ? and chatDate < ?",
						new String[] {
								circle.getReason().substring(0,
										circle.getReason().indexOf("@")),
								packet.getFrom()
										.substring(
												packet.getFrom().indexOf("/") + 1)
										.toLowerCase(), packet.getBody(),windowStart,windowEnd });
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
							packet.getFrom()
									.substring(
											packet.getFrom().indexOf("/") + 1)
									.toLowerCase(), chatDate, packet.getBody() });

			// 修改圈子的最新一条留言
			circle.setMessage(packet.getBody());
			circle.setLastMessage(chatDate);
			// The second field is the sender's entry in the room attributes, looked up by the
			// lowercased nickname.
			Message2 msg = new Message2(packet.getFrom().substring(
					packet.getFrom().indexOf("/") + 1), circle.getAttributes()
					.get(packet
							.getFrom()
							.substring(packet.getFrom().indexOf("/") + 1)
							.toLowerCase()), chatDate, packet.getBody(), 1);
			circle.addItem(msg);

			if (outerClass.messageListener != null) {
				outerClass.messageListener.onNewMessage(packet);
			}
		}
		cursor.close();
		db.close();
	}

}
