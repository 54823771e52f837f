/*
 * Builds a themed two-button dialog from R.layout.dialog through SimpleDialogBuilder, whose
 * setters store a title, message, custom view and two button texts with
 * DialogInterface.OnClickListener callbacks. create() returns null when the builder's context is
 * null; otherwise it fills the title, shows each button only when its text is non-empty, and wires
 * clicks through ConfirmClickListener and CancelClickListener. When only the confirm button shows,
 * the divider is hidden and that button gets a centered background. A message takes precedence
 * over a custom view.
 */
package com.wellebex.jingyinghui.application.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;

public class SimpleDialog extends Dialog {

	public SimpleDialog(Context context) {
		super(context);
	}

	public SimpleDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class SimpleDialogBuilder {
		private Context context;
		private String title;
		private String message;
		private View customView;
		private String confirmText;
		private String cancelText;
		OnClickListener confirmListener;
		/**
		 * Package-visible so ConfirmClickListener and CancelClickListener can call them on click;
		 * a null value at create() time leaves the button inert.
		 */
		OnClickListener cancelListener;

		public SimpleDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from resource
		 */
		public SimpleDialogBuilder setMessage(int resId) {
			this.message = (String) context.getText(resId);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 */
		public SimpleDialogBuilder setTitle(int resId) {
			this.title = (String) context.getText(resId);
			return this;
		}

		/**
		 * Set a custom content view for the Dialog. If a message is set, the
		 * contentView is not added to the Dialog...
		 */
		public SimpleDialogBuilder setCustomView(View v) {
			// Used only when message is null at create() time; the view is then added to
			// R.id.message after that view's children are removed.
			this.customView = v;
			return this;
		}

		/**
		 * Set the Dialog title from String
		 */
		public SimpleDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set the Dialog message from String
		 */
		public SimpleDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Text and listener are always set together, so a later call replaces both.
		 */
		public SimpleDialogBuilder setConfirmButton(int resId, OnClickListener listener) {
			this.confirmText = (String) context.getText(resId);
			this.confirmListener = listener;
			return this;
		}

		public SimpleDialogBuilder setConfirmButton(String text, OnClickListener listener) {
			this.confirmText = text;
			this.confirmListener = listener;
			return this;
		}

		public SimpleDialogBuilder setCancelButton(int resId, OnClickListener listener) {
			this.cancelText = (String) context.getText(resId);
			this.cancelListener = listener;
			return this;
		}

		public SimpleDialogBuilder setCancelButton(String text, OnClickListener listener) {
			this.cancelText = text;
			this.cancelListener = listener;
			return this;
		}

		public SimpleDialog create() {
			// Stays null when the builder's context is null, in which case nothing is inflated and
			// the caller gets null back.
			SimpleDialog dialog = null;
			if (context != null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				dialog = new SimpleDialog(context, R.style.dialogstyle);
				View layout = inflater.inflate(R.layout.dialog, null);
				// The layout is attached at full width and wrapped height, and the same layout is
				// set again as content once it is filled.
				dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				// 设置标题
				((TextView) layout.findViewById(R.id.title)).setText(title);
				((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);

				// Both null and empty text hide the button with GONE, so "" counts as no button.
				if (confirmText != null && confirmText.length() > 0) {
					((Button) layout.findViewById(R.id.confirm_btn)).setText(confirmText);
					// Without a listener the button shows its text but has no click handler.
					if (confirmListener != null)
						((Button) layout.findViewById(R.id.confirm_btn)).setOnClickListener(new ConfirmClickListener(this, dialog));
				} else {
					layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
				}
				// Same rule as the confirm button: null or empty text hides it, and a listener is
				// attached only when one was given.
				if (cancelText != null && cancelText.length() > 0) {
					((Button) layout.findViewById(R.id.cancel_btn)).setText(cancelText);
					if (cancelListener != null)
						((Button) layout.findViewById(R.id.cancel_btn)).setOnClickListener(new CancelClickListener(this, dialog));
				} else {
					layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
				}
				// 只有确认按钮时隐藏分隔线并使用居中按钮背景
				if (confirmText != null && confirmText.length() != 0) {
					// Example: confirm "OK" with cancel null or "" hides R.id.second_line and
					// switches the confirm button to R.drawable.center_btn_select; with both texts
					// set, the layout's own divider and backgrounds stay.
					if (cancelText == null || cancelText.length() == 0) {
						layout.findViewById(R.id.second_line).setVisibility(View.GONE);
						((Button) layout.findViewById(R.id.confirm_btn)).setBackgroundResource(R.drawable.center_btn_select);
					}
				}
				// set the message
				if (message != null) {
					((TextView) layout.findViewById(R.id.message)).setText(message);
				} else if (customView != null) {
					// 如果没有message，显示自定义的view
					((LinearLayout) layout.findViewById(R.id.message)).removeAllViews();
					((LinearLayout) layout.findViewById(R.id.message)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				// Set only after every view is filled; the dialog is returned without being shown.
				dialog.setContentView(layout);
			}

			// Null only when the builder was created with a null context, so callers passing a
			// possibly null context check before calling show().
			return dialog;
		}

	}
}
