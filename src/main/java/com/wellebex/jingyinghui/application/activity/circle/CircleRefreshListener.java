/*
 * Relays every new circle message to the fragment's uiHandler as refresh message 1, ignoring the
 * message itself, so the list reload runs on the handler's thread.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import org.jivesoftware.smack.packet.Message;

class CircleRefreshListener implements CircleManager.NewMessageListener {
	final CircleListFragment fragment;

	CircleRefreshListener(CircleListFragment circleListFragment) {
		this.fragment = circleListFragment;
	}

	@Override
	public void onNewMessage(final Message message) {
		this.fragment.uiHandler.sendEmptyMessage(1);
	}
}
