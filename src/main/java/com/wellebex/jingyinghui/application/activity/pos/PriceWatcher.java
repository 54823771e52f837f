package com.wellebex.jingyinghui.application.activity.pos;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 价格输入监听：输入为数字时同步到 price
 */
class PriceWatcher implements TextWatcher {
	/**
	 * The activity's price field is the one written on each valid edit.
	 */
	final PositionBuySellActivity activity;

	PriceWatcher(PositionBuySellActivity act) {
		this.activity = act;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 非数字（如空串）时保留原价格
		if (ToastUtil.isFloat(s.toString())) {
			// Example: "12.5" stores 12.5f, while an empty field keeps the last valid price.
			this.activity.price = Float.parseFloat(s.toString());
		}
	}
}
