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
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.PositionAdapter;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

/**
 * 带股票列表的弹出框
 */
public class StockDialog extends Dialog {

	/**
	 * Plain dialog constructors; Builder.create() always uses the R.style.dialogstyle theme.
	 */
	public StockDialog(Context context) {
		super(context);
	}

	public StockDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * 基本弹出框
	 */
	public static class Builder {

		/**
		 * Every setter only stores a value and returns this. Nothing is read until create(), so
		 * call order does not matter and the last call wins.
		 */
		private Context context;

		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		/**
		 * Package-private so StockDialogConfirmListener and StockDialogCancelListener can read
		 * them when a button is clicked.
		 */
		DialogInterface.OnClickListener positiveListener;
		DialogInterface.OnClickListener negativeListener;
		private View customView;
		private List<StockQuote> items;
		/**
		 * Handed unchanged to PositionAdapter along with items; stays 0 unless setItems is called.
		 */
		private int checkedIndex = 0;
		
		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from resource
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveText
		 * @param listener
		 * @return
		 */
		public Builder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveText);
			this.positiveListener = listener;
			return this;
		}

		/**
		 * Set a custom content view for the Dialog. If a message is set, the
		 * contentView is not added to the Dialog...
		 * 
		 * @param v
		 * @return
		 */
		public Builder setCustomView(View v) {
			this.customView = v;
			return this;
		}

		/**
		 * Set the Dialog message from String
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the positive button text and it's listener
		 * 
		 * @param positiveText
		 * @param listener
		 * @return
		 */
		public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
			this.positiveText = positiveText;
			this.positiveListener = listener;
			return this;
		}
		
		/**
		 * 设置 列表名称与选中项
		 * 
		 * @param items
		 * @param checkedItem
		 * @return
		 */
		public Builder setItems(List<StockQuote> items, int checkedItem) {
			this.items = items;
			this.checkedIndex = checkedItem;
			return this;
		}
		
		/**
		 * Create the custom dialog
		 */
		@SuppressLint("InflateParams")
		public StockDialog create() {
			// Builds a new dialog from the current fields on every call. A button with null text
			// is hidden, and message, when set, is shown instead of customView.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final StockDialog dialog = new StockDialog(context, R.style.dialogstyle);
			// Inflated with no parent, which is why InflateParams is suppressed; the dialog window
			// becomes its parent below.
			View layout = inflater.inflate(R.layout.customdialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// set the dialog title
			((TextView) layout.findViewById(R.id.title)).setText(title);
			((TextView) layout.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
			// set the confirm button
			if (positiveText != null) {
				((Button) layout.findViewById(R.id.confirm_btn)).setText(positiveText);
				// Text without a listener still shows the button, but clicking it does nothing.
				if (positiveListener != null) {
					((Button) layout.findViewById(R.id.confirm_btn)).setOnClickListener(new StockDialogConfirmListener(this, dialog));
				}
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
			}
			// set the cancel button
			if (negativeText != null) {
				((Button) layout.findViewById(R.id.cancel_btn)).setText(negativeText);
				if (negativeListener != null) {
					((Button) layout.findViewById(R.id.cancel_btn)).setOnClickListener(new StockDialogCancelListener(this, dialog));
				}
			} else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
			}
			// set the content message
			if (message != null) {
				((TextView) layout.findViewById(R.id.message)).setText(message);
			} else if (customView != null) {
				// if no message set
				// add the contentView to the dialog body
				((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
				((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			//设置列表，选中项
			if (items != null) {
				// Reached only after setItems with a non-null list; otherwise R.id.stock_list gets
				// no adapter. checkedIndex is not checked against items.size() here.
				PositionAdapter adapter = new PositionAdapter(context, items, checkedIndex);
				ListView stockList = (ListView) layout.findViewById(R.id.stock_list);
				stockList.setAdapter(adapter);
				// Only lists shorter than 7 rows go through fitListViewHeight; lists of 7 or more
				// keep the height given by the layout.
				if (items.size() < 7) {
					ToastUtil.setListViewHeight(stockList);
				}
			}
			
			dialog.setContentView(layout);
			return dialog;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 * 
		 * @param negativeText
		 * @param listener
		 * @return
		 */
		public Builder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeText);
			negativeListener = listener;
			return this;
		}

		/**
		 * Set the Dialog title from String
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set the negative button text and it's listener
		 * 
		 * @param negativeText
		 * @param listener
		 * @return
		 */
		public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
			this.negativeText = negativeText;
			negativeListener = listener;
			return this;
		}

	}
}
