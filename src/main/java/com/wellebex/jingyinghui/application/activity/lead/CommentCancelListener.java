/*
 * Cancel button of the comment submit dialog: it closes the dialog, sends nothing and leaves the
 * typed comment in place.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.DialogInterface;

class CommentCancelListener implements
		DialogInterface.OnClickListener {
	final CommentButtonClickListener clickListener;

	CommentCancelListener(CommentButtonClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
