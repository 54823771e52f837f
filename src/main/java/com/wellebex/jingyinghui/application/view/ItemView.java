/*
 * A profile row inflated from the itemview layout, holding a CircularImage avatar, a name and an
 * account line. Callers reach the avatar through getAvatar. The name and account setters skip
 * their work when the view was not found in the layout.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

public class ItemView extends LinearLayout {
	private Context context;
	private CircularImage avatar;
	private TextView name;
	private TextView account;
	public ItemView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public ItemView(Context context,AttributeSet attrs){
		super(context,attrs);
		this.context = context;
		initViews();
	}
	
	public CircularImage getAvatar(){
		return avatar;
	}
	
	public void setAvatar(String content){
	}
	
	public void setName(String content){
		if(this.name !=null){
			name.setText(content);
		}
	}
	
	public void setAccount(String content){
		if(this.account != null){
			// Null or empty account text is ignored and the previous text stays. Otherwise
			// ToastUtil.maskAccount transforms the value before it is shown.
			if(content == null || content.length() <= 0){
				return;
			}
			account.setText(ToastUtil.maskAccount(content));
		}
	}
	
	
	
	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.itemview, this, true);
		// The layout's my_person_icon view must be a CircularImage, or this cast throws.
		avatar = (CircularImage) view.findViewById(R.id.my_person_icon); 
		name = (TextView) view.findViewById(R.id.my_person_name);
		account = (TextView)view.findViewById(R.id.my_person_account);
	}
	
}
