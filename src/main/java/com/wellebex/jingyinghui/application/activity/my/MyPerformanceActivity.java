/*
 * Shows the user's reward summary screen. Once the content view is set, it sends one authenticated
 * performance-history query and then wires the detail button. The query covers records up to
 * today's date in yyyyMMdd form, with an empty begin date and branch, money type "0" and a request
 * count of "2". The reply goes to responseListener, which is built with this activity so it can
 * reach the package-visible views, records list and handler.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnUserPerformHistoryQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Style;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/***
 * 我的绩效Activity<br>
 */
public class MyPerformanceActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.my_per_total_income)
	TextView totalIncomeView;

	@TAInjectView(id = R.id.my_per_yes_income)
	TextView yesterdayIncomeView;

	@TAInjectView(id = R.id.my_per_detail_btn)
	ImageView detailButton;

	String beginDate = "";
	String branchNo = "";
	String moneyType = "";
	List<Style> records = new ArrayList<Style>();
	BaseRequestListener.Callback responseListener = new PerformanceHistoryListener(
			this);
	Handler handler = new PerformanceHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "我的奖励";
	}

	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();
		sendQueryPacket();
		detailButton.setOnClickListener(new PerformanceDetailClickListener(this));
	}

	/**
	 * Builds a fresh packet on each call. The result is not returned here; it is delivered later
	 * to the callback attached below.
	 */
	public void sendQueryPacket() {
		ItnUserPerformHistoryQueryPacket packet = new ItnUserPerformHistoryQueryPacket();
		String endDate = "";
		long time = System.currentTimeMillis();
		// SimpleDateFormat uses the device's default time zone, so endDate is today's local
		// calendar date as eight digits.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		endDate = formatter.format(new Date(time));
		final Calendar c_begin = Calendar.getInstance();
		// Setting DATE to 1 keeps the current month and year.
		c_begin.set(Calendar.DATE, 1);
		// the first day of the month is formatted but not sent
		formatter.format(c_begin.getTime());
		packet.setBeginDate("");
		packet.setEndDate(endDate);
		// Every field on the packet is passed as text, including this count.
		packet.setRequestNum("2");
		packet.setBranchNo("");
		packet.setMoneyType("0");
		AuthRequest request = new AuthRequest(packet);
		// The same callback instance is reused for every query this activity sends.
		request.setCallback(responseListener);
		request.execute();
	}

}
