/*
 * Takes a bitmap delivered by BitmapCache and puts it into the ImageView this callback was created
 * for, ignoring the call when either the view or the bitmap is null.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;

class ImageViewCallback implements BitmapCache.BitmapCallback {
	final StockGroupAdapter owner;
	final ImageView view;

	ImageViewCallback(StockGroupAdapter adapter, ImageView view) {
		owner = adapter;
		this.view = view;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if(view != null && bitmap != null)
			view.setImageBitmap(bitmap);
	}
}
