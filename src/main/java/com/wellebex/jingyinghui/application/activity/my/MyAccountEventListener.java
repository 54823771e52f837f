/*
 * Handles network replies for the account screen, turning a successful fund-account login reply
 * into an unbind request and then closing the screen. A reply with function id 331100 sends one
 * unbind request per row, reusing the typed password, and routes those replies back here. A reply
 * with 848510 shows a toast and posts message 1 to the activity's handler one second later. Any
 * non-zero return code shows the server's error text instead.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnRemoveAccountBindPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnFundAccountLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

class MyAccountEventListener implements BaseRequestListener.Callback {
	final MyAccountActivity activity;
	MyAccountEventListener(MyAccountActivity activity){
		this.activity=activity;
	}
	@Override
	public void onEvent(INetworkEvent event) {
		if(event.getReturnCode() == 0){
    		switch (event.getFunctionId()) {
    		
			case 331100:
				ItnFundAccountLoginPacket packet1 = new ItnFundAccountLoginPacket(event.getMessageBody());
				packet1.beforeFirst();
				// Each row in the login reply starts its own unbind request, so a reply with two
				// rows sends two requests.
				while (packet1.nextRow()) {
					ItnRemoveAccountBindPacket packet=new ItnRemoveAccountBindPacket();
					packet.setOpBranchNo("0");
					packet.setOpEntrustWay("6");
					packet.setOpStation("1");
					packet.setBranchNo("1000");
					packet.setPassword(activity.passwordInput.getText().toString());
					packet.setPasswordType("2");
					packet.setCompanyId(JYHApplication.getInstance().getUserInfo().getCompanyId());
					packet.setBusinsysNo("1000");
					packet.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
					
					AuthRequest request = new AuthRequest(packet);
					request.setCallback(activity.resultCallback);
					request.execute();
				}
				break;
			case 848510:
				ToastUtil.showToast(activity, "解除绑定资金帐号申请已提交");
				// The 1000 ms delay keeps the screen open after the toast appears;
				// MyAccountHandler then calls back() for message 1.
				activity.handler.sendEmptyMessageDelayed(1, 1000);
				break;

			default:
				break;
			}
    	} else {
    		ToastUtil.showToast(activity, event.getErrorInfo());
    	}
	}

	/**
	 * The start, log and end hooks do nothing for this screen.
	 */
	@Override
	public void onStart(String MessageNo) {
		
	}

	@Override
	public void onLog(String log) {
		
	}

	@Override
	public void onEnd(String MessageNo) {
		
	}

}
