/*
 * Builds a user-related dialog with a fluent builder that stores title, message, button texts,
 * their listeners and an optional custom view until create() inflates the userdialog layout and
 * fills it. The message takes precedence, and the custom view is placed only when no message is
 * set. Clicks on the two buttons go through UserDialogConfirmListener and
 * UserDialogCancelListener, which call the listener fields of this builder. All setters must run
 * before create(), because it reads the fields once and the built dialog keeps no link to later
 * changes.
 */
package com.wellebex.jingyinghui.application.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;

/**
 * 
 * 用户相关基本弹出框
 * 
 */
public class UserDialog extends Dialog {

	/**
	 * Used by create() with R.style.dialogstyle so the dialog takes that theme.
	 */
	public UserDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public UserDialog(Context context) {
		super(context);
	}

	/**
	 * 用户相关基本弹出框Builder
	 */
	public static class UserDialogBuilder {
		private Context context;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		
		/**
		 * Package-private so the click-listener classes in this package can call them at click
		 * time.
		 */
		DialogInterface.OnClickListener positiveListener;
		DialogInterface.OnClickListener negativeListener;
		private View customView;

		public UserDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * 设置信息文本
		 * 
		 * @param message
		 * @return
		 */
		public UserDialogBuilder setMessage(int message) {
			// Looks the text up through the context immediately, so a null context fails here
			// rather than in create(); the result is cast to String.
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * 设置positiveButton显示文本及监听器
		 * 
		 * @param positiveText
		 * @param listener
		 * @return
		 */
		public UserDialogBuilder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveText);
			this.positiveListener = listener;
			return this;
		}

		/**
		 * 设置自定义Dialog视图
		 * 
		 * @param v
		 * @return
		 */
		public UserDialogBuilder setCustomView(View v) {
			this.customView = v;
			return this;
		}

		/**
		 * 设置信息文本
		 * 
		 * @param message
		 * @return
		 */		
		public UserDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * 设置positiveButton显示文本及监听器
		 * 
		 * @param positiveText
		 * @param listener
		 * @return
		 */
		public UserDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
			// Null or empty text makes create() hide the confirm button, even when a listener is
			// supplied.
			this.positiveText = positiveText;
			this.positiveListener = listener;
			return this;
		}

		/**
		 * 创建弹出框
		 * 
		 * @return
		 */
		@SuppressLint("InflateParams")
		public UserDialog create() {
			// A null context makes create() return null without building anything, so callers must
			// check the result.
			if (context != null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// 使用自定义样式创建Dialog实例
				final UserDialog dialog = new UserDialog(context, R.style.dialogstyle);
				// Inflated with no parent, so explicit layout parameters are passed when it is
				// added to the dialog.
				View layout = inflater.inflate(R.layout.userdialog, null);
				dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				
				// 设置标题
				((TextView) layout.findViewById(R.id.title)).setText(title);
				((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
				
				// 设置确定按钮
				if (positiveText != null && positiveText.length() > 0) {
					((Button) layout.findViewById(R.id.confirm_btn)).setText(positiveText);
					// A button with text but no listener stays visible, but no click listener is
					// attached to it here.
					if (positiveListener != null) {
						((Button) layout.findViewById(R.id.confirm_btn)).setOnClickListener(new UserDialogConfirmListener(this, dialog));
					}
				} else {
					// if no confirm button just set the visibility to GONE
					layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
				}
				// 设置取消按钮
				if (negativeText != null && negativeText.length() > 0) {
					((Button) layout.findViewById(R.id.cancel_btn)).setText(negativeText);
					if (negativeListener != null) {
						((Button) layout.findViewById(R.id.cancel_btn)).setOnClickListener(new UserDialogCancelListener(this, dialog));
					}
				} else {
					// if no cancel button just set the visibility to GONE
					layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
				}
				// 隐藏second_line并重置确定按钮背景
				if (positiveText == null || positiveText.length() == 0 || negativeText == null || negativeText.length() == 0) {
					// Taken when either text is missing; e.g. negative "Cancel" with no positive
					// text hides the confirm button and this divider, and still gives the confirm
					// button the centered background.
					layout.findViewById(R.id.second_line).setVisibility(View.GONE);
					((Button) layout.findViewById(R.id.confirm_btn)).setBackgroundResource(R.drawable.center_btn_select);
				}
				
				// 设置要显示的消息
				if (message != null) {
					((TextView) layout.findViewById(R.id.message)).setText(message);
				} else if (customView != null) {
					// 显示自定义视图
					((LinearLayout) layout.findViewById(R.id.message)).removeAllViews();
					((LinearLayout) layout.findViewById(R.id.message)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				
				// The dialog is returned without being shown; the caller decides when to display
				// it.
				dialog.setContentView(layout);
				return dialog;
			}
			return null;
		}

		/**
		 * 设置标题
		 * 
		 * @param title
		 * @return
		 */
		public UserDialogBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * 设置negativeButton显示文及监听器
		 * 
		 * @param negativeText
		 * @param listener
		 * @return
		 */
		public UserDialogBuilder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeText);
			negativeListener = listener;
			return this;
		}

		/**
		 * 设置标题
		 * 
		 * @param title
		 * @return
		 */
		public UserDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * 设置negativeButton显示文本及监听器
		 * 
		 * @param negativeText
		 * @param listener
		 * @return
		 */
		public UserDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
			// Null or empty text makes create() hide the cancel button, even when a listener is
			// supplied.
			this.negativeText = negativeText;
			this.negativeListener = listener;
			return this;
		}
	}
}
