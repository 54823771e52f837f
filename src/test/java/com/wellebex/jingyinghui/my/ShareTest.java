/*
 * Checks the share list of seed account 13800000002. The first three items must hand the system an
 * SMS intent or a chooser wrapping a plain-text send, and the fourth must open a QR code screen.
 * The QR image is decoded with ZXing and compared with the same invite string the messages carry.
 */
package com.wellebex.jingyinghui.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.my.MyQRCodeActivity;
import com.wellebex.jingyinghui.application.activity.my.MyShareFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** 推荐好友：短信邀请、微信分享、圈子分享、我的二维码（只读，用种子用户） */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
	static final String MOBILE = "13800000002";
	/**
	 * The invite ends with the account's mobile, and it is expected in the SMS text, the share
	 * text and the QR content.
	 */
	static final String INVITE = "https://invite.broker.example/invite.jsp?inviteCode=" + MOBILE;

	static Host shareList() throws Exception {
		Host h = Host.login(MOBILE, "abc12345");
		h.tap(R.id.main_buttom_my_btn);
		h.shows("推荐好友");
		h.tap(R.id.my_good);
		h.until(MyShareFriendActivity.class, 10000);
		h.shows("我的二维码");
		return h;
	}

	/** 点第position项，返回应用交给系统的界面请求（短信、分享） */
	static Intent pick(Host h, int position) throws Exception {
		// Lets the list settle before the item click.
		h.run(600);
		AdapterView<?> list = (AdapterView<?>) h.view(R.id.listView);
		list.performItemClick(list.getChildAt(position), position, position);
		// The started intent is read from the application shadow.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void shareItems() throws Exception {
		Host h = shareList();
		Intent sms = pick(h, 0);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals("邀请你一起使用精英汇：" + INVITE, sms.getStringExtra("sms_body"));
		// Positions 1 and 2 are choosers that differ only in title.
		for (int k = 1; k <= 2; k++) {
			Intent chooser = pick(h, k);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals(k == 1 ? "微信分享" : "圈子分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
			// The chooser's EXTRA_INTENT holds the actual send intent.
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			assertEquals("邀请你一起使用精英汇：" + INVITE, send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void myQRCode() throws Exception {
		Host h = shareList();
		h.item(R.id.listView, 3);
		h.until(MyQRCodeActivity.class, 10000);
		Bitmap qr = ((BitmapDrawable) ((ImageView) h.view(R.id.my_qrcode)).getDrawable()).getBitmap();
		// A QR image is expected to be square before its pixels are read.
		assertEquals(qr.getWidth(), qr.getHeight());
		int[] px = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		// The ARGB pixels are converted to luminance and binarised before QRCodeReader decodes
		// them.
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
		assertEquals(INVITE, text);
	}
}
