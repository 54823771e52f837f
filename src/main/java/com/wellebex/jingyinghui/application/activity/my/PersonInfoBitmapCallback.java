/*
 * Receives an avatar bitmap loaded for the personal-info screen and shows it in that screen's
 * avatar view, replacing the default picture set before loading.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.graphics.Bitmap;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;

class PersonInfoBitmapCallback implements BitmapCache.BitmapCallback {
    final PersonInfoHandler handler;

    PersonInfoBitmapCallback(PersonInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is skipped, so the default avatar stays in place.
        if (handler.activity.avatarView != null && bitmap != null) {
            handler.activity.avatarView.setImageBitmap(bitmap);
        }
    }
}
