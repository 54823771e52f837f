/*
 * Dispatches title-bar clicks for AbstractBaseActivity: each recognised view id maps to one handle
 * method, and unknown ids fall through and do nothing.
 */
package com.wellebex.jingyinghui.application.base;

import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * Routes title bar clicks to the activity by view id. All clicks are ignored while
 * ToastUtil.isRapidClick() reports a fast click.
 */
class BaseClickListener implements View.OnClickListener{
    final AbstractBaseActivity activity;

    BaseClickListener(AbstractBaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ToastUtil.isRapidClick()) {
            switch (v.getId()) {
                case R.id.home_button:
                    activity.handleLeftHomeButton();
                    break;
                case R.id.message_button:
                    activity.handleRightMessageButton();
                    break;
                case R.id.search_button:
                    activity.handleRightSearchButton();
                    break;
                case R.id.jump_button:
                    activity.handleRightJumpButton();
                    break;
                case R.id.attent_button:
                    // The attent button has its own one-second debounce on top of the rapid-click
                    // check. With lastActionTime at 5000 ms, a click at 5800 gives 800 and is
                    // dropped, while one at 6100 gives 1100 and runs. The timestamp is taken after
                    // the handler returns, so a slow handler extends the window.
                    if ((System.currentTimeMillis() - activity.lastActionTime) > 1000) {
                        activity.handleRightAttentButton();
                        activity.lastActionTime = System.currentTimeMillis();
                    }
                    break;
                case R.id.edit_group_button:
                    activity.handleRightEditGroupButton();
                    break;
                default:
                    break;
            }
        }
    }
}
