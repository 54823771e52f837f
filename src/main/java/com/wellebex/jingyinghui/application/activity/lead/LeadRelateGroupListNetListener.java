/*
 * Fills LeadRelateGroupListActivity's groups from a successful search reply with function id
 * 848554, adding one ProductDetail per row. It then sends message 1 so LeadRelateGroupListHandler
 * rebuilds the list. Other successful ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupSearchPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.Callback;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.update.ToastUtil;

class LeadRelateGroupListNetListener implements Callback {
	final LeadRelateGroupListActivity activity;

	LeadRelateGroupListNetListener(LeadRelateGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			if (event.getFunctionId() == 848554) {
				ItnGroupSearchPacket packet = new ItnGroupSearchPacket(event.getMessageBody());
				
				ProductDetail group;
				while (packet.nextRow()) {
					group = new ProductDetail();
					group.setCode(packet.getCombiCode());
					group.setName(packet.getCombiName());
					group.setType(packet.getSummary());
					// These search rows do set a description, unlike the search branch in
					// LeadOtherGroupListNetListener; no fee is set.
					group.setDescription(packet.getInfoByParam("background_info"));
					group.setIssuer(packet.getTopicNameStr());
					group.setRiskLevel(packet.getCreateDate());
					group.setStartDate(packet.getCombiStatus());
					group.setEndDate(packet.getUserId());
					group.setMinInvest(packet.getAliasName());
					group.setMaxInvest(packet.getIncomeRatio());
					group.setCurrency(packet.getFocusNum());
					group.setNetValue(packet.getFollowNum());
					group.setYieldRate(packet.getModifyDate());
					group.setManager(packet.getFilePath());
					group.setStrategy(packet.getWorthValue());
					group.setBenchmark(packet.getHoldRatio());
					group.setImageUrl(packet.getWeekIncomeRatio());
					group.setLink(packet.getMonthIncomeRatio());
					group.setNote(packet.getYearIncomeRatio());
					// Rows are appended without clearing groups first, so a second reply adds its
					// rows after those already held.
					activity.groups.add(group);
				}
				activity.handler.sendEmptyMessage(1);
            }
		} else{
			// Failures show only the numeric return code; for example, code 3 shows "3" and not
			// the error text.
			ToastUtil.showToast(activity,event.getReturnCode()+"");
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
