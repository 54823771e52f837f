/*
 * Builds a full-size page holding a single ImageView that fills its LinearLayout and is
 * centre-cropped. The constructor that takes a resource also loads a BitmapDrawable through
 * ToastUtil.loadRawDrawable, shows it, and keeps it for getImageDrawable. With the plain
 * constructor, the drawable stays null.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.jingyinghui.update.ToastUtil;

public class GuidePageView extends LinearLayout {

	public GuidePageView(Context context) {
		super(context);
		initView(context);
	}

	public GuidePageView(Context context, int resource) {
		super(context);
		initViewWithResource(context, resource);
	}

	ImageView imageView;
	BitmapDrawable imageDrawable = null;

	private void initView(Context context) {
		imageView = new ImageView(context);
		imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView);
	}

	private void initViewWithResource(Context context, int resource) {
		// This must run first, because imageView is created here before the drawable is set on it.
		initView(context);
		imageDrawable = ToastUtil.loadRawDrawable(resource);
		imageView.setImageDrawable(imageDrawable);
	}

	public BitmapDrawable getImageDrawable() {
		return imageDrawable;
	}
}
