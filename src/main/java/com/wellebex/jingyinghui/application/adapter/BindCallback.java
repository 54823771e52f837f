/*
 * Handles the reply to the bound-account query that BottomTabController sends from the position
 * tab. On success with function id 848511 it reads the result rows. With no rows it posts message
 * 2 to the controller's uiHandler, which opens account binding. Otherwise it stores one Detail per
 * row as the user's sub-accounts and posts message 1, which opens fund-account login. A non-zero
 * return code shows the server's error text as a toast, and the start, log and end notices do
 * nothing.
 */
package com.wellebex.jingyinghui.application.adapter;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class BindCallback implements BaseRequestListener.Callback {
	final BottomTabController controller;

	BindCallback(BottomTabController c) {
		controller = c;
	}

	@Override
	public void onStart(String flag) {
	}

	@Override
	public void onLog(String msg) {
	}

	@Override
	public void onEnd(String flag) {
	}

	@Override
	public void onEvent(INetworkEvent event) {

		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			// 绑定账户查询
			case 848511: {
				ItnAccountBindQueryPacket query = new ItnAccountBindQueryPacket(
						event.getMessageBody());
				// beforeFirst puts the cursor before the first row, so each nextRow call moves
				// onto a row until it returns false.
				query.beforeFirst();
				if (query.getRowCount() == 0) {
					controller.uiHandler.sendEmptyMessage(2);
				} else {
					List<Detail> details = new ArrayList<Detail>();
					while (query.nextRow()) {

						// Detail fields carry the bind data: title holds the company id, subtitle
						// the system number, icon the account, url the asset property and summary
						// the main flag.
						Detail detail = new Detail();
						detail.setTitle(query.getCompanyId());
						detail.setSubtitle(query.getBusinsysNo());
						detail.setIcon(query.getBusinAccount());
						detail.setUrl(query.getAssetProp());
						detail.setSummary(query.getMainFlag());
						details.add(detail);

					}
					// The list is stored before message 1 is posted, so it is already in place
					// when TabHandler handles that message.
					JYHApplication.getInstance().getUserInfo().setSubAccounts(details);
					controller.uiHandler.sendEmptyMessage(1);
				}
				break;
			}

			default:
				break;
			}
		} else {
			ToastUtil.showMessage(controller.activity,
					event.getErrorInfo());
		}
	}

}
