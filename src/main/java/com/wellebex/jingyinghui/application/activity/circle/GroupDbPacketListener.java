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
 * Same duplicate check as CircleDbPacketListener, but it uses the helper passed in and also
 * records the last sender for the room.
 */
class GroupDbPacketListener implements PacketListener {

	final CircleManager outerClass;
	final RoomState circle;
	final ChatDbHelper dbHelper;

	GroupDbPacketListener(CircleManager circleManager, ChatDbHelper helper,
			RoomState room) {
		outerClass = circleManager;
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
		// Falls back to the legacy delay element. Replayed history carries a stamp, so a rejoin
		// finds the stored rows and adds nothing.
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

		// Two seconds either side, compared strictly. A stamp of 10:00:05 matches rows from
		// 10:00:04 to 10:00:06, so a copy stamped a second off still counts as stored.
		long timeBefore = time - 2000;
		long timeAfter = time + 2000;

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
		// Only a new row raises the unread count, and only while the circle's working flag is off.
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
			// The sender is looked up in the room attributes by lowercased nickname;
			// loadLastMessage restores the same value from the stored row.
			circle.setLastError(circle.getAttributes().get(
					packet.getFrom()
							.substring(packet.getFrom().indexOf("/") + 1)
							.toLowerCase()));
			// Unlike CircleDbPacketListener, the second field here is the lowercased nickname
			// itself.
			Message2 msg = new Message2(
					packet.getFrom().substring(
							packet.getFrom().indexOf("/") + 1),
					packet.getFrom()
							.substring(packet.getFrom().indexOf("/") + 1)
							.toLowerCase(), chatDate, packet.getBody(), 1);
			circle.addItem(msg);

			if (outerClass.messageListener != null) {
				outerClass.messageListener.onNewMessage(packet);
			}
		}
		cursor.close();
		db.close();
	}

}
