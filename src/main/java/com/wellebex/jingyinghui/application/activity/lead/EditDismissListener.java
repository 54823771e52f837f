/*
 * Edit-group dialog button handler that dismisses the dialog and does nothing else, whatever the
 * button index.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.DialogInterface;

class EditDismissListener implements DialogInterface.OnClickListener{
	final LeadEditGroupActivity activity;
	EditDismissListener(LeadEditGroupActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}
	
}
