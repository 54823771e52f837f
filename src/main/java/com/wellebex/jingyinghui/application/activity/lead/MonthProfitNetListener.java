/*
 * Parses successful rank replies (function id 848553) into ProductDetail rows for
 * LeadMonthProfitFragment. It replaces the fragment's groups with them and sends message 1 so
 * MonthProfitHandler redraws the list. A non-zero return code shows the error text, and other
 * successful ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupRankPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.Callback;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class MonthProfitNetListener implements Callback {
	final LeadMonthProfitFragment fragment;

	MonthProfitNetListener(LeadMonthProfitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 848553:

				ItnGroupRankPacket packet = new ItnGroupRankPacket(event.getMessageBody());
				// Moves the cursor before the first row so the nextRow() loop sees every row.
				packet.beforeFirst();

				List<ProductDetail> groupsInfo = new ArrayList<ProductDetail>();
				List<String> groupsCode = new ArrayList<String>();
				while (packet.nextRow()) {
					ProductDetail detail = new ProductDetail();
					// The column-to-setter pairing below matches ProfitNetListener and the 848553
					// branch of LeadOtherGroupListNetListener; keep them in step.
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
					detail.setDescription(packet
							.getInfoByParam("background_info"));
					detail.setStrategy(packet.getWorthValue());
					detail.setBenchmark(packet.getHoldRatio());
					detail.setFee(packet.getFollowFlag());
					detail.setImageUrl(packet.getWeekIncomeRatio());
					detail.setLink(packet.getMonthIncomeRatio());
					detail.setNote(packet.getYearIncomeRatio());
					groupsCode.add(detail.getCode());
					groupsInfo.add(detail);
				}

				// Clearing and refilling the same list keeps the adapter bound to it; an empty
				// reply leaves the list empty.
				fragment.groups.clear();
				fragment.groups.addAll(groupsInfo);
				// The list is redrawn through the handler on its thread, not from this callback.
				fragment.handler.sendEmptyMessage(1);
				break;
			}
		} else {
			// Uses fragment.context, set in onAttach, as the toast context.
			ToastUtil.showToast(fragment.context, event.getErrorInfo());
		}
	}

	@Override
	public void onStart(String content) {

	}

	@Override
	public void onLog(String content) {

	}

	@Override
	public void onEnd(String content) {

	}

}
