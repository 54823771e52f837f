/*
 * Offers two actions on a group: editing its information and applying to close it. A click on
 * either row sends an authenticated AuthRequest. Every request built here reports to the one
 * shared LeadEditNetworkCallback: the user-info query, the close-apply query and the group-detail
 * query. mHandler is also built with this activity. The group detail arrives through processData
 * and is kept in group. showCloseDialog takes whether a close request is already under review and
 * picks between a submit/cancel prompt and a plain notice.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetUserInfoPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupCloseApplyQuery;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupDetailQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.SimpleDialog;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;

public class LeadEditGroupActivity extends AbstractBaseActivity implements View.OnClickListener{
	@TAInjectView(id = R.id.lead_edit_row)
	LinearLayout editRow;
	@TAInjectView(id = R.id.lead_close_row)
	LinearLayout closeRow;
	@TAInjectView(id = R.id.lead_edit_text)
	TextView editText;
	@TAInjectView(id = R.id.lead_close_text)
	TextView closeText;
	/**
	 * Set only by processData, and stays null until a bundle with a "group" entry arrives.
	 */
	ProductDetail group = null;//组合详情对象
	/**
	 * Shared by the user-info, close-apply and group-detail requests, so all their replies arrive
	 * at this one object.
	 */
	BaseRequestListener.Callback callback = new LeadEditNetworkCallback(this);
	public Handler mHandler = new LeadEditGroupHandler(this);
	/**
	 * Builds a user-info query keyed only by the phone number of the signed-in user held by
	 * JYHApplication, and sends every other field as an empty string. It is package-private, so
	 * same-package helper objects built with this activity can reach it.
	 */
	final void requestUserInfo(){
		ItnGetUserInfoPacket packet = new ItnGetUserInfoPacket();
		packet.setBranchNo("");
		packet.setMobileTel(JYHApplication.getInstance().getUserInfo().getUserPhone());
		packet.setOpBranchNo("");
		packet.setOpStation("");
		packet.setOpEntrustWay("");
		packet.setPassword("");
		packet.setPasswordType("");
		packet.setSendercompId("");
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(callback);
		request.execute();
	}
	/**
	 * When isReviewing is false, the dialog asks to submit the close request, with
	 * CloseGroupConfirmListener on confirm and CloseCancelListener on cancel. When it is true, the
	 * dialog only says the request is under review, with a single button handled by
	 * EditDismissListener.
	 */
	final void showCloseDialog(boolean isReviewing){
		SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(this);
			builder.setTitle("提示");
			if( !isReviewing){
				builder.setMessage("是否提交结束领投申请？");
				builder.setConfirmButton("提交", new CloseGroupConfirmListener(this));
				builder.setCancelButton(R.string.cancel, new CloseCancelListener(this));
			}else{
				builder.setMessage("结束领投正在审核中，请耐心等待");
				builder.setConfirmButton("确定", new EditDismissListener(this));
			}
		builder.create().show();
	}
	/**
	 * Sends the close-apply query with no fields set, and its reply goes to the shared callback.
	 */
	private  void requestCloseApply(){
		ItnGroupCloseApplyQuery closeApplyRequest = new ItnGroupCloseApplyQuery();
		AuthRequest authRequest = new AuthRequest(closeApplyRequest);
		authRequest.setCallback(callback);
		authRequest.execute();
	}
	@Override
	public CharSequence getCustomeTitle() {
		return "组合编辑";
	}
	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		editText.setText("组合信息编辑");
		closeText.setText("关闭组合");
		editRow.setOnClickListener(this);//绑定监听器
		closeRow.setOnClickListener(this);//绑定监听器
	}
	@Override
	public void onClick(View v) {
		// Returns before the switch, so a rapid second tap sends no request at all.
		if(ToastUtil.isRapidClick() ) return;//防重复点击
		switch (v.getId()) {
		case R.id.lead_edit_row:
			// The edit row opens no editor directly; it first queries the group detail and leaves
			// the next step to the callback.
			ItnGroupDetailQueryPacket packet = new ItnGroupDetailQueryPacket();
			AuthRequest request = new AuthRequest(packet);
			request.setCallback(callback);
			request.execute();
			break;
		case R.id.lead_close_row:
			requestCloseApply();//查询关闭申请状态
			break;
		default:
			break;
		}
	}
	@Override
	public void processData(TAResponse taResponse) {
		// Ignores a null response or payload, and casts the payload to Bundle. A bundle without
		// "group" keeps the current value.
		if (taResponse != null && taResponse.getData() != null) {
			Bundle data = (Bundle) taResponse.getData();
			if(data.getSerializable("group")!=null){
				group = (ProductDetail)data.getSerializable("group");
			}
		}
	}
	
}
