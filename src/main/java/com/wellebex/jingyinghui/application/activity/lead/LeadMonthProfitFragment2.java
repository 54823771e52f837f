/*
 * Shows a list of product groups fetched by one authenticated request each time the view is
 * created. A queryType of "1" sends a ranking packet ordered by comOrderType or orderType, "2"
 * sends a search by topic name, and any other value sends nothing. The four settings passed to the
 * constructor are also stored in the arguments Bundle. onAttach reads them back, so a fragment
 * rebuilt through the no-argument constructor queries the same way. Request results go to
 * packetCallback, and list items are tapped through GroupItemClickListener.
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
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupSearchPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.StockGroupAdapter;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.ProductDetail;

import java.util.ArrayList;
import java.util.List;

public class LeadMonthProfitFragment2 extends Fragment {

	Context context = null;

	StockGroupAdapter adapter;
	ListView listView; 
	/**
	 * The adapter is built over this same list object.
	 */
	List<ProductDetail> items = new ArrayList<ProductDetail>();

	
	/**
	 * Any queryType other than "1" or "2" makes loadData send no request.
	 */
	String topicName = ""; // 查询话题名
	String queryType = "1"; // 2为模糊搜索，1为综合排行
	String comOrderType = "0";
	int orderType = 0;

	BaseRequestListener.Callback packetCallback = new GroupQueryResultListener(this);

	Handler handler = new GroupListHandler(this);

	/**
	 * Used when the framework rebuilds the fragment; onAttach reads the settings back from the
	 * arguments.
	 */
	public LeadMonthProfitFragment2() {
		super();
	}

	public LeadMonthProfitFragment2(String queryType, String comOrderType,
			int type, String topicName) {
		super();
		this.queryType = queryType;
		this.comOrderType = comOrderType;
		this.topicName = topicName;
		this.orderType = type;
		Bundle args = new Bundle();
		args.putString("queryType", queryType);
		args.putString("comOrderType", comOrderType);
		args.putInt("orderType", type);
		args.putString("topicName", topicName);
		setArguments(args);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		AuthRequest request;
		if (queryType.equals("1")) {
			ItnGroupRankPacket packet = new ItnGroupRankPacket();
			packet.setUserToken(JYHApplication.getInstance().getUserInfo()
					.getUserToken());
			// A comOrderType of "5" is sent as is. Otherwise the numeric orderType is sent as the
			// ordering.
			if (comOrderType.equals("5"))
				packet.setComorderType(comOrderType);
			else
				packet.setComorderType(orderType + "");
			// Up to 1000 groups are requested in one call; there is no paging.
			packet.setRequestNum("1000");
			request = new AuthRequest(packet);
			request.setCallback(packetCallback);
			request.execute();
		} else if (queryType.equals("2")) {
			ItnGroupSearchPacket packet = new ItnGroupSearchPacket();
			packet.setUserToken(JYHApplication.getInstance().getUserInfo()
					.getUserToken());
			packet.setTopicNameStr(topicName);
			packet.setRequestNum("1000");
			request = new AuthRequest(packet);
			request.setCallback(packetCallback);
			request.execute();
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// context is set here, before onCreateView, because the adapter is built from it there.
		context = getActivity();
		Bundle args = getArguments();
		if (args != null) {
			// The four-argument constructor writes all four keys. A Bundle lacking them would
			// leave queryType null, and loadData's equals call would then throw.
			queryType = args.getString("queryType");
			comOrderType = args.getString("comOrderType");
			orderType = args.getInt("orderType");
			topicName = args.getString("topicName");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.leadmonthprofit, container, false);
		
		listView=(ListView) view.findViewById(R.id.stock_list);

		adapter=new StockGroupAdapter(context, listView, items);
		// orderType must already be restored at this point, because it sets the adapter's display
		// mode.
		adapter.setMode(orderType);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GroupItemClickListener(this));
		// The load runs on every view creation, so a recreated view fetches the list again.
		loadData();
		return view;

	}

}
