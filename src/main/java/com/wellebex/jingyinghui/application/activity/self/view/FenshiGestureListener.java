/*
 * Turns touch gestures on a FenshiView into changes of its focusIndex, mapping the touch x through
 * indexAtX whenever focus moves and calling refresh after each change. onDown returns true so the
 * detector keeps delivering the rest of the gesture; onShowPress and onScroll only move a focus
 * that is already active, while a single tap inside the chart starts, moves or clears it.
 */
package com.wellebex.jingyinghui.application.activity.self.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FenshiGestureListener implements GestureDetector.OnGestureListener {
    final FenshiView view;
    private boolean longPressed;

    FenshiGestureListener(FenshiView stockView) {
        view = stockView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        longPressed = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        // A fling counts as handled only while a focus index other than 0 is set.
        return view.focusIndex != 0;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        if (view.stockModel != null) {
            final float x = e2.getX();
            view.stockModel.getCodeInfo();
            if (view.isFocusActive()) {
                view.focusIndex = view.indexAtX(x);
                view.refresh();
            }
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        longPressed = true;
        final float x = e.getX();
        if (view.isFocusActive()) {
            view.focusIndex = view.indexAtX(x);
            view.refresh();
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Stays false when the tap falls outside the chart or when it first activates focus, so
        // only taps that move or clear an active focus are reported as consumed.
        boolean consumed = false;
        final float x = e.getX();
        final float y = e.getY();
        final boolean filshigt = view.isInsideChart(x, y);
        if (filshigt) {
            if (!view.isFocusActive()) {
                view.focusIndex = view.indexAtX(x);
                view.refresh();
            } else if (view.isFocusActive()) {
                // A tap in the hit area clears focus by zeroing the index together with the label
                // and column layout values that go with it.
                if (view.isInHitArea(x, y)) {
                    view.focusIndex = 0;
                    view.labelX = 0;
                    view.labelY = 0;
                    view.dataBlockWidth = 0;
                    view.columnOffset = 0;
                    view.refresh();
                    consumed = true;
                } else {
                    final int index = view.indexAtX(x);
                    view.focusIndex = index;
                    view.refresh();
                    consumed = true;
                }
            }
        }
        return consumed;

    }

}
