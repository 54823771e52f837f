/*
 * Keeps the remark field within a weighted length of 100 by trimming characters before the cursor
 * after each edit, then refreshes the remaining-count display via updateBackinfoCount. It detaches
 * and re-attaches activity.backinfoTextWatcher around its deletions, so it must be that very
 * instance or each delete would re-enter this method.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 备注输入监听器,控制备注的输入长度<br>
 */
class MyBecomeLeadRemarkWatcher implements TextWatcher {

    final MyBecomeLeadActivity activity;
    private int selectionEnd;
    private int selectionStart;

    MyBecomeLeadRemarkWatcher(MyBecomeLeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 设置光标显示位置
        selectionStart = activity.backinfoInput.getSelectionStart();
        selectionEnd = activity.backinfoInput.getSelectionEnd();
        // 移除监听器，防止执行出错超栈。
        activity.backinfoInput.removeTextChangedListener(activity.backinfoTextWatcher);
        // Deletes the character before the cursor and steps back until the text fits; if the
        // cursor reaches 0 first, the text after it stays and the field can remain over 100.
        while (activity.getWeightedLength(s.toString()) > 100L) {
            if (selectionStart - 1 >= 0) {
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            } else {
                break;
            }
        }
        activity.backinfoInput.setSelection(selectionStart);
        activity.backinfoInput.addTextChangedListener(activity.backinfoTextWatcher);
        // 设置xml文件中的显示内容剩余空间
        activity.updateBackinfoCount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
