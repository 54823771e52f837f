/*
 * UI hooks for TABitmapCacheWork: onStart puts a loading placeholder into the view and onSuccess
 * shows the loaded bitmap. Both are called on the main thread.
 */
package com.wellebex.jingyinghui.ta.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片加载的界面回调：加载前显示等待图片，加载成功后显示下载的图片
 */
public class TABitmapCallBackHanlder {

	/** 等待图片的资源id，0为不设置 */
	private int loadingImageResId;

	public void setLoadingImage(Context context, int resId) {
		loadingImageResId = resId;
	}

	/** 开始加载，在主线程调用 */
	void onStart(ImageView imageView) {
		// A resId of 0 leaves the view's current image untouched while loading.
		if (loadingImageResId != 0) {
			imageView.setImageResource(loadingImageResId);
		}
	}

	/** 加载成功，在主线程调用 */
	void onSuccess(ImageView imageView, Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

}
