/*
 * Horizontal scroll view that never intercepts touches from its children, so it scrolls only on
 * events that no child consumes and that therefore reach its own touch handling.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyStockItemView extends HorizontalScrollView {

    public MyStockItemView(Context context) {
        super(context);
    }

    public MyStockItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStockItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 从不拦截触摸事件，交由子视图处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

}
