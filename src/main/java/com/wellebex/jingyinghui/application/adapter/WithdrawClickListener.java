/*
 * Forwards a withdraw-button click, with the row position captured at bind time, to
 * WithdrawAdapter's listener. owner.listener is read on each click, so it does nothing while that
 * listener is null.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
    final WithdrawAdapter owner;
    final int            position;

    WithdrawClickListener(WithdrawAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onButtonClick(view, position);
        }
    }

}
