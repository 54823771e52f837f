/*
 * Builds a themed dialog from R.layout.tagdialog that shows a list of string tags, some of them
 * initially checked, along with a title, message or custom view and two buttons. The builder's
 * setters only store values; create() inflates the layout, makes the title focusable and requests
 * focus for it, hides buttons whose text is null, and wires clicks through TagConfirmListener and
 * TagDialogCancelListener. When items are set, a TagListAdapter receives checkedItems and the
 * items, and a CheckedItemListener built on this builder is attached to it. selectedTags is a
 * package-visible list on the builder that getSelectedTags hands back by reference.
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
import com.wellebex.jingyinghui.application.adapter.TagListAdapter;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TagDialog extends Dialog {

	public TagDialog(Context context) {
		super(context);
	}

	public TagDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class TagDialogBuilder {
		private Context context;
		private String title;
		private String message;
		private View customView;
		private String confirmText;
		private String cancelText;
		private List<String> items;
		OnClickListener confirmListener;
		/**
		 * Read by the click wrappers when a button is pressed; a null value at create() time
		 * leaves that button without a handler.
		 */
		OnClickListener cancelListener;

		/**
		 * getSelectedTags returns this same list object, so any change made to it after that call
		 * is seen by the caller.
		 */
		List<String> selectedTags = new ArrayList<String>();// 选中的标签数据
		/**
		 * Starts empty, so the adapter receives an empty list unless setCheckedItems runs before
		 * create().
		 */
		private List<String> checkedItems = new ArrayList<String>();// 初始化时选中的Tag标识

		public TagDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from resource
		 */
		public TagDialogBuilder setMessage(int resId) {
			this.message = (String) context.getText(resId);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 */
		public TagDialogBuilder setTitle(int resId) {
			this.title = (String) context.getText(resId);
			return this;
		}

		/**
		 * Set a custom content view for the Dialog. If a message is set, the
		 * contentView is not added to the Dialog...
		 */
		public TagDialogBuilder setCustomView(View v) {
			this.customView = v;
			return this;
		}

		/**
		 * Set the Dialog title from String
		 */
		public TagDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set the Dialog message from String
		 */
		public TagDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public TagDialogBuilder setConfirmButton(int resId, OnClickListener listener) {
			this.confirmText = (String) context.getText(resId);
			this.confirmListener = listener;
			return this;
		}

		/**
		 * Text and listener are always set together, so a later call replaces both.
		 */
		public TagDialogBuilder setConfirmButton(String text, OnClickListener listener) {
			this.confirmText = text;
			this.confirmListener = listener;
			return this;
		}

		public TagDialogBuilder setCancelButton(int resId, OnClickListener listener) {
			this.cancelText = (String) context.getText(resId);
			this.cancelListener = listener;
			return this;
		}

		public TagDialogBuilder setCancelButton(String text, OnClickListener listener) {
			this.cancelText = text;
			this.cancelListener = listener;
			return this;
		}

		public TagDialogBuilder setItems(List<String> items) {
			this.items = items;
			return this;
		}

		/**
		 * Unlike the other setters this returns nothing, so it cannot be chained, and the list is
		 * kept by reference.
		 */
		public void setCheckedItems(List<String> items) {
			this.checkedItems = items;
		}

		public List<String> getSelectedTags() {
			return this.selectedTags;
		}

		public TagDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The dialog is made first so the click wrappers can hold a reference to it.
			final TagDialog dialog = new TagDialog(context, R.style.dialogstyle);
			View layout = inflater.inflate(R.layout.tagdialog, null);
			// The layout is attached at full width and wrapped height, and the same layout is set
			// again as content once it is filled.
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// 设置标题
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.title)).setFocusable(true);
			((TextView) layout.findViewById(R.id.title)).setFocusableInTouchMode(true);
			((TextView) layout.findViewById(R.id.title)).requestFocus();
			((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
			// Only null hides a button; an empty string still shows an empty button.
			if (confirmText != null) {
				((Button) layout.findViewById(R.id.confirm_btn)).setText(confirmText);
				// Without a listener the button keeps its text but has no click handler.
				if (confirmListener != null)
					((Button) layout.findViewById(R.id.confirm_btn)).setOnClickListener(new TagConfirmListener(this, dialog));
			} else {
				layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
			}
			// Same rule as the confirm button: null text hides it, and a listener is attached only
			// when one was given.
			if (cancelText != null) {
				((Button) layout.findViewById(R.id.cancel_btn)).setText(cancelText);
				if (cancelListener != null)
					((Button) layout.findViewById(R.id.cancel_btn)).setOnClickListener(new TagDialogCancelListener(this, dialog));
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
			// 如果有标签列表，显示列表
			if (items != null) {
				TagListAdapter adapter = new TagListAdapter(context, checkedItems, items);
				// The listener receives this builder, which gives it access to the package-visible
				// selectedTags.
				adapter.setListener(new CheckedItemListener(this));
				ListView list = (ListView) layout.findViewById(R.id.stock_list);
				list.setAdapter(adapter);

				// Unlike CustomDialog, the list is passed to ToastUtil.setListViewHeight whatever
				// its size.
				ToastUtil.setListViewHeight(list);
			}
			// Set only after every view is filled; the dialog is returned without being shown, so
			// the caller calls show().
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
