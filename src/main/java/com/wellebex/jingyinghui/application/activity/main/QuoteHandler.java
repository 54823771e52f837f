/*
 * Refreshes the names in the keyboard's search history from a quote reply. It acts only on network
 * events that arrive while searching is true, and it ignores messages whose what is 1. For a reply
 * with function id 0x40f, each history item the packet covers gets a fresh name, joined
 * code-name-type text and a new StockInfo, and an adapter built from the history is posted to the
 * list. After a reply with any other function id, or a 0x40f reply with history, searching is
 * reset; with empty history the list is cleared and searching is left unchanged.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHsFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

class QuoteHandler extends Handler {

    final StockKeyboard activity;

    QuoteHandler(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj != null && msg.what != 1) {
            if (msg.obj instanceof INetworkEvent) {
                if (activity.searching) {
                    INetworkEvent event = (INetworkEvent) msg.obj;
                    switch (event.getFunctionId()) {
                        case 0x40f:
                            if (activity.searchHistory.size() > 0) {
                                QuoteHsFieldsPacket packet = new QuoteHsFieldsPacket(event.getMessageBody());
                                // Both arrays are sized to the history. A stockInfos slot stays
                                // null for any item the packet has no quote for.
                                activity.searchItems = new StockKeyboard.SearchItem[activity.searchHistory.size()];
                                activity.stockInfos = new StockInfo[activity.searchHistory.size()];
                                for (int i = 0; i < activity.searchHistory.size(); i++) {
                                    StockKeyboard.SearchItem item = activity.searchHistory.get(i);
                                    // setCurrentStock returning false leaves that history item
                                    // unchanged.
                                    if (packet.setCurrentStock(item.codeInfo)) {
                                        // The value of field 1 becomes the item's stored name.
                                        item.stockName = packet.getFieldData((byte) 1).toString();
                                        item.codeAndName = item.codeInfo.getCode() + StockKeyboard.SEPARATOR + item.stockName + StockKeyboard.SEPARATOR + item.codeInfo.getCodeType();
                                        StockInfo info = new StockInfo(item.codeInfo.getCode(), (short) item.codeInfo.getCodeType());
                                        info.setStockName(item.stockName);
                                        item.codeInfo = info;
                                        activity.stockInfos[i] = info;
                                    }
                                }

                                // toArray fills searchItems in place because that array has
                                // exactly the history's size, so searchItems ends up holding the
                                // same item objects as the history.
                                activity.adapter = activity.new SearchResultAdapter(activity.activity, activity.buildSearchRows(activity.searchHistory.toArray(activity.searchItems)));
                                if (activity.stockList != null) {
                                    post(new ShowResultAdapterRunnable(this));
                                }
                            } else {
                                post(new ClearQuoteAdapterRunnable(this));
                                // Returning here skips the reset below, so searching stays true
                                // after an empty-history reply.
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                    activity.searching = false;
                }
            }
        }
    }
}
