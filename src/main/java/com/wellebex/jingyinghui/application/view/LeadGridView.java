/*
 * Grid view whose height grows to fit every row, because each measure pass swaps the parent's
 * height limit for the largest size a measure spec can express.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class LeadGridView extends GridView{

	public LeadGridView(Context context){
		super(context);
	}
	
	public LeadGridView(Context context, AttributeSet attrs){
		super(context,attrs);
	}
	
	public LeadGridView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
	}

	// 使用最大高度测量，使所有条目都能完整显示
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by 2 keeps the size within the 30 bits a MeasureSpec reserves for it.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}


}
