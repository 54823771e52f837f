/*
 * Compares the rewards screens with backend data fetched for seed account 13800000001. Because it
 * only reads data, the test does not register anyone. It first queries two backend calls with
 * ItnClient, then opens the rewards screen and its monthly detail and checks that their values
 * match.
 */
package com.wellebex.jingyinghui.my;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.my.MyPerformanceActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPerformanceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** 我的奖励：总收益和最近一日的收益，及本月明细（只读，用种子领投人） */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
	static final String MANAGER = "13800000001";

	@Test
	public void rewardsAndMonthlyDetail() throws Exception {
		// Today's date formatted as yyyyMMdd.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		List<Map<String, String>> days, detail;
		try (ItnClient c = new ItnClient()) {
			c.login(MANAGER, MySteps.PASSWORD);
			days = c.call(848700, "end_date", today, "request_num", "2", "money_type", "0");
			// The month's first day is built from the yyyyMM prefix followed by 01.
			detail = c.call(848704, "begin_date", today.substring(0, 6) + "01", "end_date", today, "money_type", "0");
		}
		// Without rows for the seed user the screen checks below would prove nothing.
		assertTrue("种子领投人应有奖励", !days.isEmpty());

		Host h = MySteps.myTab(MANAGER, MySteps.PASSWORD, SettingsTest.seedName(MANAGER));
		h.tap(R.id.my_jixiao);
		h.until(MyPerformanceActivity.class, 10000);
		// The first row's totals must appear on the summary screen.
		h.shows(days.get(0).get("sum_perform_pay"));
		h.shows(days.get(0).get("current_balance"));

		h.tap(R.id.my_per_detail_btn);
		h.until(MyPerformanceDetailActivity.class, 10000);
		ListView list = (ListView) h.view(R.id.my_per_listview);
		// Waits until the adapter holds as many rows as the backend returned, including the case
		// of zero rows.
		h.until("明细", 10000, () -> list.getAdapter() != null && list.getAdapter().getCount() == detail.size());
		if (!detail.isEmpty()) {
			h.shows(detail.get(0).get("init_date"));
			List<String> t = h.texts();
			// The profit text is expected to be the on-screen text right after the date, compared
			// after trimming.
			assertEquals(detail.get(0).get("profit_balance"), t.get(t.indexOf(detail.get(0).get("init_date")) + 1).trim());
		}
	}
}
