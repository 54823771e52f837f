/*
 * Applies the results of the fragment's network replies on the handler's thread, choosing the
 * action by message code. Code 1 refreshes the name, account and avatar. Codes 2, 3, 6 and 8 set
 * the lead row's label, and 6 also starts loading friends and circles. Codes 4 and 5 open the
 * become-lead screen or the account-binding screen. Code 7 opens the lead group detail screen with
 * leadGroup.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.ta.TAActivity;

class MyFragmentHandler extends Handler{
	final MyFragment fragment;
	MyFragmentHandler(MyFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Code 1 is skipped while myAccountItem is null, because onCreateView sends the
			// personal info request before it looks up the rows.
			if (fragment.myAccountItem!=null) {
				fragment.myAccountItem.setName(JYHApplication.getInstance().getUserInfo().getUserName());
				fragment.myAccountItem.setAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
				String userFilePath = JYHApplication.getInstance().getUserInfo().getUserFilePath();
				// The default user drawable shows first, and HeadImageCallback replaces it once
				// the image at image server plus file path loads, sized to the avatar's current
				// width and height.
				fragment.myAccountItem.getAvatar().setImageDrawable(fragment.context.getResources().getDrawable(R.drawable.user));
				fragment.imageLoader.loadBitmap(JYHApplication.getInstance().getImgServer() + userFilePath, 
						fragment.myAccountItem.getAvatar().getWidth(), 
						fragment.myAccountItem.getAvatar().getHeight(),
						new HeadImageCallback(this));
			}
			break;
		case 2:
			fragment.leadItem.setText("成为领投");
			break;
		case 3:
			fragment.leadItem.setText("成为领投(申请中)");
			break;
		case 4:
			((TAActivity)fragment.context).doActivity(R.string.mybecomeleadactivity);
			break;
		case 5:
			Bundle bundle1= new Bundle();
	        bundle1.putInt("to", R.string.mybecomeleadactivity);
	        ((TAActivity)fragment.context).doActivity(R.string.positionaccountbindactivity, bundle1);
			break;
		case 6:
			fragment.leadItem.setText("成为领投(查看领投)");
			CircleManager.getInstance().loadFriendList(fragment.context);
			CircleManager.getInstance().loadMyCircles(fragment.context);
			break;
		case 7:
			// Clearing the flag first stops a later detail reply from opening the screen a second
			// time.
			fragment.detailPending=false;
			Bundle bundle=new Bundle();
	        bundle.putSerializable("group", fragment.leadGroup);
	        bundle.putBoolean("isFromMy", true);
	        ((TAActivity)fragment.context).doActivity(R.string.leadgroupdetailflowedactivity,bundle);
			break;
		case 8:
			fragment.leadItem.setText("成为领投（领投关闭中）");
			break;
		default:
			break;
	}
	}
}
