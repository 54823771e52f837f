/*
 * Text watcher that caps the background field at 100, as measured by activity.countChars. It trims
 * characters just before the cursor until the text fits, then refreshes the counter.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.text.Editable;
import android.text.TextWatcher;

class LengthLimit100Watcher implements TextWatcher {
	final LeadEditInfoActivity activity;

	LengthLimit100Watcher(LeadEditInfoActivity activity) {
		this.activity = activity;
	}

	private int selectionStart, selectionEnd;

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.backgroundEdit.getSelectionStart();
		selectionEnd = activity.backgroundEdit.getSelectionEnd();
		// The watcher is unregistered while trimming so the deletions below do not re-enter this
		// method, and it is re-added only after the cursor is restored.
		activity.backgroundEdit.removeTextChangedListener(activity.backgroundWatcher);
		while (activity.countChars(s.toString()) > 100) {
			// Stops once the cursor reaches 0, when there is no character left before it to
			// delete.
			if (selectionStart > 0) {
				// With the cursor at 101 in text that counts 101, delete(100, 101) removes one
				// character and the cursor moves to 100.
				s.delete(selectionStart - 1, selectionEnd);
				selectionStart--;
				selectionEnd--;
			} else {
				// nothing left to delete before the cursor
				break;
			}
		}
		activity.backgroundEdit.setSelection(selectionStart);
		activity.backgroundEdit.addTextChangedListener(activity.backgroundWatcher);
		activity.updateBackgroundCount();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
