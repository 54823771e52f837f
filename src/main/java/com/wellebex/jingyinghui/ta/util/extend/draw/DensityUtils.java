/*
 * Converts dip to pixels with the screen density and rounds to the nearest integer; for example, 3
 * dip at density 1.5 gives 4.5 + 0.5, so 5 pixels.
 */
package com.wellebex.jingyinghui.ta.util.extend.draw;

import android.content.Context;

/**
 * 屏幕密度换算
 */
public class DensityUtils {

	/**
	 * dip转为像素，四舍五入
	 */
	public static int dipTopx(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

}
