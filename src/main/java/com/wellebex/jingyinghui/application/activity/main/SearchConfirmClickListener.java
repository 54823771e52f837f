/*
 * Handles the confirm key on the stock keyboard. Outside edit-text mode it moves focus down to the
 * next enabled view. In edit-text mode it takes the first search result and passes its code, the
 * part of codeAndName before the separator, with stockInfos[0] to onCodeEntered. An empty result
 * list dismisses everything instead.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;

import java.util.Map;

class SearchConfirmClickListener implements View.OnClickListener {
    final StockKeyboard activity ;
    
    SearchConfirmClickListener(StockKeyboard activity) {
        this.activity = activity ;
    }

    public void onClick(View view) {
        if (!activity.useEditText) {
            View currentView = activity.activity.getCurrentFocus();
            // A focused view is required here. If no enabled view lies below it, focus stays where
            // it is.
            View nextView = currentView.focusSearch(View.FOCUS_DOWN);
            while (nextView != null) {
                if (nextView.isEnabled()) {
                    nextView.requestFocus();
                    break;
                }
                nextView = nextView.focusSearch(View.FOCUS_DOWN);
            }
        } else {
            // codeEdit is bound on first use; if it is still null after binding, the click does
            // nothing.
            if (activity.codeEdit == null) {
                activity.bindCodeEdit() ;
            }
            if (activity.codeEdit != null) {
                if (activity.stockList.getCount() >= 1) {
                    StockKeyboard.SearchResultAdapter adapter = (StockKeyboard.SearchResultAdapter) activity.stockList.getAdapter();
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) adapter.getItem(0) ;
                    String codeAndName = map.get("codeAndName");
                  
                    // split reads SEPARATOR as a regular expression, and the code is the first
                    // piece.
                    String []tempAry=codeAndName.split(StockKeyboard.SEPARATOR);
    
                    // stockInfos[0] must describe the same first row as the adapter, e.g. code
                    // "600000" with its StockInfo.
                    activity.onCodeEntered(tempAry[0], activity.stockInfos[0]);
                } else {
                    activity.dismissAll();
                }
            }
        }
    }
}
