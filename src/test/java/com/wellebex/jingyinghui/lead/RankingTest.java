/*
 * Read-only checks of the rankings, logged in as an existing seeded user. home logs in and waits
 * for the six grid tiles. The tests open a tile or an industry, then for each of the three tabs
 * use filled to wait for rows, read every row with cells and check its order or filter. The seed
 * portfolios "稳健蓝筹" and "消费龙头" must appear where their data puts them, and values shown for
 * ZH100001 are compared with what LeadSteps.group returns from the backend.
 */
package com.wellebex.jingyinghui.lead;

import static com.wellebex.jingyinghui.lead.LeadSteps.cells;
import static com.wellebex.jingyinghui.lead.LeadSteps.openTile;
import static com.wellebex.jingyinghui.lead.LeadSteps.page;
import static com.wellebex.jingyinghui.lead.LeadSteps.row;
import static com.wellebex.jingyinghui.lead.LeadSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.lead.LeadMoreActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadMorePeopleActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * 排行和话题（李投资，只读）：最赚钱、最热门、更多推荐的行业和话题宫格，各有月收益、周收益、总收益三个标签页。
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	private static Host home() throws Exception {
		Host h = Host.login("13800000002", "abc12345");
		// Six laid-out grid children is the sign that the lead page has loaded.
		h.until("宫格", 10000, () -> ((android.widget.GridView) h.view(R.id.gridview)).getChildCount() == 6);
		return h;
	}

	/** 等这页的列表有了组合 */
	private static ListView filled(Host h, int tab) throws Exception {
		ListView l = page(h, tab);
		// page waits only for the tab's fragment; this also waits until the adapter has at least
		// one row.
		h.until("标签页" + tab + "的组合", 10000, () -> l.getAdapter().getCount() > 0);
		return l;
	}

	private static double percent(String shown) {
		// Drops the percent sign and parses the rest: "12.5%" gives 12.5, "-3.2%" gives -3.2.
		return Double.parseDouble(shown.replace("%", ""));
	}

	/** 每页按本页的收益率从高到低：月收益页显示月收益率，周收益页周收益率，总收益页总收益率 */
	@Test
	public void mostProfitableRanksEachTabByItsPeriod() throws Exception {
		Host h = home();
		openTile(h, 0);
		assertEquals("最赚钱", text(h, R.id.title_text));
		assertTrue(h.texts().containsAll(Arrays.asList("月收益", "周收益", "总收益")));
		// Indexed by tab: the backend column holding each tab's period rate.
		String[] columns = { "month_income_ratio", "week_income_ratio", "income_ratio" };
		for (int tab = 0; tab < 3; tab++) {
			ListView l = filled(h, tab);
			List<String> names = cells(l, R.id.group_item_name);
			List<String> rates = cells(l, R.id.group_item_rate);
			assertTrue(names.containsAll(Arrays.asList("稳健蓝筹", "消费龙头")));
			for (int i = 1; i < rates.size(); i++) {
				// Adjacent pairs must never increase; the message shows the tab and all rates.
				assertTrue(tab + ": " + rates, percent(rates.get(i - 1)) >= percent(rates.get(i)));
			}
			// The backend value is a fraction, so it is multiplied by 100 to match the shown
			// percent: 0.1234 becomes 12.34. The delta of 1 allows for rounding on screen.
			double backEnd = Double.parseDouble(LeadSteps.group(h, "ZH100001").getInfoByParam(columns[tab])) * 100;
			assertEquals(columns[tab], backEnd, percent(rates.get(names.indexOf("稳健蓝筹"))), 1);
		}
	}

	/** 最热门按关注人数从多到少，三页都是 */
	@Test
	public void hottestRanksByFollowers() throws Exception {
		Host h = home();
		openTile(h, 1);
		assertEquals("最热门", text(h, R.id.title_text));
		for (int tab = 0; tab < 3; tab++) {
			ListView l = filled(h, tab);
			List<String> focus = cells(l, R.id.group_item_num);
			for (int i = 1; i < focus.size(); i++) {
				// Follower counts are parsed as integers and must not increase from one row to the
				// next.
				assertTrue(tab + ": " + focus, Integer.parseInt(focus.get(i - 1)) >= Integer.parseInt(focus.get(i)));
			}
			List<String> names = cells(l, R.id.group_item_name);
			// The backend's focus_num text must equal the shown count exactly.
			assertEquals(LeadSteps.group(h, "ZH100001").getInfoByParam("focus_num"), focus.get(names.indexOf("稳健蓝筹")));
		}
	}

	/** 更多推荐列出行业，点食品饮料：只有带这个标签的组合（消费龙头），三页都是 */
	@Test
	public void moreRecommendationsOpenAnIndustry() throws Exception {
		Host h = home();
		row(h, R.id.gridview, 2);
		h.until(LeadMoreActivity.class, 10000);
		assertTrue(h.texts().containsAll(Arrays.asList("互联网+", "新能源", "食品饮料", "有色金属")));
		// The grid position is found from the name's index in JYHApplication.industryNames.
		row(h, R.id.gridview, Arrays.asList(JYHApplication.industryNames).indexOf("食品饮料"));
		h.until(LeadMorePeopleActivity.class, 10000);
		assertEquals("食品饮料", text(h, R.id.title_text));
		for (int tab = 0; tab < 3; tab++) {
			ListView l = filled(h, tab);
			assertTrue(cells(l, R.id.group_item_name).contains("消费龙头"));
			assertFalse(cells(l, R.id.group_item_name).contains("稳健蓝筹"));
			// The tag cells equal to the industry, counted over all three tag columns, must add up
			// to the row count: two rows tagged once each give 2.
			assertEquals(l.getAdapter().getCount(), java.util.Collections.frequency(cells(l, R.id.group_item_tag1), "食品饮料")
					+ java.util.Collections.frequency(cells(l, R.id.group_item_tag2), "食品饮料")
					+ java.util.Collections.frequency(cells(l, R.id.group_item_tag3), "食品饮料"));
		}

		// 系统重建这个界面后，各页仍是这个行业的查询
		h.recreate();
		ListView l = filled(h, 1);
		assertTrue(cells(l, R.id.group_item_name).contains("消费龙头"));
		assertFalse(cells(l, R.id.group_item_name).contains("稳健蓝筹"));
	}

	/** 话题宫格：国企改革找到稳健蓝筹；互联网+只列带这个标签的组合，两个种子组合都不带，列表是空的 */
	@Test
	public void topicTilesSearchTheirTopic() throws Exception {
		Host h = home();
		openTile(h, 5);
		assertEquals("国企改革", text(h, R.id.title_text));
		for (int tab = 0; tab < 3; tab++) {
			ListView l = filled(h, tab);
			assertTrue(cells(l, R.id.group_item_name).contains("稳健蓝筹"));
			assertFalse(cells(l, R.id.group_item_name).contains("消费龙头"));
		}
		// The home button goes back to the lead page; the wait repeats home's check on the grid.
		h.tap(R.id.home_button);
		h.until("领投页", 10000, () -> ((android.widget.GridView) h.view(R.id.gridview)) != null
				&& ((android.widget.GridView) h.view(R.id.gridview)).getChildCount() == 6);
		openTile(h, 3);
		assertEquals("互联网+", text(h, R.id.title_text));
		ListView l = page(h, 0);
		// A fixed wait is used here instead of filled, because this list may stay empty.
		h.run(2000);
		// The row count minus the matching tag cells must be 0; with no rows both are 0 and it
		// holds.
		assertEquals(0, l.getAdapter().getCount() - java.util.Collections.frequency(cells(l, R.id.group_item_tag1), "互联网+")
				- java.util.Collections.frequency(cells(l, R.id.group_item_tag2), "互联网+")
				- java.util.Collections.frequency(cells(l, R.id.group_item_tag3), "互联网+"));
		assertFalse(cells(l, R.id.group_item_name).contains("稳健蓝筹"));
	}
}
