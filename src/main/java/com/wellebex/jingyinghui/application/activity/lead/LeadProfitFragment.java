/*
 * Shows a ranked group list. onCreateView binds a mode-1 StockGroupAdapter over groups and sends a
 * rank request. ProfitNetListener refills groups from the reply, ProfitHandler refreshes the
 * ListView, and ProfitItemClickListener opens a tapped group's detail.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupRankPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.StockGroupAdapter;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.Callback;
import com.wellebex.jingyinghui.model.ProductDetail;

import java.util.ArrayList;
import java.util.List;

public class LeadProfitFragment extends Fragment {
	Context context = null;

	/**
	 * Backing list that the adapter shares; ProfitNetListener clears and refills it in place, so
	 * the adapter needs no replacement.
	 */
	List<ProductDetail> groups = new ArrayList<ProductDetail>();

	StockGroupAdapter adapter;
	ListView listView;

	Callback netListener = new ProfitNetListener(this);

	Handler handler = new ProfitHandler(this);

	private void loadGroups() {
		ItnGroupRankPacket packet = new ItnGroupRankPacket();
		packet.setUserToken(JYHApplication.getInstance().getUserInfo().getUserToken());
		packet.setComorderType("0");
		packet.setRequestNum("20");
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(netListener);
		request.execute();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// onAttach runs before onCreateView, so context is set before the adapter is built and
		// before item clicks cast it to TAActivity.
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View profitView = inflater.inflate(R.layout.leadmonthprofit, container,
				false);

		listView = (ListView) profitView.findViewById(R.id.stock_list);
		adapter = new StockGroupAdapter(context, listView, groups);
		// Apart from its listener and handler classes, this mode is the only difference from
		// LeadMonthProfitFragment; the layout and request fields match.
		adapter.setMode(1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProfitItemClickListener(this));

		loadGroups();

		return profitView;
	}

}
