/*
 * A row inflated from the itemtextview layout with an icon, a text and a next button. Each setter
 * and the getter check their view reference for null before using it, so a layout missing a view
 * leaves that call with no effect.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

public class ItemTextView extends LinearLayout {
	private ImageView icon;
	private TextView text;
	private ImageButton nextButton;
	private Context context;
	public ItemTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initViews(); 
	}

	public ItemTextView(Context context) {
		super(context);
		this.context=context;
		initViews(); 
	}
	
	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.itemtextview, this, true);
		icon = (ImageView) v.findViewById(R.id.item_icon); 
		text = (TextView) v.findViewById(R.id.item_text);
		nextButton = (ImageButton) v.findViewById(R.id.item_next); 
	}
	
	public String getText() {
		// Returns null when the text view was not found in the layout, and the current text as a
		// String otherwise.
		return (null != text) ? text.getText().toString() : null;
	}

	public void setIconResource(int res_id){
		if(icon != null){
		// The drawable comes from ToastUtil.loadRawDrawable using the given resource id, not from
		// the context's resources.
		icon.setImageDrawable(ToastUtil.loadRawDrawable(res_id));
		}
	}
	
	public void setText(String content){
		if(text != null){
		  text.setText(content);
		}
	}
	
	public void  setIconVisible(boolean visible){
		if(visible == true){
			if(icon != null ){
			icon.setVisibility(View.VISIBLE);
			}
		}else{
			if(icon != null){
				// GONE instead of INVISIBLE frees the icon's space, so the text moves into it.
				icon.setVisibility(View.GONE);
			}
		}
	}
	
}
