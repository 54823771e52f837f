/*
 * Spinner adapter over String items, passing its context to ListSpinnerAdapter.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;

public class AccountListAdapter  extends ListSpinnerAdapter<String> {
	
	public AccountListAdapter(Context c){
		super(c);
	}

}
