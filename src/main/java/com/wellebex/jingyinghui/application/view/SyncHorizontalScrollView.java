/*
 * A HorizontalScrollView that shows or hides a left and a right arrow image depending on whether
 * more content lies on either side. setup must run first: it stores the content view, both arrows
 * and the activity, and takes the screen width as the viewport width. onScrollChanged updates the
 * arrows on every scroll from the content view's width and the new offset, and updateArrows does
 * the same on demand from a fresh measure of this view.
 */
package com.wellebex.jingyinghui.application.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class SyncHorizontalScrollView extends HorizontalScrollView {

	private Activity activity;
	private View contentView;
	private ImageView rightArrow;
	private ImageView leftArrow;
	// viewport宽度，在setup中取屏幕宽度
	private int viewportWidth = 0;

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void updateArrows() {
		// Does nothing while the activity is finishing or when no content view is set.
		if (activity.isFinishing() || contentView == null) {
			return;
		}
		// 测量自身宽度
		this.measure(0, 0);
		// 如果viewport宽度>=测量宽度，说明没有滚动，没有必要出现箭头
		if (viewportWidth >= this.getMeasuredWidth()) {
			// measure(0, 0) passes unspecified specs, so the measured width is the full desired
			// width; if the viewport is at least that wide, nothing can scroll.
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		} else {
			// 如果左侧已经到边，则只显示右箭头
			if (this.getScrollX() == 0) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			// 如果右侧已经到边，则只显示左箭头
			else if (this.getScrollX() == this.getMeasuredWidth() - viewportWidth) {
				// Example: viewport 1080 and measured width 1500 put the right edge at scrollX
				// 420, where only the left arrow shows.
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
			}
			// 左右都未到边，出现双箭头
			else {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setup(View contentView, ImageView leftArrow, ImageView rightArrow, Activity activity) {
		this.activity = activity;
		this.contentView = contentView;
		this.leftArrow = leftArrow;
		this.rightArrow = rightArrow;
		DisplayMetrics metrics = new DisplayMetrics();
		// The arrow logic compares against this screen width, not the width this view is laid out
		// at.
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// 获取到当前屏幕宽度
		viewportWidth = metrics.widthPixels;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Skips the update while the activity is finishing or any of the content view and arrows
		// is missing.
		if (activity.isFinishing() || contentView == null || rightArrow == null || leftArrow == null) {
			return;
		}
		// 如果viewport宽度>=contentview宽度，说明没有滚动，没有必要出现箭头
		if (contentView.getWidth() <= viewportWidth) {
			leftArrow.setVisibility(View.GONE);
			rightArrow.setVisibility(View.GONE);
		} else {
			// 如果左侧已经到边，则只显示右箭头
			if (l == 0) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			}
			// 如果右侧已经到边，则只显示左箭头
			else if (contentView.getWidth() - l == viewportWidth) {
				// Example: content width 1500 and offset 420 give 1500 - 420 = 1080, the viewport,
				// so the right edge is reached; an offset that never lands exactly there leaves
				// both arrows shown.
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.GONE);
			}
			// 左右都未到边，出现双箭头
			else {
				leftArrow.setVisibility(View.VISIBLE);
				rightArrow.setVisibility(View.VISIBLE);
			}
		}
	}
}
