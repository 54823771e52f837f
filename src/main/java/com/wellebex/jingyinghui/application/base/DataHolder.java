/*
 * Mutable holder for the current StockQuote list; items is public and stays null until set, and
 * JYHApplication writes it directly.
 */
package com.wellebex.jingyinghui.application.base;

import com.wellebex.jingyinghui.model.StockQuote;

import java.util.List;

public class DataHolder {

    public  List<StockQuote> items;
    public List<StockQuote> getItems() {
        return items;
    }
    public void setItems(List<StockQuote> items) {
        this.items = items;
    }


}
