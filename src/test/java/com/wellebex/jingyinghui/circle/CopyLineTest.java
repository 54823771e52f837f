/*
 * Sends a uniquely stamped line in a circle room, long-presses its row and taps copy. It then
 * checks three things: the clipboard holds the text, the copied toast was shown, and no popup is
 * left open. textView scans only the rows currently attached to the list, so the test first waits
 * until the new row is on screen.
 */
package com.wellebex.jingyinghui.circle;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 复制聊天内容：长按一行，在弹出的窗口里点复制
 */
@RunWith(RobolectricTestRunner.class)
public class CopyLineTest {

	@Test
	public void longPressCopiesTheLine() throws Exception {
		Host h = ChatSteps.circleTab("13800000003", "消费龙头");
		ChatSteps.clickRow(h, R.id.circle_room_list, "消费龙头");
		h.until(CircleChatRoomActivity.class, 10000);
		String text = "复制这一行" + System.nanoTime();
		h.type(R.id.circle_chat_text, text);
		h.click(R.id.circle_chat_send);
		h.until("发出的一行", 10000, () -> ChatSteps.timeOf(h, text) != null);

		// 新的一行滚到列表底部，看得见
		h.until("屏幕上的那一行", 5000, () -> textView(h, text) != null);
		textView(h, text).performLongClick();
		// Runs the looper for 200 ms so the long-press popup exists before copy_tv is clicked.
		h.run(200);
		h.click(R.id.copy_tv);
		ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text, cm.getText().toString());
		assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
		assertEquals(null, h.popup());
	}

	/**
	 * Returns the attached row's text view whose text equals text, or null. getChildAt covers only
	 * the rows on screen, so a line scrolled away is not found.
	 */
	private static TextView textView(Host h, String text) {
		ListView list = (ListView) h.view(R.id.circle_chat_person_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView t = (TextView) row.findViewById(R.id.group_circle_text);
			if (text.equals(t.getText().toString())) return t;
		}
		return null;
	}
}
