/*
 * Renders StockQuote records as position-history rows through a ViewHolder kept in each row's tag.
 * Each bind writes the stock name; a time formatted with formatTimeHms from getTag(); a price from
 * getRemark() at two decimal places; and a quantity from getNotes() at zero decimal places.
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
 * 历史持仓adapter
 */
public class PosHistoryAdapter2 extends BaseAdapter {
    /**
     * Held by reference; each position indexes it directly.
     */
    private List<StockQuote> items = null;
    private Context               context;

    public PosHistoryAdapter2(Context context, List<StockQuote> items) {
        this.context = context;
        this.items = items;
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
        // position must lie in 0..getCount()-1; getItem returns null, so rows are read only from
        // this list.
        StockQuote s = this.items.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflated with a null root, so the item root's layout_ attributes are not applied.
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
        holder.nameView.setText(s.getStockName());
        // getTag() here is a StockQuote value passed to the time formatter, not a View tag.
        holder.timeView.setText(ToastUtil.formatTimeHms(s.getTag()));
        // The first argument to formatDecimalPlaces is the number of decimal places: two for the
        // price.
        holder.priceView.setText(ToastUtil.formatDecimalPlaces(2, s.getRemark()));
        // Zero decimal places, so the quantity shows as a whole number.
        holder.numView.setText(ToastUtil.formatDecimalPlaces(0, s.getNotes()));
        return convertView;
    }

    /**
     * Only the four views written in getView change per row; statusView keeps the value the layout
     * gives it.
     */
    public class ViewHolder {
        public TextView priceView, nameView, timeView, numView, statusView;
    }
}
