/*
 * Applies UI updates after BankTransferResponseListener has stored network results in the
 * activity: message 1 clears the amount and password fields after a submitted transfer, 2
 * refreshes the bank list, and 3 shows the stored fetchable balance.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;

class BankTransferHandler extends Handler {

	final PositionBankTranferActivity activity;

	BankTransferHandler(PositionBankTranferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.tranferMoney.setText("");
			    activity.tranferPsd.setText("");
				break;
			case 2:
				activity.nameAdapter.notifyDataSetChanged();
				// With an empty list the name field keeps its previous text, but selectBank still
				// runs.
				if(activity.bankNames.size() > 0) {
					activity.nameValue.setText(activity.bankNames.get(0));
				}
				activity.selectBank();
				break;
			case 3:
				activity.enableAmountText.setText(activity.enableBalance);
				break;
		}
	}
}
