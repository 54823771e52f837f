/*
 * Routes title-bar clicks of AbstractTradeBaseActivity by view id: home goes to
 * handleLeftHomeButton, search to handleRightHomeButton and jump to handleRightJumpButton, and any
 * other id is ignored. No rapid-click filtering is applied here.
 */
package com.wellebex.jingyinghui.application.base;

import android.view.View;

import com.wellebex.jingyinghui.R;

class TradeClickListener implements View.OnClickListener{
    final AbstractTradeBaseActivity activity;

    TradeClickListener(AbstractTradeBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_button:
                activity.handleLeftHomeButton();
                break;
            case R.id.search_button:
                activity.handleRightHomeButton();
                break;
            case R.id.jump_button:
                activity.handleRightJumpButton();
                break;
            default:
                break;
        }
    }
}
