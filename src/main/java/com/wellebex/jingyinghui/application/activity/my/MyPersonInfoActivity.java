/*
 * Shows the user's profile (name, masked account, phone and verification state) from the app-wide
 * user info, and lets the user change the avatar. On create it queries the account binding,
 * creates the BitmapCache and runs AvatarLoadTask. On every resume it refetches the personal info.
 * Changing the avatar follows this path: the icon row opens a bottom dialog, which leads to the
 * camera or the gallery; the chosen image goes to the system crop intent at 320x320, and the
 * cropped bitmap is uploaded as Base64 and shown. The binding query, the info query and the avatar
 * upload all report to the one responseListener.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetPersonalInfoPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnModifyPersonalInfoPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.io.File;

public class MyPersonInfoActivity extends AbstractBaseActivity implements
		View.OnClickListener {

	@TAInjectView(id = R.id.my_person_img)
	CircularImage avatarView;

	@TAInjectView(id = R.id.my_person_name_tv)
	TextView nameView;

	@TAInjectView(id = R.id.my_person_account_tv)
	TextView accountView;

	@TAInjectView(id = R.id.my_person_phone_tv)
	TextView phoneView;

	@TAInjectView(id = R.id.my_person_exit)
	Button exitButton;

	@TAInjectView(id = R.id.my_person_icon)
	LinearLayout iconRow;

	@TAInjectView(id = R.id.my_person_name)
	LinearLayout nameRow;

	@TAInjectView(id = R.id.my_person_account)
	LinearLayout accountRow;

	@TAInjectView(id = R.id.my_person_phone)
	LinearLayout phoneRow;

	@TAInjectView(id = R.id.my_person_password)
	LinearLayout passwordRow;

	@TAInjectView(id = R.id.my_person_check)
	LinearLayout checkRow;

	@TAInjectView(id = R.id.my_person_check_tv)
	TextView checkStatusView;
	
	@TAInjectView(id = R.id.lead_buy_icon)
	CircularImage leadBuyIconView;

	Dialog photoDialog;

	BitmapCache mainHelper;

	private Uri imageUri;

	/**
	 * Set when the camera is launched. The captured photo is read back from this file, not from
	 * the returned Intent. It is kept in the saved instance state if the activity is recreated.
	 */
	String tmpImageName = "";
	/**
	 * One callback receives replies to all three packet types sent from this activity.
	 */
	BaseRequestListener.Callback responseListener = new PersonInfoListener(
			this);

	Handler handler = new PersonInfoHandler(this);

	// 选取图片
	private static final int PICK_PHOTO_REQUEST = 0;
	// 打开照相机
	private static final int CAPTURE_PHOTO_REQUEST = 1;
	// 截图
	private static final int CROP_PHOTO_REQUEST = 2;

	private static final int SELECT_IMAGE_REQUEST = 1;

	private static final int RESULT_IMAGE_REQUEST = 2;

	private static final int TAKE_PHOTO_REQUEST_ALT = 3;

	private static final String IMAGE_MIME_TYPE = "image/*";

	/**
	 * 获取个人信息请求数据包
	 */
	private void loadPersonalInfo() {
		// The stored phone number is the lookup key for the profile request.
		ItnGetPersonalInfoPacket packet = new ItnGetPersonalInfoPacket();
		packet.setMobileTel(JYHApplication.getInstance().getUserInfo().getUserPhone());
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(responseListener);
		request.execute();

	}

	/**
	 * 处理图片裁剪返回结果
	 */
	private void handleCropResult(Intent data) {
		
			// The crop intent was started with return-data true, so the cropped image comes back
			// as the "data" parcelable in the extras rather than as a file.
			Bundle extras = data.getExtras();
			if (extras != null) {
				Bitmap bitmap = extras.getParcelable("data");
				// The upload is sent before the image view is updated, so the new picture shows
				// without waiting for the server reply.
				sendImagePacket(bitmap);
				avatarView.setImageBitmap(bitmap);
				
			}
		
	}

	/**
	 * 显示照片选择框
	 */
	private void showPhotoDialog() {
		View photosDialogView = getLayoutInflater().inflate(
				R.layout.photo_choose_dialog, null);

		photoDialog = new Dialog(MyPersonInfoActivity.this,
				R.style.transparentFrameWindowStyle);

		photoDialog.setContentView(
				photosDialogView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = photoDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// With x at 0, full width and y set to the display height, the dialog sits at the bottom
		// edge and slides in with the menu animation.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();

		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// This applies the edited attributes to the window before show() makes it visible.
		photoDialog.onWindowAttributesChanged(wl);
		photoDialog.setCanceledOnTouchOutside(true);
		photoDialog.show();
	}

	private void queryAccountBinding() {
		ItnAccountBindQueryPacket packet = new ItnAccountBindQueryPacket();
		// The company and business-system ids are both sent as empty strings.
		packet.setCompanyId("");
		packet.setBusinsysNo("");
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(responseListener);
		request.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case PICK_PHOTO_REQUEST:
			// Any result other than a cancel is treated as success, not only RESULT_OK.
			if (resultCode != RESULT_CANCELED) {
				startPhotoZoom(data.getData());
			}

			break;
		case CAPTURE_PHOTO_REQUEST:
			if (resultCode != RESULT_CANCELED) {
				// The camera result intent is not read here. The path is rebuilt from
				// tmpImageName, which on_click set just before launching the camera.
				startPhotoZoom(Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), tmpImageName)));

			}

			break;
		case CROP_PHOTO_REQUEST:
			if (resultCode != RESULT_CANCELED) {
				// A crop that returns no intent is ignored, so the avatar stays unchanged.
				if (data != null) {
					handleCropResult(data);
				}
			}
			break;

		}
		// super runs after the local handling, so the base class sees every result as well.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);

		queryAccountBinding();

		mainHelper = new BitmapCache(MyPersonInfoActivity.this);

		this.setCustomeTitle(JYHApplication.getInstance().getUserInfo().getUserName());

		// AvatarLoadTask receives this activity and is started before the text fields are filled.
		runOnUiThread(new AvatarLoadTask(this));

		nameView.setText(JYHApplication.getInstance().getUserInfo().getUserName());
		// The account number is passed through maskAccount rather than shown as is.
		accountView.setText(ToastUtil.maskAccount(JYHApplication.getInstance()
				.getUserInfo().getBusinAccount()));
		phoneView.setText(JYHApplication.getInstance().getUserInfo().getUserPhone());

		exitButton.setOnClickListener(this);
		iconRow.setOnClickListener(this);
		nameRow.setOnClickListener(this);
		accountRow.setOnClickListener(this);
		phoneRow.setOnClickListener(this);
		passwordRow.setOnClickListener(this);
		checkRow.setOnClickListener(this);

		// 认证状态
		String state = JYHApplication.getInstance().getUserInfo().getUserType();
		// Only the user type string "5" sets the verified label. A null or any other value leaves
		// the text from the layout.
		if (state != null && state.equals("5"))
			checkStatusView.setText("已认证");

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.my_person_icon:
			showPhotoDialog();

			break;
		case R.id.my_person_name:
			doActivity(R.string.mynameactivity);

			break;
		case R.id.my_person_account:
			// Only a null account is blocked here; an empty string still opens the account screen.
			if (JYHApplication.getInstance().getUserInfo().getBusinAccount() != null) {
				doActivity(R.string.myaccountactivity);
			} else {
				ToastUtil.showToast("请先绑定资金帐号");
				return;
			}

			break;
		case R.id.my_person_phone:

			doActivity(R.string.myphoneactivity);

			break;

		case R.id.my_person_password:

			doActivity(R.string.mypasswordactivity);

			break;
		case R.id.my_person_check:
			doActivity(R.string.mycheckactivity);
			break;
		case R.id.my_person_exit:
			// Logout happens only after the user confirms, through LogoutClickListener.
			ToastUtil.showConfirmDialog(this,
					"您要退出此帐号吗", new LogoutClickListener(this));
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The profile is requested on every resume, so edits made on the name or phone screens
		// show up when the user returns.
		loadPersonalInfo();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This key must match the one read in onRestoreInstanceState.
		outState.putString("tmpImageName", tmpImageName);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String saved = savedInstanceState.getString("tmpImageName");
		// If the bundle lacks the key, the empty default is kept.
		if (saved != null) {
			tmpImageName = saved;
		}
	}

	/**
	 * Handles the photo dialog's camera, gallery and cancel buttons by view id. Each branch closes
	 * photoDialog first, so showPhotoDialog must have created it.
	 */
	public void on_click(View v) {
		switch (v.getId()) {
		case R.id.openCamera:
			photoDialog.dismiss();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			// 下面这句指定调用相机拍照后的照片存储的路径
			tmpImageName = "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
			// The timestamp gives each capture a new file name. The name is stored in the field
			// before launch because onActivityResult rebuilds the file path from it.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment
							.getExternalStorageDirectory(), tmpImageName)));
			startActivityForResult(intent, CAPTURE_PHOTO_REQUEST);
			break;
		case R.id.openPhones:
			photoDialog.dismiss();
			Intent intent2 = new Intent();
			/* 开启Pictures画面Type设定为image */
			intent2.setType("image/*");

			/* 使用Intent.ACTION_GET_CONTENT这个Action */
			intent2.setAction(Intent.ACTION_GET_CONTENT);

			/* 取得相片后返回本画面 */
			startActivityForResult(intent2, PICK_PHOTO_REQUEST);
			break;
		case R.id.cancel:
			photoDialog.cancel();
			break;
		}
	}

	public void sendImagePacket(Bitmap bitmap) {

		ItnModifyPersonalInfoPacket packet = new ItnModifyPersonalInfoPacket();
		// The bitmap is encoded to Base64 text to fit the packet's pic field.
		packet.setPic(ToastUtil.bitmapToBase64(bitmap));
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(responseListener);
		request.execute();

		// Drops any pending request and the memory-cache entry for the user's avatar path, so the
		// old picture is not served from that cache afterwards.
		mainHelper.cancelRequest(JYHApplication.getInstance().getUserInfo()
				.getUserFilePath());
		mainHelper.removeMemoryCache(JYHApplication.getInstance().getUserInfo()
				.getUserFilePath());

	}

	public void startPhotoZoom(Uri uri) {
		if (uri == null) {

			Log.i("tag", "The uri is not exist.");
		}

		// Sends the picked or captured image to the system crop action. The equal aspect values
		// force a square, and the output is scaled to 320 by 320 pixels. The result returns under
		// CROP_PHOTO_REQUEST.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CROP_PHOTO_REQUEST);

	}
}
