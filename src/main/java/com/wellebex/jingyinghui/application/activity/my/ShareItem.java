/*
 * One icon and text pair for a share list row, with both fields public and mutable.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.graphics.drawable.Drawable;

/**
 * CropSelectorAdapter的一行:图标和文字,图标可为null
 */
public class ShareItem {
    public Drawable icon;
    public String title;

    public ShareItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
