/*
 * Handles the on-screen keyboard's backspace key by deleting text from the target edit field. With
 * a plain caret it removes the one character before the caret. With a selection it removes the
 * selected range. If the field ends up empty while the keyboard is in mode 1 or 2, the result list
 * is emptied as well.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;
import android.widget.EditText;

class BackspaceClickListener implements View.OnClickListener {

    final StockKeyboard activity;

    BackspaceClickListener(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The window's focused view is the default target, but when the keyboard is bound to its
        // own edit field, codeEdit is used whatever has focus.
        View view = activity.activity.getCurrentFocus();
        if (activity.useEditText) {
            view = activity.codeEdit;
        }
        if (view != null && view instanceof EditText) {
            EditText editText = (EditText) view;
            String content = editText.getText().toString();
            int selectStart = editText.getSelectionStart();
            int selectEnd = editText.getSelectionEnd();
            // Caret case: for text "600519" with the caret at 3, the text becomes "60519" and the
            // caret moves to 2. A caret at 0 falls into the else branch, where start equals end
            // and nothing is removed.
            if (selectStart == selectEnd && selectStart != 0) {
                String subStr1 = content.substring(0, selectStart - 1);
                String subStr2 = content.substring(selectEnd);
                content = subStr1 + subStr2;
                editText.setText(content);
                editText.setSelection(selectStart - 1);
                if (content.equals("") && (activity.mode == 2 || activity.mode == 1)) {
                    activity.stockList.setAdapter(null);
                }
            } else {
                // The selection bounds are reversed when the selection was dragged backwards, so
                // they are ordered before slicing. For example, "abcdef" with start 4 and end 1
                // becomes "aef" with the caret at 1.
                if (selectStart > selectEnd) {
                    int temp = selectEnd;
                    selectEnd = selectStart;
                    selectStart = temp;
                }
                String subStr1 = content.substring(0, selectStart);
                String subStr2 = content.substring(selectEnd);
                content = subStr1 + subStr2;
                editText.setText(content);
                editText.setSelection(selectStart);
                if (content.equals("") && (activity.mode == 2 || activity.mode == 1)) {
                    activity.stockList.setAdapter(null);
                }
            }
        }
    }
}
