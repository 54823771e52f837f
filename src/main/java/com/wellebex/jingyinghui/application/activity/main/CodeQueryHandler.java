/*
 * Runs the keyboard's stock-code search in two stages on one handler. A message whose what is -2
 * carries the typed text: it sends a code query, stores the returned request id in pendingCount,
 * and maps that id to the text in historyIds after dropping earlier entries. A later network event
 * with function id 200 is handled only if its id still equals pendingCount, so replies to
 * superseded queries are ignored. Matching replies are turned into StockInfo and SearchItem arrays
 * on the keyboard, and the list change is posted back to this handler as a runnable.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsCodeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class CodeQueryHandler extends Handler {

    final StockKeyboard activity;
    /**
     * Guards the rebuild of searchItems. Because the lock is private to this instance, it orders
     * only work done through this handler.
     */
    private Object lock = new byte[0];

    CodeQueryHandler(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj != null) {
            if (msg.what == -2) {
                String newQuery = (String) msg.obj;
                // Clearing historyIds before the put keeps only the newest query mapped. For
                // example, typing "60" then "600" leaves only "600" under the latest id.
                activity.pendingCount = QuoteRequester.requestCodeQuery(activity.delayHandler, 0L, newQuery);
                activity.historyIds.clear();
                activity.historyIds.put(activity.pendingCount, newQuery);
            } else if (msg.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                switch (event.getFunctionId()) {
                    case 200:
                        // A reply whose event id differs from the latest pending id is dropped
                        // without touching the list.
                        if (event.getEventId() == activity.pendingCount) {
                            MacsCodeQuery macsCodeQuery = new MacsCodeQuery(event.getMessageBody());
                            macsCodeQuery.beforeFirst();
                            // A single row with an empty name is treated as "code not found"
                            // rather than as one result.
                            if (macsCodeQuery.getRowCount() == 1 && "".equals(macsCodeQuery.getStockName())) {
                                post(new CodeNotFoundRunnable(this));
                            } else {
                                String queryCode = null;
                                // The query text for this reply is read and removed under the
                                // map's lock, so each reply's text is consumed once.
                                synchronized (activity.historyIds) {
                                    queryCode = activity.historyIds.get(event.getEventId());
                                    activity.historyIds.remove(event.getEventId());
                                }

                                List<String> searchItemsHistory = new ArrayList<String>();
                                // For a non-blank query of at most three characters,
                                // StockKeyboard.findCodesByPrefix supplies codes matching that
                                // prefix.
                                if (!ToastUtil.isBlankString(queryCode) && queryCode.length() < 4) {
                                    searchItemsHistory = StockKeyboard.findCodesByPrefix(queryCode);
                                }

                                activity.stockInfos = null;
                                // Both arrays are sized by the row count, so index i of
                                // codeAndNames and index i of stockInfos describe the same row.
                                String[] codeAndNames = new String[macsCodeQuery
                                        .getRowCount()];
                                activity.stockInfos = new StockInfo[macsCodeQuery.getRowCount()];
                                for (int i = 0; macsCodeQuery.nextRow(); i++) {
                                    StockInfo stock = new StockInfo(
                                            macsCodeQuery.getStockCode(),
                                            (short) macsCodeQuery
                                                    .getStockType());
                                    stock.setStockName(macsCodeQuery.getStockName());
                                    // Each row is joined as code, name and type with SEPARATOR
                                    // between them. ResultItemClickListener later splits on the
                                    // same separator and takes the first part as the code.
                                    codeAndNames[i] = stock.getCode()
                                            + StockKeyboard.SEPARATOR
                                            + stock.getStockName()
                                            + StockKeyboard.SEPARATOR
                                            + macsCodeQuery.getStockType();
                                    activity.stockInfos[i] = stock;
                                }

                                synchronized (lock) {
                                    // With zero rows the list is cleared instead of being given an
                                    // empty adapter.
                                    if (codeAndNames.length > 0) {
                                        activity.searchItems = new StockKeyboard.SearchItem[codeAndNames.length];

                                        for (int index = 0; index < codeAndNames.length; index++) {
                                            StockKeyboard.SearchItem searchItem = activity.new SearchItem();
                                            searchItem.codeAndName = codeAndNames[index];
                                            searchItem.codeInfo = activity.stockInfos[index];
                                            activity.searchItems[index] = searchItem;
                                        }

                                        if (activity.searchItems != null && activity.searchItems.length != 0) {
                                            StockKeyboard.SearchResultAdapter adapter = activity.new SearchResultAdapter(activity.activity, activity.buildSearchRows(activity.searchItems));
                                            if (activity.stockList != null) {
                                                // The adapter swap goes through post, so the list
                                                // changes in a later message on this handler's
                                                // looper rather than during this one.
                                                post(new ShowCodeAdapterRunnable(this, adapter));
                                            }
                                        }
                                    } else {
                                        post(new ClearCodeAdapterRunnable(this));
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
