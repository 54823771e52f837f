package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * Copies the popup's text as plain text through the clipboard service, shows "Copied to clipboard"
 * and closes the popup.
 */
class CopyClickListener implements View.OnClickListener {
	final ChatPopupWindow popup;
	final CharSequence text;

	CopyClickListener(ChatPopupWindow popup, CharSequence text) {
		this.popup = popup;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager cm = (ClipboardManager) popup.context
				.getSystemService(Context.CLIPBOARD_SERVICE);

		cm.setText(text);

		ToastUtil.showToast("已复制到剪切板");
		popup.dismiss();
	}
}
