/*
 * Forwards a cancel-button click to the tag dialog builder's cancelListener, passing the dialog
 * and BUTTON_NEGATIVE. The dialog is not closed here, so whether it closes is up to that listener.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.jingyinghui.application.view.TagDialog.TagDialogBuilder;

class TagDialogCancelListener implements OnClickListener {
    final TagDialogBuilder builder;
    final TagDialog dialog;

	TagDialogCancelListener(TagDialogBuilder builder, TagDialog dialog) {
		this.builder = builder;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
        builder.cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);			
	}
}
