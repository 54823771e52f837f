/*
 * Watches the name input and toggles the activity's clear button after every edit.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 修改姓名:有文字时才显示清空按钮<br>
 */
class NameTextWatcher implements TextWatcher {

	final MyNameActivity activity;

	NameTextWatcher(MyNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// INVISIBLE keeps the button's space in the layout; for example, deleting the last
		// character gives length 0 and hides it.
		activity.clearButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
