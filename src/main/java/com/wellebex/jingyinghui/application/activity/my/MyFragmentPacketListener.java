/*
 * Handles every reply to the fragment's requests, dispatching on function id. Each branch writes
 * the result into the session and the fragment's fields and posts a handler code for any view
 * change. The user info reply (848507) drives the flow: type 5 sets the view-lead label and
 * requests group detail, personal info and close status; type 3 requests apply status; type 2 sets
 * the plain label. A non-zero return code shows the server error and skips the dispatch.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetUserInfoPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupApplyQuery;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupCloseApplyQuery;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupDetailQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetPersonalInfoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class MyFragmentPacketListener implements BaseRequestListener.Callback{
	final  MyFragment fragment;

	MyFragmentPacketListener(MyFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onEvent(INetworkEvent event) {
		if(event.getReturnCode() == 0){
    		switch (event.getFunctionId()) {
			case 700106:
            	ItnGetPersonalInfoPacket packet = new ItnGetPersonalInfoPacket(event.getMessageBody());
            	// Each row overwrites the session's file path and name, so with several rows the
            	// last one wins; message 1 is posted even when there are no rows.
            	while (packet.nextRow()) {
            		JYHApplication.getInstance().getUserInfo().setUserFilePath(packet.getFilePath());
	        		JYHApplication.getInstance().getUserInfo().setUserName(packet.getAliasName());
	        		fragment.leadGroup.setMinInvest(packet.getAliasName());
				}
            	
        		fragment.handler.sendEmptyMessage(1);
				break;
			case 848561:
            	ItnGroupApplyQuery packet6 = new ItnGroupApplyQuery(event.getMessageBody());
            	// Only the first row is read; with no rows, applyStatus and the label stay as they
            	// were.
            	packet6.beforeFirst();;
            	if (packet6.nextRow()) {
            		// Verify status "0" sets user type 3, applyStatus 1 and label code 3; any
            		// other value resets applyStatus to 0 and posts the plain label code 2.
            		if(packet6.getVerifyStatus().equals("0")){
            			JYHApplication.getInstance().getUserInfo().setUserType("3");
            			fragment.applyStatus=1;
            			fragment.handler.sendEmptyMessage(3);
            		}else{
            			fragment.applyStatus=0;
            			fragment.handler.sendEmptyMessage(2);
            		}
				}
            	break;
			case 848562:
            	ItnGroupCloseApplyQuery packet7 = new ItnGroupCloseApplyQuery(event.getMessageBody());
            	packet7.beforeFirst();;
            	// Close status "0" gives applyStatus 3 and the closing label (code 8). "1", "2" or
            	// any other value gives applyStatus 2 and the view-lead label (code 6); only "1"
            	// and "2" also set user type 5.
            	if (packet7.nextRow()) {
            		if(packet7.getVerifyStatus().equals("0")){
            			JYHApplication.getInstance().getUserInfo().setUserType("5");
            			fragment.applyStatus=3;
            			fragment.handler.sendEmptyMessage(8);
            		}else if(packet7.getVerifyStatus().equals("1")||packet7.getVerifyStatus().equals("2")){
            			JYHApplication.getInstance().getUserInfo().setUserType("5");
            			fragment.applyStatus=2;
            			fragment.handler.sendEmptyMessage(6);
            		}else{
            			fragment.applyStatus=2;
            			fragment.handler.sendEmptyMessage(6);
            		}
				}
            	// A reply with no rows also counts as applyStatus 2, so a click on the lead row
            	// can still reach the detail screen.
            	if(packet7.getRowCount()==0){
            		fragment.applyStatus=2;
            		fragment.handler.sendEmptyMessage(6);
            	}
            	break;
			case 848550:
            	ItnGroupDetailQueryPacket packet2 = new ItnGroupDetailQueryPacket(event.getMessageBody());
            	// Each accepted row overwrites the same leadGroup object, which onClick and
            	// message 7 hand to the detail screen.
            	while (packet2.nextRow()) {
            		if (packet2!=null&&packet2.getRowCount()>0) {
            			// Rows with combi status "2" are skipped; if every row has that status,
            			// leadGroup keeps its earlier values and no message 7 is posted, even when
            			// a click is waiting.
            			if(!packet2.getCombiStatus().equals("2")){
            				fragment.leadGroup.setEndDate(JYHApplication.getInstance().getUserInfo().getUserId());
            				fragment.leadGroup.setCode(packet2.getCombiCode());
                    		fragment.leadGroup.setName(packet2.getCombiName());
                    		fragment.leadGroup.setType(packet2.getSummary());
                    		fragment.leadGroup.setIssuer(packet2.getTopicNameStr());
                    		fragment.leadGroup.setStartDate(packet2.getCombiStatus());
                    		fragment.leadGroup.setRiskLevel(packet2.getCreateDate());
                    		fragment.leadGroup.setStartDate(packet2.getCombiStatus());
                    		fragment.leadGroup.setDescription(packet2.getInfoByParam("background_info"));
                    		fragment.leadGroup.setMaxInvest(packet2.getIncomeRatio());
                    		fragment.leadGroup.setCurrency(packet2.getFocusNum());
                    		fragment.leadGroup.setNetValue(packet2.getFollowNum());
                    		fragment.leadGroup.setYieldRate(packet2.getModifyDate());
                    		fragment.leadGroup.setManager(packet2.getFilePath());
                    		fragment.leadGroup.setStrategy(packet2.getWorthValue());
                    		fragment.leadGroup.setBenchmark(packet2.getHoldRatio());
                    		fragment.leadGroup.setImageUrl(packet2.getWeekIncomeRatio());
                    		fragment.leadGroup.setLink(packet2.getMonthIncomeRatio());
                    		fragment.leadGroup.setNote(packet2.getYearIncomeRatio());
                    		fragment.leadGroup.setPeriod("2");
            				// Message 7 goes out only when a click is waiting for the detail;
            				// otherwise the data stays in leadGroup for the next click.
            				if (fragment.detailPending) {
            					fragment.handler.sendEmptyMessage(7);
							}
            			}
            		}
				}
            	break;
			case 848507:
            	ItnGetUserInfoPacket packet1 = new ItnGetUserInfoPacket(event.getMessageBody());
            	// The user type is stored in both the session and the fragment, and every row can
            	// start its own follow-up requests.
            	while (packet1.nextRow()) {
            		JYHApplication.getInstance().getUserInfo().setUserType(packet1.getUserType());
            		fragment.userType=packet1.getUserType();
            	    if(fragment.userType.equals("5")){
            	    	fragment.handler.sendEmptyMessage(6);
            	    	fragment.requestGroupDetail();
            	        fragment.requestGroupCloseStatus();
            	    }else if(fragment.userType.equals("2")){
            	    	fragment.handler.sendEmptyMessage(2);
            	    }else{
            	    	// Type 3 re-queries apply status, whose reply sets applyStatus to 1 or 0;
            	    	// types other than 5, 2 and 3 send nothing further.
            	    	if(fragment.userType.equals("3")){
            	    		fragment.requestGroupApplyStatus();
            	    	}
            	    }
				}
            	break;
            case 848511:
            	ItnAccountBindQueryPacket  accountBindpacket = new ItnAccountBindQueryPacket(event.getMessageBody());
            	accountBindpacket.beforeFirst();
            	// With no bound account rows, message 5 opens the account-binding screen instead.
            	if (accountBindpacket.getRowCount()==0) {
            		// 没有绑定
            		fragment.handler.sendEmptyMessage(5);
				}else {
					// Each row becomes a Detail whose title, subtitle, icon, url and summary hold
					// the company id, business system number, business account, asset property and
					// main flag. The list replaces the session's sub-accounts before message 4
					// opens the become-lead screen.
					List<Detail> subAccounts = new ArrayList<Detail>();
	            	while (accountBindpacket.nextRow()) {
	            		Detail detail = new Detail();
	            		detail.setTitle(accountBindpacket.getCompanyId());
	            		detail.setSubtitle(accountBindpacket.getBusinsysNo());
	            		detail.setIcon(accountBindpacket.getBusinAccount());//业务绑定号
	            		detail.setUrl(accountBindpacket.getAssetProp());
	            		detail.setSummary(accountBindpacket.getMainFlag());
	            		subAccounts.add(detail);
					}
	            	JYHApplication.getInstance().getUserInfo().setSubAccounts(subAccounts);
	            	fragment.handler.sendEmptyMessage(4);
				}
            	
            	break;
			default:
				break;
			}
    	} else {
    		// On an error, only a toast is shown; the fragment's fields keep their previous
    		// values.
    		ToastUtil.showToast(fragment.context, event.getErrorInfo());
    	}
	}

	@Override
	public void onStart(String MessageNo) {
		
	}

	@Override
	public void onLog(String log) {
		
	}

	@Override
	public void onEnd(String MessageNo) {
		
	}
}
