/*
 * Inflates the functionbar layout into itself and exposes setters for its icon and label. Both
 * constructors go through initView, which stores the context and finds the views that every setter
 * relies on.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;

public class FunctionBar extends LinearLayout {
	private ImageView icon;
	private TextView text;
	private Context context;
	public FunctionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context); 
	}
	
	public FunctionBar(Context context){
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.functionbar, this, true);
		icon = (ImageView) v.findViewById(R.id.func_icon);
		text = (TextView) v.findViewById(R.id.func_text);
		
	}

	/**
	 * Takes a color resource id, not a color value, and resolves it through the stored context.
	 */
	public void setLabelColor(int res_id){
		text.setTextColor(context.getResources().getColor(res_id));
	}
	
	public void setLabel(String content){
		text.setText(content);
	}
	
	public void setIcon(int res_id){
		// Takes a drawable resource id, which is resolved through the stored context.
		icon.setImageDrawable(context.getResources().getDrawable(res_id));
	}
	
}
