/*
 * List view that adds up absolute horizontal and vertical finger movement from each touch-down. It
 * stops intercepting while the horizontal total leads, so sideways drags stay with the children,
 * and otherwise leaves the choice to ListView's own interception.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyStockListView extends ListView{
    private float totalDy;
    private float lastX;
    private float totalDx;
    private float lastY;
    
    public MyStockListView(Context context) {
        super(context);
    }

    public MyStockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyStockListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            totalDy = 0;
            totalDx = 0;
            lastX = ev.getX();
            lastY = ev.getY();
        }
            break;
        case MotionEvent.ACTION_MOVE: {
            final float x = ev.getX();
            final float y = ev.getY();
            // Absolute steps make back-and-forth motion count: moves of (+10, +2) then (−10, +2)
            // add up to 20 across and 4 down, so the list does not intercept.
            final float dx = Math.abs(x - lastX);
            final float dy = Math.abs(y - lastY);
            totalDx += dx;
            totalDy += dy;
            lastX = x;
            lastY = y;
            // 横向滑动为主时不拦截，交给子视图处理
            if (totalDx > totalDy) {
                return false;
            }
        }
        
        }
        // Touch-down and moves where the vertical total leads fall through to the list's standard
        // handling.
        return super.onInterceptTouchEvent(ev);
    }


}
