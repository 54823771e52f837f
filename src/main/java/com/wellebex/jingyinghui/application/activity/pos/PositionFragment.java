/*
 * Shows the positions home tab. When the view is created it sends a fund-info query and a position
 * query; PositionNetListener handles both replies, fills assetList and the income and market-value
 * totals, and posts messages to handler. The view holds three ZiChanView pages in a ViewFlipper,
 * one per currency type "0", "1" and "2", with a matching dot indicator, plus an eight-item grid
 * whose taps PositionItemClickListener turns into screen launches. Swipes arrive through the
 * activity: PositionTouchListener passes each event to gestureDetector, which calls onFling here
 * to page the flipper.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.SimpleAdapter;
import android.widget.ViewFlipper;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnAccountFundInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnPositionQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.LeadGridView;
import com.wellebex.jingyinghui.application.view.NoticeNum;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener.Callback;
import com.wellebex.jingyinghui.model.OrderParams;
import com.wellebex.jingyinghui.ta.TAApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PositionFragment extends Fragment implements
		GestureDetector.OnGestureListener, TradeMainActivity.MotionEventListener{

	/**
	 * Left empty because the fragment registers a separate PositionTouchListener with the activity
	 * rather than itself.
	 */
	@Override
	public void dispatchEvent(MotionEvent ev) {
	}

	// 滑动相关变量
	TradeMainActivity.MotionEventListener touchListener;
	/**
	 * Built in onCreateView before PositionTouchListener is registered, since that listener passes
	 * every dispatched event to it.
	 */
	GestureDetector gestureDetector;
	private ViewFlipper viewFlipper;

	// 圆点
	NoticeNum dotIndicator;

	// GridView
	private LeadGridView gridView;
	/**
	 * iconIds and titles are paired by index and each holds eight entries, matching the grid
	 * loop's bound in onCreateView. PositionItemClickListener also reads titles by the tapped
	 * position.
	 */
	private int[] iconIds = new int[] { R.drawable.pos_icon_my,
			R.drawable.pos_icon_group, R.drawable.pos_icon_trade,
			R.drawable.pos_icon_today, R.drawable.pos_icon_history,
			R.drawable.pos_icon_bank, R.drawable.pos_icon_withdraw,
			R.drawable.pos_icon_more };
	String[] titles = { "我的持仓", "组合交易", "股票买卖", "当日委托", "历史查询", "银证转账",
			"撤单", "敬请期待" };

	// 工具类
	Context context = null;
	BitmapCache mainHelper;

	TAApplication taApplication;

	// dataList
	List<OrderParams> assetList = new ArrayList<OrderParams>();
	/**
	 * Holds the three asset pages in the same order as the flipper's children.
	 */
	List<ZiChanView> assetViews = new ArrayList<ZiChanView>();

	/**
	 * PositionNetListener resets both totals to zero and sums them again on each position reply.
	 */
	float incomeTotal = 0;
	float marketValueTotal = 0;

	String incomeText = "0";
	String balanceText = "0";

	/**
	 * The listener writes this fragment's fields and then posts numbered messages to handler,
	 * which is also built with this fragment.
	 */
	Callback netListener = new PositionNetListener(this);
	Handler handler = new PositionAccountHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = getActivity();
		// The host must be a TradeMainActivity; any other host makes this cast throw
		// ClassCastException.
		taApplication = ((TradeMainActivity)context).getTAApplication();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mainHelper = new BitmapCache(context);

		// Both queries are sent again each time the view is created. They use the logged-in user's
		// client id and account taken from JYHApplication.
		ItnAccountFundInfoQueryPacket packet = new ItnAccountFundInfoQueryPacket();
		packet.setOpBranchNo("0");
		packet.setOpEntrustWay("6");
		packet.setOpStation("1");
		packet.setBranchNo("1000");
		packet.setClientId(JYHApplication.getInstance().getUserInfo().getClientId());
		packet.setFundAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		packet.setPassword("");
		packet.setPasswordType("2");
		packet.setMoneyType("");

		// A new AuthRequest is built for each packet. Both share netListener, which tells the two
		// replies apart by function id.
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(netListener);
		request.execute();

		ItnPositionQueryPacket pos = new ItnPositionQueryPacket();
		pos.setOpBranchNo("0");
		pos.setOpEntrustWay("6");
		pos.setOpStation("0");
		pos.setBranchNo("1000");
		pos.setClientId(JYHApplication.getInstance().getUserInfo().getClientId());
		pos.setFundAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		pos.setPasswordType("2");
		pos.setUserToken(JYHApplication.getInstance().getUserInfo().getUserToken());
		pos.setExchangeType("");
		pos.setStockAccount("");
		pos.setStockCode("");
		pos.setQueryMode("");

		request = new AuthRequest(pos);
		request.setCallback(netListener);
		request.execute();

		View view = inflater.inflate(R.layout.mainposition, container, false);

		// The fragment passes itself as the gesture listener, so its onFling below handles swipes.
		gestureDetector = new GestureDetector(this);
		touchListener = new PositionTouchListener(this);
		((TradeMainActivity) context).registerMyTouchListener(touchListener);
		viewFlipper = (ViewFlipper) view.findViewById(R.id.pos_fliper);

		ZiChanView zc1 = new ZiChanView(context);
		ZiChanView zc2 = new ZiChanView(context);
		ZiChanView zc3 = new ZiChanView(context);

		zc1.setCurrencyType("0");
		zc2.setCurrencyType("1");
		zc3.setCurrencyType("2");

		// assetViews and the flipper receive the pages in the same order, so a list index matches
		// a flipper child index.
		assetViews.add(zc1);
		assetViews.add(zc2);
		assetViews.add(zc3);

		viewFlipper.addView(zc1);
		viewFlipper.addView(zc2);
		viewFlipper.addView(zc3);

		dotIndicator = (NoticeNum) view.findViewById(R.id.dot);
		// The count of three matches the three pages; onFling sets the selected dot from the
		// flipper's displayed child.
		dotIndicator.setCount(3);

		gridView = (LeadGridView) view.findViewById(R.id.gridview);
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		// The bound of 8 relies on iconIds and titles each holding at least eight entries.
		for (int i = 0; i < 8; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", iconIds[i]);// 添加图像资源的ID
			map.put("ItemText", titles[i]);
			lstImageItem.add(map);
		}
		SimpleAdapter saImageItems = new SimpleAdapter(context, lstImageItem,// 数据来源
				R.layout.night_item,// night_item的XML实现
				new String[] { "ItemImage", "ItemText" }, new int[] {
						R.id.ItemImage, R.id.ItemText });

		// 添加并且显示
		gridView.setAdapter(saImageItems);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 设置gridview的选择器为透明色
		gridView.setOnItemClickListener(new PositionItemClickListener(this));

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the context and arrays and empties both lists. onFling checks context for null, so
		// a gesture that arrives after this does nothing.
		context = null;
		iconIds = null;
		titles = null;
		assetViews.clear();
		assetList.clear();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (viewFlipper != null && context != null) {
			// Horizontal travel of more than 120 pixels flips one page. For example, down at x=400
			// and up at x=250 gives 150, a leftward swipe, so showNext runs; 250 to 400 gives
			// -150, so showPrevious runs. Smaller moves return false. ViewFlipper wraps from the
			// last page to the first and back.
			if (e1.getX() - e2.getX() > 120) {
				viewFlipper.setInAnimation(AnimationUtils.loadAnimation(
						context, R.anim.push_right_in));
				viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
						context, R.anim.push_right_out));
				viewFlipper.showNext();
				// The flipper's child index is read after the page changes, so the highlighted dot
				// follows the page now shown.
				dotIndicator.setSelectedIndex(viewFlipper.getDisplayedChild());
				return true;
			} else if (e1.getX() - e2.getX() < -120) {
				viewFlipper.setInAnimation(AnimationUtils.loadAnimation(
						context, R.anim.push_left_in));
				viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(
						context, R.anim.push_left_out));
				viewFlipper.showPrevious();
				dotIndicator.setSelectedIndex(viewFlipper.getDisplayedChild());
				return true;
			}
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
