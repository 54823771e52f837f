/*
 * Click handler that sends a fund account login request for the session's account, using the
 * password typed on the account screen. Rapid repeat clicks are dropped, and an empty password
 * only shows a toast. Otherwise the packet is filled in and executed with the activity's
 * resultCallback, so the reply is handled by that callback rather than here.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnFundAccountLoginPacket;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.update.ToastUtil;

class FundLoginClickListener implements android.view.View.OnClickListener {
	final MyAccountActivity activity;
	FundLoginClickListener(MyAccountActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View c) {
		// When isRapidClick reports true the whole click is ignored, so a double tap sends at most
		// one request.
		if (ToastUtil.isRapidClick()==false) {
			if(activity.passwordInput.getText().length()==0){
				ToastUtil.showToast(activity, "交易密码不能为空");
			}else{
				ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket();
				packet.setCompId(JYHApplication.getInstance().getUserInfo().getCompanyId());
				packet.setOpBranchNo("1");
				packet.setOpEntrustWay("6");
				packet.setOpStation("1");
				packet.setBranchNo("1000");
				packet.setAccountContent(JYHApplication.getInstance().getUserInfo().getBusinAccount());
				// Only the password comes from the screen; the company and the account are read
				// from the application-wide session.
				packet.setPassword(activity.passwordInput.getText().toString());
				packet.setPasswordType("2");
				packet.setInputContent("1");
				packet.setContentType("0");
				packet.setAuthProductType("0");
				packet.setAuthKey("");//认证秘钥
				packet.setAuthBindStation("");
				AuthRequest request = new AuthRequest(packet);
				request.setCallback(activity.resultCallback);
				request.execute();
			}
		}
		
	}
}
