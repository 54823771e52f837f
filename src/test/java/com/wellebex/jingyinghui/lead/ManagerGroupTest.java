/*
 * Takes a freshly registered user through becoming a lead manager, then tests the edit screen of
 * that manager's own portfolio, comparing what the screens show with the backend through
 * LeadSteps.group. managerOnOwnGroup does the shared setup and returns a second Host, started
 * after approval and already on the portfolio detail. openEditRows then moves that Host to the
 * edit menu. Each test takes names from the tail of a new mobile number, so each run has its own
 * user, portfolio and topic.
 */
package com.wellebex.jingyinghui.lead;

import static com.wellebex.jingyinghui.lead.LeadSteps.becomeManager;
import static com.wellebex.jingyinghui.lead.LeadSteps.clear;
import static com.wellebex.jingyinghui.lead.LeadSteps.group;
import static com.wellebex.jingyinghui.lead.LeadSteps.newUser;
import static com.wellebex.jingyinghui.lead.LeadSteps.openFromRanking;
import static com.wellebex.jingyinghui.lead.LeadSteps.openTile;
import static com.wellebex.jingyinghui.lead.LeadSteps.restart;
import static com.wellebex.jingyinghui.lead.LeadSteps.text;
import static com.wellebex.jingyinghui.lead.LeadSteps.typeIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadEditGroupActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadEditInfoActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadGroupDetailFlowedActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadRelateGroupListActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 领投人自己的组合（为测试新注册的用户，申请领投、经后台审核通过后开的组合）：编辑组合分析和背景介绍，申请关闭组合。
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerGroupTest {

	/** 新用户成为领投人，重新启动程序（以领投人登录），从最赚钱打开自己的组合：标题栏有“编辑”，没有关注按钮 */
	private static Host managerOnOwnGroup(String mobile, String name, String topic) throws Exception {
		// The name argument becomes the portfolio name; the user's own name is always "新经理".
		Host h = newUser(mobile, "新经理");
		becomeManager(h, name, topic);
		// A new Host is started for the rest of the test; the first one was opened before the
		// approval.
		Host h2 = restart(mobile);
		openTile(h2, 0);
		openFromRanking(h2, name);
		// The edit button becoming visible marks the detail as loaded for its manager; the follow
		// button must then be INVISIBLE, not GONE.
		h2.until("领投人的详情", 10000, () -> h2.view(R.id.edit_group_button).getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, h2.view(R.id.attent_button).getVisibility());
		assertEquals(name, text(h2, R.id.title_text));
		return h2;
	}

	private static void openEditRows(Host h) throws Exception {
		h.tap(R.id.edit_group_button);
		h.until(LeadEditGroupActivity.class, 10000);
		assertTrue(h.texts().contains("组合信息编辑"));
		assertTrue(h.texts().contains("关闭组合"));
	}

	@Test
	public void editsAnalysisAndBackground() throws Exception {
		String mobile = Host.newMobile();
		String name = "编辑" + mobile.substring(5);
		Host h = managerOnOwnGroup(mobile, name, "编辑话题" + mobile.substring(5));
		// The portfolio code comes from the backend's combi_code column and is used for every
		// later lookup.
		String code = group(h, "").getInfoByParam("combi_code");
		openEditRows(h);
		h.tap(R.id.lead_edit_row);
		h.until(LeadEditInfoActivity.class, 10000);
		assertEquals(name, text(h, R.id.lead_edit_theme));
		// The expected texts are read from the backend, not from becomeManager's constants, so
		// this checks the screen against stored data.
		assertEquals(group(h, code).getInfoByParam("summary"), text(h, R.id.lead_edit_group_fenxi));
		assertEquals(group(h, code).getInfoByParam("background_info"), text(h, R.id.lead_edit_group_backinfo));

		// 分析不到50个字不收
		String analysis = "调整后的组合分析：逐步降低地产仓位，增持高股息银行股，保持六成以上仓位，回撤控制在百分之十以内，长期持有。";
		String background = "调整后的背景：八年投资经验，擅长金融板块。";
		clear(h, R.id.lead_edit_group_fenxi);
		// Submitting this short analysis must be refused with the 50 to 140 characters toast.
		typeIn(h, R.id.lead_edit_group_fenxi, "太短的分析");
		h.tap(R.id.lead_edit_submit);
		assertEquals("组合分析长度介于50-140个字符之间", ShadowToast.getTextOfLatestToast());

		clear(h, R.id.lead_edit_group_fenxi);
		typeIn(h, R.id.lead_edit_group_fenxi, analysis);
		// The counter shows the characters left out of 140: a 60-character analysis shows "80".
		assertEquals(String.valueOf(140 - analysis.length()), text(h, R.id.lead_edit_group_count));
		clear(h, R.id.lead_edit_group_backinfo);
		typeIn(h, R.id.lead_edit_group_backinfo, background);
		h.tap(R.id.lead_edit_submit);
		// After the toast the test waits to be back on the edit menu.
		h.until("修改已提交", 10000, () -> "组合信息修改申请已经提交".equals(ShadowToast.getTextOfLatestToast()));
		h.until(LeadEditGroupActivity.class, 10000);

		TablePacket g = group(h, code);
		// The backend must already hold the new texts right after the submit.
		assertEquals(analysis, g.getInfoByParam("summary"));
		assertEquals(background, g.getInfoByParam("background_info"));
		// 重新打开的详情显示新的分析和背景
		Host h2 = restart(mobile);
		openTile(h2, 0);
		openFromRanking(h2, name);
		// The detail shows each text followed by a newline.
		h2.until("新的介绍", 10000, () -> text(h2, R.id.desc_text).equals(analysis + "\n"));
		assertEquals(background + "\n", text(h2, R.id.desc_desc));
	}

	@Test
	public void appliesToCloseTheGroup() throws Exception {
		String mobile = Host.newMobile();
		String name = "关闭" + mobile.substring(5);
		String topic = "关闭话题" + mobile.substring(5);
		Host h = managerOnOwnGroup(mobile, name, topic);
		String code = group(h, "").getInfoByParam("combi_code");
		openEditRows(h);
		h.tap(R.id.lead_close_row);
		// The close row first asks for confirmation; the test waits for that question.
		h.until("确认", 10000, () -> h.texts().contains("是否提交结束领投申请？"));
		h.tap(R.id.confirm_btn);
		h.until("申请已提交", 10000, () -> "申请已经提交".equals(ShadowToast.getTextOfLatestToast()));
		h.until(TradeMainActivity.class, 10000);
		assertEquals(4, LoginActivity.index);
		assertEquals("3", group(h, code).getInfoByParam("combi_status"));

		// 审核中：再申请只告知正在审核
		Host h2 = restart(mobile);
		openTile(h2, 0);
		openFromRanking(h2, name);
		h2.until("领投人的详情", 10000, () -> h2.view(R.id.edit_group_button).getVisibility() == View.VISIBLE);
		openEditRows(h2);
		h2.tap(R.id.lead_close_row);
		h2.until("审核中", 10000, () -> h2.texts().contains("结束领投正在审核中，请耐心等待"));
		h2.tap(R.id.confirm_btn);
		// The message must be gone once confirmed.
		assertFalse(h2.texts().contains("结束领投正在审核中，请耐心等待"));
	}

	/** 关闭审核中的组合也能从它的话题（相关组合）打开详情，跟投按钮不可用 */
	@Test
	public void closingGroupOpensFromItsTopic() throws Exception {
		String mobile = Host.newMobile();
		String name = "话题" + mobile.substring(5);
		String topic = "审核话题" + mobile.substring(5);
		Host h = managerOnOwnGroup(mobile, name, topic);
		// Requests the close the same way as appliesToCloseTheGroup, leaving the portfolio under
		// review.
		openEditRows(h);
		h.tap(R.id.lead_close_row);
		h.until("确认", 10000, () -> h.texts().contains("是否提交结束领投申请？"));
		h.tap(R.id.confirm_btn);
		h.until(TradeMainActivity.class, 10000);

		Host h2 = restart(mobile);
		openTile(h2, 0);
		openFromRanking(h2, name);
		h2.until("详情", 10000, () -> topic.equals(text(h2, R.id.lead_detail_tag1)));
		// The follow button is checked disabled both on the detail opened from the ranking and on
		// the one opened from the topic list.
		assertFalse(h2.view(R.id.group_stock_flow).isEnabled());
		h2.click(R.id.lead_detail_tag1);
		h2.until(LeadRelateGroupListActivity.class, 10000);
		// The topic name is unique to this run, so exactly one related portfolio is expected.
		h2.until("相关组合", 10000, () -> ((ListView) h2.view(R.id.stock_list)).getChildCount() == 1);
		LeadSteps.row(h2, R.id.stock_list, 0);
		h2.until(LeadGroupDetailFlowedActivity.class, 10000);
		h2.until("详情", 10000, () -> name.equals(text(h2, R.id.title_text)));
		assertFalse(h2.view(R.id.group_stock_flow).isEnabled());
	}
}
