/*
 * Text watcher for the lead application's title field that shows a toast whenever the text is
 * exactly ten characters long after a change. Typing the tenth character, or deleting from eleven
 * back to ten, shows it. It does not block further input.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.jingyinghui.update.ToastUtil;

class TitleLengthWatcher implements TextWatcher{
	final MyBecomeLeadActivity activity;
	TitleLengthWatcher(MyBecomeLeadActivity activity){
		this.activity=activity;
	}
	@Override
	public void afterTextChanged(Editable editable) {
		if (editable.toString().length()==10) {
			ToastUtil.showToast("主题名称已经达到最大长度");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
