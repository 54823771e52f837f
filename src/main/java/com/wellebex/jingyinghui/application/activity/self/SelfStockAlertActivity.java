/*
 * Shows a price-alert form with a high-price, a low-price and a rate row, each made of an input, a
 * label and a SlipButton switch, plus a submit button. All of these views are bound from the
 * layout by their @TAInjectView ids. After creation it gives the high and low labels coloured
 * wording, and it supplies the screen title.
 */
package com.wellebex.jingyinghui.application.activity.self;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.view.SlipButton;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

public class SelfStockAlertActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.self_alert_high_text)
	EditText highInput;
	@TAInjectView(id = R.id.self_alert_high_textview)
	TextView highLabel;
	@TAInjectView(id = R.id.self_alert_high_slipbtn)
	SlipButton highSwitch;
	
	@TAInjectView(id = R.id.self_alert_low_text)
	EditText lowInput;
	@TAInjectView(id = R.id.self_alert_low_textview)
	TextView lowLabel;
	@TAInjectView(id = R.id.self_alert_low_slipbtn)
	SlipButton lowSwitch;
	
	@TAInjectView(id = R.id.self_alert_rate_text)
	EditText rateInput;
	@TAInjectView(id = R.id.self_alert_rate_textview)
	TextView rateLabel;
	@TAInjectView(id = R.id.self_alert_rate_slipbtn)
	SlipButton rateSwitch;
	
	@TAInjectView(id = R.id.self_alert_submit)
	Button submitButton;

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		
		// Html.fromHtml turns the font tag into a colour span, so only the rise character shows
		// red (#e30202) and the rest keeps the label's normal colour. The low label does the same
		// in green.
		highLabel.setText(Html.fromHtml("股价<font color='#e30202'>涨</font>到"));
		lowLabel.setText(Html.fromHtml("股价<font color='#349b13'>跌</font>到"));
		
	}

	/**
	 * 设置标题
	 */
	@Override
	public CharSequence getCustomeTitle() {
		// The title reads "stock price alert".
		return "股价提醒";
	}
}
