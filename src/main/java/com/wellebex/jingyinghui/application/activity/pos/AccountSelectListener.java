/*
 * Fills the account input with the chosen entry and records the matching sub-account title as the
 * activity's company id.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.jingyinghui.application.adapter.ListSpinnerAdapter;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.Detail;

import java.util.List;

class AccountSelectListener implements ListSpinnerAdapter.OnSelectListener {
	final PositionFundAccountLoginActivity activity;
	final List accounts;

	AccountSelectListener(PositionFundAccountLoginActivity act, List accounts) {
		this.activity = act;
		this.accounts = accounts;
	}

	@Override
	public void onSelected(int index) {
		this.activity.accountInput.setText((CharSequence) this.accounts
				.get(index));
		// The same index is used on the user's sub-accounts, so the accounts list must keep their
		// order; e.g. index 2 takes the third entry of each.
		this.activity.companyId = ((Detail) JYHApplication
				.getInstance().getUserInfo()
				.getSubAccounts()
				.get(index)).getTitle();
	}
}
