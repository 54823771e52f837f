/*
 * Main-thread handler for the group list fragment, chosen by msg.what: 1 refreshes the list and
 * swaps between the list header and an empty-state tip, 2 pins the group at index arg1 to the top
 * both in memory and in the saved follow order, and 3 asks the server to stop following the group
 * at arg1.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupAttentCancelPacket;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.update.ToastUtil;

class LeadBuyHandler extends Handler {
	final LeadFragment activity;

	LeadBuyHandler(LeadFragment activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.groupAdapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(activity.stockList);
			// With no groups, the header is hidden and the tip and add button are shown; otherwise
			// the reverse.
			if (activity.groups.size() == 0) {
				activity.titleLayout.setVisibility(View.GONE);
				activity.tipText.setVisibility(View.VISIBLE);
				activity.addButton.setVisibility(View.VISIBLE);
			} else {
				activity.titleLayout.setVisibility(View.VISIBLE);
				activity.tipText.setVisibility(View.GONE);
				activity.addButton.setVisibility(View.GONE);
			}
			break;
		case 2: {
			// Any open swipe menu is closed first, so it is not left open on a row that is about
			// to move or change.
			if (activity.stockList.getCurrentItem() != null)
				activity.stockList.closeMenu(activity.stockList.getCurrentItem());
			ProductDetail temp = activity.groups.get(msg.arg1);
			// Remove, then insert at 0: for groups [A, B, C] and arg1 2, the order becomes [C, A,
			// B].
			activity.groups.remove(msg.arg1);
			activity.groups.add(0, temp);
			activity.groupAdapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(activity.stockList);
			// The fragment's context can be null, so the app's current activity is used instead;
			// if that is also null, the saved order is left unchanged.
			if (activity.context == null)
				activity.context = JYHApplication.getApplication()
						.getAppManager().currentActivity();
			if (activity.context != null) {
				SharedPreferences s = activity.context.getSharedPreferences(
						"jingyinghui", 0);
				String attent_group = s.getString("attent_group", "");
				SharedPreferences.Editor editor = s.edit();
				// The saved value is a comma list of group codes. The code is moved to the front
				// only if it is already present, so a group that was never saved is not added.
				if (ToastUtil.hasListEntry(attent_group, temp.getCode())) {
					String temp_attent = ToastUtil.removeListEntry(attent_group, temp.getCode());
					editor.putString("attent_group", temp.getCode() + ","
							+ temp_attent);
					editor.commit();
				}
			}
			Toast.makeText(activity.context, "置顶成功", Toast.LENGTH_SHORT)
					.show();
			break;
		}
		case 3: {
			if (activity.stockList.getCurrentItem() != null)
				activity.stockList.closeMenu(activity.stockList.getCurrentItem());
			// The group is kept on the fragment while the cancel request is in flight; the reply
			// goes to activity.networkCallback.
			activity.selectedGroup = activity.groups.get(msg.arg1);
			if (activity.selectedGroup != null) {
				ItnGroupAttentCancelPacket p = new ItnGroupAttentCancelPacket();
				p.setCombiCode(activity.selectedGroup.getCode());
				AuthRequest r = new AuthRequest(p);
				r.setCallback(activity.networkCallback);
				r.execute();
			}
			break;
		}

		}
	}

}
