/*
 * Form for applying to become a lead: a theme, comma-separated tags picked from the industry list,
 * an analysis text and a background text. onCreate restores the draft from the "jingyinghui"
 * preferences and onPause saves it back. Text watchers keep the remaining-character counters
 * current, and submit validates the fields before passing them in a Bundle to the next activity.
 * The group-detail row either opens the position screen or, when there is no bound business
 * account, sends a bind query whose answer goes to resultCallback.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.TagDialog.TagDialogBuilder;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyBecomeLeadActivity extends AbstractBaseActivity implements
		View.OnClickListener {
	@TAInjectView(id = R.id.my_become_lead_theme)
	EditText themeInput;
	@TAInjectView(id = R.id.my_become_lead_tag_text)
	EditText tagInput;
	@TAInjectView(id = R.id.my_become_lead_add_tag)
	ImageButton add_tag_button;
	@TAInjectView(id = R.id.my_become_lead_add_tag)
	ImageButton addTagButton;
	@TAInjectView(id = R.id.my_become_lead_group_fenxi)
	EditText fenxiInput;
	@TAInjectView(id = R.id.my_become_lead_group_count)
	TextView groupCountText;
	@TAInjectView(id = R.id.my_become_lead_group_backinfo)
	EditText backinfoInput;
	@TAInjectView(id = R.id.my_become_lead_group_count_backinfo)
	TextView backinfoCountText;
	@TAInjectView(id = R.id.my_become_lead_group_detail)
	RelativeLayout groupDetailLayout;
	@TAInjectView(id = R.id.self_alert_submit)
	Button submitButton;

	/**
	 * Holds the tags chosen in the tag dialog; setTags turns them into the tag field's text and
	 * needs this to be non-null.
	 */
	List<String> tags;

	BaseRequestListener.Callback resultCallback = new MyBecomeLeadBindListener(
			this);
	TextWatcher fenxiTextWatcher = new MyBecomeLeadIntroWatcher(this);
	TextWatcher backinfoTextWatcher = new MyBecomeLeadRemarkWatcher(this);
	public Handler mHandler = new MyBecomeLeadHandler(this);

	/**
	 * Counts ASCII codes 1 to 126 as half a character and everything else as one, then rounds half
	 * up: "ab中" is 0.5+0.5+1 = 2, and "abc" is 1.5, which rounds to 2.
	 */
	final long getWeightedLength(CharSequence str) {
		double count = 0.0;
		for (int i = 0; i < str.length(); i++) {
			char currentChar = str.charAt(i);

			if (currentChar > 0 && currentChar < 127) {
				count += 0.5;
			} else {
				count += 1;
			}
		}

		return Math.round(count);
	}

	private void showTagDialog() {
		String tags = tagInput.getText().toString();
		List<String> checkItems = new ArrayList<String>();

		if (tags != null) {
			// An empty string is skipped because splitting "" on commas gives one empty element,
			// which would pre-check an empty tag.
			if (tags.length() > 0) {
				String[] items = tags.split(",");
				for (int j = 0; j < items.length; j++)
					checkItems.add(items[j]);
			}
		}
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < JYHApplication.industryNames.length; i++) {
			items.add(JYHApplication.industryNames[i]);
		}

		TagDialogBuilder builder = new TagDialogBuilder(MyBecomeLeadActivity.this);
		builder.setTitle("请选择标签");
		builder.setCheckedItems(checkItems);
		builder.setItems(items);
		builder.setConfirmButton(R.string.confirm,
				new ConfirmLeadClickListener(this, builder));
		builder.setCancelButton(R.string.cancel, new DismissClickListener2(this));
		builder.create().show();
	}

	/**
	 * Shows a toast for the first failing rule and returns false. Theme and then tag must be
	 * non-empty, the analysis needs at least 50 characters and the background at least 10, counted
	 * as raw String length rather than weighted length.
	 */
	private boolean validateInput() {
		if (themeInput != null && themeInput.getText().toString().length() == 0) {
			ToastUtil.showToast(this, "主题不能为空");
		}else if (tagInput != null && tagInput.getText().toString().length() == 0) {
			ToastUtil.showToast(this, "标签不能为空");
		}else if (fenxiInput != null && fenxiInput.getText().toString().length() < 50) {
			ToastUtil.showToast(this, "组合分析长度介于50-140个字符之间");
		}else if (backinfoInput != null && backinfoInput.getText().toString().length() < 10) {
			ToastUtil.showToast(this, "组合背景介绍长度介于10-100个字符之间");
		}else {
			return true;
		}
		return false;
	}
	
	final void updateFenxiCount() {
		// Remaining is 140 minus the weighted length; 100 ASCII characters weigh 50, so 90 is
		// shown. The toast fires only when exactly zero remains.
		if (140 - getFenxiLength() == 0) {
			ToastUtil.showToast(this, "字数已达到最大值");
		}
		groupCountText.setText(String.valueOf(140 - getFenxiLength()));
	}

	final void updateBackinfoCount() {
		if (100 - getBackinfoLength() == 0) {
			ToastUtil.showToast(this, "字数已达到最大值");
		}
		backinfoCountText.setText(String.valueOf(100 - getBackinfoLength()));
	}

	private long getFenxiLength() {
		String c = fenxiInput.getText().toString();
		return getWeightedLength(c);
	}
	
	private long getBackinfoLength() {
		String c = backinfoInput.getText().toString();
		return getWeightedLength(c);
	}
	
	@Override
	public CharSequence getCustomeTitle() {
		return "我要成为领投";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		fenxiInput.addTextChangedListener(fenxiTextWatcher);
		// Puts the cursor at the end of the restored text before the counter is drawn.
		fenxiInput.setSelection(fenxiInput.length());
		updateFenxiCount();
		backinfoInput.addTextChangedListener(backinfoTextWatcher);
		backinfoInput.setSelection(backinfoInput.length());
		updateBackinfoCount();
		submitButton.setOnClickListener(this);
		add_tag_button.setOnClickListener(this);
		groupDetailLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.self_alert_submit:
			if (validateInput()) {
				Bundle mBundle = new Bundle();
				mBundle.putString("theme", themeInput.getText().toString());
				mBundle.putString("fenxi", fenxiInput.getText().toString());
				mBundle.putString("backinfo", backinfoInput.getText().toString());
				// The tag text is sent under the key "topic".
				mBundle.putString("topic", tagInput.getText().toString());
				doActivity(R.string.myquestionactivity, mBundle);
			}
			break;
		case R.id.my_become_lead_add_tag:
			showTagDialog();
			break;
		case R.id.my_become_lead_group_detail:
			// A non-empty bound account opens the position screen, and the break skips the bind
			// query; otherwise the query goes out with an empty company id and system number.
			if (JYHApplication.getInstance().getUserInfo().getBusinAccount() != null
					&& JYHApplication.getInstance().getUserInfo()
							.getBusinAccount().length() != 0) {
				doActivity(R.string.positionmyactivity);
				break;
			}

			ItnAccountBindQueryPacket packet = new ItnAccountBindQueryPacket();
			packet.setCompanyId("");
			packet.setBusinsysNo("");
			AuthRequest request = new AuthRequest(packet);
			request.setCallback(resultCallback);
			request.execute();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views must already be injected when super.onCreate returns. The title watcher is
		// attached before setText, so the restored theme also passes through it.
		SharedPreferences sp = getSharedPreferences("jingyinghui", 0);
		String theme = sp.getString("become_theme", "");
		String tag = sp.getString("become_tag", "");
		String fenxi = sp.getString("become_fenxi", "");
		String backinfo = sp.getString("become_backinfo", "");

		TitleLengthWatcher mTitleLengthWatcher = new TitleLengthWatcher(this);
		themeInput.addTextChangedListener(mTitleLengthWatcher);

		themeInput.setText(theme);
		tagInput.setText(tag);
		fenxiInput.setText(fenxi);
		backinfoInput.setText(backinfo);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences sp = getSharedPreferences("jingyinghui", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("become_theme", themeInput.getText().toString());
		editor.putString("become_tag", tagInput.getText().toString());
		editor.putString("become_fenxi", fenxiInput.getText().toString());
		editor.putString("become_backinfo", backinfoInput.getText().toString());
		// Every pause also resets leader_answers to "0"; commit writes synchronously before
		// onPause returns.
		editor.putString("leader_answers", "0");
		editor.commit();
	}

	/**
	 * Joins tags with commas and no spaces, so [a, b] gives "a,b" and an empty list gives "",
	 * which matches the split in showTagDialog.
	 */
	public void setTags() {
		tagInput.setText("");
		String tagslist = "";
		for (int i = 0; i < tags.size(); i++) {
			if (i == 0) {
				tagslist = tagslist + tags.get(i);
			} else {
				tagslist = tagslist + "," + tags.get(i);
			}
		}
		tagInput.setText(tagslist);
	}
}
