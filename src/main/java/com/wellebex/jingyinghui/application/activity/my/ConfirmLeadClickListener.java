/*
 * Dialog button handler for tag selection: it dismisses the dialog, stores the builder's selected
 * tags in the activity's tags field, and then calls setTags so the activity applies them.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.DialogInterface;

import com.wellebex.jingyinghui.application.view.TagDialog;

class ConfirmLeadClickListener implements android.content.DialogInterface.OnClickListener {
	final MyBecomeLeadActivity activity;
	final TagDialog.TagDialogBuilder selectedItem;
	ConfirmLeadClickListener(MyBecomeLeadActivity activity,TagDialog.TagDialogBuilder selectedItem){
		this.activity=activity;
		this.selectedItem=selectedItem;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.tags=selectedItem.getSelectedTags();
		activity.setTags();
		
	}
}
