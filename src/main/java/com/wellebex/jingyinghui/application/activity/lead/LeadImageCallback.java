/*
 * Receives the bitmap requested by the detail handler's image message and sets it on the
 * activity's description icon, skipping a null bitmap or a missing view.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.graphics.Bitmap;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;

class LeadImageCallback implements BitmapCache.BitmapCallback{
	final LeadGroupDetailHandler handler;

	LeadImageCallback(LeadGroupDetailHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (handler.activity.descIcon!=null&&bitmap!=null) {
			handler.activity.descIcon.setImageBitmap(bitmap);
		}
	}	
	
}
