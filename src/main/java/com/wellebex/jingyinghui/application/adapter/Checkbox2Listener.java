/*
 * Applies the same three-tag limit as Checkbox1Listener to a right-hand tag box. It shares the
 * adapter's selectedCount, so both columns count against one total.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.widget.CompoundButton;

import com.wellebex.jingyinghui.update.ToastUtil;

class Checkbox2Listener implements CompoundButton.OnCheckedChangeListener {
	final TagListAdapter adapter;

	Checkbox2Listener(TagListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (adapter.selectedCount == 3) {
				ToastUtil.showToast(adapter.context, "只能选择三个标签");
				// The listener is removed so the forced uncheck is not treated as a user uncheck,
				// which would lower selectedCount.
				buttonView.setOnCheckedChangeListener(null);
				buttonView.setChecked(false);
				// The listener is reattached after the revert so later taps by the user are
				// counted again.
				buttonView.setOnCheckedChangeListener(this);
			} else {
				adapter.selectedCount++;
				if (adapter.listener != null)
					adapter.listener.onSelectionChanged(buttonView, isChecked);
			}
		} else {
			adapter.selectedCount--;
			if (adapter.listener != null)
				adapter.listener.onSelectionChanged(buttonView, isChecked);
		}
	}
}
