/*
 * Posted by CommentNetworkListener through runOnUiThread, it sets the activity's like image from
 * its current liked flag.
 */
package com.wellebex.jingyinghui.application.activity.lead;

class GoodImageRefreshRunnable implements Runnable {
	final CommentNetworkListener listener;

	GoodImageRefreshRunnable(CommentNetworkListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {		
		listener.activity.setGoodImage(listener.activity.liked);
	}
}
