/*
 * Turns a tap on a result row into an entered code. It takes the text before the first SEPARATOR
 * in that row's codeAndName and passes it, with the StockInfo at the same index, to onCodeEntered.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener {

    final StockKeyboard activity;

    ResultItemClickListener(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View arg1, int position, long arg3) {
        // The length check keeps a tap on a row past the end of the current searchItems array from
        // indexing out of range.
        if (activity.searchItems != null && activity.searchItems.length >= position + 1) {
            // split treats SEPARATOR as a regular expression and drops trailing empty strings. A
            // text made only of separators therefore yields an empty array, which this check
            // catches.
            if (activity.searchItems[position].codeAndName.split(StockKeyboard.SEPARATOR).length >= 1) {
                String code = activity.searchItems[position].codeAndName.split(StockKeyboard.SEPARATOR)[0];
                if (code != null) {
                    activity.onCodeEntered(code, activity.stockInfos[position]);
                }
            }
        }
    }
}
