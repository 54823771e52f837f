/*
 * A LinearLayout that inflates the zichan_view layout and shows account, currency, amount, buy
 * amount, market and income values on its text views. Values come from single setters, which store
 * the string and update their view, or from selectItem, which picks one OrderParams from a list
 * and fills several views from it. Currency codes "0", "1" and "2" map to CNY, USD and HKD labels.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.model.OrderParams;
import com.wellebex.jingyinghui.ta.TAApplication;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

public class ZiChanView extends LinearLayout {
	private TextView accountView;
	private TextView accountTypeView;
	private TextView amountView;
	private TextView buyAmountView;
	private TextView marketView;
	private TextView incomeView;
	private CircularImage icon;

	private OrderParams selectedItem;

	private String accountId;
	private String accountType;
	private String amount;
	private String buyAmount;
	private String market;
	private String income;

	private Context context;

	public ZiChanView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public ZiChanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * Inflating with attachToRoot true makes the layout's views children of this one. Both
	 * constructors call this method, and the setters' null checks cover any id the layout lacks.
	 */
	private void initViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.zichan_view,
				this, true);
		icon = (CircularImage) view.findViewById(R.id.zichan_icon);
		accountView = (TextView) view.findViewById(R.id.zichan_account);
		accountTypeView = (TextView) view.findViewById(R.id.zichan_account_type);
		amountView = (TextView) view.findViewById(R.id.zichan_amount);
		buyAmountView = (TextView) view.findViewById(R.id.zichan_buy_amount);
		marketView = (TextView) view.findViewById(R.id.zichan_market);
		incomeView = (TextView) view.findViewById(R.id.zichan_income);
	}

	public OrderParams getSelectedItem() {
		return selectedItem;
	}

	/**
	 * Picks the first item whose code equals the position as a decimal string; e.g. position 1
	 * matches code "1". If nothing matches, no view changes and selectedItem keeps its old value.
	 */
	public void selectItem(int position, List<OrderParams> adatper) {
		OrderParams itemParams = null;
		for (int i = 0; i < adatper.size(); i++) {
			OrderParams obj = adatper.get(i);
			if (obj.getCode().equals(position + "")) {
				itemParams = obj;
				break;
			}
		}

		if (itemParams != null) {
			selectedItem = itemParams;
			// A code other than "0", "1" or "2" leaves the currency label unchanged.
			if (accountTypeView != null && itemParams.getCode() != null) {
				if (itemParams.getCode().equals("0")) {
					accountTypeView.setText("人民币CNY");
				} else if (itemParams.getCode().equals("1")) {
					accountTypeView.setText("美元USD");
				} else if (itemParams.getCode().equals("2")) {
					accountTypeView.setText("港币HKD");
				}
			}

			if (amountView != null && itemParams.getName() != null) {
				// The stored amount is getName, but the view shows getRemark through
				// formatAmountUnit, so getAmount can differ from the shown text.
				this.amount = itemParams.getName();
				amountView.setText(ToastUtil.formatAmountUnit(itemParams.getRemark()));
			}

			if (buyAmountView != null && itemParams.getDirection() != null) {
				// The direction and quantity strings are parsed as doubles; a non-numeric value
				// throws NumberFormatException.
				buyAmountView.setText(ToastUtil.formatAmount(
						Double.parseDouble(itemParams.getDirection())));
			}

			if (marketView != null && itemParams.getQuantity() != null) {
				marketView.setText(ToastUtil.formatAmount(
						Double.parseDouble(itemParams.getQuantity())));
			}
		}
	}

	/**
	 * Hands the context, app and path to ToastUtil.loadUserImage to fill the circular icon.
	 */
	public void loadIcon(TAApplication app, String path) {
		ToastUtil.loadUserImage(context, app, path, icon);
	}

	/**
	 * Unlike selectItem, there is no null check here: a null code throws, and any other unknown
	 * code leaves the label unchanged.
	 */
	public void setCurrencyType(String code) {
		if (code.equals("0")) {
			accountTypeView.setText("人民币CNY");
		} else if (code.equals("1")) {
			accountTypeView.setText("美元USD");
		} else if (code.equals("2")) {
			accountTypeView.setText("港币HKD");
		}
	}

	public String getAccountId() {
		return accountId;
	}

	/**
	 * Stores the raw id, but shows it through ToastUtil.maskAccount.
	 */
	public void setAccountId(String accountId) {
		this.accountId = accountId;
		if (amountView != null) {
			accountView.setText(ToastUtil.maskAccount(accountId));
		}
	}

	public String getAccountType() {
		return accountType;
	}

	/**
	 * Shows the given text directly, replacing any label set from a currency code.
	 */
	public void setAccountType(String accountType) {
		this.accountType = accountType;
		if (accountTypeView != null) {
			accountTypeView.setText(accountType);
		}
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * Shows the raw string, unlike selectItem, which formats the remark.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
		if (amountView != null) {
			amountView.setText(amount);
		}
	}

	public String getBuyAmount() {
		return buyAmount;
	}

	public void setBuyAmount(String buyAmount) {
		this.buyAmount = buyAmount;
		if (buyAmountView != null) {
			buyAmountView.setText(buyAmount);
		}
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
		// Unlike setAmount, the value is formatted through formatAmountUnit, and null skips the
		// view update, although the null is still stored.
		if (marketView != null && market != null) {
			marketView.setText(ToastUtil.formatAmountUnit(market));
		}
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
		if (incomeView != null) {
			incomeView.setText(income);
		}
	}

	public ImageView getIcon() {
		return icon;
	}
}
