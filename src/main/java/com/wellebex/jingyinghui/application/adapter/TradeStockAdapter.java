/*
 * Renders StockQuote records as trade rows through a ViewHolder kept in each row's tag. A holding
 * count is derived from three string fields parsed as int. The buy quantity is shown as the
 * formatted getSortKey() followed by "×" and getLotSize(). A tag label marks rows where the
 * holding and the sort-key value fall on opposite sides of zero.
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
 * 掌门操作列表adapter
 */
public class TradeStockAdapter extends BaseAdapter {

    /**
     * Public and read by reference, so callers can swap or edit it; notify the adapter afterwards.
     */
    public List<StockQuote> items   = null;
                                         
    private Context         context;

    
    /**
     * No list copy is made; the caller's list backs the rows.
     */
    public TradeStockAdapter(Context context, List<StockQuote> items) {
        this.context = context;
        this.items = items;
        
    }
    
    

    public int getCount() {
        return items.size();
    }

    /**
     * getItem returns null and getItemId returns 0; rows come only from items by position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // position must lie in 0..getCount()-1.
        StockQuote s = this.items.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // With a null root, the item root's layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.group_trade_stock_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_trade_item_name);
            holder.codeView = (TextView) convertView.findViewById(R.id.group_trade_item_code);
            holder.tagView = (TextView) convertView.findViewById(R.id.group_trade_item_tag);
            holder.priceView = (TextView) convertView.findViewById(R.id.group_trade_item_price);
            holder.positionView = (TextView) convertView.findViewById(R.id.group_trade_item_chicang);
            holder.numView = (TextView) convertView.findViewById(R.id.group_trade_item_num);
            // ViewHolder 与 convertView 绑定至 converView
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameView.setText(s.getStockName());
        holder.codeView.setText(s.getCode());
        holder.priceView.setText(s.getFormattedLatestPrice());
        // 持仓
        int holdingCount = Integer.parseInt(s.getMarket()) + Integer.parseInt(s.getSecurityType()) - Integer.parseInt(s.getExchange());
        holder.positionView.setText(holdingCount + "");
        // 买入数量
        holder.numView.setText(ToastUtil.formatDecimalPlaces(0, s.getSortKey()) + "×" + s.getLotSize());
        // 调仓状态标识
        holder.tagView.setVisibility(View.INVISIBLE);
        if(holdingCount == 0 && Integer.parseInt(s.getSortKey())>0){
            // A zero holding with a positive getSortKey() is tagged 调入 in red. A positive holding
            // with a zero getSortKey() is tagged 调出 in green. Other combinations hide the
            // tag view.
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText("调入");
            holder.tagView.setBackgroundColor(this.context.getResources().getColor(R.color.red));
        }
        // This cannot fire together with the branch above: that one needs a holding of zero and
        // this one a holding above zero. A negative holding leaves the tag hidden.
        if(holdingCount>0 && Integer.parseInt(s.getSortKey())==0){
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText("调出");
            holder.tagView.setBackgroundColor(this.context.getResources().getColor(R.color.green));
        }
        return convertView;
    }

    /**
     * All six views are written or reset on every bind.
     */
    public class ViewHolder {
        public TextView nameView, codeView, priceView, numView, positionView, tagView;
    }
}
