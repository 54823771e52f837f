/*
 * Empties the comment input box; CommentNetListener posts this with runOnUiThread after a
 * successful submit, so the view is changed on the UI thread.
 */
package com.wellebex.jingyinghui.application.activity.lead;

class ClearCommentTextRunnable implements Runnable {
	final CommentNetListener netListener;

	ClearCommentTextRunnable(CommentNetListener netListener) {
		this.netListener = netListener;
	}

	@Override
	public void run() {
		netListener.activity.commentText.setText("");
	}

}
