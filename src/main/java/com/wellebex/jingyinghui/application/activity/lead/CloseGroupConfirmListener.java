/*
 * Confirm handler for closing a group: it dismisses the dialog, then sends an authenticated close
 * request for the group the edit screen holds, and the reply goes to the activity's callback.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.DialogInterface;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupClosePacket;
import com.wellebex.jingyinghui.net.AuthRequest;

class CloseGroupConfirmListener implements DialogInterface.OnClickListener {
	final LeadEditGroupActivity activity;

	CloseGroupConfirmListener(LeadEditGroupActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ItnGroupClosePacket p = new ItnGroupClosePacket();
		// activity.group must be loaded before this dialog is confirmed.
		p.setCombiCode(activity.group.getCode());
		AuthRequest r = new AuthRequest(p);
		r.setCallback(activity.callback);
		r.execute();
	}
}
