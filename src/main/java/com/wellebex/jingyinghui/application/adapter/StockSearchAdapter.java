/*
 * Supplies stock code suggestions as "code-name" rows and narrows them by code prefix through its
 * Filter. The first filtering run copies the current stocks into allStocks, and every later run
 * filters that snapshot, so the full list survives repeated narrowing. publishResults swaps the
 * displayed stocks for the result and notifies the list, which then rereads getCount and getView.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.wellebex.armo.quote.StockInfo;
import com.wellebex.jingyinghui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockSearchAdapter extends BaseAdapter implements Filterable{

    /**
     * The list currently shown. It may be null before any filtering, which getCount treats as
     * empty, and each filter result replaces it.
     */
    private List<StockInfo> stocks;
    HashMap<String, StockInfo> stockMap;
    /**
     * Snapshot of the unfiltered stocks, made on the first performFiltering call and never
     * reassigned afterwards.
     */
    private ArrayList<StockInfo> allStocks;
    private Context context;
    private StockFilter filter;

    public StockSearchAdapter(Context context, List<StockInfo> stocks){
        this.stocks = stocks;
        this.context = context;
    }

    @Override
    public int getCount() {
        return stocks == null ? 0 : stocks.size();
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first request and reused for all queries.
        if (filter == null)
            filter = new StockFilter();
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return stocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.trade_code_tip_item, null);
            vh = new ViewHolder();
            vh.codeText = (TextView) convertView.findViewById(R.id.codesearch);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }
        vh.codeText.setText(stocks.get(position).getCode()+"-"+stocks.get(position).getStockName());
        return convertView;
    }

    static class ViewHolder{
        public TextView codeText;
    }



    private class StockFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults result = new FilterResults();
            // Under the Filter contract performFiltering runs on a worker thread, so the snapshot
            // is taken there from whatever stocks holds at that moment.
            if (allStocks == null)
                allStocks = new ArrayList<>(stocks);

            if (constraint == null || constraint.length() == 0) {

                // An empty or null query returns the snapshot list itself, which restores every
                // stock.
                List<StockInfo> list = allStocks;
                result.values = list;
                result.count = list.size();
            }else{
                // Only the query is lowercased, and a code matches when it starts with that
                // lowercased query: "60" matches "600519" but not "000060".
                String prefixString = constraint.toString().toLowerCase();

                List<StockInfo> values = allStocks;
                int count = values.size();
                List<StockInfo> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    StockInfo value = values.get(i);
                    // Null entries and entries without a code are skipped.
                    if(value != null && value.getCode() != null)
                    	if (value.getCode().startsWith(prefixString)) {
                    		newValues.add(value);
                    	}
                }
                result.values = newValues;
                result.count = newValues.size();
            }

            return result;


        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            stocks = (List<StockInfo>) results.values ;
            // A non-empty result refreshes the rows, while an empty result invalidates the data
            // set.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
