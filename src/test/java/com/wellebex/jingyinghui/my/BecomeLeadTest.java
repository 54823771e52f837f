/*
 * Walks a freshly registered user through the lead application: plan form, questionnaire with
 * rules, and submission. The stored application is then verified through ItnClient, it is approved
 * with ItnClient.review, and the test checks that the My tab opens the user's own group. A funding
 * account bound before the UI steps is returned in a finally block, so it is unbound even when an
 * assertion fails.
 */
package com.wellebex.jingyinghui.my;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.UserTextActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadGroupDetailFlowedActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.my.MyBecomeLeadActivity;
import com.wellebex.jingyinghui.application.activity.my.MyQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** 成为领投：填写组合计划、答题并阅读规则、提交申请；"我的"页显示申请状态，审核通过后打开自己的组合 */
@RunWith(RobolectricTestRunner.class)
public class BecomeLeadTest {

	/**
	 * Long enough to pass the 50 to 140 character check; the first 20 characters alone are
	 * rejected by it.
	 */
	static final String FENXI = "本组合精选新能源行业龙头股票，兼顾成长与估值，分散持有五到八只，控制单只仓位不超过两成，回撤过大时及时减仓，力求稳健收益。";
	static final String BACKINFO = "从业十年的证券分析人员";

	@Test
	public void applyAndOpenMyGroup() throws Exception {
		String mobile = Host.newMobile();
		String[] account;
		// Uses the characters of the mobile from index 7 onward, so each run's theme differs with
		// the new number.
		String theme = "新能源" + mobile.substring(7);
		try (ItnClient c = new ItnClient()) {
			c.register(mobile, MySteps.PASSWORD, "想当领投");
			// 绑定了资金账号的用户才能申请
			account = c.bindFreeAccount();
		}
		try {
			Host h = MySteps.myTab(mobile, MySteps.PASSWORD, "想当领投");
			h.shows("成为领投");
			h.tap(R.id.my_lead);
			h.until(MyBecomeLeadActivity.class, 10000);

			// 计划：主题、标签（从标签框里选）、组合分析、背景
			h.type(R.id.my_become_lead_theme, theme);
			h.tap(R.id.my_become_lead_add_tag);
			h.shows("请选择标签");
			Dialog d = ShadowDialog.getLatestDialog();
			ListView tags = (ListView) d.findViewById(R.id.stock_list);
			// Ticks the first tag, which the assertion below expects to be "新能源".
			tags.getChildAt(0).findViewById(R.id.tag_checkbox2).performClick();
			h.tap(R.id.confirm_btn);
			assertEquals("新能源", ((TextView) h.view(R.id.my_become_lead_tag_text)).getText().toString());
			// A 20-character analysis triggers the length toast before a valid text is entered.
			h.type(R.id.my_become_lead_group_fenxi, FENXI.substring(0, 20));
			h.type(R.id.my_become_lead_group_backinfo, BACKINFO);
			h.tap(R.id.self_alert_submit);
			h.toast("组合分析长度介于50-140个字符之间");
			h.type(R.id.my_become_lead_group_fenxi, FENXI);
			h.tap(R.id.self_alert_submit);

			// 答题：规则没读不能提交；规则的链接打开规则
			h.until(MyQuestionActivity.class, 10000);
			// Question 10 is left out so the incomplete-answers toast can be triggered. Each id
			// maps to a letter by its index, so radio2 is B and check1 with check3 is AC, giving
			// the expected answer string.
			int[] answers = { R.id.question1_radio2, R.id.question2_check1, R.id.question2_check3, R.id.question3_radio1,
					R.id.question4_radio2, R.id.question5_radio3, R.id.question6_check2, R.id.question7_check4,
					R.id.question8_radio1, R.id.question9_radio2 };
			for (int id : answers) h.view(id).performClick();
			// The rules checkbox is still unticked, so submission is refused with the reading
			// prompt.
			h.tap(R.id.my_apply_lead);
			h.toast("请阅读领投交易规则");
			h.tap(R.id.my_lead_user_text);
			h.until(UserTextActivity.class, 10000);
			h.back();
			h.until(MyQuestionActivity.class, 10000);
			h.view(R.id.my_lead_checkbox).performClick();
			h.tap(R.id.my_apply_lead);
			h.toast("您还没有完成答题");
			h.view(R.id.question10_radio4).performClick();
			h.tap(R.id.my_apply_lead);
			MySteps.said(h, "领投申请已提交!");
			h.until(TradeMainActivity.class, 10000);

			// 后台存下了申请（答案按题号），"我的"页显示申请中
			Map<String, String> apply;
			try (ItnClient c = new ItnClient()) {
				c.login(mobile, MySteps.PASSWORD);
				List<Map<String, String>> rows = c.call(848558);
				// Exactly one application must exist for this new user.
				assertEquals(1, rows.size());
				apply = rows.get(0);
			}
			assertEquals(theme, apply.get("combi_name"));
			assertEquals("新能源", apply.get("topic_name_str"));
			assertEquals(FENXI, apply.get("summary"));
			assertEquals(BACKINFO, apply.get("background_info"));
			assertEquals("1:B,2:AC,3:A,4:B,5:C,6:B,7:D,8:A,9:B,10:D", apply.get("test_answer"));
			h.tap(R.id.main_buttom_my_btn);
			h.shows("成为领投(申请中)");

			// 审核通过后回到"我的"页：显示查看领投，点它打开自己的组合
			ItnClient.review(apply.get("apply_no"));
			// The round trip through personal info brings the My tab back so the approved status
			// can appear.
			h.tap(R.id.my_account);
			h.back();
			MySteps.home(h);
			h.shows("成为领投(查看领投)");
			h.tap(R.id.my_lead);
			h.until(LeadGroupDetailFlowedActivity.class, 10000);
			h.shows(theme);
		} finally {
			// 把资金账号还给后台的空闲账号
			try (ItnClient c = new ItnClient()) {
				c.login(mobile, MySteps.PASSWORD);
				// Sends the account pair with password 111111 to 848510.
				c.call(848510, "company_id", account[0], "busin_account", account[1], "password", "111111");
			} catch (ItnClient.Refused e) {
				// A refusal during cleanup is only printed, so it cannot hide the test's own
				// result.
				System.err.println("解绑 " + account[1] + "：" + e.getMessage());
			}
		}
	}
}
