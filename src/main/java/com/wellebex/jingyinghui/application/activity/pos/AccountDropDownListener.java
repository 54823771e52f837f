/*
 * Opens the account popup as a drop-down under the account input on each click, first sizing the
 * popup to the input's current width.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.view.View;

class AccountDropDownListener implements View.OnClickListener {
	final PositionFundAccountLoginActivity activity;

	AccountDropDownListener(PositionFundAccountLoginActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View view) {
		this.activity.accountPopup.setWidth(this.activity.accountInput
				.getWidth());
		this.activity.accountPopup
				.showAsDropDown(this.activity.accountInput);
	}
}
