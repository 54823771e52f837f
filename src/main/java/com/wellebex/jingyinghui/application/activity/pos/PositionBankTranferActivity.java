/*
 * Screen for bank-to-securities transfers. On creation it sends a bank account query and sets up
 * two popup lists, one of bank names and one of currency labels, fed from bankNames and
 * moneyTypes; every request it sends reports to the one shared listener field. selectBank rebuilds
 * the currency list for the bank shown, picks the matching bank account and queries its saved
 * fund. The swap button flips tranferType between "1" and "2", and the trade button validates
 * input, resolves the chosen Record and asks for confirmation in a dialog; doTrade builds the
 * transfer packet from that Record.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnBankAccountQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnBankTranferPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnSaveBankCustomFundQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.StockKeyboard;
import com.wellebex.jingyinghui.application.adapter.AccountListAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.SimpleDialog;
import com.wellebex.jingyinghui.application.view.SpinnerPopupWindow;
import com.wellebex.jingyinghui.application.watcher.LimitInputWatcher;
import com.wellebex.jingyinghui.model.Record;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PositionBankTranferActivity extends AbstractBaseActivity implements
		View.OnClickListener {

	@TAInjectView(id = R.id.pos_bank_end_tv)
	TextView endText;
	@TAInjectView(id = R.id.pos_bank_begin_tv)
	TextView beginText;
	@TAInjectView(id = R.id.pos_bank_begin_icon)
	ImageButton beginIcon;
	@TAInjectView(id = R.id.pos_bank_enable_amount)
	TextView enableAmountText;
	@TAInjectView(id = R.id.pos_bank_end_icon)
	ImageButton endIcon;
	@TAInjectView(id = R.id.pos_bank_tranfer_btn)
	ImageButton tranferIcon;

	@TAInjectView(id = R.id.pos_bank_name_spinner)
	RelativeLayout nameSpinner;
	@TAInjectView(id = R.id.pos_bank_money_spinner)
	RelativeLayout moneySpinner;
	@TAInjectView(id = R.id.pos_bank_name_value)
	TextView nameValue;
	@TAInjectView(id = R.id.pos_bank_money_value)
	TextView moneyValue;

	@TAInjectView(id = R.id.pos_tranfer_money)
	EditText tranferMoney;
	@TAInjectView(id = R.id.pos_tranfer_psd)
	EditText tranferPsd;
	@TAInjectView(id = R.id.pos_tranfer_trade_btn)
	Button tranferBtn;
	AccountListAdapter nameAdapter;
	private AccountListAdapter moneyAdapter;
	private SpinnerPopupWindow namePopup;
	private SpinnerPopupWindow moneyPopup;

	/**
	 * Each Record is one bank account in one currency, so a bank name can appear in several
	 * records; bankNames and moneyTypes hold the labels that the two popups display.
	 */
	List<Record> banks = new ArrayList<Record>();
	List<String> bankNames = new ArrayList<String>();
	List<String> moneyTypes = new ArrayList<String>();
	private Record selectedBank = null;
	/**
	 * After the trade button it holds a currency code "0", "1" or "2", but selectBank first stores
	 * the display label here; it is null until one of them runs.
	 */
	String moneyType = null;
	private LimitInputWatcher inputWatcher = new LimitInputWatcher(4, 100);
	/**
	 * "1" means bank to securities and needs the bank password; "2" means securities to bank and
	 * needs the fund password. The swap button toggles it.
	 */
	private String tranferType = "1"; // 转账类型

	/**
	 * Uses bankAccount as set by selectBank, so it must run after that method; before then the
	 * field is empty. The reply arrives on the shared listener.
	 */
	private void querySavedBankFund() {
		ItnSaveBankCustomFundQueryPacket queryPacket = new ItnSaveBankCustomFundQueryPacket();
		queryPacket.setFundAccount(JYHApplication.getInstance().getUserInfo()
				.getBusinAccount());
		queryPacket.setClientId(JYHApplication.getInstance().getUserInfo()
				.getClientId());
		queryPacket.setClientAccount(bankAccount);
		queryPacket.setPasswordType("2");
		queryPacket.setOpBranchNo("0");
		queryPacket.setOpEntrustWay("6");
		queryPacket.setOpStation("0");
		queryPacket.setBranchNo("1000");
		queryPacket.setPassword("");
		queryPacket.setMoneyType("");
		AuthRequest	queryRquest = new AuthRequest(queryPacket);
		
		queryRquest.setCallback(listener);
		queryRquest.execute();

	}

	/**
	 * The checks form an else-if chain, so only the first failure is reported: no banks loaded,
	 * then an empty amount, then an amount that ToastUtil.isDouble rejects, then an empty
	 * password.
	 */
	public boolean check() {
		boolean flag = true;
		if (banks.size() == 0) {
			ToastUtil.showToast(this, "银行不能为空");
			flag = false;
		} else if (tranferMoney.getText().toString().length() == 0) {
			ToastUtil.showToast(this, "转账金额不能为空");
			flag = false;
		} else if (!ToastUtil.isDouble(tranferMoney.getText().toString())) {
			ToastUtil.showToast(this, "请输入合法的数字");
			flag = false;
		} else if (tranferPsd.getText().toString().length() == 0) {
			ToastUtil.showToast(this, "密码不能为空");
			flag = false;
		}
		return flag;
	}

	/**
	 * Needs selectedBank and moneyType from the trade button handler. For example, with
	 * tranferType "2" and 500 typed, occurBalance is "500", the typed password goes in as the fund
	 * password and the bank password is empty.
	 */
	protected void doTrade() {

		ItnBankTranferPacket packet = new ItnBankTranferPacket();
		packet.setOpBranchNo("0");
		packet.setOpEntrustWay("6");
		packet.setOpStation("1");
		packet.setClientId(JYHApplication.getInstance().getUserInfo()
				.getClientId());
		packet.setBranchNo("1000");
		packet.setInfoByParam("client_account", selectedBank.getBankAccount());
		packet.setFundAccount(JYHApplication.getInstance().getUserInfo()
				.getBusinAccount());
		packet.setPassword("");
		packet.setPasswordType("2");
		packet.setBankNo(selectedBank.getBankNo());
		packet.setMoneyType(moneyType);
		packet.setTransferDirection(tranferType);
		packet.setOccurBalance(tranferMoney.getText().toString());
		if (tranferType.equals("1")) {// 银行转证券，需要银行密码
			packet.setBankPassword(tranferPsd.getText().toString());
			packet.setFundPassword("");
		} else if (tranferType.equals("2")) {// 证券转银行，需要资金密码
		packet.setBankPassword("");
			packet.setFundPassword(tranferPsd.getText().toString());
		}
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(listener);
		request.execute();

	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new StockKeyboard(this, 0);
		mSoftKeyBoardForEditText.setScrollView(sv);
		mSoftKeyBoardForEditText.attachToEditText(tranferMoney);
		mSoftKeyBoardForEditText.attachToEditText(tranferPsd);

		inputWatcher.setResultListener(new BankTransferTextListener(this));
		tranferMoney.addTextChangedListener(inputWatcher);
		sendQueryBankPacket();
		setCustomeTitle("银证转账");
		nameAdapter = new AccountListAdapter(PositionBankTranferActivity.this);
		nameAdapter.setItems(bankNames, 0);
		namePopup = new SpinnerPopupWindow(PositionBankTranferActivity.this);
		namePopup.setAdapter(nameAdapter);
		namePopup
				.setOnItemSelectListener(new BankSelectListener(
						PositionBankTranferActivity.this));

		moneyAdapter = new AccountListAdapter(PositionBankTranferActivity.this);
		moneyAdapter.setItems(moneyTypes, 0);
		moneyPopup = new SpinnerPopupWindow(PositionBankTranferActivity.this);
		moneyPopup.setAdapter(moneyAdapter);
		moneyPopup
				.setOnItemSelectListener(new BankAccountSelectListener(
						PositionBankTranferActivity.this));

		// Shows a currency label only if moneyTypes already has entries; otherwise moneyValue
		// keeps its layout text.
		if (moneyTypes.size() > 0)
			moneyValue.setText(moneyTypes.get(0));

		tranferIcon.setOnClickListener(this);
		nameSpinner.setOnClickListener(this);
		moneySpinner.setOnClickListener(this);
		tranferBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pos_bank_name_spinner:
			namePopup.setWidth(nameSpinner.getWidth());
			namePopup.showAsDropDown(nameValue);
			break;
		case R.id.pos_bank_money_spinner:
			moneyPopup.setWidth(moneySpinner.getWidth());
			moneyPopup.showAsDropDown(moneyValue);
			break;
		// Swaps the two side labels and icons. For example, from "1" the bank icon moves to the
		// end, the type becomes "2" and the hint asks for the fund password.
		case R.id.pos_bank_tranfer_btn:
			String temp = beginText.getText().toString();
			beginText.setText(this.endText.getText().toString());
			endText.setText(temp);

			if (tranferType.equals("1")) {// 代表现在赋值为证券转银行
				beginIcon.setImageResource(R.drawable.pos_bank_zhengquan);
				endIcon.setImageResource(R.drawable.pos_bank_bank);
				tranferType = "2";
				tranferPsd.setHint("资金密码");
			} else {
				tranferType = "1";
				beginIcon.setImageResource(R.drawable.pos_bank_bank);
				endIcon.setImageResource(R.drawable.pos_bank_zhengquan);

				tranferPsd.setHint("银行密码");

			}

			break;
		case R.id.pos_tranfer_trade_btn:
			if (check()) {
				// Maps the shown currency label to its code: 人民币 to 0, 美元 to 1, 港币 to 2. Any other
				// label leaves moneyType unchanged.
				if (moneyValue.getText().toString().equals("人民币"))
					moneyType = "0";
				else if (moneyValue.getText().toString().equals("美元"))
					moneyType = "1";
				else if (moneyValue.getText().toString().equals("港币"))
					moneyType = "2";

				// Finds the record whose bank name and currency code both match. With no break,
				// the last match wins, and selectedBank keeps its earlier value if none match.
				for (int i = 0; i < banks.size(); i++) {// 为了获取账号
					Record object = banks.get(i);
					if (nameValue.getText().toString()
							.equals(object.getBankName())
							&& moneyType.equals(object.getMoneyType())) {
						selectedBank = object;
					}
				}

				// The confirmation text lists the direction, the bank with its currency, and the
				// amount; ConfirmTradeListener and BankTransferDialogDismissListener handle the
				// two buttons.
				String content = "";
				if (tranferType.equals("1")) {
					content += "银行转证券";
				} else if (tranferType.equals("2"))
					content += "证券转银行";

				content += "\n转账银行:" + selectedBank.getBankName() + " "
						+ moneyValue.getText().toString();

				content += "\n转账金额:" + tranferMoney.getText().toString();
				content += "\n您是否确定以上委托?";

				SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(
						this);
				builder.setTitle("交易确认");
				builder.setMessage(content);

				builder.setConfirmButton(R.string.confirm,
						new ConfirmTradeListener(this));
				builder.setCancelButton(R.string.cancel,
						new BankTransferDialogDismissListener(this));

				builder.create().show();

			}
			break;

		}
	}

	/**
	 * Starts true and is read only by selectBank, where it lets the bank's first currency become
	 * moneyType.
	 */
	boolean flag = true;
	/**
	 * Rebuilds moneyTypes in place for the bank named in nameValue. For example, a bank with
	 * records for codes "0" and "2" gives 人民币 and 港币; the method then refreshes the currency popup
	 * and shows the first label.
	 */
	protected void selectBank() {
		if (bankNames.size() > 0) {
			moneyTypes.clear();
			for (int i = 0; i < banks.size(); i++) {
				Record object = banks.get(i);
				if (nameValue.getText().toString().equals(object.getBankName()))
					if (object.getMoneyType().equals("0"))
						moneyTypes.add("人民币");
					else if (object.getMoneyType().equals("1"))
						moneyTypes.add("美元");
					else if (object.getMoneyType().equals("2"))
						moneyTypes.add("港币");

			}
			
			if(flag && moneyTypes.size() > 0){
				moneyType = moneyTypes.get(0);
			}
			// The chosen label is mapped back to its code, so the matching record's account can be
			// copied into bankAccount.
			String pendingType = "";
			if (moneyType.equals("人民币")) {
				pendingType = "0";
			}
			else if (moneyType.equals("美元"))
				pendingType = "1";
			else if (moneyType.equals("港币"))
				pendingType = "2";
			if (moneyTypes.size() > 0) {
				moneyAdapter.notifyDataSetChanged();
				moneyValue.setText(moneyTypes.get(0));
				for (int i = 0; i < banks.size(); i++) {
					if(banks.get(i).getBankName().equals(nameValue.getText().toString())
						&& banks.get(i).getMoneyType().equals(pendingType))
					bankAccount = banks.get(i).getBankAccount();
				}
				// The saved fund query runs only when the bank has at least one known currency,
				// and it reads the bankAccount just set.
				querySavedBankFund();
			}
		}
	}

	/**
	 * bankAccount is filled by selectBank and read by querySavedBankFund; it stays empty until a
	 * bank is selected.
	 */
	String bankAccount = "";
	String enableBalance = "";

	/**
	 * Asks for the user's bank accounts using the branch, client and fund account from the
	 * application's user info, with an empty trade password.
	 */
	public void sendQueryBankPacket() {
		ItnBankAccountQueryPacket request = new ItnBankAccountQueryPacket();
		request.setOpBranchNo("0");// 操作分支机构
		request.setOpEntrustWay("6");// 委托方式
		request.setBranchNo(JYHApplication.getInstance().getUserInfo()
				.getBranchNo());// 分支机构
		request.setOpStation("0");
		request.setClientId(JYHApplication.getInstance().getUserInfo()
				.getClientId());// 客户代码/操作员代码
		request.setFundAccount(JYHApplication.getInstance().getUserInfo()
				.getBusinAccount());// 资金帐号
		request.setPasswordType("2");// 密码类别
		request.setPassword("");// 交易密码
		AuthRequest authRequest = new AuthRequest(request);
		authRequest.setCallback(listener);
		authRequest.execute();

	}


	/**
	 * One callback instance serves the account query, the saved fund query and the transfer
	 * request, so it must tell the replies apart. It and the handler are created with this
	 * activity during field initialisation.
	 */
	BaseRequestListener.Callback listener = new BankTransferResponseListener(
			this);
	Handler handler = new BankTransferHandler(this);

}
