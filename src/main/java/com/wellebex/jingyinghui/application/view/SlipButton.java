/*
 * Toggle switch drawn from three bitmaps: a background chosen by which side of the midpoint the
 * thumb is on, and a thumb image drawn at a horizontal offset. The view listens to its own
 * touches, and dragging moves thumbX with the finger. Lifting the finger snaps the switch to on or
 * off by the midpoint and notifies the listener only when the state changed. onDraw turns thumbX,
 * the dragging flag, the on state and the one-shot animating flag into the thumb's left edge,
 * clamped to the background width.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.jingyinghui.R;

/**
 * 拖动开关button view
 *
 */
public class SlipButton extends View implements View.OnTouchListener {
    private boolean on = false;
    private boolean dragging = false;
    /**
     * onDraw treats thumbX as the thumb's center while dragging, and after release it still
     * decides which background is drawn.
     */
    private float downX, thumbX;
    private boolean hasListener = false;
    private ToggleListener listener;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private Bitmap thumbBitmap;
    private Rect offRect;
    private Rect onRect;
    /**
     * Set by setOn(true) and cleared after one draw, which forces the on appearance for that
     * frame.
     */
    private boolean animating;

    public SlipButton(Context context) {
        super(context);
        loadResources();
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadResources();
    }

    public SlipButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadResources();
    }

    private void loadResources() {
            leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.split_left);
            rightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.split_right);
            thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.split);
        offRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        // onRect ends at the right bitmap's width, so its left edge is that width minus the thumb
        // width; offRect starts at 0.
        onRect = new Rect((rightBitmap.getWidth() -thumbBitmap.getWidth()),0,rightBitmap.getWidth(),thumbBitmap.getHeight());
        this.setOnTouchListener(this);
    }

    // 设置当值被修改时触发的监听器
    public void setOnChangeListener(ToggleListener listener) {
        hasListener = true;
        this.listener = listener;
    }

    /**
     * Changes state without notifying the listener or redrawing; on places thumbX at the left
     * bitmap's width minus half a thumb.
     */
    public void setOn(boolean on) {
        this.animating = on;
        this.on = on;
        this.thumbX = on ? leftBitmap.getWidth() - thumbBitmap.getWidth() / 2 : 0;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        float left = .0f;

        // 滑动处理
        if (thumbX < leftBitmap.getWidth() / 2) {
            left = thumbX - thumbBitmap.getWidth() / 2;
            canvas.drawBitmap(rightBitmap, matrix, paint);// 复原左边 右边背景
        } else {
            left = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
            canvas.drawBitmap(leftBitmap, matrix, paint);// 复原右边 左边背景
        }

        // 当手指按下或者滑动时 处理thumb划动
        if (dragging) {
            // 当到达最右边时 thumb的left为图片宽度-thumb宽度
            if (thumbX >= leftBitmap.getWidth()) {
                left = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
            } else if (thumbX < 0) {
                left = 0;
            } else {
                // With a 100px background and a 40px thumb, a finger at 70 gives left 50, while a
                // finger at 95 gives 75, which the final clamp cuts to 60.
                left = thumbX - thumbBitmap.getWidth() / 2;
            }
        } else {
            // 当手指停下时 改变相应的left
            if (on) {
                left = onRect.left;
                canvas.drawBitmap(leftBitmap, matrix, paint);
            } else {
                left = offRect.left;
            }
        }
        // Overrides the dragging or resting position so that a setOn(true) call shows the on side
        // on the next draw.
        if (animating) {
            canvas.drawBitmap(leftBitmap, matrix, paint);
            left = onRect.left;
            animating = !animating;
        }

        // 当在左边或右边时 改变其余left
        if (left < 0) {
            left = 0;
        } else if (left > leftBitmap.getWidth() - thumbBitmap.getWidth()) {
            left = leftBitmap.getWidth() - thumbBitmap.getWidth();
        }
        canvas.drawBitmap(thumbBitmap, left, 0, paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Touches outside the background bitmap's area are left unhandled, so the gesture is
            // not tracked.
            if (event.getX() > leftBitmap.getWidth() || event.getY() > leftBitmap.getHeight()) {
                return false;
            }
            dragging = true;
            downX = event.getX();
            thumbX = downX;
            break;
        case MotionEvent.ACTION_MOVE:
            thumbX = event.getX();
            break;
        case MotionEvent.ACTION_UP: {
            dragging = false;
            boolean lastOn = on;
            // Release decides by the finger's final x: at or past half the width means on, and the
            // thumb snaps to the right.
            if (event.getX() >= (leftBitmap.getWidth() / 2)) {// 当前位置超过中点了,则为on状态
                thumbX = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
                on = true;
            } else {
                // Off keeps thumbX left of the midpoint so onDraw picks the matching background,
                // while the resting left edge comes from offRect.
                thumbX = thumbX - thumbBitmap.getWidth() / 2;
                on = false;
            }
            if (hasListener && lastOn != on) {
                listener.onChanged(on);
            }
            break;
        }
        case MotionEvent.ACTION_CANCEL: {
            dragging = false;
            boolean lastOn = on;
            // Cancel decides from the last tracked thumbX rather than the event's own x.
            if (thumbX >= (leftBitmap.getWidth() / 2)) {// 当前位置超过中点了,则为on状态
                thumbX = leftBitmap.getWidth() - thumbBitmap.getWidth() / 2;
                on = true;
            } else {
                thumbX = thumbX - thumbBitmap.getWidth() / 2;
                on = false;
            }
            if (hasListener && lastOn != on) {
                listener.onChanged(on);
            }
            break;
        }
        default:
            break;
        }
        // Every event that gets past the touch-down check is redrawn and consumed.
        this.invalidate();
        return true;
    }

    public interface ToggleListener {
        void onChanged(boolean on);
    }
}
