/*
 * Adds a searched stock to the user's followed list when its add button is tapped and the row is
 * not yet followed. The stock goes into the in-memory holdings of the current user, and a
 * "type-code" entry is appended to the comma-terminated "self_stock" preference list. The tap then
 * hides the button, marks the backing row map as existing and shows the followed label. The
 * adapter, view holder and position given at construction must still describe the same row when
 * the click arrives, because the row map is looked up by position.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

class AddSelfStockClickListener implements View.OnClickListener {
    final StockKeyboard.SearchResultAdapter adapter;
    final StockKeyboard.ItemViewHolder viewHolder;
    final String existFlag;
    final String codeAndName ;
    final StockInfo stockInfo ;
    final int position ;

    AddSelfStockClickListener(
        StockKeyboard.SearchResultAdapter stockListAdapter, String existFlag,
        String codeAndName, StockInfo stockInfo,
        StockKeyboard.ItemViewHolder itemViewHolder, int position) {
        this.adapter = stockListAdapter;
        this.existFlag = existFlag;
        this.codeAndName = codeAndName;
        this.stockInfo = stockInfo;
        this.viewHolder = itemViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The flag is tested with endsWith, so any value ending in "false" counts as not added;
        // any other value makes the click do nothing.
        if (existFlag.endsWith("false")) {// 未被添加过
            String[] arrays = codeAndName
                .split(StockKeyboard.SEPARATOR);
            // codeAndName must split into at least two parts around the separator, or nothing is
            // added or changed; the parts themselves are not used further.
            if (arrays != null && arrays.length >= 2) {
                int type = stockInfo.getCodeType();
                String code = stockInfo.getCode();
                // Entry format is code type, a dash, then the code; e.g. type 1 and code 600000
                // give "1-600000".
                String value = type + "-" + code;
                CodeInfo codeInfo = new CodeInfo(stockInfo.getCode(),
                    stockInfo.getCodeType());
                StockQuote quote = new StockQuote();
                quote.setCodeInfo(codeInfo);
                // This runs before the preference check, so the quote is added to holdings whether
                // or not the entry was already stored.
                JYHApplication.getInstance().getUserInfo().getHoldings().add(quote);
                // 同时存入本地
                Context context = adapter.keyboard.activity;
                // Mode 0 is Context.MODE_PRIVATE; the same "jingyinghui" file also holds the
                // "new_message" list used by NewMessageManager.
                SharedPreferences set = context.getSharedPreferences(
                    "jingyinghui", 0);
                SharedPreferences.Editor edit = set.edit();
                String stocks = set.getString("self_stock", "");
                // The stored list is comma-terminated, e.g. "1-600000,2-000001,". A whole-string
                // entry test, bounded by commas on both sides, guards against appending the same entry twice.
                if (!ToastUtil.hasListEntry(stocks, value)) {
                    edit.putString("self_stock", stocks + value + ",");
                    // commit writes synchronously on the calling thread and returns a success
                    // flag, which is not checked here.
                    edit.commit();
                }
                // 更新界面
                viewHolder.addButton.setVisibility(View.GONE);
                // The backing row map is updated too, so later reads of its "exist" value see the
                // stock as followed.
                adapter.rows.get(position).put("exist", "true");
                viewHolder.existText
                    .setText(adapter.followedLabel);
            }
        }

    }
}
