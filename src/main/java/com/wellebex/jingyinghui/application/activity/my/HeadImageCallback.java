/*
 * Receives an asynchronously loaded avatar bitmap and puts it into the fragment's account row,
 * which it reaches through the handler. If the row, its avatar view or the bitmap is null, nothing
 * changes, so the default avatar set by the handler stays.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.graphics.Bitmap;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;

class HeadImageCallback implements BitmapCache.BitmapCallback {
	final MyFragmentHandler handler;
	HeadImageCallback (MyFragmentHandler handler){
		this.handler=handler;
	} 
	
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
            if (handler.fragment.myAccountItem != null
                            && handler.fragment.myAccountItem.getAvatar() != null) {
                    if (bitmap != null) {
                    	handler.fragment.myAccountItem.getAvatar().setImageBitmap(bitmap);
                    }
            }
    }
}
