/*
 * Appends rows from successful friend-list and circle-list responses to the fragment's own lists,
 * then posts to its uiHandler: message 1 after friends, message 2 after circles. Unlike
 * CircleDataListener, it does not go through CircleManager and does not replace or de-duplicate
 * anything, so a repeated response adds its rows again. Other function ids and nonzero return
 * codes are ignored.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnFriendListQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnMyCircleListQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.ChatSession;
import com.wellebex.jingyinghui.model.RoomState;

class FriendListResultListener implements BaseRequestListener.Callback {
	final CircleListFragment fragment;

	FriendListResultListener(CircleListFragment circleListFragment) {
		this.fragment = circleListFragment;
	}

	@Override
	public void onEnd(String str) {
	}

	@Override
	public void onEvent(INetworkEvent iNetworkEvent) {
		if (iNetworkEvent.getReturnCode() == 0) {
			int functionId = iNetworkEvent.getFunctionId();
			// The circle-list id is tested first; an id matching neither branch passes through
			// with no effect.
			if (functionId != 700118) {
				if (functionId == 700109) {
					ItnFriendListQueryPacket itnFriendListQueryPacket = new ItnFriendListQueryPacket(
							iNetworkEvent.getMessageBody());
					while (itnFriendListQueryPacket.nextRow()) {
						ChatSession chatSession = new ChatSession();
						// Same field mapping as CircleDataListener, so a ChatSession from either
						// path stores the jid in name.
						chatSession.setDraft(itnFriendListQueryPacket.getFriendId());
						chatSession.setName(itnFriendListQueryPacket.getJid());
						chatSession.setSubject(itnFriendListQueryPacket.getFilePath());
						chatSession.setLastMessage(itnFriendListQueryPacket.getAliasName());
						this.fragment.friendList.add(chatSession);
					}
					// Message 1 makes ListHandler reload both lists from CircleManager and rebuild
					// the circle adapter.
					this.fragment.uiHandler.sendEmptyMessage(1);
				}
			} else {
				ItnMyCircleListQueryPacket itnMyCircleListQueryPacket = new ItnMyCircleListQueryPacket(
						iNetworkEvent.getMessageBody());
				while (itnMyCircleListQueryPacket.nextRow()) {
					RoomState roomState = new RoomState();
					// The mapping matches CircleDataListener: circle id goes into roomJid, and the
					// packet's room id goes into reason. RoomMessageListener and
					// RoomSendClickListener both use reason as the room address.
					roomState.setRoomId(itnMyCircleListQueryPacket.getUserId());
					roomState.setRoomJid(itnMyCircleListQueryPacket.getCircleId());
					roomState.setNickname(itnMyCircleListQueryPacket.getAliasName());
					roomState.setSubject(itnMyCircleListQueryPacket.getGroupRole());
					roomState.setPassword(itnMyCircleListQueryPacket.getCreateDatetime());
					roomState.setDescription(itnMyCircleListQueryPacket.getCircleName());
					roomState.setCreator(itnMyCircleListQueryPacket.getCircleType());
					roomState.setOwner(itnMyCircleListQueryPacket.getFilePath());
					roomState.setAffiliation(itnMyCircleListQueryPacket.getCreator());
					roomState.setRole(itnMyCircleListQueryPacket.getRemark());
					roomState.setReason(itnMyCircleListQueryPacket.getRoomId());
					roomState.setStatus(itnMyCircleListQueryPacket.getCombiCode());
					this.fragment.circleList.add(roomState);
				}
				this.fragment.uiHandler.sendEmptyMessage(2);
			}
		}
	}

	@Override
	public void onLog(String str) {
	}

	@Override
	public void onStart(String str) {
	}
}
