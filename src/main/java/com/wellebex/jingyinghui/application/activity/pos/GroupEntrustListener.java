/*
 * When the group-trade dialog is confirmed, builds a single group-entrust packet from the listed
 * StockQuote items and sends it with the user's business account. The result goes to the
 * activity's networkListener.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupEntrustPacket;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.model.StockQuote;

import java.util.List;

class GroupEntrustListener implements DialogInterface.OnClickListener {
	final GroupTradeActivity activity;
	final List stocks;

	GroupEntrustListener(GroupTradeActivity act, List stocks) {
		this.activity = act;
		this.stocks = stocks;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		String sys_no = "";
		String prodCodeStr = "";
		String entrustPropStr = "";
		String entrustBsStr = "";
		String entrustAmountStr = "";

		// Each column is joined with '|' and keeps a trailing '|', one entry per stock in list
		// order; e.g. codes A and B give "A|B|". Exchange comes from getSector, amount from
		// getNotes, direction from getStatus and property from getDayRange.
		for (int i = 0; i < stocks.size(); i++) {
			StockQuote stock = (StockQuote) stocks.get(i);
			sys_no = sys_no + stock.getSector() + "|";
			prodCodeStr = prodCodeStr + stock.getCodeInfo().getCode() + "|";
			entrustAmountStr = entrustAmountStr + stock.getNotes() + "|";
			entrustBsStr = entrustBsStr + stock.getStatus() + "|";
			entrustPropStr = entrustPropStr + stock.getDayRange() + "|";
		}

		ItnGroupEntrustPacket packet = new ItnGroupEntrustPacket();
		packet.setBusinsysNo("1000");
		packet.setBusinAccount(JYHApplication.getInstance().getUserInfo()
				.getBusinAccount());

		packet.setCombiCode(this.activity.group.getCode());
		packet.setCombiEntrustType(this.activity.tradeType);
		packet.setEntrustType("0");
		// The count and the column entries both come from the same list, so they always agree; an
		// empty list sends "0" with empty strings.
		packet.setEntrustNum(stocks.size() + "");

		packet.setAasexchTypeStr(sys_no);
		packet.setProdCodeStr(prodCodeStr);
		packet.setEntrustAmountStr(entrustAmountStr);
		packet.setEntrustBsStr(entrustBsStr);
		packet.setEntrustPropStr(entrustPropStr);

		AuthRequest request = new AuthRequest(packet);
		request.setCallback(this.activity.networkListener);
		request.execute();
	}
}
