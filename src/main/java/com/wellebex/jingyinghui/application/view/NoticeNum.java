/*
 * Row of dot indicators in a centered LinearLayout, with one ImageView per count. The selected dot
 * gets the selected drawable and the others get the unselected one. Each rebuild removes all
 * children and recreates the dots, taking the selected index from the view's tag when that tag is
 * a numeric string. setSelectedIndex swaps only the two affected backgrounds.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 新手指引的小圆点指示器，由count个ImageView组成，当前选中项使用选中图片，其余使用未选中图片
 */
public class NoticeNum extends LinearLayout {
    private int count = 3;
    private int selectedIndex = 0;
    private int selectedDrawable;
    private int unselectedDrawable;
    private Context context;

    public NoticeNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        selectedDrawable = R.drawable.guide_icon_on;
        unselectedDrawable = R.drawable.guide_icon_off;
        rebuildDots();
    }

    /**
     * This constructor leaves both drawable ids at 0, unlike the XML one.
     */
    public NoticeNum(Context context) {
        super(context);
        this.context = context;
        rebuildDots();
    }

    /**
     * 用来重建小圆点图片
     */
    private void rebuildDots() {
        this.removeAllViews();
        this.setGravity(Gravity.CENTER);
        // A tag applied during super construction, such as android:tag from layout XML, is already
        // readable here; a non-String tag falls back to index 0.
        Object o = this.getTag();
        if (o != null) {
            try {
                selectedIndex = Integer.parseInt(((String) o));
            } catch (ClassCastException e) {
                selectedIndex = 0;
                e.printStackTrace();
            }
        }
        // The dots are 8dp squares with 5px margins on each side, and all of them share one params
        // object.
        LayoutParams blueDotParams = new LayoutParams(
                ToastUtil.dpToPx(8.0F),
                ToastUtil.dpToPx(8.0F));
        blueDotParams.leftMargin = 5;
        blueDotParams.rightMargin = 5;
        for (int i = 0; i < count; i++) {
            ImageView radio = new ImageView(context);
            radio.setLayoutParams(blueDotParams);
            radio.setBackgroundResource(unselectedDrawable);
            this.addView(radio);
        }
        // An out-of-range index resets to 0 before highlighting; for example, tag "4" with count 3
        // selects the first dot.
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        if (count > 0) {
            getChildAt(selectedIndex).setBackgroundResource(selectedDrawable);
        }
    }

    /**
     * Rebuilding reads the tag again, so the selection comes from the tag, or stays the same when
     * there is no tag; a selection not below the new count moves to 0.
     */
    public void setCount(int aCount) {
        this.count = aCount;
        rebuildDots();
    }

    public void setSelectedIndex(int i) {
        // The old dot is cleared before the new one is set, and i must be a valid child index.
        getChildAt(selectedIndex).setBackgroundResource(unselectedDrawable);
        getChildAt(i).setBackgroundResource(selectedDrawable);
        selectedIndex = i;
    }

    /**
     * The new id reaches existing dots only through a later setSelectedIndex or rebuild; the same
     * holds for setSelectedDrawable.
     */
    public void setUnselectedDrawable(int aDrawable) {
        unselectedDrawable = aDrawable;
    }
    public void setSelectedDrawable(int aDrawable) {
        selectedDrawable = aDrawable;
    }
}
