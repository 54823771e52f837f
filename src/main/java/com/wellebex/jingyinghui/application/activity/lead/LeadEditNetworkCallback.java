/*
 * Applies server replies for the group edit screen. A user info reply updates the stored user
 * type, and a group detail reply rebuilds activity.group and posts 3 to open the info editor. A
 * close-apply submission reply shows a toast, requests user info again and posts 4 to return to
 * trading. A close-apply query reply posts 1 or 2 to choose the close dialog, and failures show
 * the server's error text.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetUserInfoPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupCloseApplyQuery;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupDetailQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.update.ToastUtil;

class LeadEditNetworkCallback implements BaseRequestListener.Callback {
	final LeadEditGroupActivity activity;

	LeadEditNetworkCallback(LeadEditGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 848507: {// 获取用户信息
				ItnGetUserInfoPacket packet = new ItnGetUserInfoPacket(
						event.getMessageBody());
				// Each row with a non-null type overwrites the previous one, so the last such row
				// wins.
				while (packet.nextRow()) {
					String userType = packet.getUserType();
					if (null != userType)
						JYHApplication.getInstance().getUserInfo()
								.setUserType(userType);
				}
				break;
			}
			case 848550: {// 组合信息查询
				ItnGroupDetailQueryPacket packet = new ItnGroupDetailQueryPacket(
						event.getMessageBody());
				while (packet.nextRow()) {
					// Rows whose status is "2" are skipped and build no group.
					if (packet.getCombiStatus().equals("2")) {
						continue;
					}
					// Each accepted row replaces activity.group with a new object and posts its
					// own message 3.
					activity.group = new ProductDetail();
					activity.group.setEndDate(JYHApplication.getInstance()
							.getUserInfo().getUserId());
					activity.group.setCode(packet.getCombiCode());// 组合代码
					activity.group.setName(packet.getCombiName());// 组合名称
					activity.group.setType(packet.getSummary());
					activity.group.setIssuer(packet.getTopicNameStr());
					activity.group.setDescription(packet.getBackgroundInfo());
					activity.group.setRiskLevel(packet.getCreateDate());// 创建日期
					activity.group.setStartDate(packet.getCombiStatus());// 组合状态
					activity.group.setMaxInvest(packet.getIncomeRatio());
					activity.group.setCurrency(packet.getFocusNum());
					activity.group.setNetValue(packet.getFollowNum());// 跟随人数
					activity.group.setYieldRate(packet.getModifyDate());// 修改日期
					activity.group.setManager(packet.getFilePath());
					activity.group.setStrategy(packet.getWorthValue());// 组合净值
					activity.group.setBenchmark(packet.getHoldRatio());
					activity.group.setImageUrl(packet.getWeekIncomeRatio());
					activity.group.setLink(packet.getMonthIncomeRatio());
					activity.group.setNote(packet.getYearIncomeRatio());
					activity.group.setPeriod("2");
					activity.mHandler.sendEmptyMessage(3);
				}
				break;
			}

			case 848559: {

				ToastUtil.showToast(activity, "申请已经提交");
				activity.requestUserInfo();
				activity.mHandler.sendEmptyMessage(4);
				break;
			}
			case 848562: {// 组合关闭申请查询
				ItnGroupCloseApplyQuery p = new ItnGroupCloseApplyQuery(
						event.getMessageBody());
				// Only the first row with a non-null verify status decides: "0" posts 1 and
				// anything else posts 2, and the inner break ends the row loop. If no such row
				// exists, nothing is posted.
				while (p.nextRow()) {
					if (p.getVerifyStatus() != null) {
						if (p.getVerifyStatus().equals("0")) {
							activity.mHandler.sendEmptyMessage(1);
						} else {
							activity.mHandler.sendEmptyMessage(2);
						}
						break;
					}
				}
				break;
			}
			default:
				break;
			}
		} else {
			ToastUtil.showToast(activity, event.getErrorInfo());
		}

	}

	@Override
	public void onStart(String callTag) {

	}

	@Override
	public void onLog(String log) {

	}

	@Override
	public void onEnd(String callTag) {

	}

}
