/*
 * On confirmation, turns the chosen stock quotes into one group order request: each quote field is
 * flattened into a pipe-separated string with one entry per quote, then sent with the group code
 * and the user's business account, and the reply goes to the activity's queryListener.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.DialogInterface;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupEntrustPacket;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.model.StockQuote;

import java.util.List;

class EntrustConfirmListener implements DialogInterface.OnClickListener {
	final LeadBuyActivity activity;
	/**
	 * Each element must be a StockQuote, or the cast in onClick fails.
	 */
	final List arg;

	EntrustConfirmListener(LeadBuyActivity activity,
			List sql) {
		this.activity = activity;
		this.arg = sql;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		String sectorStr = "";
		String codeStr = "";
		String entrustAmountStr = "";
		String entrustBsStr = "";
		String entrustPropStr = "";
		// Every entry ends with '|', so two quotes with sectors A01 and A02 give "A01|A02|", and
		// the five strings stay aligned by index.
		for (int i = 0; i < arg.size(); i++) {
			StockQuote q = (StockQuote) arg.get(i);
			sectorStr += q.getSector() + "|";
			codeStr += q.getCodeInfo().getCode() + "|";
			entrustAmountStr += q.getNotes() + "|";
			entrustBsStr += q.getStatus() + "|";
			entrustPropStr += q.getDayRange() + "|";
		}

		ItnGroupEntrustPacket p = new ItnGroupEntrustPacket();
		p.setBusinsysNo("1000");
		p.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		p.setCombiCode(activity.group.getCode());
		p.setCombiEntrustType("0");
		p.setEntrustType("0");
		// This count must match the number of '|'-terminated entries in each string.
		p.setEntrustNum("" + arg.size());
		p.setAasexchTypeStr(sectorStr);
		p.setProdCodeStr(codeStr);
		p.setEntrustAmountStr(entrustAmountStr);
		p.setEntrustBsStr(entrustBsStr);
		p.setEntrustPropStr(entrustPropStr);
		AuthRequest r = new AuthRequest(p);
		r.setCallback(activity.queryListener);
		r.execute();
	}

}
