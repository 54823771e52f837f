/*
 * Steps shared by the circle tests. login drops the chat connection and circle data left by an
 * earlier test in the same process, so each test starts fresh. circleTab builds on login to reach
 * the circle tab with named rows shown. clickRow, lines, line and timeOf read and act on the list
 * views. other opens a separate XMPP client for a second user.
 */
package com.wellebex.jingyinghui.circle;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.XMPPConnection;

/**
 * 圈子测试共用的步骤
 */
final class ChatSteps {

	/** 登录(种子用户，密码abc12345)，打开圈子页，等好友和圈子列出 */
	static Host circleTab(String mobile, String... names) throws Exception {
		Host h = login(mobile);
		h.tap(R.id.main_buttom_circle_btn);
		List<String> want = java.util.Arrays.asList(names);
		// Waits until every given name appears among the screen's texts, in any order.
		h.until("好友和圈子 " + want, 20000, () -> h.texts().containsAll(want));
		return h;
	}

	/**
	 * 像新启动的程序一样登录：同一进程里上一个测试留下的聊天连接和圈子(连在那个连接上)不留给这一个
	 */
	static Host login(String mobile) throws Exception {
		// Disconnecting before reset, and both before login, means the new login builds its own
		// connection and circles.
		ChatConnectionManager.getInstance().disconnect();
		CircleManager.getInstance().reset();
		return Host.login(mobile, "abc12345");
	}

	/** 点列表(好友或圈子)中名字为name的一行 */
	static void clickRow(Host h, int listId, String name) throws Exception {
		ListView list = (ListView) h.view(listId);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView t = (TextView) row.findViewById(R.id.circle_item_name);
			if (t != null && name.equals(t.getText().toString())) {
				// Children are only the visible rows, so the adapter position is offset by the
				// first visible one; first visible 3 and child 2 give position 5.
				int position = list.getFirstVisiblePosition() + i;
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				// Runs 300 ms so the click's handlers and any screen change take effect before the
				// caller checks.
				h.run(300);
				return;
			}
		}
		throw new AssertionError("no row " + name + "; screen: " + h.screen());
	}

	/** 聊天列表里各行的(时间, 文字, 名字)，也包括要滚动才看得到的行 */
	static List<String[]> lines(Host h) {
		ListView list = (ListView) h.view(R.id.circle_chat_person_list);
		List<String[]> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Asks the adapter for each row with no view to reuse, so rows that need scrolling to
			// see are read too.
			View row = list.getAdapter().getView(i, null, list);
			// Each entry is {time, text, name}; line and timeOf depend on this order.
			out.add(new String[] { ((TextView) row.findViewById(R.id.group_circle_date)).getText().toString(),
					((TextView) row.findViewById(R.id.group_circle_text)).getText().toString(),
					((TextView) row.findViewById(R.id.group_circle_name)).getText().toString() });
		}
		return out;
	}

	/** 聊天列表中文字为text的一行的时间，没有这一行时为null */
	static String timeOf(Host h, String text) {
		String[] l = line(h, text);
		return l == null ? null : l[0];
	}

	/** 聊天列表中文字为text的一行，没有时为null */
	static String[] line(Host h, String text) {
		for (String[] l : lines(h)) {
			// The first row with matching text wins.
			if (l[1].equals(text)) return l;
		}
		return null;
	}

	/** 另一个用户：普通的XMPP客户端，用后台给每个用户建的聊天帐号(用户号, wellebex)登录 */
	static XMPPConnection other(String userId) throws Exception {
		ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", 5222);
		// Plain connection with no encryption or reconnection, using the PLAIN mechanism at index
		// 0.
		config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
		config.setReconnectionAllowed(false);
		SASLAuthentication.supportSASLMechanism("PLAIN", 0);
		XMPPConnection c = new XMPPConnection(config);
		c.connect();
		// A resource made unique with nanoTime lets several clients sign in as the same user
		// without clashing.
		c.login(userId, "wellebex", "test" + System.nanoTime());
		return c;
	}
}
