/*
 * Suggestion adapter for trade code input that shows the given codes and maps each code to its
 * StockInfo. ArrayAdapter displays the array passed in, while a private copy of the codes serves
 * getStock, clear and the filter. The filter returns the whole code list whenever it has codes.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.wellebex.armo.quote.StockInfo;
import com.wellebex.jingyinghui.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeCodeTipAdapter extends ArrayAdapter<String>implements Filterable {
	private Filter filter;					// 这个过滤其实没用
	private HashMap<String, StockInfo> stockMap;
	private ArrayList<String> codeList;

	public TradeCodeTipAdapter(Context context, HashMap<String, StockInfo> stockMap, String[] codeList){
		super(context, R.layout.trade_code_tip_item, codeList);
		this.stockMap = stockMap;
		this.codeList = new ArrayList<String>();
		for(int i=0; i< codeList.length; ++i){
			this.codeList.add(codeList[i]);
		}
		filter = new CodeFilter();
	}

	/**
	 * Looks up the code at this position in the private copy and returns null when there is no
	 * map.
	 */
	public StockInfo getStock(int position){
		if(stockMap != null)
			return stockMap.get(codeList.get(position));
		else return null;
	}

	/**
	 * Requires a non-null stockMap.
	 */
	public StockInfo getStock(String code){
		return stockMap.get(code);
	}

	@Override
	public void clear(){
		// removeAll with the list itself drops every element and empties it. The array held by
		// ArrayAdapter is left untouched, but getCount then reports 0.
		codeList.removeAll(codeList);
		stockMap.clear();
	}

	@Override
	public int getCount(){
		// A non-empty private copy defers to ArrayAdapter's own count, so after clear the dropdown
		// shows no rows.
		return this.codeList.size()==0 ? 0 : super.getCount();
	}

	@Override
	public Filter getFilter(){
		return this.filter;
	}

	class CodeFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults fr = new FilterResults();
			// The constraint is ignored. With no codes, the result is empty and
			// publishResults skips the refresh.
			if(codeList.size() > 0) {
				fr.values = codeList;
				fr.count = codeList.size();
			}else {
				fr.values = null;
				fr.count = 0;
			}
			return fr;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			if (results.count > 0)
			notifyDataSetChanged();
		}
	}
}
