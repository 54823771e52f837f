/*
 * Confirm button of the stock withdraw dialog. It closes the dialog and sends a stock withdraw
 * request for the entrust at position, with the user token and today's date. Replies go to the
 * activity's responseListener.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockWithdrawPacket;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.update.ToastUtil;

class PositionWithdrawStockConfirmListener implements DialogInterface.OnClickListener {

	final PositionWithdrawActivity	activity;
	final int						position;

	PositionWithdrawStockConfirmListener(PositionWithdrawActivity activity,
			final int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ItnStockWithdrawPacket packet = new ItnStockWithdrawPacket();
		packet.setUserToken(JYHApplication.getInstance().getUserInfo().getUserToken());
		packet.setInitDate(ToastUtil.getTodayDate());
		// The entrust number is read from the row's EnglishName field.
		packet.setEntrustNo(activity.stockList.get(position).getEnglishName());
		AuthRequest authRequest = new AuthRequest(packet);
		authRequest.setListener(activity.responseListener);
		authRequest.send();

		// loaded is set false right after sending, before any reply arrives.
		activity.loaded = false;
	}

}
