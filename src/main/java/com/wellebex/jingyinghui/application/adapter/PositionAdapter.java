/*
 * Builds rows for a stock position or operation list from StockQuote items, showing name, code, a
 * two-decimal price and a count. Several StockQuote fields carry numeric strings that getView
 * parses. Market plus securityType minus exchange gives a holding count, and sortKey times the lot
 * size gives a target count. In mode 1 a row is marked buy in red or sell in green by comparing
 * the two counts. In mode 2 every row is marked sell in green, and other modes set no status.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

/**
 * 掌门持仓/操作列表adapter
 */
public class PositionAdapter extends BaseAdapter {
    private List<StockQuote> items = null;
    private Context         context;
    /**
     * 1.持仓需要计算买入或卖出； 2.显示卖出
     */
    private int              mode     = 0;

    public PositionAdapter(Context context, List<StockQuote> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        StockQuote stock = this.items.get(position);
        // Only a new row is inflated and has its five views looked up; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.lead_buy_stock_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.pos_his_item_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.pos_his_item_time);
            holder.priceView = (TextView) convertView.findViewById(R.id.pos_his_item_price);
            holder.numView = (TextView) convertView.findViewById(R.id.pos_his_item_num);
            holder.statusView = (TextView) convertView.findViewById(R.id.pos_his_item_status);
            // ViewHolder 与 convertView 绑定至 converView
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(stock.getStockName());
        // The time view shows the stock code taken from the quote's code info.
        holder.timeView.setText(stock.getCodeInfo().getCode());
        // The price comes from the remark field and is formatted to 2 decimal places.
        holder.priceView.setText(ToastUtil.formatDecimalPlaces(2, stock.getRemark()));
        holder.numView.setText(stock.getNotes());

        // Each parsed field must hold a number, because Float.parseFloat throws
        // NumberFormatException on other text and NullPointerException on null. Example: market
        // 100, securityType 50 and exchange 30 give holdingCount 120.
        float holdingCount = Float.parseFloat(stock.getMarket()) + Float.parseFloat(stock.getSecurityType()) - Float.parseFloat(stock.getExchange());
        float buyCount = Float.parseFloat(stock.getSortKey());
        // With sortKey 2 and a lot size of 100, error is 200; in mode 1 that exceeds 120, so the
        // row reads 买入 in red.
        float error = buyCount * stock.getLotSize();
        if (mode == 1) {
            // 掌门持仓
            if (error - holdingCount > 0) {
                // A target above the holding marks the row as a buy.
                holder.statusView.setText("买入");
                holder.priceView.setTextColor(context.getResources().getColor(R.color.red));
                holder.numView.setTextColor(context.getResources().getColor(R.color.red));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            } else if (holdingCount > error) {
                // A holding above the target marks the row as a sell; equal counts set no status
                // or colours.
                holder.statusView.setText("卖出");
                holder.priceView.setTextColor(context.getResources().getColor(R.color.green));
                holder.numView.setTextColor(context.getResources().getColor(R.color.green));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.green));
            }
        } else if (mode == 2) {
            holder.statusView.setText("卖出");
            holder.priceView.setTextColor(context.getResources().getColor(R.color.green));
            holder.numView.setTextColor(context.getResources().getColor(R.color.green));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.green));
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView priceView, nameView, timeView, numView, statusView;
    }
}
