/*
 * Handles clicks on the bind-account screen. Each of the three bind buttons first calls the
 * activity's check(). If it passes, the button builds an ItnFundAccountLoginPacket from the typed
 * account and password plus fixed field values, and records that button's company ID in the
 * activity's pendingAccount. It then sends the packet as an AuthRequest whose reply goes to the
 * activity's packetCallback. The open-account button only shows a message. The listener keeps no
 * state of its own: everything it reads or writes lives on the activity passed in.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnFundAccountLoginPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 绑定证券账户按钮点击监听
 */
class BindAccountClickListener implements View.OnClickListener {
	
	/**
	 * The activity whose input fields, check(), pendingAccount and packetCallback every branch
	 * uses; fixed at construction.
	 */
	final BindAccountActivity activity;

	BindAccountClickListener(BindAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bind_hengsheng_account:
			/** 判断是否可以提交 **/
			if(activity.check()){
				ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket();
				packet.setCompId("11130");
				// Set before execute(), so pendingAccount already holds the same ID as the
				// packet's company ID while this request is in flight; a later click on another
				// bind button overwrites it.
				activity.pendingAccount = "11130";
				
				packet.setOpBranchNo("1");
				packet.setOpEntrustWay("6");
				packet.setOpStation("1");
				packet.setBranchNo("1000");
				
				// Account and password are read at click time exactly as typed, with no trimming;
				// check() has already rejected empty fields.
				packet.setAccountContent(activity.accountInput.getText().toString());//账号
				packet.setPassword(activity.passwordInput.getText().toString());//密码
				packet.setPasswordType("2");
				packet.setInputContent("1");
				packet.setContentType("0");
				packet.setAuthProductType("0");
				packet.setAuthKey("");
				packet.setAuthBindStation("");
		
				AuthRequest request = new AuthRequest(packet);
				request.setCallback(activity.packetCallback);
				request.execute();
			}
			break;
		// Same packet and request as the branch above; only the company ID written to the packet
		// and to pendingAccount differs.
		case R.id.bind_shenwan_account:
			/** 判断是否可以提交 **/
			if(activity.check()){
				ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket();
				packet.setCompId("20062");
				activity.pendingAccount = "20062";
				
				packet.setOpBranchNo("1");
				packet.setOpEntrustWay("6");
				packet.setOpStation("1");
				packet.setBranchNo("1000");
				packet.setAccountContent(activity.accountInput.getText().toString());
				packet.setPassword(activity.passwordInput.getText().toString());
				packet.setPasswordType("2");
				packet.setInputContent("1");
				packet.setContentType("0");
				packet.setAuthProductType("0");
				packet.setAuthKey("");
				packet.setAuthBindStation("");
		
				AuthRequest request = new AuthRequest(packet);
				request.setCallback(activity.packetCallback);
				request.execute();
			}
			break;
		// Same flow again with a third company ID, so all three bind buttons share one validation,
		// callback and field layout.
		case R.id.bind_hongyuan_account:
			if(activity.check()){
				ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket();
				packet.setCompId("20060");
				activity.pendingAccount = "20060";
				
				packet.setOpBranchNo("1");
				packet.setOpEntrustWay("6");
				packet.setOpStation("1");
				packet.setBranchNo("1000");
				packet.setAccountContent(activity.accountInput.getText().toString());
				packet.setPassword(activity.passwordInput.getText().toString());
				packet.setPasswordType("2");
				packet.setInputContent("1");
				packet.setContentType("0");
				packet.setAuthProductType("0");
				packet.setAuthKey("");
				packet.setAuthBindStation("");
		
				AuthRequest request = new AuthRequest(packet);
				request.setCallback(activity.packetCallback);
				request.execute();
			}
			break;
		/** 开户 **/
		case R.id.bind_new_account:
			// No request is built here; the click only shows a message.
			ToastUtil.showMessage("开户功能即将启用,敬请期待!(目前暂请使用示例证券手机开户软件)");
			break;

		// Clicks from any view whose ID is not one of the four handled above are ignored.
		default:
			break;
		}

	}

}
