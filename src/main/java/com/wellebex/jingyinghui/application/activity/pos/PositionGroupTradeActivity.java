/*
 * Shows the user's group positions. On creation it sends a group position query for the user's
 * business account through AuthRequest, with replies going to PositionGroupNetworkListener. It
 * then binds groups to a PositionGroupAdapter and passes item clicks to
 * PositionGroupItemClickListener. The list is cleared when the activity is destroyed.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupPositionQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.PositionGroupAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PositionGroupTradeActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.pos_group_title)
	LinearLayout titleLayout;
	@TAInjectView(id = R.id.pos_group_list)
	ListView groupListView;
	@TAInjectView(id = R.id.pos_group_no_data)
	TextView noDataText;

	PositionGroupAdapter groupAdapter;
	/**
	 * Handed to the adapter and emptied in onDestroy after super.onDestroy returns.
	 */
	List<ProductDetail> groups = new ArrayList<ProductDetail>();
	BaseRequestListener queryListener = new PositionGroupNetworkListener(this);

	@Override
	protected void onAfterOnCreate(Bundle arg) {
		super.onAfterOnCreate(arg);
		setCustomeTitle("组合交易");
		// The query goes out before the adapter is created and attached, and the list height is
		// then set from whatever groups holds at that point.
		queryGroupPositions();
		groupAdapter = new PositionGroupAdapter(this, getTAApplication(), groups);
		groupListView.setAdapter(groupAdapter);
		ToastUtil.setListViewHeight(groupListView);
		groupListView.setOnItemClickListener(new PositionGroupItemClickListener(this));
	}

	private void queryGroupPositions() {
		ItnGroupPositionQueryPacket request = new ItnGroupPositionQueryPacket();
		request.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		AuthRequest authRequest = new AuthRequest(request);
		authRequest.setCallback(queryListener);
		authRequest.execute();
	}

	Handler handler = new PositionGroupTradeHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		groups.clear();
	}
}
