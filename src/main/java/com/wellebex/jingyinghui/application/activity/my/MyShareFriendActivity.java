/*
 * Share screen that lists four invite options built from the parallel labels and icons arrays. A
 * click listener maps list positions to the share methods here. Each share method builds the same
 * invite text from the app name, a fixed invite address and the user's phone number; they differ
 * only in which intent carries it and in the chooser title.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

import java.util.ArrayList;

/***
 * 推荐好友Activity<br>
 * 描述：短信邀请、微信分享、朋友圈分享和我的二维码
 */
public class MyShareFriendActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.listView)
	ListView shareList;

	/**
	 * 列表各项的文字,顺序即ShareFriendItemClickListener中的位置
	 */
	String[] labels = new String[] { "短信邀请", "微信分享", "圈子分享", "我的二维码" };

	@Override
	public CharSequence getCustomeTitle() {
		return "推荐好友";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);

		// Must have the same length and order as labels, because both are indexed by i.
		int[] icons = new int[] { R.drawable.share_sms, R.drawable.share_weixin,
				R.drawable.share_friendquan, R.drawable.share_qrcode };
		ArrayList<ShareItem> items = new ArrayList<ShareItem>();
		for (int i = 0; i < labels.length; i++) {
			items.add(new ShareItem(getResources().getDrawable(icons[i]), labels[i]));
		}
		shareList.setAdapter(new CropSelectorAdapter(this, items));
		shareList.setOnItemClickListener(new ShareFriendItemClickListener(this));
	}

	/**
	 * 邀请的文字:与二维码相同的邀请地址,邀请码为用户的手机号
	 */
	private String getInviteText() {
		// If the user's phone is null, string concatenation puts the text "null" into the invite
		// code.
		return "邀请你一起使用" + getString(R.string.app_name)
				+ "：https://invite.broker.example/invite.jsp?inviteCode="
				+ JYHApplication.getInstance().getUserInfo().getUserPhone();
	}

	/**
	 * 短信邀请:打开短信编辑界面,正文为邀请文字
	 */
	void shareBySms() {
		// An empty smsto: address leaves the recipient for the user to choose in the messaging
		// app.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", getInviteText());
		startActivity(intent);
	}

	/**
	 * 微信分享:以文字分享邀请
	 */
	void shareToWeixin() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getInviteText());
		// The chooser title is labels[1], so a change to the labels changes this title too.
		startActivity(Intent.createChooser(intent, labels[1]));
	}

	/**
	 * 圈子分享:以文字分享邀请到朋友圈
	 */
	void shareToCircle() {
		// Sends the same intent as shareToWeixin; only the chooser title differs, and no
		// particular app is targeted.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getInviteText());
		startActivity(Intent.createChooser(intent, labels[2]));
	}
}
