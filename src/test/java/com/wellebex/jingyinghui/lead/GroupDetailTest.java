/*
 * Logs in as an existing user who follows ZH100001, and openDetail opens its detail and waits for
 * holdings, three comments and curve data. Each test compares the screen with backend queries. The
 * first checks group fields, comments and votes. The second checks the pie chart's periods against
 * income-ratio columns and the curve against the index. The third follows the tag and icon to
 * related groups and the Q&A list. The fourth follows a holding and the adjustment history.
 * Figures that move with quotes are compared within tolerances rather than exactly.
 */
package com.wellebex.jingyinghui.lead;

import static com.wellebex.jingyinghui.lead.LeadSteps.ask;
import static com.wellebex.jingyinghui.lead.LeadSteps.group;
import static com.wellebex.jingyinghui.lead.LeadSteps.row;
import static com.wellebex.jingyinghui.lead.LeadSteps.rows;
import static com.wellebex.jingyinghui.lead.LeadSteps.tap;
import static com.wellebex.jingyinghui.lead.LeadSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnCommentQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetVoteScorePacket;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.lead.LeadDescGroupActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadGroupDetailFlowedActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadRelateGroupListActivity;
import com.wellebex.jingyinghui.application.activity.my.MyStockHistoryActivity;
import com.wellebex.jingyinghui.application.activity.self.SelfStockDetailActivity;
import com.wellebex.jingyinghui.application.view.CurveGraphView;
import com.wellebex.jingyinghui.application.view.PiegraphView;
import com.wellebex.jingyinghui.update.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 组合详情（李投资关注着王经理的稳健蓝筹ZH100001，只读）：标签、日期和数字，前三只持仓和跟随者可展开的其余，
 * 三条评论和点赞数；收益饼图换周期，收益曲线对比指数；标签打开相关组合，图标打开组合问答；持仓打开个股，调仓历史。
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {

	/** 李投资登录，在领投页点他关注的稳健蓝筹，等详情的持仓、评论和曲线都到了 */
	private static Host openDetail() throws Exception {
		Host h = Host.login("13800000002", "abc12345");
		h.until("关注的组合", 10000, () -> LeadSteps.followedNames(h).contains("稳健蓝筹"));
		// The row index is looked up by name, so the tap works whatever the list order.
		row(h, R.id.stock_list, LeadSteps.followedNames(h).indexOf("稳健蓝筹"));
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		// Waits for three comment rows, the same number the first test requests from the backend.
		h.until("持仓和评论", 10000, () -> h.texts().contains("浦发银行") && ((ListView) h.view(R.id.group_comment_list)).getChildCount() == 3);
		// Curve data arrives on its own; a null map means it has not loaded yet.
		h.until("收益曲线", 10000, () -> ((CurveGraphView) h.view(R.id.group_curvegraph)).getValueMap() != null);
		return h;
	}

	private static double percent(String shown) {
		return Double.parseDouble(shown.replace("%", ""));
	}

	@Test
	public void showsTagsDatesFiguresHoldingsCommentsAndLikes() throws Exception {
		Host h = openDetail();
		// Backend record of the group, used as the reference for every figure below.
		TablePacket g = group(h, "ZH100001");
		assertEquals(Arrays.asList("银行", "非银金融", "国企改革"),
				Arrays.asList(text(h, R.id.lead_detail_tag1), text(h, R.id.lead_detail_tag2), text(h, R.id.lead_detail_tag3)));
		// Raw backend dates go through toDashedDate before comparison, so the expected text uses
		// the screen's date format.
		assertEquals("创建:" + ToastUtil.toDashedDate(g.getInfoByParam("create_date")), text(h, R.id.lead_detail_create));
		assertEquals("最新修改:" + ToastUtil.toDashedDate(g.getInfoByParam("modify_date")), text(h, R.id.lead_detail_modify));
		// 净值、总收益、持仓比随行情走，与后台此刻的差在一跳之内
		assertEquals(Double.parseDouble(g.getInfoByParam("worth_value")), Double.parseDouble(text(h, R.id.lead_detail_number)), 0.02);
		// The backend ratio is a fraction and the screen shows a percent: 0.15 is expected as 15
		// within 1.
		assertEquals(Double.parseDouble(g.getInfoByParam("income_ratio")) * 100, percent(text(h, R.id.lead_detail_num1)), 1);
		assertEquals(Double.parseDouble(g.getInfoByParam("hold_ratio")) * 100, percent(text(h, R.id.lead_detail_num2)), 1);
		// The follower count does not depend on quotes, so it is compared exactly.
		assertEquals(g.getInfoByParam("follow_num"), text(h, R.id.lead_detail_num3));

		// 前三只持仓；跟随者点“更多详情”看到其余的平安银行，再点收起
		ListView holdings = (ListView) h.view(R.id.lead_detail_list);
		assertEquals(Arrays.asList("招商银行", "中国平安", "浦发银行"), names(holdings));
		assertEquals("更多详情", text(h, R.id.group_stock_more));
		h.click(R.id.group_stock_more_layout);
		assertEquals(Arrays.asList("招商银行", "中国平安", "浦发银行", "平安银行"), names(holdings));
		// The extra fourth row must include the stock code and the shown figure.
		assertTrue(rows(holdings).get(3).containsAll(Arrays.asList("000001", "10.49")));
		// A second click collapses the list back to three rows.
		h.click(R.id.group_stock_more_layout);
		assertEquals(3, holdings.getChildCount());

		// 最新的三条评论、评论总数和点赞数，与后台一致
		ItnCommentQueryPacket cq = new ItnCommentQueryPacket();
		// Asks for the three newest comments; total_count is read from each row, so the last row's
		// value is kept.
		cq.setComeFrom("");
		cq.setCommentObject("ZH100001");
		cq.setRequestNum("3");
		TablePacket c = ask(h, cq);
		List<List<String>> expected = new ArrayList<>();
		String total = "";
		while (c.nextRow()) {
			expected.add(Arrays.asList(c.getInfoByParam("alias_name"), c.getInfoByParam("create_datetime"),
					ToastUtil.toHalfWidthOrEmpty(c.getInfoByParam("comment_content"))));
			total = c.getInfoByParam("total_count");
		}
		// Compares whole rows in order, so the sort order and every column must match.
		assertEquals(expected, rows((ListView) h.view(R.id.group_comment_list)));
		assertEquals(total, text(h, R.id.group_comment_num));
		ItnGetVoteScorePacket vq = new ItnGetVoteScorePacket();
		vq.setVoteObject("ZH100001");
		TablePacket v = ask(h, vq);
		v.nextRow();
		assertEquals(v.getInfoByParam("vote_sum"), text(h, R.id.group_good_num));
	}

	@Test
	public void pieSwitchesPeriodAndCurveFollowsIndex() throws Exception {
		Host h = openDetail();
		PiegraphView pie = (PiegraphView) h.view(R.id.piegraph);
		CurveGraphView curve = (CurveGraphView) h.view(R.id.group_curvegraph);
		TablePacket g = group(h, "ZH100001");
		assertEquals("月收益", pie.getLabel());
		// The pie starts on the month period, with the monthly ratio as its percent value.
		assertEquals(Double.parseDouble(g.getInfoByParam("month_income_ratio")) * 100, Double.parseDouble(pie.getValue()), 1);
		assertSameDays(curve);

		// Ends on month, so the last pass must still build a new curve even though it returns to
		// the starting period.
		String[] labels = { "周收益", "总收益", "月收益" };
		int[] choices = { R.id.lead_date_one_week, R.id.lead_date_one_year, R.id.lead_date_one_month };
		String[] columns = { "week_income_ratio", "income_ratio", "month_income_ratio" };
		// Upper limits on curve points: 7 for week, 31 for month and a loose 1000 for total.
		int[] maxDays = { 7, 1000, 31 };
		for (int k = 0; k < 3; k++) {
			// The wait compares references, so any newly built map counts as a reload.
			Object before = curve.getValueMap();
			tap(h, R.id.piegraph);
			assertTrue(h.texts().containsAll(Arrays.asList("周收益", "月收益", "总收益")));
			h.click(choices[k]);
			String label = labels[k];
			assertEquals(label, pie.getLabel());
			assertEquals(Double.parseDouble(g.getInfoByParam(columns[k])) * 100, Double.parseDouble(pie.getValue()), 1);
			// 选了周期后重新查收益历史和指数K线，曲线换成这个周期的
			h.until(label + "的曲线", 10000, () -> curve.getValueMap() != null && curve.getValueMap() != before);
			assertSameDays(curve);
			// The label is the assertion message, so a failure names the period.
			assertTrue(label, curve.getValueMap().size() <= maxDays[k]);
		}
	}

	/** 组合的收益曲线与指数曲线画在同样的交易日上，都从0起 */
	private static void assertSameDays(CurveGraphView curve) {
		assertFalse(curve.getValueMap().isEmpty());
		// Equal key sets mean both curves cover the same trading days.
		assertEquals(curve.getValueMap().keySet(), curve.getCompareMap().keySet());
		// Both curves are 0 at the earliest day given by sortedKeys, since each is measured from
		// its start.
		String first = curve.sortedKeys(curve.getValueMap()).get(0);
		assertEquals(0.0, curve.getValueMap().get(first), 1e-9);
		assertEquals(0.0, curve.getCompareMap().get(first), 1e-9);
	}

	@Test
	public void tagOpensRelatedGroupsAndIconOpensQuestions() throws Exception {
		Host h = openDetail();
		// tag3 is 国企改革, which becomes the related list's title.
		h.click(R.id.lead_detail_tag3);
		h.until(LeadRelateGroupListActivity.class, 10000);
		h.until("相关组合", 10000, () -> ((ListView) h.view(R.id.stock_list)).getChildCount() > 0);
		assertEquals("国企改革", text(h, R.id.title_text));
		assertTrue(LeadSteps.followedNames(h).contains("稳健蓝筹"));
		// 稳健蓝筹 must appear and 消费龙头 must not.
		assertFalse(LeadSteps.followedNames(h).contains("消费龙头"));
		// 相关组合的一行打开它的详情，组合背景照常显示
		row(h, R.id.stock_list, LeadSteps.followedNames(h).indexOf("稳健蓝筹"));
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		h.until("详情", 10000, () -> h.texts().contains("浦发银行"));
		// The trailing newline is part of the expected description.
		assertEquals("十年证券投资经验，长期研究金融板块，擅长价值投资。\n", text(h, R.id.desc_desc));

		h.click(R.id.group_relate);
		h.until(LeadDescGroupActivity.class, 10000);
		assertTrue(h.texts().containsAll(Arrays.asList("组合介绍", "1.组合是什么？", "2.组合是实盘交易吗？", "是。")));
		assertEquals(9, ((ListView) h.view(R.id.lead_group_desc_list)).getAdapter().getCount());
		// 离开再回到问答页，问答不重复
		new Instrumentation().callActivityOnPause(h.current);
		new Instrumentation().callActivityOnResume(h.current);
		h.run(500);
		assertEquals(9, ((ListView) h.view(R.id.lead_group_desc_list)).getAdapter().getCount());
		h.tap(R.id.home_button);
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		assertEquals("稳健蓝筹", text(h, R.id.title_text));
	}

	@Test
	public void holdingOpensStockAndHistoryShowsAdjustments() throws Exception {
		Host h = openDetail();
		// Row 1 is 中国平安, whose stock detail should open.
		row(h, R.id.lead_detail_list, 1);
		h.until(SelfStockDetailActivity.class, 10000);
		h.until("个股行情", 10000, () -> h.texts().containsAll(Arrays.asList("中国平安", "601318")));
		h.tap(R.id.home_button);
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		h.until("持仓", 10000, () -> h.texts().contains("浦发银行"));

		h.click(R.id.group_stock_history_layout);
		h.until(MyStockHistoryActivity.class, 10000);
		h.until("调仓记录", 10000, () -> ((ListView) h.view(R.id.stock_his_list)).getChildCount() > 0);
		// 最新的在前：减持浦发银行，买入平安银行，再是建仓时的三只
		List<List<String>> his = rows((ListView) h.view(R.id.stock_his_list));
		// The action is the last column of each history row.
		assertEquals(Arrays.asList("浦发银行", "减持"), Arrays.asList(his.get(0).get(0), his.get(0).get(his.get(0).size() - 1)));
		assertEquals(Arrays.asList("平安银行", "买入"), Arrays.asList(his.get(1).get(0), his.get(1).get(his.get(1).size() - 1)));
		// Five records: the three bought when the group was set up plus the two later changes.
		assertEquals(5, ((ListView) h.view(R.id.stock_his_list)).getAdapter().getCount());
	}

	private static List<String> names(ListView l) {
		List<String> out = new ArrayList<>();
		// Column 0 of each row is the stock name.
		for (List<String> r : rows(l)) out.add(r.get(0));
		return out;
	}
}
