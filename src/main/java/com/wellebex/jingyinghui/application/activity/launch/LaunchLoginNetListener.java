/*
 * Handles replies for the automatic login started from the launch screen. A successful login
 * (848501) stores the user id, token, type and phone, then sends up to three follow-ups: personal
 * info, push registration and a bound-account query. The personal-info reply (700106) fills the
 * profile, logs in to chat, loads friends and circles, and posts message 3 to open the main
 * screen. The bound-account reply (848511) caches the account list. Failures are routed by
 * function id.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.os.Message;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnLoginPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnPushRegisterPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetPersonalInfoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 网络请求回调
 */
class LaunchLoginNetListener implements BaseRequestListener.Callback {

	// 引用
	final LaunchActivity activity;

	/**
	 * 构造方法
	 */
	LaunchLoginNetListener(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String startMessage) {

	}

	@Override
	public void onLog(String logMessage) {

	}

	@Override
	public void onEnd(String endMessage) {

	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			if (event.getFunctionId() == 848501) {// 登录
				// Login counts as successful only when both user id and token are non-null and
				// non-empty; otherwise the returned values are shown in a message and no follow-up
				// request is sent.
				ItnLoginPacket loginPacket = new ItnLoginPacket(
						event.getMessageBody());

				// 如果登录成功
				if (loginPacket.getUserId() != null
						&& loginPacket.getUserId().length() > 0
						&& loginPacket.getUserToken() != null
						&& loginPacket.getUserToken().length() > 0) {

					// 缓存userid和usertoken
					JYHApplication.getInstance().getUserInfo()
							.setUserId(loginPacket.getUserId());

					JYHApplication.getInstance().getUserInfo()
							.setUserToken(loginPacket.getUserToken());

					JYHApplication.getInstance().getUserInfo()
							.setUserType(loginPacket.getUserType());

					JYHApplication.getInstance().getUserInfo()
							.setUserPhone(activity.loginAccount);

					// 获取个人信息
					ItnGetPersonalInfoPacket p = new ItnGetPersonalInfoPacket();
					// The personal-info request reports to this same listener, which is how the
					// 700106 branch below is reached; push registration and the account query use
					// activity.loginCallback instead.
					AuthRequest r = new AuthRequest(p);
					r.setCallback(this);
					r.execute();

					// 注册Push
					ItnPushRegisterPacket pushPacket = new ItnPushRegisterPacket();
					pushPacket.setAliasName("");
					pushPacket.setBusinsysNo("1001");
					// The app user id is read back from the shared user info, which was set just
					// above from the login reply.
					pushPacket.setAppUserId(JYHApplication.getInstance().getUserInfo()
							.getUserId());
					pushPacket.setRegistrationId(JYHApplication.getInstance().getRegistrationId());
					pushPacket.setTerminalType("02");
					AuthRequest pushRequest = new AuthRequest(pushPacket);
					pushRequest.setCallback(activity.loginCallback);
					pushRequest.execute();

					// 查询绑定账户
					if (JYHApplication.getInstance().getUserInfo()
							.getSubAccounts().size() == 0) {
						// The bound-account query is sent only while no sub-accounts are cached,
						// with an empty company id and business system number.
						ItnAccountBindQueryPacket accountPacket = new ItnAccountBindQueryPacket();
						accountPacket.setCompanyId("");
						accountPacket.setBusinsysNo("");
						AuthRequest authRequest = new AuthRequest(accountPacket);
						authRequest.setCallback(activity.loginCallback);
						authRequest.execute();
					}
				} else {
					ToastUtil.showMessage(
							activity,
							"userid\uff0d" + loginPacket.getUserId()
									+ " usertoken-"
									+ loginPacket.getUserToken());
				}
			} else if (event.getFunctionId() == 700106) {// 个人信息
				ItnGetPersonalInfoPacket pPacket = new ItnGetPersonalInfoPacket(
						event.getMessageBody());
				// Each row overwrites the same user fields, so with several rows the last one
				// wins, and chat login and the friend and circle loads run once per row; message 3
				// is posted even when there are no rows.
				while (pPacket.nextRow()) {
					JYHApplication.getInstance().getUserInfo()
							.setUserName(pPacket.getAliasName());
					JYHApplication.getInstance().getUserInfo()
							.setUserEmail(pPacket.getEmail());
					JYHApplication.getInstance().getUserInfo()
							.setUserRealName(pPacket.getRealName());
					JYHApplication.getInstance().getUserInfo()
							.setUserSex(pPacket.getSex());
					JYHApplication.getInstance().getUserInfo()
							.setUserFilePath(pPacket.getFilePath());
					JYHApplication.getInstance().getUserInfo()
							.setUserSign(pPacket.getSignature());
					JYHApplication.getInstance().getUserInfo()
							.setUserJid(pPacket.getUserId());

					// 登录聊天服务器
					ChatConnectionManager.getInstance().login(
							pPacket.getUserId().toUpperCase(), "wellebex");

					// 获取好友列表和圈子
					CircleManager.getInstance().loadFriendList(activity);
					CircleManager.getInstance().loadMyCircles(activity);

				}
				// 跳转到主界面
				activity.mHandler.sendEmptyMessage(3);
			} else if (event.getFunctionId() == 848511) {// 绑定账户
				ItnAccountBindQueryPacket packet = new ItnAccountBindQueryPacket(
						event.getMessageBody());
				// The cursor is reset before counting; a reply with zero rows leaves the cached
				// sub-accounts unchanged.
				packet.beforeFirst();
				if (packet.getRowCount() != 0) {
					List<Detail> accountList = new ArrayList<Detail>();
					while (packet.nextRow()) {
						Detail business = new Detail();
						business.setTitle(packet.getCompanyId());
						business.setSubtitle(packet.getBusinsysNo());
						business.setIcon(packet.getBusinAccount());
						business.setUrl(packet.getAssetProp());
						business.setSummary(packet.getMainFlag());
						accountList.add(business);
					}
					// 只绑定了一个账户时直接缓存该账户
					packet.beforeFirst();
					// The cursor is rewound after the list loop; with exactly one row, that row's
					// business account and company id become the current ones, while with several
					// rows only the list is stored.
					if (packet.getRowCount() == 1 && packet.nextRow()) {

						JYHApplication.getInstance().getUserInfo()
								.setBusinAccount(packet.getBusinAccount());

						JYHApplication.getInstance().getUserInfo()
								.setCompanyId(packet.getCompanyId());

					}
					// Replacing the cached list with a non-empty one makes the size check above
					// skip the bound-account query on later logins.
					JYHApplication.getInstance().getUserInfo().setSubAccounts(accountList);

				}
			}

		} else {
			// Errors from 848540 are dropped silently, a failed login posts message 4 with the
			// error text so LaunchHandler can show a dialog, and any other error shows a message.
			if (event.getFunctionId() == 848540) {
				// 不提示该请求的错误
			} else if (event.getFunctionId() == 848501) {
				Message msg = activity.mHandler.obtainMessage();
				msg.what = 4;
				msg.obj = event.getErrorInfo();
				activity.mHandler.sendMessage(msg);
			} else {
				ToastUtil.showMessage(activity, event.getErrorInfo());
			}
		}
	}
}
