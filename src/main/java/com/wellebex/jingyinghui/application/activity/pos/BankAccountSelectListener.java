/*
 * Spinner selection callback for the currency choice on the bank transfer screen: the chosen index
 * looks up activity.moneyTypes, shows that entry in moneyValue and stores the same entry in
 * activity.moneyType.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.jingyinghui.application.adapter.ListSpinnerAdapter;

class BankAccountSelectListener implements ListSpinnerAdapter.OnSelectListener {

    final PositionBankTranferActivity activity;

    BankAccountSelectListener(PositionBankTranferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        activity.moneyValue.setText(activity.moneyTypes.get(position));
        activity.moneyType = activity.moneyTypes.get(position);
    }
};
