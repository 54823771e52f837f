/*
 * Turns successful group replies into ProductDetail rows for LeadOtherGroupListActivity. Function
 * id 848553 is read as a rank packet and 848554 as a search packet. Either one replaces the
 * activity's groups list and sends message 1 to its handler, which redraws the list. A non-zero
 * return code only shows the error text, and successful replies with other ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupRankPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupSearchPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.Callback;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class LeadOtherGroupListNetListener implements Callback {
	final LeadOtherGroupListActivity activity;
	
	LeadOtherGroupListNetListener(LeadOtherGroupListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 848553:
				ItnGroupRankPacket packet = new ItnGroupRankPacket(event.getMessageBody());
				// Resets the row cursor so the nextRow() loop starts from the first row.
				packet.beforeFirst();
				
				List<ProductDetail> groupsInfo = new ArrayList<ProductDetail>();
				List<String> groupsCode = new ArrayList<String>();
				// An empty reply yields no rows, so groups ends up empty after the swap below.
				while (packet.nextRow()) {
					ProductDetail detail = new ProductDetail();
					// Each column goes to the setter shown here; MonthProfitNetListener and
					// ProfitNetListener use the same pairing, so change them together.
					detail.setCode(packet.getCombiCode());
					detail.setName(packet.getCombiName());
					detail.setType(packet.getSummary());
					detail.setIssuer(packet.getTopicNameStr());
					detail.setRiskLevel(packet.getCreateDate());
					detail.setStartDate(packet.getCombiStatus());
					detail.setEndDate(packet.getUserId());
					detail.setMinInvest(packet.getAliasName());
					detail.setMaxInvest(packet.getIncomeRatio());
					detail.setCurrency(packet.getFocusNum());
					detail.setNetValue(packet.getFollowNum());
					detail.setYieldRate(packet.getModifyDate());
					detail.setManager(packet.getFilePath());
					detail.setDescription(packet.getInfoByParam("background_info"));
					detail.setStrategy(packet.getWorthValue());
					detail.setBenchmark(packet.getHoldRatio());
					detail.setFee(packet.getFollowFlag());
					detail.setImageUrl(packet.getWeekIncomeRatio());
					detail.setLink(packet.getMonthIncomeRatio());
					detail.setNote(packet.getYearIncomeRatio());
					groupsCode.add(detail.getCode());
					groupsInfo.add(detail);
				}
				
				// Rows are parsed into a fresh list first and only then swapped in, so groups is
				// replaced whole rather than appended to.
				activity.groups.clear();
				activity.groups.addAll(groupsInfo);
				// The handler updates the views on its own thread instead of this callback
				// touching them.
				activity.handler.sendEmptyMessage(1);
				break;
			case 848554:
				ItnGroupSearchPacket packet1 = new ItnGroupSearchPacket(event.getMessageBody());
				// Same cursor reset as the rank branch, so every search row is read.
				packet1.beforeFirst();
				
				List<String> getGroupsCode = new ArrayList<String>();
				List<ProductDetail> searchGroups = new ArrayList<ProductDetail>();
				while (packet1.nextRow()) {
					ProductDetail detail = new ProductDetail();
					detail.setCode(packet1.getCombiCode());
					detail.setName(packet1.getCombiName());
					detail.setType(packet1.getSummary());
					detail.setIssuer(packet1.getTopicNameStr());
					detail.setRiskLevel(packet1.getCreateDate());
					detail.setStartDate(packet1.getCombiStatus());
					detail.setEndDate(packet1.getUserId());
					detail.setMinInvest(packet1.getAliasName());
					detail.setMaxInvest(packet1.getIncomeRatio());
					detail.setCurrency(packet1.getFocusNum());
					detail.setNetValue(packet1.getFollowNum());
					detail.setYieldRate(packet1.getModifyDate());
					detail.setManager(packet1.getFilePath());
					// Unlike the rank branch, search rows set no description or fee.
					detail.setStrategy(packet1.getWorthValue());
					detail.setBenchmark(packet1.getHoldRatio());
					detail.setImageUrl(packet1.getWeekIncomeRatio());
					detail.setLink(packet1.getMonthIncomeRatio());
					detail.setNote(packet1.getYearIncomeRatio());
					searchGroups.add(detail);
				}
				
				// Search results also replace the list whole, so a search discards the earlier
				// rank rows.
				activity.groups.clear();
				activity.groups.addAll(searchGroups);
				activity.handler.sendEmptyMessage(1);
				break;
			}
		}else{
			// Only the error text is shown, without the return code.
			ToastUtil.showToast(activity, event.getErrorInfo());
		}
	}

	@Override
	public void onLog(String arg0) {

	}

	@Override
	public void onStart(String arg0) {

	}

	@Override
	public void onEnd(String arg0) {

	}
}
