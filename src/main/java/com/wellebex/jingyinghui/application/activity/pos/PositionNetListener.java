/*
 * Parses replies to PositionFragment's queries, writes the results into the fragment's fields or
 * the user's sub-accounts, and then posts a numbered message to fragment.handler for the screen
 * update. A position reply sums income and market value over its rows. A bound-account reply
 * replaces the user's sub-account list. A fund reply appends one OrderParams per currency row to
 * assetList. A failed reply shows its error text as a toast unless it is the fund or position
 * query with one particular error number.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnAccountFundInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnPositionQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener.Callback;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.model.OrderParams;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

 class PositionNetListener implements Callback{
	
	final PositionFragment fragment;

	PositionNetListener(PositionFragment fragment_) {
		this.fragment = fragment_;
	}

	@Override
	public void onEvent(INetworkEvent arg0) {
		if (arg0.getReturnCode() == 0) {
			switch (arg0.getFunctionId()) {
			// 持仓查询
			case 333104:
				ItnPositionQueryPacket packet = new ItnPositionQueryPacket(
						arg0.getMessageBody());
				// The cursor is rewound and both totals are zeroed so each reply recomputes them;
				// for example, rows with income "10.5" and "-3" give incomeTotal 7.5. Text that is
				// not a number makes parseFloat throw, which ends the handling before message 5 is
				// posted.
				packet.beforeFirst();
				fragment.incomeTotal = 0;
				fragment.marketValueTotal = 0;
				while (packet.nextRow()) {
					fragment.incomeTotal += Float.parseFloat(packet.getIncomeBalance());
					fragment.marketValueTotal += Float.parseFloat(packet.getMarketValue());

					OrderParams param = null;
					for (int i = 0; i < fragment.assetList.size(); ++i) {
						param = (OrderParams) fragment.assetList.get(i);
					}
				}
				fragment.handler.sendEmptyMessage(5);
				break;
			// 请求已绑定帐号
			case 848511:
				ItnAccountBindQueryPacket packet1 = new ItnAccountBindQueryPacket(
						arg0.getMessageBody());
				packet1.beforeFirst();
				// An empty result posts message 2 instead of 1 and leaves the stored sub-accounts
				// unchanged.
				if(packet1.getRowCount() == 0) {
					fragment.handler.sendEmptyMessage(2);
					break;
				}
				List<Detail> boundList = new ArrayList<Detail>();
				while (packet1.nextRow()) {
					// Detail's setters hold the account's columns: title is the company id,
					// subtitle the business system number, icon the account, url the asset
					// property, and summary the main flag.
					Detail account = new Detail();
					account.setTitle(packet1.getCompanyId());
					account.setSubtitle(packet1.getBusinsysNo());
					account.setIcon(packet1.getBusinAccount());
					account.setUrl(packet1.getAssetProp());
					account.setSummary(packet1.getMainFlag());
					boundList.add(account);
				}
				// The list is stored on the application-wide user info, so other screens that read
				// it see these sub-accounts.
				JYHApplication.getInstance().getUserInfo().setSubAccounts(boundList);
				fragment.handler.sendEmptyMessage(1);
				break;
			// 资产信息查询
			case 332255:
				ItnAccountFundInfoQueryPacket packet2 = new ItnAccountFundInfoQueryPacket(
						arg0.getMessageBody());
				while (packet2.nextRow()) {
					// OrderParams holds the fund columns: code is the money type, direction the
					// enable balance (read by the bank transfer item), name the fund balance,
					// quantity the market value, remark the asset balance, and type the fetch
					// balance.
					OrderParams asset = new OrderParams();
					asset.setCode(packet2.getMoneyType());
					asset.setDirection(packet2.getEnableBalance());
					asset.setName(packet2.getFundBalance());
					asset.setQuantity(packet2.getMarketValue());
					asset.setRemark(packet2.getAssetBalance());
					asset.setType(packet2.getFetchBalance());
					// Rows are appended; the only place shown that empties assetList is the
					// fragment's onDestroy.
					fragment.assetList.add(asset);
				}
				fragment.handler.sendEmptyMessage(4);
				break;
			}
		} else {
			if ((arg0.getFunctionId() == 332255 || arg0.getFunctionId() == 333104)
					&& arg0.getErrorNo().equals("9010001")) {
				// this error of the fund and position queries is not shown
			} else {
				ToastUtil.showToast(fragment.context, arg0.getErrorInfo());
			}
		}

	}
	
	@Override
	public void onStart(String msg) {
	}

	@Override
	public void onLog(String msg) {
	}

	@Override
	public void onEnd(String msg) {
	}
	
}
