/*
 * Text watcher that caps the summary field at 140, as measured by activity.countChars. It deletes
 * characters just before the cursor until the text fits, then refreshes the counter.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.text.Editable;
import android.text.TextWatcher;

class LengthLimit140Watcher implements TextWatcher {
	final LeadEditInfoActivity activity;

	LengthLimit140Watcher(LeadEditInfoActivity activity) {
		this.activity = activity;
	}

	private int selectionStart, selectionEnd;

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.summaryEdit.getSelectionStart();
		selectionEnd = activity.summaryEdit.getSelectionEnd();
		// The watcher is detached during trimming so the deletions do not call back into this
		// method, and it is reattached after setSelection.
		activity.summaryEdit.removeTextChangedListener(activity.summaryWatcher);
		while (activity.countChars(s.toString()) > 140) {
			// Stops once the cursor reaches 0, when no character is left before it.
			if (selectionStart > 0) {
				// With the cursor at 141 in text that counts 141, delete(140, 141) drops one
				// character and the cursor moves to 140.
				s.delete(selectionStart - 1, selectionEnd);
				selectionStart--;
				selectionEnd--;
			} else {
				// nothing left to delete before the cursor
				break;
			}
		}
		activity.summaryEdit.setSelection(selectionStart);
		activity.summaryEdit.addTextChangedListener(activity.summaryWatcher);
		activity.updateSummaryCount();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
