/*
 * Radio group that, once inflation finishes, sets the same color resource as the background of
 * each child.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.wellebex.jingyinghui.R;

public class SegmentedRadioGroup extends RadioGroup {

	public SegmentedRadioGroup(Context context) {
		super(context);
	}

	public SegmentedRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		applyButtonBackgrounds();
	}

	private void applyButtonBackgrounds() {
		// Runs after super.onFinishInflate so the XML children exist, while children added later
		// in code keep their own backgrounds. The first, middle and last branches all apply the
		// same resource, and zero children does nothing.
		int count = super.getChildCount();

		// 为所有子按钮设置背景
		if (count > 1) {
			super.getChildAt(0).setBackgroundResource(R.color.main_top_button_bg);
			for (int i = 1; i < count - 1; i++) {
				super.getChildAt(i).setBackgroundResource(R.color.main_top_button_bg);
			}
			super.getChildAt(count - 1).setBackgroundResource(R.color.main_top_button_bg);
		} else if (count == 1) {
			super.getChildAt(0).setBackgroundResource(R.color.main_top_button_bg);
		}
	}


}
