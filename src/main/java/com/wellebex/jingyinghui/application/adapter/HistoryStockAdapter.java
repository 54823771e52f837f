/*
 * List adapter for past stock orders, one row per StockQuote, with rows reused through a view
 * holder kept as the row's tag. Each row shows the name, then a date from getPinyin joined with a
 * time from getTag. It also shows a price from getRemark with two decimals, a quantity from
 * getExtra with none, and a status name from getRank. A buy/sell label is chosen from getStatus
 * and getTradeStatus.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

public class HistoryStockAdapter extends BaseAdapter {
    /**
     * Holds the views found in one inflated row, so findViewById runs only when a row is first
     * created.
     */
    public class HistoryViewHolder {
        public TextView nameView;
        public TextView timeView;
        public TextView priceView;
        public TextView numView;
        public TextView statusView;
        public TextView bsView;
        public LinearLayout layout;
    }

    /**
     * The caller's list is kept by reference, not copied. Changes to it appear once the adapter is
     * told the data changed.
     */
    private List<StockQuote> tradeList = null;
    private Context context;

    public HistoryStockAdapter(Context context, List<StockQuote> tradeList) {
        this.context = context;
        this.tradeList = tradeList;
    }

    @Override
    public int getCount() {
        return tradeList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0. Rows are bound straight from
        // tradeList by position in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockQuote stock = tradeList.get(position);
        HistoryViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new HistoryViewHolder();
            // Inflated without a parent, which the SuppressLint covers, so layout params from the
            // item's root element are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.history_stock_item, null);
            
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.pos_history_layout);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.pos_his_item_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.pos_his_item_time);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.pos_his_item_price);
            viewHolder.numView = (TextView) convertView.findViewById(R.id.pos_his_item_num);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.pos_his_item_status);
            viewHolder.bsView = (TextView) convertView.findViewById(R.id.pos_his_item_bs);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HistoryViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(stock.getStockName());
        // Date and time are formatted separately by ToastUtil and joined with a single space.
        viewHolder.timeView.setText(ToastUtil.toDashedDate(stock.getPinyin()) + " " + ToastUtil.formatTimeHms(stock.getTag()));
        viewHolder.priceView.setText(ToastUtil.formatDecimalPlaces(2, stock.getRemark()));
        viewHolder.numView.setText(ToastUtil.formatDecimalPlaces(0, stock.getExtra()));
        viewHolder.statusView.setText(ToastUtil.getOrderStatusName(stock.getRank()));

        // "1" is a buy and "2" a sell; trade status "2" marks a cancelled order
        if (stock.getStatus().equals("1")) {
            if("2".equals(stock.getTradeStatus())){
            	// The four labels read "cancel buy", "buy", "cancel sell" and "sell".
            	viewHolder.bsView.setText("撤买入");
            }else{
            	viewHolder.bsView.setText("买入");
            }
        } else if (stock.getStatus().equals("2")) {
        	if("2".equals(stock.getTradeStatus())){
        		viewHolder.bsView.setText("撤卖出");
            }else{
            	viewHolder.bsView.setText("卖出");
            }
        }
        return convertView;
    }

}
