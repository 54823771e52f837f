/*
 * Caps the comment length after each edit. While the activity's countChars of the text is above
 * 140, it deletes characters before the cursor, then restores the cursor and refreshes the count
 * view.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
	private int selectionStart;
	private int selectionEnd;

	final LeadWriteCommentActivity activity;

	CommentTextWatcher(LeadWriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.commentText.getSelectionStart();
		selectionEnd = activity.commentText.getSelectionEnd();
		// Detached during the deletes so they don't call afterTextChanged again; this relies on
		// activity.textWatcher being this watcher.
		activity.commentText.removeTextChangedListener(activity.textWatcher);
		// Trim characters before the cursor until the comment fits the limit
		while (activity.countChars(s.toString()) > 140L) {
			// With start = end = 145, this removes index 144 and moves both to 144, repeating
			// until the count is at most 140.
			s.delete(selectionStart - 1, selectionEnd);
			selectionStart--;
			selectionEnd--;
		}
		activity.commentText.setSelection(selectionStart);
		activity.commentText.addTextChangedListener(activity.textWatcher);
		activity.updateCountView();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
