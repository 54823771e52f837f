/*
 * Reacts to each edit of the keyboard's code field after it is applied. Trimmed text starting with
 * "." goes to handleLogCommand, and the field is cleared if the command is accepted. Other
 * non-empty text schedules a search when the keyboard uses its own edit field. Anything else
 * reloads the search history.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {

    final StockKeyboard activity;

    InputTextWatcher(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

        String text = activity.codeEdit.getText().toString().trim();
        if (text.startsWith(".")) {
            boolean res = activity.handleLogCommand(text);
            if (res) {
                // Clearing the field fires this watcher again with empty text, which takes the
                // history branch.
                activity.codeEdit.setText("");
            }
        } else {
            if (!text.equals("") && activity.useEditText) {
                // searching is reset before scheduling, so QuoteHandler ignores history quote
                // replies while a typed search is under way.
                activity.searching = false;
                activity.scheduleSearch(activity.codeEdit.getText()
                        .toString());
            } else {
                activity.loadSearchHistory();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
