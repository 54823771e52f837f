/*
 * Text view that replaces its measured height with an estimate of how many lines its text wraps
 * into. The estimate divides the full text width by the screen width less 65dp and the parent's
 * horizontal padding, rounds up, and multiplies by the line height. The casts require an Activity
 * context and a LinearLayout parent.
 */
package com.wellebex.jingyinghui.application.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 实现多行的TextView,其中必须将
 * singleLine=“false"且Inputtype="none"
 */
public class MoreLineTextView extends TextView {
	private Context context;

	public MoreLineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public MoreLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MoreLineTextView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 通过TextStr来计算TextView的高度
	 */
	private float measureTextHeight(String textStr) {
		float screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth()
				- ToastUtil.dpToPx(65.0F);
		float left = ((LinearLayout) this.getParent()).getPaddingLeft();
		float right = ((LinearLayout) this.getParent()).getPaddingRight();
		float paintWidth = this.getPaint().measureText(textStr);
		// Example: 900px of text over 1080 − 195 − 60 = 825px of room gives 2 lines, and a 60px
		// line height then yields 120px.
		int line = (int) Math.ceil(paintWidth / (screenWidth - left - right));
		int lineHeight = this.getLineHeight();
		return lineHeight * line;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (this.getLayout() != null) {
			int measuredHeight = (int) FloatMath.ceil(measureTextHeight(this
					.getText().toString()))
					+ this.getCompoundPaddingTop()
					+ this.getCompoundPaddingBottom();
			this.setMeasuredDimension(this.getMeasuredWidth(), measuredHeight);
		}
	}
}
