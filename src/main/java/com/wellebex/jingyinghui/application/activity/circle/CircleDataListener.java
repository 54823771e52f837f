/*
 * Turns successful network query responses into CircleManager state. The function id picks the
 * packet type, and rows are read with the packet's nextRow cursor. Friend rows become a new
 * ChatSession list passed to setFriends. Circle rows are merged into manager.circles by roomJid:
 * new rooms are joined, and rooms no longer listed are detached and removed. Member rows become a
 * lower-cased user id to alias map, which is set on the matching circle before its last message is
 * loaded.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnCircleMembersQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnFriendListQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnMyCircleListQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.ChatSession;
import com.wellebex.jingyinghui.model.RoomState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CircleDataListener implements BaseRequestListener.Callback {
	final CircleManager manager;

	CircleDataListener(CircleManager circleManager) {
		this.manager = circleManager;
	}

	@Override
	public void onEnd(String str) {
	}

	@Override
	public void onEvent(INetworkEvent iNetworkEvent) {
		// Any nonzero return code, or any function id other than the three handled below, changes
		// nothing.
		if (iNetworkEvent.getReturnCode() == 0) {
			int i;
			if (iNetworkEvent.getFunctionId() == 700109) {
				ItnFriendListQueryPacket itnFriendListQueryPacket = new ItnFriendListQueryPacket(
						iNetworkEvent.getMessageBody());
				List arrayList = new ArrayList();
				while (itnFriendListQueryPacket.nextRow()) {
					ChatSession chatSession = new ChatSession();
					chatSession.setDraft(itnFriendListQueryPacket.getFriendId());
					chatSession.setName(itnFriendListQueryPacket.getJid());
					chatSession.setSubject(itnFriendListQueryPacket.getFilePath());
					chatSession.setLastMessage(itnFriendListQueryPacket.getAliasName());
					arrayList.add(chatSession);
				}
				this.manager.setFriends(arrayList);
			} else if (iNetworkEvent.getFunctionId() == 700118) {
				ItnMyCircleListQueryPacket itnMyCircleListQueryPacket = new ItnMyCircleListQueryPacket(
						iNetworkEvent.getMessageBody());
				List arrayList2 = new ArrayList();
				while (itnMyCircleListQueryPacket.nextRow()) {
					RoomState roomState = new RoomState();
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
					arrayList2.add(roomState);
					// A room is known when an existing circle has the same roomJid. A jid listed
					// twice in one response is joined once, since its first copy is already in
					// circles when the second copy is checked.
					boolean known = false;
					for (int i2 = 0; i2 < this.manager.circles.size(); i2++) {
						if (roomState.getRoomJid()
								.equals(((RoomState) this.manager.circles.get(i2)).getRoomJid())) {
							known = true;
						}
					}
					if (!known) {
						// Circles that already exist keep their old RoomState; the fields from
						// this response are not copied onto them.
						this.manager.joinRoom(roomState);
						this.manager.circles.add(roomState);
					}
				}
				// Drop circles that are no longer in the server's list
				for (i = this.manager.circles.size() - 1; i >= 0; i--) {
					// The enclosing loop runs from the end, so remove(i) only shifts entries
					// already checked. Example: circles [A, B, C] and the server lists only A; i=2
					// drops C, i=1 drops B, i=0 keeps A. An empty response drops every circle.
					boolean listed = false;
					for (int i3 = 0; i3 < arrayList2.size(); i3++) {
						if (((RoomState) arrayList2.get(i3)).getRoomJid()
								.equals(((RoomState) this.manager.circles.get(i)).getRoomJid())) {
							listed = true;
						}
					}
					if (!listed) {
						// The room's listener is detached from its chat before the entry is
						// removed from the list.
						RoomState roomState2 = (RoomState) this.manager.circles.get(i);
						((RoomState) this.manager.circles.get(i)).getChat()
								.removeMessageListener(roomState2.getListener());
						this.manager.circles.remove(i);
					}
				}
			} else if (iNetworkEvent.getFunctionId() == 700113) {
				ItnCircleMembersQueryPacket itnCircleMembersQueryPacket = new ItnCircleMembersQueryPacket(
						iNetworkEvent.getMessageBody());
				// User ids are lower-cased to match RoomSendClickListener's lookup by lower-cased
				// user name. A repeated id keeps the alias from its last row.
				HashMap<String, String> hashMap = new HashMap<>();
				while (itnCircleMembersQueryPacket.nextRow()) {
					hashMap.put(itnCircleMembersQueryPacket.getUserId().toLowerCase(),
							itnCircleMembersQueryPacket.getAliasName());
				}
				for (i = 0; i < this.manager.circles.size(); i++) {
					if (itnCircleMembersQueryPacket.getCircleId()
							.equals(((RoomState) this.manager.circles.get(i)).getRoomJid())) {
						((RoomState) this.manager.circles.get(i)).setAttributes(hashMap);
						this.manager.loadLastMessage((RoomState) this.manager.circles.get(i));
					}
				}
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
