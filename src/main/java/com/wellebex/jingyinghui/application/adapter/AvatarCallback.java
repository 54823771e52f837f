/*
 * Bitmap-cache callback that puts a loaded avatar into the CircularImage it was built with; a null
 * bitmap or a null view leaves the image unchanged.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.graphics.Bitmap;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.view.CircularImage;

class AvatarCallback implements BitmapCache.BitmapCallback {
	final CircleListAdapter owner;

	AvatarCallback(CircleListAdapter cla, CircularImage v) {
		owner = cla;
		view = v;
	}

	final CircularImage view;

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (view != null && bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}
}
