/*
 * Robolectric shadow for NotificationManager. It adds each posted notification to a shared list
 * before the usual shadow handling. Tests can then see every post, including repeats for the same
 * id, even after the notification is cancelled.
 */
package com.wellebex.jingyinghui.launch;

import android.app.Notification;
import android.app.NotificationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通知栏：记下程序发出的每一次通知(同一个通知每次更新进度都重发一次)，通知取消后也能看到它显示过什么
 */
@Implements(NotificationManager.class)
public class NotificationRecorder extends ShadowNotificationManager {
	static final List<Notification> posted = new CopyOnWriteArrayList<Notification>();

	@Implementation
	@Override
	protected void notify(String tag, int id, Notification notification) {
		posted.add(notification);
		super.notify(tag, id, notification);
	}
}
