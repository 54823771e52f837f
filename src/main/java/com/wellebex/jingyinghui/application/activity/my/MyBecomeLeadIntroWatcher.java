/*
 * Keeps the analysis field within a weighted length of 140 by trimming characters just before the
 * cursor after each edit, then refreshes the remaining-count display through updateFenxiCount.
 * This must be the instance held in activity.fenxiTextWatcher, because that field is what gets
 * detached and re-attached around its own deletions.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 分析内容输入监听器,控制输入长度<br>
 */
class MyBecomeLeadIntroWatcher implements TextWatcher {

    final MyBecomeLeadActivity activity;
    private int selectionEnd;
    private int selectionStart;

    MyBecomeLeadIntroWatcher(MyBecomeLeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 设置光标显示位置
        selectionStart = activity.fenxiInput.getSelectionStart();
        selectionEnd = activity.fenxiInput.getSelectionEnd();
        // 移除监听器，防止执行出错超栈。
        activity.fenxiInput.removeTextChangedListener(activity.fenxiTextWatcher);
        // Each pass deletes the character before the cursor and steps back; with the cursor at 5
        // in too-long text it removes index 4, then 3, until the text fits. At position 0 it
        // stops, so text after the cursor can leave the field over 140.
        while (activity.getWeightedLength(s.toString()) > 140L) {
            if (selectionStart - 1 >= 0) {
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            } else {
                break;
            }
        }
        activity.fenxiInput.setSelection(selectionStart);
        activity.fenxiInput.addTextChangedListener(activity.fenxiTextWatcher);
        // 设置xml文件中的显示内容剩余空间
        activity.updateFenxiCount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
