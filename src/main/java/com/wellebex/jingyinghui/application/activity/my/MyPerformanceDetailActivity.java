/*
 * Shows the current month's reward details as a list, filtered by a money-type tab. After the
 * content view is set, it registers the tab listener and queries details from the first day of the
 * month to today. The reply reaches DetailHistoryListener, which receives this activity.
 * countBalance then keeps only the records whose shadow equals moneyType and gives each one a
 * display scale between 1.0 and 1.5 from its numeric align value. Finally it posts
 * DetailAdapterTask through handler, so list updates run from that posted task rather than inside
 * the calculation.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnUserPerformHistoryDetailQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.PerformanceAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Style;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/***
 * 我的绩效详情页Activity<br>
 */
public class MyPerformanceDetailActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.my_per_radiogroup)
	RadioGroup tabGroup;

	@TAInjectView(id = R.id.my_per_left_tab)
	RadioButton leftTab;

	@TAInjectView(id = R.id.my_per_mid_tab)
	RadioButton midTab;

	@TAInjectView(id = R.id.my_per_right_tab)
	RadioButton rightTab;

	@TAInjectView(id = R.id.my_per_listview)
	ListView listView;

	PerformanceAdapter adapter;

	List<Style> records = new ArrayList<Style>();
	/**
	 * Holds the records of the selected money type in their received order. countBalance clears
	 * and refills this same list instance.
	 */
	List<Style> filteredRecords = new ArrayList<Style>();

	/**
	 * These hold the largest and smallest align values among the filtered records. countBalance
	 * refreshes them only when at least one record matches; otherwise the previous values stay.
	 */
	Float maxValue = (float) 0.0;
	Float minValue = (float) 0.0;

	/**
	 * A record is shown only if its shadow equals this value exactly. It starts at "0", the same
	 * money type sent in the query.
	 */
	String moneyType = "0";

	BaseRequestListener.Callback responseListener = new DetailHistoryListener(
			this);

	private Handler handler = new DetailHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "我的奖励";
	}

	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();
		tabGroup.setOnCheckedChangeListener(new PerformanceTabListener(this));
		sendQueryPacket();
	}

	public void sendQueryPacket() {
		ItnUserPerformHistoryDetailQueryPacket packet = new ItnUserPerformHistoryDetailQueryPacket();
		String beginDate = "";
		String endDate = "";
		long time = System.currentTimeMillis();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		endDate = formatter.format(new Date(time));
		final Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, 1);
		// Because the day is set to 1, beginDate is the first day of the current month. On the 1st
		// itself, beginDate and endDate are the same string.
		beginDate = formatter.format(c.getTime());
		packet.setBeginDate(beginDate);
		packet.setEndDate(endDate);
		packet.setBranchNo("");
		packet.setMoneyType("0");
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(responseListener);
		request.execute();
	}

	/**
	 * 计算最大最小并装载，更新Adapter
	 */
	public void countBalance() {
		filteredRecords.clear();
		List<Style> tmpRecords = new ArrayList<Style>();
		for (int k = 0; k < records.size(); k++) {
			// The match uses string equality, so "0" and "00" count as different types.
			if (records.get(k).getShadow().equals(moneyType)) {
				filteredRecords.add(records.get(k));
			}
		}
		if (filteredRecords.size() > 0) {
			// The sort runs on a copy, so filteredRecords keeps its original order. The copy is
			// used only to read the two extreme values.
			tmpRecords.addAll(filteredRecords);
			Collections.sort(tmpRecords, new DescendingComparator());
			// After the descending sort, index 0 holds the largest value and the last index holds
			// the smallest.
			maxValue = Float.parseFloat(tmpRecords.get(0).getAlign());
			minValue = Float.parseFloat(tmpRecords.get(tmpRecords.size() - 1)
					.getAlign());

			float delta = (float) maxValue - (float) minValue;
			// A zero delta means every filtered record has the same value, for example when there
			// is only one record. All of them get the top scale of 1.5 instead of dividing by
			// zero.
			if (delta == 0) {
				for (int k = 0; k < filteredRecords.size(); k++) {
					filteredRecords.get(k).setScale(1.5f);
				}
			} else {
				for (int k = 0; k < filteredRecords.size(); k++) {
					// Scale runs linearly from 1.0 at the minimum to 1.5 at the maximum. For
					// example, with min 10, max 30 and value 20: 1 + (20 - 10) / 20 * 0.5 = 1.25.
					float scale = 1.0f + (Float.parseFloat(filteredRecords
							.get(k).getAlign()) - minValue) / delta * 0.5f;
					filteredRecords.get(k).setScale(scale);
				}

			}
		}
		// The task is posted even when nothing matched, so it still runs against the emptied
		// filtered list.
		handler.post(new DetailAdapterTask(MyPerformanceDetailActivity.this));
	}

	/**
	 * Orders Style objects by align parsed as a double, smallest first, and returns 0 for equal
	 * values. It is a raw Comparator, so any non-Style argument fails the cast, and an unparsable
	 * align throws NumberFormatException.
	 */
	public class AscendingComparator implements java.util.Comparator {
		@Override
		public int compare(Object o1, Object o2) {
			Style style1 = (Style) o1;
			Style style2 = (Style) o2;
			if (Double.parseDouble(style1.getAlign()) > Double
					.parseDouble(style2.getAlign())) {
				return 1;
			}
			if (Double.parseDouble(style1.getAlign()) < Double
					.parseDouble(style2.getAlign())) {
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Reverse of AscendingComparator: largest align first. countBalance relies on this order to
	 * read the maximum at index 0.
	 */
	public class DescendingComparator implements java.util.Comparator {
		@Override
		public int compare(Object o1, Object o2) {
			Style style1 = (Style) o1;
			Style style2 = (Style) o2;
			if (Double.parseDouble(style1.getAlign()) < Double
					.parseDouble(style2.getAlign())) {
				return 1;
			}
			if (Double.parseDouble(style1.getAlign()) > Double
					.parseDouble(style2.getAlign())) {
				return -1;
			}
			return 0;
		}
	}

}
