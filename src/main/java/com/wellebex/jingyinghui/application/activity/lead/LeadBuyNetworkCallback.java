/*
 * Handles server replies for the group buy screen and passes results to the activity's handler. A
 * fund query reply sets the available balance and posts 3, and that handler then asks for the
 * group's components. The component reply rebuilds the stock list and posts 2, which starts the
 * quote requests. A position reply appends groups and posts 4, and a successful order triggers a
 * new fund query. Failed replies can show the server's error text as a toast.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupComponentInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupEntrustPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnAccountFundInfoQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

class LeadBuyNetworkCallback implements BaseRequestListener.Callback {
	final LeadBuyActivity activity;

	LeadBuyNetworkCallback(LeadBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 848652: {// 组合委托
				ItnGroupEntrustPacket p = new ItnGroupEntrustPacket(
						event.getMessageBody());
				// Only the first row is checked; an empty reply gives no toast and no fund
				// refresh.
				if (p.nextRow()) {
					ToastUtil.showToast(activity, "委托成功");
					activity.queryFundInfo();
				}
				break;
			}
			case 848600: {// 组合持仓查询
				ItnGroupPositionQueryPacket p = new ItnGroupPositionQueryPacket(
						event.getMessageBody());
				while (p.nextRow()) {
					ProductDetail detail = new ProductDetail();
					detail.setCode(p.getCombiCode());// 组合代码
					detail.setName(p.getCombiName());// 组合名称
					detail.setMinInvest(p.getAliasName());
					detail.setStrategy(p.getWorthValue());
					detail.setFee(p.getIncomeBalance());
					detail.setStatus(p.getProfitRatio());
					detail.setManager(p.getFilePath());
					// Rows are appended to groups, which is not cleared here.
					activity.groups.add(detail);
				}
				activity.handler.sendEmptyMessage(4);
				break;
			}
			case 848551: {// 组合成分查询
				ItnGroupComponentInfoQueryPacket p = new ItnGroupComponentInfoQueryPacket(
						event.getMessageBody());
				p.beforeFirst();
				// The list is cleared first, so a repeated reply replaces the stocks instead of
				// adding to them.
				activity.stocks.clear();
				while (p.nextRow()) {
					StockQuote t = new StockQuote();
					CodeInfo c = new CodeInfo(p.getProdCode(),
							ToastUtil.codeToInt(p.getAasexchType()));
					t.setCodeInfo(c);
					activity.codeInfos.add(c);
					t.setSortKey(p.getBaseAmount());
					t.setQuantity(p.getBaseAmount());
					// Every stock takes the activity's quantity as its lot size.
					t.setLotSize(activity.quantity);
					t.setUnit(p.getFundRatio());
					t.setSector(p.getAasexchType());
					// Exchange types A01 and A0D map to "U" and A02 and A0H map to "Q"; any other
					// type leaves the day range unset. EntrustConfirmListener later sends this
					// value as the order property.
					if (p.getAasexchType().equals("A01")|| p.getAasexchType().equals("A0D")) {
						t.setDayRange("U");
					}
					if (p.getAasexchType().equals("A02")|| p.getAasexchType().equals("A0H")) {
						t.setDayRange("Q");
					}
					activity.stocks.add(t);
				}
				activity.handler.sendEmptyMessage(2);
				break;
			}
			case 332255: {// 资金查询
				ItnAccountFundInfoQueryPacket p = new ItnAccountFundInfoQueryPacket(
						event.getMessageBody());
				while (p.nextRow()) {
					// The first row whose money type is "0" wins, and the return skips the rest.
					// If no row matches, 3 is never posted, so the components are not queried.
					if (p.getMoneyType() != null
							&& "0".equals(p.getMoneyType())) {
						activity.availableFunds = p.getEnableBalance();
						activity.handler.sendEmptyMessage(3);
						return;
					}
				}
				break;
			}

			default:
				break;
			}

		} else {
			if (event.getFunctionId() == 332255
					&& event.getFunctionId() == 333104
					|| !event.getErrorNo().equals("9010001")) {
				ToastUtil.showToast(activity, event.getErrorInfo());
			}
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
