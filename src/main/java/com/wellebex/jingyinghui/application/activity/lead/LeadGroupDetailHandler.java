/*
 * Drives the lead-group detail screen from messages posted to it, reading and writing the fields
 * of the activity it was built with and never keeping state of its own. Each msg.what value
 * selects one step: refreshing the stock list and the follow button, filtering and aligning two
 * dated profit series and drawing the curve graph, opening the fund-login or bind screen,
 * refreshing the comment and vote views, or loading the description image. After the switch, any
 * message whose obj is an INetworkEvent is also passed to the activity's ReceiveData, unless the
 * case returned early.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CurveGraphView;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class LeadGroupDetailHandler extends Handler {
	final LeadGroupDetailFlowedActivity activity;

	LeadGroupDetailHandler(LeadGroupDetailFlowedActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// Case 1 refreshes the stock section after stock data arrives. Case 5 does a similar
		// refresh and then asks for live quotes.
		switch (msg.what) {
		case 1:
			if (activity.fullStocks.size() == 0)
				activity.stockMoreLayout.setVisibility(View.GONE);
			else {
				activity.stockMoreLayout.setVisibility(View.VISIBLE);
			}

			// Full details are shown when attentFlag is set, or when the user type is "5" and the
			// group's getEndDate() equals the user id. Otherwise the section is disabled and asks
			// the user to follow the group first.
			if (activity.attentFlag) {

				activity.stockMoreText.setText("更多详情");
				activity.stockHistoryLayout.setVisibility(View.VISIBLE);
				activity.stockMoreLayout.setEnabled(true);

			} else {
				if (JYHApplication.getInstance().getUserInfo()
						.getUserType() != null) {
					if (JYHApplication.getInstance().getUserInfo()
							.getUserType().equals("5")&&activity.group.getEndDate().equals(
									JYHApplication.getInstance()
											.getUserInfo().getUserId())) {
						activity.stockMoreText.setText("更多详情");
						activity.stockHistoryLayout.setVisibility(View.VISIBLE);
						activity.stockMoreLayout.setEnabled(true);

					} else {

						activity.stockMoreLayout.setVisibility(View.VISIBLE);
						activity.stockMoreText.setText("点击关注，查看更多");
						activity.stockHistoryLayout.setVisibility(View.GONE);
						activity.stockMoreLayout.setEnabled(false);
						
						// When details are hidden, a shown list longer than three entries is
						// replaced with briefStocks.
						if (activity.shownStocks.size()>3) {
							activity.shownStocks.clear();
							activity.shownStocks.addAll(activity.briefStocks);
						}
						
					}
				}

			}
			activity.stockAdapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(activity.leadDetailList);

			// The button amount is the sum of latestPrice × sortKey over both lists. A sortKey
			// that is not numeric throws NumberFormatException here.
			activity.lastProfit = 0;
			for (int i = 0; i < activity.briefStocks.size(); i++) {
				StockQuote stock = activity.briefStocks.get(i);
				activity.lastProfit += stock.getLatestPrice()
						* Float.parseFloat(stock.getSortKey());
			}
			for (int i = 0; i < activity.fullStocks.size(); i++) {
				StockQuote stock = activity.fullStocks.get(i);
				activity.lastProfit += stock.getLatestPrice()
						* Double.parseDouble(stock.getSortKey());
			}

			activity.stockFlowButton.setText("跟投(" + "¥"
					+ ToastUtil.formatDecimalPlaces(2, activity.lastProfit + "")
					+ ("起") + ")");
			break;
		// Case 2 draws the profit graph only after both fetchDone and kjingDone are set. It resets
		// both flags, so the next redraw waits for both sources again.
		case 2:
			if (!activity.fetchDone || !activity.kjingDone) {
				break;
			} else {
				activity.fetchDone = false;
				activity.kjingDone = false;
			}
			// Each date list must be parallel to its value list. If either pair differs in size,
			// or a list is null, the handler returns without drawing and without forwarding the
			// message's network event.
			if (activity.profitList == null || activity.preCloses == null
					|| activity.preCloses.size() != activity.klineDates.size()
					|| activity.profitList.size() != activity.unusedNames.size()) {
				return;
			}

			// Each list is copied into a presized list because Collections.copy needs a
			// destination at least as long as the source. The originals are then cleared and
			// refilled with only the in-range entries.
			List<Double> tmpList = new ArrayList<Double>(Arrays.asList(new Double[activity.preCloses.size()]));
			List<String> tmpStrList = new ArrayList<String>(Arrays.asList(new String[activity.klineDates.size()])); 
			List<Double> tmpList1 = new ArrayList<Double>(Arrays.asList(new Double[activity.profitList.size()]));
			List<String> tmpStrList1 = new ArrayList<String>(Arrays.asList(new String[activity.unusedNames.size()])); 
			
			
			Collections.copy(tmpList, activity.preCloses);
			Collections.copy(tmpStrList, activity.klineDates);
			Collections.copy(tmpList1, activity.profitList);
			Collections.copy(tmpStrList1, activity.unusedNames);
			

			activity.preCloses.clear();
			activity.unusedNames.clear();
            activity.profitList.clear();
            activity.klineDates.clear();
            
			try {
				// Only dates from startDate to endDate, both inclusive in yyyyMMdd form, are kept.
				// A ParseException stops the loop, keeping whatever was added up to that point.
				for (int i = 0; i < tmpStrList.size(); i++) {

					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyyMMdd");
					Date date1 = dateFormat.parse(activity.startDate);
					Date date2 = dateFormat.parse(activity.endDate);
					Date dateTmp = dateFormat.parse(tmpStrList.get(i));

					if (dateTmp.getTime() >= date1.getTime()
							&& dateTmp.getTime() <= date2.getTime()) {
						activity.klineDates.add(tmpStrList.get(i));
						activity.preCloses.add(tmpList.get(i));
					}

				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			try {
				for (int i = 0; i < tmpStrList1.size(); i++) {

					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"yyyyMMdd");
					Date date1 = dateFormat.parse(activity.startDate);
					Date date2 = dateFormat.parse(activity.endDate);
					Date dateTmp = dateFormat.parse(tmpStrList1.get(i));

					if (dateTmp.getTime() >= date1.getTime()
							&& dateTmp.getTime() <= date2.getTime()) {
						activity.unusedNames.add(tmpStrList1.get(i));
						activity.profitList.add(tmpList1.get(i));
					}

				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			// isDate records that the red series is empty after filtering. That series is cleared
			// again after the padding step, so no zero-only series is drawn.
			boolean isDate = false;
			if (activity.unusedNames.size() == 0) {
				isDate = true;				
			}

			boolean isStartKlineDate = false;

			// These checks test whether the first and last kline dates appear among unusedNames.
			// The result decides how the shorter red series is padded.
			for (int i = 0; i < activity.unusedNames.size() && !activity.klineDates.isEmpty(); i++) {
				if (activity.klineDates.get(0).equals(activity.unusedNames.get(i))) {
					isStartKlineDate = true;
				}
			}

			boolean isEndKlineDate = false;

			for (int i = 0; i < activity.unusedNames.size() && !activity.klineDates.isEmpty(); i++) {
				if (activity.klineDates.get(activity.klineDates.size() - 1).equals(
						activity.unusedNames.get(i))) {
					isEndKlineDate = true;
				}
			}

			int unUsedSize = activity.profitList.size();

			// When the last kline date is in unusedNames but the first is not, zeros are inserted
			// at the front of profitList. The labels come from the leading klineDates. For
			// example, 5 preCloses against 3 profits inserts 2 zeros.
			if (isEndKlineDate) {
				if (!isStartKlineDate) {
					if (activity.preCloses.size() > activity.profitList.size()) {
						for (int i = 0; i < activity.preCloses.size()
								- unUsedSize; i++) {
							activity.profitList.add(0, 0.0);
							activity.unusedNames.add(0, activity.klineDates.get(i));
						}
					}

					if (activity.preCloses.size() < activity.profitList.size()) {
						for (int i = 0; i < activity.preCloses.size()
								- unUsedSize; i++) {
							activity.preCloses.add(0.0);
							activity.klineDates.add(activity.klineDates.get(i));
						}
					}
				}
			} else {
				// When neither end date matches, one fewer entry is padded. For example, 5
				// preCloses against 3 profits inserts only 1 zero.
				if (!isStartKlineDate) {
					if (activity.preCloses.size() > activity.profitList.size() + 1) {
						for (int i = 0; i < activity.preCloses.size()
								- unUsedSize - 1; i++) {
							activity.profitList.add(0, 0.0);
							activity.unusedNames.add(0, activity.klineDates.get(i));
						}
					}

					if (activity.preCloses.size() < activity.profitList.size()) {
						for (int i = 0; i < activity.preCloses.size()
								- unUsedSize; i++) {
							activity.preCloses.add(0.0);
							activity.klineDates.add(activity.klineDates.get(i));
						}
					}
				} 
			}

			if (isDate) {
				activity.unusedNames.clear();
				activity.profitList.clear();
			}

			activity.preCloses = activity.calulateProfitsForBlue(activity.preCloses);
			
			activity.profitList = activity.calulateProfitsForRed(activity.profitList);

			activity.handler.sendEmptyMessage(9);

			activity.unusedProfitMap = activity.getMap(activity.profitList, activity.unusedNames);
			activity.profitMap = activity.getMap(activity.preCloses, activity.klineDates);
			if (activity.unusedProfitMap == null && activity.profitMap == null) {
				return;
			}
			// When one map is null or empty, both axis bounds come from the other map alone.
			// Otherwise they span both maps.
			if (activity.unusedProfitMap == null
					|| activity.unusedProfitMap.size() == 0) {
				activity.curProfitA = ToastUtil.maxValue(activity.profitMap);
				activity.curProfitB = ToastUtil.minValue(activity.profitMap);
			} else if (activity.profitMap == null || activity.profitMap.size() == 0) {
				activity.curProfitA = ToastUtil.maxValue(activity.unusedProfitMap);
				activity.curProfitB = ToastUtil.minValue(activity.unusedProfitMap);
			} else {
				activity.curProfitA = ToastUtil.maxValueOfBoth(activity.unusedProfitMap,
						activity.profitMap);
				activity.curProfitB = ToastUtil.minValueOfBoth(activity.unusedProfitMap,
						activity.profitMap);
			}
			// The cast binds before the division, so the integer part is divided by 10 with
			// truncation toward zero. A max of 37.5 gives 37/10+2 = 5, so the top of the axis is
			// 50. A min of -12.3 gives -12/10-2 = -3, so the bottom is -30.
			activity.pageStartA = (int) activity.curProfitA / 10 + 2;
			activity.pageStartB = (int) activity.curProfitB / 10 - 2;
			activity.curveGraph.setMinValue(activity.pageStartB * 10);
			activity.curveGraph.setMaxValue(activity.pageStartA * 10);
			activity.curveGraph.setData(activity.unusedProfitMap,
					activity.profitMap);
			activity.curveGraph.setMarginTop(0);
			activity.curveGraph.setMarginBottom(50);
			activity.curveGraph.setMode(CurveGraphView.GraphStyle.Curve);
			activity.curveGraph.invalidate();
			break;
		case 3:
			Bundle args = new Bundle();
			args.putInt("to", R.string.leadbuyactivity);
			args.putSerializable("group", activity.group);
			activity.doActivity(R.string.positionfundaccountloginactivity,
					args);
			break;

		case 4:
			activity.doActivity(R.string.positionaccountbindactivity);
			break;

		case 5:
			if (activity.fullStocks.size() == 0)
				activity.stockMoreLayout.setVisibility(View.GONE);

			if (activity.attentFlag) {

				activity.stockMoreText.setText("更多详情");
				activity.stockHistoryLayout.setVisibility(View.VISIBLE);
			} else if (JYHApplication.getInstance().getUserInfo()
					.getUserType() != null
					&& JYHApplication.getInstance().getUserInfo()
							.getUserType()
							.equals("5")&&activity.group.getEndDate().equals(
									JYHApplication.getInstance()
									.getUserInfo().getUserId())) {
				activity.stockMoreText.setText("更多详情");
				activity.stockHistoryLayout.setVisibility(View.VISIBLE);
				activity.stockMoreLayout.setEnabled(true);

			} else {

				activity.stockMoreLayout.setVisibility(View.VISIBLE);
				activity.stockMoreText.setText("点击关注，查看更多");
				activity.stockHistoryLayout.setVisibility(View.GONE);
			}
			activity.stockAdapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(activity.leadDetailList);

			// The quote results are delivered to the activity's own handler, so they come back
			// through this handleMessage.
			QuoteRequester.requestQuote(-1,
					(short) 0, (short) 100, -1, (byte) 0,
					activity.sortFieldKeys, activity.codeInfos, activity.handler);
			break;

		case 6:
			activity.commentAdapter.notifyDataSetChanged();
			activity.commentNumText.setText(activity.commentTotalCount + "");

			ToastUtil.setListViewHeight(activity.commentList);
			break;
		case 7:
			activity.setGoodImage(activity.goodChecked);
			break;

		case 8:
			activity.goodNumText.setText(activity.voteSum + "");
			break;
		case 10:
			// The image URL is the image server address plus filePath. The image is sized to
			// descIcon's current width and height, which are 0 before layout has run.
			activity.activityHelper.loadBitmap(JYHApplication.getInstance()
					.getImgServer() + activity.filePath, activity.descIcon.getWidth(),
					activity.descIcon.getHeight(), new LeadImageCallback(this));
			break;

		default:
			break;
		}
		// Forwarding happens after the switch, so a single message can both run a case and deliver
		// a network event.
		if (msg.obj instanceof INetworkEvent) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			activity.ReceiveData(event);
		}

	}
}
