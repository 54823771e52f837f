/*
 * Opens a portfolio's circle chat from its detail screen by two routes. A follower taps the
 * followed portfolio in the stock list; a manager goes through the lead entry on the my tab. Both
 * end in openChat. It waits for the detail screen titled with the name, taps the circle entry, and
 * expects a chat room with the same title.
 */
package com.wellebex.jingyinghui.circle;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleChatRoomActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadGroupDetailFlowedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 从组合详情打开组合的圈子聊天：关注者和管理者
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

	/** 王经理关注消费龙头：领投页他关注的组合里打开详情，点圈子 */
	@Test
	public void followerOpensTheGroupChat() throws Exception {
		Host h = ChatSteps.login("13800000001");
		h.until("关注的组合", 20000, () -> row(h, "消费龙头") >= 0);
		ListView l = (ListView) h.view(R.id.stock_list);
		int i = row(h, "消费龙头");
		// performItemClick needs the row view, its position and its item id, all taken from the
		// index row found.
		l.performItemClick(l.getChildAt(i), i, l.getItemIdAtPosition(i));
		openChat(h, "消费龙头");
	}

	/** 王经理管理稳健蓝筹：我的页"查看领投"打开详情，点圈子 */
	@Test
	public void managerOpensTheGroupChat() throws Exception {
		Host h = ChatSteps.login("13800000001");
		h.tap(R.id.main_buttom_my_btn);
		h.until("查看领投", 20000, () -> h.texts().contains("成为领投(查看领投)"));
		h.tap(R.id.my_lead);
		openChat(h, "稳健蓝筹");
	}

	private static void openChat(Host h, String name) throws Exception {
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		h.until("详情", 10000, () -> name.equals(((TextView) h.view(R.id.title_text)).getText().toString()));
		// Fixed wait, so the detail screen's own queries finish before the circle entry is tapped.
		h.run(2000); // 等详情的查询都回来
		h.click(R.id.group_comment_circle_layout);
		h.until(CircleChatRoomActivity.class, 10000);
		assertEquals(name, ((TextView) h.view(R.id.title_text)).getText().toString());
	}

	/**
	 * Position of the attached stock_list row whose name equals name, or -1 while none matches.
	 * The until call above re-checks it until the row is drawn.
	 */
	private static int row(Host h, String name) {
		ListView l = (ListView) h.view(R.id.stock_list);
		for (int i = 0; i < l.getChildCount(); i++) {
			if (name.equals(((TextView) l.getChildAt(i).findViewById(R.id.group_item_name)).getText().toString())) return i;
		}
		return -1;
	}
}
