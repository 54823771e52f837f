/*
 * Decodes successful replies for the comment screen by function id and pushes the results into
 * LeadMoreCommentActivity. A vote-state reply sets liked and posts GoodImageRefreshRunnable
 * through runOnUiThread. A comment query builds Profile rows and sends them as handler message 1.
 * A vote-score reply sets goodCount and sends message 2. Replies with a nonzero return code are
 * ignored, and so are the start, log and end callbacks.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnCommentQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetVoteScorePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnVotePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnVoteQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.model.Profile;
import com.wellebex.jingyinghui.net.BaseRequestListener;

import java.util.ArrayList;
import java.util.List;

class CommentNetworkListener implements BaseRequestListener.Callback {
	final LeadMoreCommentActivity activity;

	CommentNetworkListener(LeadMoreCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String info) {
	}

	@Override
	public void onLog(String log) {
	}

	@Override
	public void onEnd(String info) {
	}

	@Override
	public void onEvent(INetworkEvent event) {

		if (event.getReturnCode() == 0) {

			switch (event.getFunctionId()) {
			case 700105: {
				ItnVoteQueryPacket packet = new ItnVoteQueryPacket(event.getMessageBody());

				// With several rows, the last row whose type is "0" or "1" decides liked. Other
				// values leave it unchanged, and with no rows the earlier value stays.
				while (packet.nextRow()) {
					// 0表示未赞 1表示已赞
					if (packet.getVoteType().equals("0")) {
						activity.liked = false;
					} else if (packet.getVoteType().equals("1")) {
						activity.liked = true;
					}
				}

				activity.runOnUiThread(new GoodImageRefreshRunnable(this));
				break;
			}
			case 700104: {
				ItnVotePacket packet = new ItnVotePacket(event.getMessageBody());

				// The vote reply's rows are stepped through, but nothing is read or updated.
				while (packet.nextRow()) {
				}
				break;			
			}
			case 700100: {
				ItnCommentQueryPacket commentPacket = new ItnCommentQueryPacket(event.getMessageBody());

				List<Profile> commentList = new ArrayList<Profile>();
				while (commentPacket.nextRow()) {						
					// Profile setters are used as holders for comment columns whose names differ.
					// For example, the comment text goes into company and the create time into
					// title, so readers of these rows must use the same mapping.
					Profile profile = new Profile();
					profile.setPhone(commentPacket.getId());//ID
					profile.setTitle(commentPacket.getCreateDatetime());//日期时间
					profile.setRemark(commentPacket.getCommentType());
					profile.setCompany(commentPacket.getCommentContent());// 留言信息 
					profile.setZone(commentPacket.getUserId());
					profile.setCity(commentPacket.getAliasName());
					profile.setAddress(commentPacket.getComeFrom());
					profile.setPostcode(commentPacket.getCommentObject());
					profile.setEmail(commentPacket.getEnable());
					profile.setMobile(commentPacket.getOrderIn());
					profile.setWebsite(commentPacket.getFilePath());//文件保存路径
					profile.setFax(commentPacket.getTotalCount());//总数
					// Every row carries the total, so the last row's value wins. parseInt throws
					// NumberFormatException on a non-numeric total. With no rows the count keeps
					// its old value, and an empty list is still sent.
					activity.unusedCount = Integer.parseInt(commentPacket.getTotalCount());
					commentList.add(profile);
				}
				// Message 1 puts the rows into the comment list on the UI thread and refreshes it
				// and the comment count.
				activity.handler.obtainMessage(1, commentList).sendToTarget();
				break;
			}
			//获取点赞数字
			case 700103: {
				ItnGetVoteScorePacket packet = new ItnGetVoteScorePacket(event.getMessageBody());	
				while (packet.nextRow()) {
					// The last row's vote sum wins. Message 2 is sent even with no rows, and it
					// then shows the previous goodCount.
					activity.goodCount = Integer.parseInt(packet.getVoteSum());
				}
				activity.handler.sendEmptyMessage(2);
				break;
			}
			
			}
			
		}
	}
}
