/*
 * Gives a new user two followed groups by sending the app's follow packets straight to the backend
 * and restarting, then checks the lead page's followed list. One test covers the empty hint, the
 * add-follow link to the ranking and the period switch. It compares each row's shown rate with the
 * backend value for that period. The other test pins the second row, checks that the pinned order
 * survives a restart while the backend keeps follow order, and unfollows from the swipe buttons.
 * followedInBackEnd reads the backend state, keyed by combi code in row order.
 */
package com.wellebex.jingyinghui.lead;

import static com.wellebex.jingyinghui.lead.LeadSteps.ask;
import static com.wellebex.jingyinghui.lead.LeadSteps.followedNames;
import static com.wellebex.jingyinghui.lead.LeadSteps.newUser;
import static com.wellebex.jingyinghui.lead.LeadSteps.restart;
import static com.wellebex.jingyinghui.lead.LeadSteps.tap;
import static com.wellebex.jingyinghui.lead.LeadSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAttentGroupInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAttentPacket;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.lead.LeadMorePeopleActivity;
import com.wellebex.jingyinghui.application.view.DialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 领投页“我关注的组合”（新注册的用户，关注稳健蓝筹和消费龙头）：按保存的顺序列出，换收益周期；置顶，在列表上取消关注。
 */
@RunWith(RobolectricTestRunner.class)
public class FollowedListTest {

	/** 新用户在后台先后关注稳健蓝筹、消费龙头（应用的关注请求），再启动程序 */
	private static Host followingBoth(String mobile) throws Exception {
		return followingBoth(newUser(mobile, "关注者"), mobile);
	}

	private static Host followingBoth(Host h, String mobile) throws Exception {
		// Follows ZH100001 first and ZH100002 second; this is the backend order the pin test later
		// expects.
		for (String code : new String[] { "ZH100001", "ZH100002" }) {
			ItnAttentPacket follow = new ItnAttentPacket();
			follow.setCombiCode(code);
			ask(h, follow);
		}
		// Restarts so the list is loaded again, then waits until both rows are shown.
		Host h2 = restart(mobile);
		h2.until("关注的组合", 10000, () -> followedNames(h2).size() == 2);
		return h2;
	}

	/** 后台眼中这个用户关注的组合：代码 -> 那一行 */
	private static Map<String, Map<String, String>> followedInBackEnd(Host h) throws Exception {
		TablePacket t = ask(h, new ItnAttentGroupInfoQueryPacket());
		Map<String, Map<String, String>> out = new LinkedHashMap<>();
		while (t.nextRow()) {
			Map<String, String> row = new LinkedHashMap<>();
			// Only these four columns are kept for each row.
			for (String c : new String[] { "combi_name", "week_income_ratio", "month_income_ratio", "income_ratio" }) {
				row.put(c, t.getInfoByParam(c));
			}
			// LinkedHashMap keeps the backend row order, which the pin test compares as a list of
			// keys.
			out.put(t.getInfoByParam("combi_code"), row);
		}
		return out;
	}

	private static List<String> rates(Host h) {
		List<String> out = new ArrayList<>();
		ListView l = (ListView) h.view(R.id.stock_list);
		for (int i = 0; i < l.getChildCount(); i++) {
			// Reads only laid-out children, so rows outside the visible area are not included.
			out.add(((TextView) l.getChildAt(i).findViewById(R.id.group_item_rate)).getText().toString());
		}
		return out;
	}

	private static double percent(String shown) {
		// Strips the percent sign: "12.34%" gives 12.34.
		return Double.parseDouble(shown.replace("%", ""));
	}

	/** 收益周期：右上角的选择（月收益起）换成周收益、总收益，每行的收益率随之换成那个周期的 */
	@Test
	public void listsFollowedGroupsAndSwitchesPeriod() throws Exception {
		// 还没有关注：提示去添加，“添加关注”打开最热门
		String mobile = Host.newMobile();
		Host first = newUser(mobile, "关注者");
		first.until("没有关注的提示", 10000, () -> first.texts().containsAll(Arrays.asList("您还没有关注任何组合", "添加关注")));
		first.click(R.id.main_lead_add);
		first.until(LeadMorePeopleActivity.class, 10000);
		assertEquals("最热门", text(first, R.id.title_text));
		first.until("组合", 10000, () -> LeadSteps.cells((ListView) first.view(R.id.stock_list), R.id.group_item_name).contains("稳健蓝筹"));

		Host h = followingBoth(first, mobile);
		assertEquals(Arrays.asList("稳健蓝筹", "消费龙头"), followedNames(h));
		DialogView period = (DialogView) h.view(R.id.main_lead_dialog);
		String[] labels = { "月收益", "周收益", "总收益" };
		String[] columns = { "month_income_ratio", "week_income_ratio", "income_ratio" };
		// The 0 at index 0 is never clicked, because month is the starting choice.
		int[] choices = { 0, R.id.lead_date_one_week, R.id.lead_date_one_year };
		for (int k = 0; k < 3; k++) {
			if (k > 0) {
				tap(h, R.id.main_lead_dialog);
				assertTrue(h.texts().containsAll(Arrays.asList("周收益", "月收益", "总收益")));
				h.click(choices[k]);
			}
			// The label must switch to the chosen period on every pass, including the starting
			// one.
			assertEquals(labels[k], period.getLabel());
			Map<String, Map<String, String>> backEnd = followedInBackEnd(h);
			List<String> shown = rates(h);
			// The backend holds a fraction and the row shows a percent: 0.0523 is expected as
			// about 5.23, within 1.
			assertEquals(Double.parseDouble(backEnd.get("ZH100001").get(columns[k])) * 100, percent(shown.get(0)), 1);
			assertEquals(Double.parseDouble(backEnd.get("ZH100002").get(columns[k])) * 100, percent(shown.get(1)), 1);
		}
	}

	/** 置顶的顺序保存下来，重启后仍在前（后台仍按关注的先后）；列表上取消关注，行去掉，后台也不再关注 */
	@Test
	public void pinsToTopAndUnfollowsFromTheList() throws Exception {
		String mobile = Host.newMobile();
		Host h = followingBoth(mobile);
		assertEquals(Arrays.asList("稳健蓝筹", "消费龙头"), followedNames(h));
		// Pins 消费龙头, the second row, which moves it to the top.
		button(h, 1, R.id.group_top);
		assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("消费龙头", "稳健蓝筹"), followedNames(h));

		Host h2 = restart(mobile);
		h2.until("关注的组合", 10000, () -> followedNames(h2).size() == 2);
		assertEquals(Arrays.asList("消费龙头", "稳健蓝筹"), followedNames(h2));
		// The backend still lists the groups in follow order, so the pinned order must come from
		// the app.
		assertEquals(Arrays.asList("ZH100001", "ZH100002"), new ArrayList<>(followedInBackEnd(h2).keySet()));

		// After pinning, row 1 is 稳健蓝筹, so that is the group unfollowed.
		button(h2, 1, R.id.group_del);
		h2.until("取消关注", 10000, () -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
		h2.until("行去掉", 10000, () -> followedNames(h2).equals(Arrays.asList("消费龙头")));
		assertEquals(Arrays.asList("ZH100002"), new ArrayList<>(followedInBackEnd(h2).keySet()));

		Host h3 = restart(mobile);
		h3.until("关注的组合", 10000, () -> followedNames(h3).size() > 0);
		// Runs another second before the check, so a later reload of the list is covered too.
		h3.run(1000);
		assertEquals(Arrays.asList("消费龙头"), followedNames(h3));
	}

	/** 侧滑出的按钮：第row行的top或del */
	private static void button(Host h, int row, int id) throws Exception {
		// Clicks the swipe button directly without a swipe gesture; performClick returns true only
		// when a click listener ran, which the assertion requires.
		View v = ((ListView) h.view(R.id.stock_list)).getChildAt(row).findViewById(id);
		assertTrue(v.performClick());
		h.run(300);
	}
}
