/*
 * Spinner selection callback for the bank list: the position indexes bankNames, which the
 * bank-account reply fills in the same order as activity.banks; it shows that name, then calls
 * activity.selectBank().
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.jingyinghui.application.adapter.ListSpinnerAdapter;

class BankSelectListener implements ListSpinnerAdapter.OnSelectListener {

    final PositionBankTranferActivity activity;

    BankSelectListener(PositionBankTranferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        activity.nameValue.setText(activity.bankNames.get(position));
        activity.selectBank();
    }
};
