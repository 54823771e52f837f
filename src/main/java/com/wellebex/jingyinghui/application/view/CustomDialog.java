/*
 * Builds a themed dialog from R.layout.customdialog through a fluent builder whose setters store a
 * title, message, custom view, two button texts with DialogInterface.OnClickListener callbacks,
 * and a list of StockQuote items. Nothing is inflated until create() runs, so setters can be
 * called in any order and the last call for a field wins. In create(), a button with null text is
 * hidden, while a button with text but no listener shows yet gets no click handler. Clicks go
 * through CustomConfirmListener and CustomCancelListener, which call back into the listener fields
 * on this builder. A message takes precedence over a custom view, and a non-null item list fills
 * R.id.stock_list through LeadBuyAdapter.
 */
package com.wellebex.jingyinghui.application.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.LeadBuyAdapter;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class CustomDialogBuilder {
		private Context context;
		private String title;
		private String message;
		private View customView;
		private String confirmText;
		private String cancelText;
		private List<StockQuote> items;
		/**
		 * Package-visible so CustomConfirmListener and CustomCancelListener can reach them on
		 * click; a null value here at create() time leaves that button without a handler.
		 */
		OnClickListener confirmListener;
		OnClickListener cancelListener;

		/**
		 * The context resolves resource ids in the int setters and supplies the inflater and theme
		 * in create().
		 */
		public CustomDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from resource
		 */
		public CustomDialogBuilder setMessage(int resId) {
			this.message = (String) context.getText(resId);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 */
		public CustomDialogBuilder setTitle(int resId) {
			this.title = (String) context.getText(resId);
			return this;
		}

		/**
		 * Set a custom content view for the Dialog. If a message is set, the
		 * contentView is not added to the Dialog...
		 */
		public CustomDialogBuilder setCustomView(View v) {
			// Read only in create() and only when message is null; it then replaces every child of
			// R.id.content.
			this.customView = v;
			return this;
		}

		/**
		 * Set the Dialog title from String
		 */
		public CustomDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set the Dialog message from String
		 */
		public CustomDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Text and listener are always set together, so a later call replaces both.
		 */
		public CustomDialogBuilder setConfirmButton(int resId, OnClickListener listener) {
			this.confirmText = (String) context.getText(resId);
			this.confirmListener = listener;
			return this;
		}

		public CustomDialogBuilder setConfirmButton(String text, OnClickListener listener) {
			this.confirmText = text;
			this.confirmListener = listener;
			return this;
		}

		public CustomDialogBuilder setCancelButton(int resId, OnClickListener listener) {
			this.cancelText = (String) context.getText(resId);
			this.cancelListener = listener;
			return this;
		}

		public CustomDialogBuilder setCancelButton(String text, OnClickListener listener) {
			this.cancelText = text;
			this.cancelListener = listener;
			return this;
		}

		/**
		 * Only the reference is stored; the list is read when create() builds the adapter.
		 */
		public CustomDialogBuilder setItems(List<StockQuote> items) {
			this.items = items;
			return this;
		}

		public CustomDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The dialog is made before the buttons so the click wrappers can hold a reference to
			// it.
			final CustomDialog dialog = new CustomDialog(context, R.style.dialogstyle);
			View layout = inflater.inflate(R.layout.customdialog, null);
			// The layout is attached at full width and wrapped height here, and the same layout is
			// passed to setContentView once it is filled.
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// 设置标题
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
			// Only null hides the button with GONE, so it takes no space; an empty string still
			// shows an empty button, unlike SimpleDialog, which hides that too.
			if (confirmText != null) {
				((Button) layout.findViewById(R.id.confirm_btn)).setText(confirmText);
				// Without a listener the button keeps its text but does nothing when clicked.
				if (confirmListener != null)
					((Button) layout.findViewById(R.id.confirm_btn)).setOnClickListener(new CustomConfirmListener(this, dialog));
			} else {
				layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
			}
			// Same rule as the confirm button: null text hides it, and a listener is attached only
			// when one was given.
			if (cancelText != null) {
				((Button) layout.findViewById(R.id.cancel_btn)).setText(cancelText);
				if (cancelListener != null)
					((Button) layout.findViewById(R.id.cancel_btn)).setOnClickListener(new CustomCancelListener(this, dialog));
			} else {
				layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
			}
			// set the message
			if (message != null) {
				((TextView) layout.findViewById(R.id.message)).setText(message);
			} else if (customView != null) {
				// 如果没有message，显示自定义的view
				((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
				((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// 如果有行情列表，显示列表
			if (items != null) {
				// Any non-null list installs the adapter, so an empty list gives a visible but
				// empty list view.
				LeadBuyAdapter adapter = new LeadBuyAdapter(context, items);
				ListView list = (ListView) layout.findViewById(R.id.stock_list);
				list.setAdapter(adapter);
				// Example: 3 quotes pass the list to ToastUtil.setListViewHeight, while 7 or more
				// keep the height from the layout.
				if (items.size() < 7) {
					ToastUtil.setListViewHeight(list);
				}
			}
			// Set only after every view is filled; the dialog is returned without being shown, so
			// the caller calls show().
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
