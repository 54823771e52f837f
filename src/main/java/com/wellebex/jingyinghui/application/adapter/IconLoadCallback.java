/*
 * Receives a bitmap that BitmapCache loaded asynchronously and puts it into the CircularImage
 * captured when the load was requested. A null bitmap or image leaves the current picture, such as
 * the placeholder, in place.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.graphics.Bitmap;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.view.CircularImage;

class IconLoadCallback implements BitmapCache.BitmapCallback {
	final StockGroupAdapter2 adapter;
	final CircularImage image;

	IconLoadCallback(StockGroupAdapter2 adapter, CircularImage image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (image != null && bitmap != null)
			image.setImageBitmap(bitmap);
	}
}
