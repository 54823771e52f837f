/*
 * Lets the user edit a group's analysis and background text and submit them. processData fills the
 * theme, analysis and background fields from a ProductDetail. Two TextWatchers built with this
 * activity keep the remaining-count labels current through updateSummaryCount and
 * updateBackgroundCount, which measure text with countChars. On submit the screen checks
 * validateInputs, then sends an ItnGroupInfoEditPacket with both texts and the group code, and the
 * reply goes to LeadEditInfoNetworkCallback. The group's code is read at submit time, so
 * processData must have set group first.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupInfoEditPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;

public class LeadEditInfoActivity extends AbstractBaseActivity implements View.OnClickListener{
	@TAInjectView(id = R.id.lead_edit_theme)
	TextView themeText;
	@TAInjectView(id = R.id.lead_edit_group_fenxi)
	EditText summaryEdit;
	@TAInjectView(id = R.id.lead_edit_group_count)
	TextView  summaryCount;
	@TAInjectView(id = R.id.lead_edit_group_backinfo)
	EditText backgroundEdit;
	@TAInjectView(id = R.id.lead_edit_group_count_backinfo)
	TextView  backgroundCount;
	@TAInjectView(id = R.id.lead_edit_submit)
	Button    submitButton;
	
	/**
	 * Filled by processData, and onClick reads its code when submitting.
	 */
	ProductDetail group = null;//组合对象
	BaseRequestListener.Callback callback = new LeadEditInfoNetworkCallback(this);
	//监听组合分析的字数最大输自，不能超过140个字 
	TextWatcher summaryWatcher = new LengthLimit140Watcher(this);
	//监听组合背景字数
	TextWatcher backgroundWatcher = new LengthLimit100Watcher(this);
	public Handler mHandler = new LeadEditInfoHandler(this);
	//字符串计数，一个汉字当做两个字符
	final long countChars(CharSequence str) {
			double sum = 0;
			for (int i = 0; i < str.length(); i++)
				sum += str.charAt(i) > 0 && str.charAt(i) < 127 ? 0.5 : 1;
			return Math.round(sum);
	}
	//验证输入规则
	private boolean validateInputs(){
		boolean validate = false;
		if(summaryEdit!=null && summaryEdit.getText().toString().length() < 50){
			ToastUtil.showToast(this, "组合分析长度介于50-140个字符之间");
		}else if(backgroundEdit!= null && backgroundEdit.getText().toString().length() < 10){
			ToastUtil.showToast(this, "组合背景介绍长度介于10-100个字符之间");
		}else {
			validate = true;
		}
		return validate;
	}
	//监听组合分析的字数最大输自，不能超过140个字 
	final void updateSummaryCount(){
		// The remaining count is 140 minus countChars of the analysis, and the toast fires only
		// when exactly zero remain. For example, 280 ASCII chars count as 140 and leave 0.
		if( 140L - summaryLength() == 0){
			ToastUtil.showToast(this, "字数已达到最大值");
		}
		summaryCount.setText(String.valueOf( 140L - summaryLength() ));
	}
	//监听组合背景字数最大输自，不能超过100个字 
	final void updateBackgroundCount(){
		// Same scheme with a limit of 100: for example, 100 Chinese characters leave 0 and trigger
		// the toast.
		if( 100L - backgroundLength() == 0){
			ToastUtil.showToast(this, "字数已达到最大值");
		}
		backgroundCount.setText( String.valueOf( 100L  - backgroundLength() ));
	}
	private long summaryLength(){
		long len = countChars( summaryEdit.getText().toString() );
		return len;
	}
	private long backgroundLength(){
		long len = countChars( backgroundEdit.getText().toString() );
		return len;
	}
	@Override
	public CharSequence getCustomeTitle() {
		return "组合信息编辑";
	}
	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		// The watcher is attached before the first count update, so text that processData sets
		// later also passes through it.
		summaryEdit.addTextChangedListener(summaryWatcher);
		//初始化时光标设置文字后面
		summaryEdit.setSelection(summaryEdit.length());
		// Shows the starting remaining count, which is 140 for an empty field.
		updateSummaryCount();
		backgroundEdit.addTextChangedListener(backgroundWatcher);
		//初始化时光标设置文字后面
		backgroundEdit.setSelection(backgroundEdit.length());
		updateBackgroundCount();
		submitButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lead_edit_submit:
			// A rapid tap or a failed validation stops before any packet is built, and
			// validateInputs shows its own toast.
			if( ToastUtil.isRapidClick() || !validateInputs() ) return;
			ItnGroupInfoEditPacket packet = new ItnGroupInfoEditPacket();
			// Fixed operator and branch fields and password type "2" are sent with the stored
			// password of the signed-in user.
			packet.setOpBranchNo("0");
			packet.setOpEntrustWay("6");
			packet.setOpStation("1");
			packet.setBranchNo("1000");
			packet.setPassword(JYHApplication.getInstance().getUserInfo().getPassword());//密码
			packet.setPasswordType("2");
			packet.setSummary(summaryEdit.getText().toString());//分析
			packet.setBackgroundInfo(backgroundEdit.getText().toString());//背景
			packet.setCombiCode(group.getCode());//组合代码
			AuthRequest request = new AuthRequest(packet);
			request.setCallback(callback);
			request.execute();
			break;
		default:
			break;
		}
	}
	@Override
	public void processData(TAResponse taResponse) {
		if (taResponse != null && taResponse.getData() != null) {
			Bundle data = (Bundle) taResponse.getData();
			if(data.getSerializable("group")!=null){
				group = (ProductDetail)data.getSerializable("group");
				//组合数据存入后，显示在各个文本框中
				if(group != null){
					themeText.setText(group.getName());//组合名称
					// The analysis field is filled from the group's type value, and the background
					// field from its description.
					summaryEdit.setText(group.getType());//组合分析
					backgroundEdit.setText(group.getDescription());//组合背景
				}
			}
		}
	}
}
