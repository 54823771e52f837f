/*
 * Tests personal info with a fresh user per test. The avatar test plays the gallery and crop
 * screens itself by answering the app's startActivityForResult requests, then fetches the uploaded
 * image from the image server. NATIVE graphics mode gives bitmaps real pixels, which the PNG
 * encoding, decoding and getPixel checks rely on.
 */
package com.wellebex.jingyinghui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPersonInfoActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 个人信息：换头像（相册选图、裁剪、上传，再从图片服务器显示）；退出帐号 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

	static Host profile(String name) throws Exception {
		String mobile = MySteps.newUser(name);
		Host h = MySteps.myTab(mobile, MySteps.PASSWORD, name);
		h.tap(R.id.my_account);
		h.until(MyPersonInfoActivity.class, 10000);
		// Waits until personal info shows the new user's number.
		h.shows(mobile);
		return h;
	}

	/** 头像视图里显示的图片的像素，默认头像时为null */
	static Bitmap shown(Host h, int id) {
		Drawable d = ((ImageView) h.view(id)).getDrawable();
		// Anything other than a BitmapDrawable, such as the default avatar, gives null.
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}

	@Test
	public void changeAvatarFromGallery() throws Exception {
		Host h = profile("换头像");
		Activity a = h.current;
		h.tap(R.id.my_person_icon);
		h.tap(R.id.openPhones);
		// 相册：用户选中一张测试写下的图片
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
		// A solid 640x480 image, so any sampled pixel should carry the same colour.
		Bitmap picked = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		picked.eraseColor(Color.rgb(0x20, 0x80, 0xE0));
		try (FileOutputStream out = new FileOutputStream(file)) {
			picked.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The app's first request must be the gallery pick, answered with the file URI.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// 裁剪：系统的裁剪界面按请求的320x320把图片放进结果的"data"
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(Uri.fromFile(file), crop.getData());
		Bitmap source;
		try (InputStream in = new FileInputStream(file)) {
			source = BitmapFactory.decodeStream(in);
		}
		// The output size is read from the crop request's outputX and outputY extras. A 640x480
		// source is scaled to the requested 320x320, as the width check below confirms.
		Bitmap cropped = Bitmap.createScaledBitmap(source, crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0), true);
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		h.toast("修改成功");

		// 后台存下了头像，图片服务器送出它
		String url = JYHApplication.getInstance().getImgServer() + JYHApplication.getInstance().getUserInfo().getUserFilePath();
		Bitmap served;
		try (InputStream in = ((HttpURLConnection) new URL(url).openConnection()).getInputStream()) {
			served = BitmapFactory.decodeStream(in);
		}
		assertEquals(320, served.getWidth());
		// JPEG：颜色近似
		int px = served.getPixel(160, 160);
		// A tolerance of 8 per channel absorbs compression error.
		assertEquals(0x20, Color.red(px), 8);
		assertEquals(0x80, Color.green(px), 8);
		assertEquals(0xE0, Color.blue(px), 8);

		// 回到"我的"页，头像是从图片服务器取来的这张
		h.back();
		MySteps.home(h);
		// Polls until the My tab icon holds a bitmap instead of the default drawable.
		h.until("我的页的头像", 10000, () -> shown(h, R.id.my_person_icon) != null);
		Bitmap b = shown(h, R.id.my_person_icon);
		assertEquals(0xE0, Color.blue(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)), 8);
	}

	@Test
	public void logout() throws Exception {
		Host h = profile("退出者");
		h.tap(R.id.my_person_exit);
		h.shows("您要退出此帐号吗");
		h.tap(R.id.confirm_btn);
		h.until(LoginActivity.class, 10000);
		// Logging out clears the phone number in the user info to null.
		assertEquals(null, JYHApplication.getInstance().getUserInfo().getUserPhone());
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("jingyinghui", Context.MODE_PRIVATE)
				.getString("remember_password", "x"));
		assertTrue(h.texts().toString(), h.texts().contains("登录"));
	}
}
