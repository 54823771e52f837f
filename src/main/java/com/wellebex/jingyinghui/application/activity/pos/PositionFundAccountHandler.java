/*
 * Handles result messages for PositionFundAccountLoginActivity. It closes the activity's dialog,
 * and on message 1 it opens the screen whose string resource id is stored in the activity's
 * targetPage. Where that screen needs it, it passes the activity's groupInfo or stockInfo in a
 * Bundle. Any other message code only closes the dialog.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;

class PositionFundAccountHandler extends Handler {

	final PositionFundAccountLoginActivity	activity;

	PositionFundAccountHandler(PositionFundAccountLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed for every message code, not only for 1.
		activity.dismissDialog();
		switch (msg.what) {
		case 1:
			// Each branch compares targetPage against a string resource id used as a route key.
			// The lead buy and buy/sell pages open only when their object is non-null; otherwise
			// nothing happens.
			if (activity.targetPage == R.string.leadbuyactivity) {
				if (activity.groupInfo != null) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("group", activity.groupInfo);
					activity.doActivity(activity.targetPage, bundle);
				}
			} else if (activity.targetPage == R.string.positionbuysellactivity) {
				if (activity.stockInfo != null) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("stock", activity.stockInfo);

					activity.doActivity(activity.targetPage, bundle);
				}
			} else if (activity.targetPage == R.string.trademainactivity) {

				// Stores 2 in LoginActivity's static index before going back, so code that reads
				// it after returning sees that value.
				LoginActivity.index = 2;
				activity.back();
			} else if (activity.targetPage == R.string.positionmyactivity) {
				activity.doActivity(activity.targetPage);
			} else if (activity.targetPage == R.string.leadgroupdetailflowedactivity) {
				// Here back() runs before doActivity, and groupInfo goes into the bundle without
				// the null check used in the leadbuyactivity branch.
				activity.back();
				Bundle bundle = new Bundle();
				bundle.putSerializable("group", activity.groupInfo);
				activity.doActivity(activity.targetPage, bundle);
			} else if (activity.targetPage == R.string.mybecomeleadactivity) {
				activity.back();
				activity.doActivity(activity.targetPage);
			}
			break;
		}
	}

}
