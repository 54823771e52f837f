/*
 * Shows the detail screen for one group held in a ProductDetail. processData takes the group from
 * the response bundle, updates the stored new-message list and the follow-flow button, draws the
 * pie chart and calls refreshData, which fills the header and sends a set of authenticated
 * queries. Replies to those queries go to the shared callback object, while quote replies arrive
 * in ReceiveData, which updates the stock and K-line lists and posts numbered messages to handler.
 * Click handlers toggle the stock list, vote, follow or unfollow, and open other activities with
 * the group passed under the "group" key. Most query methods read group, so they only act once
 * processData has stored it.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAttentPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetUserInfoPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupAttentCancelPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupComponentInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnHistoryProfitRateQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnCommentQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetPersonalInfoPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetVoteScorePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnMyCircleListQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnVotePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnVoteQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;
import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.activity.main.NewMessageManager;
import com.wellebex.jingyinghui.application.adapter.CommentAdapter;
import com.wellebex.jingyinghui.application.adapter.GroupStockAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.application.view.CurveGraphView;
import com.wellebex.jingyinghui.application.view.PiegraphView;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.Profile;
import com.wellebex.jingyinghui.model.RoomState;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that is also the click listener for its own section layouts; fields annotated with
 * TAInjectView carry the layout id of the view they stand for, and the plain fields hold state
 * shared by the request methods, ReceiveData and the handler.
 */
public class LeadGroupDetailFlowedActivity extends AbstractBaseActivity
		implements View.OnClickListener {

	@TAInjectView(id = R.id.group_detail_view)
	private GroupDetailView groupDetailView;
	@TAInjectView(id = R.id.piegraph)
	PiegraphView pieGraph;
	@TAInjectView(id = R.id.sv)
	ScrollView scrollView;
	@TAInjectView(id = R.id.group_curvegraph)
	CurveGraphView curveGraph;
	@TAInjectView(id = R.id.lead_detail_list)
	ListView leadDetailList;
	@TAInjectView(id = R.id.group_comment_list)
	ListView commentList;
	@TAInjectView(id = R.id.group_stock_flow)
	Button stockFlowButton;
	@TAInjectView(id = R.id.desc_icon)
	CircularImage descIcon;
	ProductDetail group;
	BitmapCache activityHelper;
	@TAInjectView(id = R.id.group_comment_num)
	TextView commentNumText;
	@TAInjectView(id = R.id.group_good_num)
	TextView goodNumText;
	@TAInjectView(id = R.id.comment_good_btn)
	ImageButton commentGoodButton;
	@TAInjectView(id = R.id.comment_good_tv)
	TextView commentGoodText;
	@TAInjectView(id = R.id.group_comment_write_layout)
	LinearLayout commentWriteLayout;
	@TAInjectView(id = R.id.group_comment_circle_layout)
	LinearLayout commentCircleLayout;
	@TAInjectView(id = R.id.group_comment_circle_icon)
	ImageView commentCircleIcon;
	@TAInjectView(id = R.id.group_comment_circle)
	TextView commentCircleText;
	@TAInjectView(id = R.id.group_comment_more_layout)
	LinearLayout commentMoreLayout;
	@TAInjectView(id = R.id.group_stock_history_layout)
	LinearLayout stockHistoryLayout;
	private Animation commentGoodAnim;
	@TAInjectView(id = R.id.group_stock_more_layout)
	LinearLayout stockMoreLayout;
	@TAInjectView(id = R.id.group_stock_more)
	TextView stockMoreText;
	@TAInjectView(id = R.id.group_stock_more_icon)
	ImageView stockMoreIcon;
	@TAInjectView(id = R.id.group_stock_up_icon)
	ImageView stockUpIcon;
	@TAInjectView(id = R.id.desc_name)
	TextView descName;
	@TAInjectView(id = R.id.desc_desc)
	TextView descDesc;
	@TAInjectView(id = R.id.desc_text)
	TextView descText;

	GroupStockAdapter stockAdapter;
	CommentAdapter commentAdapter;
	Dialog dateDialog;
	RoomState chatUser = new RoomState();
	/**
	 * True while shownStocks holds fullStocks appended after briefStocks; the more-details click
	 * flips it.
	 */
	boolean stockExpanded = false;
	/**
	 * The same list object is given to stockAdapter, so it is changed in place with clear and
	 * addAll rather than replaced.
	 */
	List<StockQuote> shownStocks = new ArrayList<StockQuote>();
	List<StockQuote> briefStocks = new ArrayList<StockQuote>();
	List<StockQuote> fullStocks = new ArrayList<StockQuote>();
	List<Profile> comments = new ArrayList<Profile>();
	double lastProfit = 0;
	ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
	byte[] sortFieldKeys = new byte[] { (byte) 0x01, (byte) 0x02, (byte) 0x4D,
			(byte) 0x31 };
	boolean goodChecked = false;
	/**
	 * Whether the user follows this group: set by setAttent, flipped by handleRightAttentButton
	 * before the server answers, and checked before the follow-flow action is allowed.
	 */
	boolean attentFlag = true;
	private double monthProfit = 0;
	List<Double> preCloses = new ArrayList<Double>();
	List<Double> profitList = new ArrayList<Double>();
	List<String> unusedNames = new ArrayList<String>();
	List<String> klineDates = new ArrayList<String>();
	HashMap<String, Double> unusedProfitMap = new HashMap<String, Double>();
	HashMap<String, Double> profitMap = new HashMap<String, Double>();
	/**
	 * Both flags are cleared by queryProfitRate before new requests go out, so a completion
	 * recorded for the previous date window does not count for the new one.
	 */
	boolean fetchDone = false;
	boolean kjingDone = false;
	/**
	 * realTime is the span in days for the profit-rate query window and kdays is the number of
	 * K-line bars requested; both start at 30 and on_click changes them.
	 */
	int realTime = 30;
	int kdays = 30;
	double curProfitA = 0;
	double curProfitB = 0;
	int j = 0;
	int i = 0;
	String endDate = "";
	String startDate = "";
	int pageStartA = 0;
	int pageStartB = 0;
	String extraCode = null;
	String aliasName = null;
	String extraType = null;
	int commentTotalCount = 0;
	int voteSum = 0;
	String filePath = null;
	/**
	 * Each listener object gets this activity so it can call back into it when its event or reply
	 * arrives.
	 */
	private PiegraphView.PiegraphListener pieChanged = new PiegraphChangeListener(this);
	BaseRequestListener.Callback callback = new GroupDetailListener(this);
	Handler handler = new LeadGroupDetailHandler(this);
	
	/**
	 * Empty field list passed to QuoteRequester.requestKline.
	 */
	private  List<Byte>	byteFields    = new ArrayList<Byte>();


	/**
	 * 日期选择浮层Dialog
	 */
	final void showDateChooseDialog() {
		// A new dialog is built on every call and kept in dateDialog so on_click can cancel it
		// after a choice.
		View chooseView = getLayoutInflater().inflate(
				R.layout.lead_date_choose_dialog, null);
		dateDialog = new Dialog(this,
				R.style.transparentFrameWindowStyle);
		dateDialog.setContentView(chooseView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

		Window w = dateDialog.getWindow();
		w.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams layoutParams = w.getAttributes();
		layoutParams.x = 0;
		// 新位置Y坐标
		layoutParams.y = getWindowManager().getDefaultDisplay().getHeight();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Applies the edited width, height and offsets to the dialog window; without it the
		// changed attributes are not pushed to the window.
		dateDialog.onWindowAttributesChanged(layoutParams);
		dateDialog.setCanceledOnTouchOutside(true);
		dateDialog.show();
	}

	/**
	 * Sends a vote on the group code; onClick passes "1" when the good state is turned on and "0"
	 * when it is turned off. It reads group.getCode() directly, so group must already be set.
	 */
	private void voteGroup(String voteType) {

		ItnVotePacket pck = new ItnVotePacket();
		pck.setVoteObject(group.getCode());
		pck.setComeFrom("0");
		pck.setVoteType(voteType);
		AuthRequest request = new AuthRequest(pck);
		request.setCallback(callback);
		request.execute();
	}

	/**
	 * Runs at the end of processData, after group has been stored.
	 */
	final void refreshData() {
		setCustomeTitle(group.getName());
		groupDetailView.bindGroup(group);
		groupDetailView.setFocusable(true);
		groupDetailView.setFocusableInTouchMode(true);
		groupDetailView.requestFocus();
		descDesc.setText(group.getDescription() + "\n");
		descText.setText(group.getType() + "\n");

		// The follow state comes from whether the current user's favorites contain this group
		// code.
		if (JYHApplication.getInstance().getUserInfo().getFavorites().contains(
				group.getCode()))
			setAttent(true);
		else
			setAttent(false);

		String regtype = JYHApplication.getInstance().getUserInfo().getUserType();

		// All the queries below run only when the user type is non-null; with a null type only the
		// header text and follow state are filled in.
		if (regtype != null) {
			// When the user type is "5" and group.getEndDate() equals the current user id, the
			// follow button is hidden, the circle entry is enabled and the edit-group button is
			// shown.
			if ((regtype.equals("5"))
					&& (group.getEndDate().equals(
							JYHApplication.getInstance().getUserInfo().getUserId()))) {
				this.setAttentBtn(false);
				this.commentCircleLayout.setEnabled(true);
				this.commentCircleIcon.setEnabled(true);
				this.commentCircleIcon
						.setImageResource(R.drawable.lead_icon_circle_enable);
				this.commentCircleText.setTextColor(getResources().getColor(
						R.color.option_color));
				this.setEditGroupBtn(true);
			}
			// Personal info is requested for the id held in group.getEndDate(), with an empty
			// phone number.
			ItnGetPersonalInfoPacket pck1 = new ItnGetPersonalInfoPacket();
			pck1.setUserId(group.getEndDate());
			pck1.setMobileTel("");
			AuthRequest authRequest = new AuthRequest(pck1);
			pck1.setUserId(group.getEndDate());
			authRequest.setCallback(callback);
			authRequest.execute();
			// Each query uses the shared callback, so its reply is handled there in whatever order
			// the replies come back, not here.
			this.queryComments();
			this.queryVoteScore();
			this.queryVoteInfo();
			this.queryComponentInfo();
			this.queryMyCircleList();
			this.queryProfitRate();
			this.descName.setText(group.getMinInvest());
		}
	}

	/**
	 * Asks for three comments on the group; a null group or code returns without sending anything.
	 */
	private void queryComments() {
		if ((group == null) || (group.getCode() == null)) {
			return;
		}
		ItnCommentQueryPacket pck2 = new ItnCommentQueryPacket();
		pck2.setComeFrom("");
		pck2.setCommentObject(group.getCode());
		pck2.setRequestNum("3");
		AuthRequest request = new AuthRequest(pck2);
		request.setCallback(callback);
		request.execute();
	}

	/**
	 * Requests the components of the group by its code; a null group or code returns without
	 * sending.
	 */
	private void queryComponentInfo() {
		if ((group == null) || (group.getCode() == null)) {
			return;
		}
		ItnGroupComponentInfoQueryPacket pck3 = new ItnGroupComponentInfoQueryPacket();
		pck3.setCombiCode(group.getCode());
		AuthRequest request = new AuthRequest(pck3);
		request.setCallback(callback);
		request.execute();
	}

	/**
	 * Needs no group, so it also works before processData has run.
	 */
	final void queryMyCircleList() {
		ItnMyCircleListQueryPacket myPkg = new ItnMyCircleListQueryPacket();
		AuthRequest request = new AuthRequest(myPkg);
		request.setCallback(callback);
		request.execute();
	}

	/**
	 * Builds the profit-rate window: the end is yesterday and the start is realTime days before
	 * that, formatted in the device time zone. With realTime 30 and today as day D, the end is D-1
	 * and the start is D-31.
	 */
	private void queryProfitRate() {
		long time = System.currentTimeMillis() - 24L * 60 * 60 * 1000;
		SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMdd");
		endDate = formatter2.format(new Date(time));
		// The 24L keeps the product in long arithmetic: 30 days is 2,592,000,000 ms, which exceeds
		// the int maximum of 2,147,483,647.
		time = time - realTime * 24L * 60 * 60 * 1000;
		startDate = formatter2.format(new Date(time));
		ItnHistoryProfitRateQueryPacket pck3 = new ItnHistoryProfitRateQueryPacket();
		pck3.setCombiCode(group.getCode());
		pck3.setBeginDate(startDate);
		pck3.setEndDate(endDate);
		AuthRequest request = new AuthRequest(pck3);
		request.setCallback(callback);
		request.execute();

		// Reset here so that only the replies to this round can mark the K-line fetch as done.
		kjingDone = false;
		fetchDone = false;
		CodeInfo info = new CodeInfo("1B0300", 4352);
		// Requests kdays bars for the given code info, with handler passed as the handler
		// argument.
		QuoteRequester.requestKline(1, kdays, info, byteFields, (short) 16, null, handler, false);
	}

	/**
	 * Asks the vote score for the group code; returns silently when group or its code is null.
	 */
	final void queryVoteScore() {
		if ((group == null) || (group.getCode() == null)) {
			return;
		}
		ItnGetVoteScorePacket pck = new ItnGetVoteScorePacket();
		pck.setVoteObject(group.getCode());
		AuthRequest authRequest = new AuthRequest(pck);
		authRequest.setCallback(callback);
		authRequest.execute();
	}

	/**
	 * Asks the current vote state for the group code; returns silently when group or its code is
	 * null.
	 */
	private void queryVoteInfo() {
		if ((group == null) || (group.getCode() == null)) {
			return;
		}
		ItnVoteQueryPacket pck = new ItnVoteQueryPacket();
		pck.setVoteObject(group.getCode());
		AuthRequest authRequest = new AuthRequest(pck);
		authRequest.setCallback(callback);
		authRequest.execute();
	}

	/***
	 * 查询密码信息
	 */
	private void queryUserInfo() {
		// Only the mobile number is filled in, from the current user; every other field is sent as
		// an empty string.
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
	 * Dispatches a quote reply by its function id; ids other than the three handled here are
	 * ignored.
	 */
	public void ReceiveData(INetworkEvent event) {
		switch (event.getFunctionId()) {
		// 收到的板块排序，传过来的是板块内的所有的股票
		case 5009:
		// Both ids share the matching below, which reads the packet through QuoteMacsSortPacket
		// accessors.
		case 5011: {
			QuotePacket AnsPacket;
			if (event.getFunctionId() == 5009)
				AnsPacket = new QuoteMacsSortPacket(event.getMessageBody());
			else
				AnsPacket = new QuoteMacsBlockPacket(event.getMessageBody());

			// Number of stock records in the reply; setIndex selects which record the getters
			// read.
			int size = ((QuoteMacsSortPacket) AnsPacket).getDataSize();

			// Each brief stock is compared by code string with every record, so the cost is
			// briefStocks size times record count; a match fills in code info, name and latest
			// price.
			for (int i = 0; i < briefStocks.size(); i++) {
				StockQuote quote = briefStocks.get(i);
				for (int j = 0; j < size; j++) {
					((QuoteMacsSortPacket) AnsPacket).setIndex(j);
					if (quote.getCode().equals(
							((QuoteMacsSortPacket) AnsPacket).getCodeInfo()
									.getCode())) {
						quote.setCodeInfo(((QuoteMacsSortPacket) AnsPacket)
								.getCodeInfo());
						quote.setStockName(((QuoteMacsSortPacket) AnsPacket)
								.getSortFieldDataToStr((byte) 1));
						// The price field arrives as a string and is divided by 1000, so "12340"
						// becomes 12.34.
						quote.setLatestPrice(Float
								.parseFloat(((QuoteMacsSortPacket) AnsPacket)
										.getSortFieldDataToStr((byte) 49)) / 1000);
					}
				}
			}

			// Full stocks are matched by CodeInfo equality instead of code string, so each of them
			// must already hold a non-null CodeInfo.
			for (int i = 0; i < fullStocks.size(); i++) {
				StockQuote quote = fullStocks.get(i);
				for (int j = 0; j < size; j++) {
					((QuoteMacsSortPacket) AnsPacket).setIndex(j);
					if (quote.getCodeInfo().equals(
							((QuoteMacsSortPacket) AnsPacket).getCodeInfo())) 
					{
						quote.setStockName(((QuoteMacsSortPacket) AnsPacket)
								.getSortFieldDataToStr((byte) 1));
						quote.setLatestPrice(Float
								.parseFloat(((QuoteMacsSortPacket) AnsPacket)
										.getSortFieldDataToStr((byte) 49)) / 1000);
					}
				}
			}
			// Message 1 is posted only after both lists are updated in place, so the handler sees
			// the finished values.
			this.handler.sendEmptyMessage(1);			
		}
			break;
		// K线数据
		case 36862: 
		{
			// K-line reply: a combined packet holding several sub-packets, each turned into a
			// typed packet by the factory.
			QuoteComboPacket combo = new QuoteComboPacket(event.getMessageBody());
			if ((combo == null) || combo.getAnsDataObj() == null)
				return;

			int size = combo.getAnsSize();
			for (int i = 0; i < size; i++) {
				QuotePacket packet = QuoteReponsePacketFactory
						.getQuotePacket(combo.getAnsPacket(i));

				// Field and real-time sub-packets are received but nothing is done with them.
				if (packet instanceof QuoteFieldsPacket) {

				} else if (packet instanceof QuoteKlinePacket) {
					QuoteKlinePacket kline = (QuoteKlinePacket) packet;

					// Recreates the lists when they are null so the clear and add calls below have
					// something to work on.
					if (this.preCloses == null)
						this.preCloses = new ArrayList<Double>();
					if (this.klineDates == null)
						this.klineDates = new ArrayList<String>();

					// Cleared on every reply so the lists describe only the latest K-line;
					// profitMap is emptied so it can be rebuilt from them.
					preCloses.clear();
					klineDates.clear();
					profitMap.clear();
					// Starts at 1, so the first K-line record is skipped. klineDates and preCloses
					// are filled together, so the same index in each refers to the same bar.
					for (int j = 1; j < kline.getDataSize(); j++) {
						kline.setIndex(j);
						klineDates.add(kline.getDate() + "");
						preCloses.add(Double.valueOf(kline.getPreClosePrice()));
					}
					// Marks the K-line part as done and posts message 2 after both lists are
					// complete.
					kjingDone = true;
					this.handler.sendEmptyMessage(2);
				} else if (packet instanceof QuoteRealTimePacket) {

				}
			}
		}
			break;
		default:
			break;
		}
	}

	// 当动态计算饼图的百分比时的刷新
	protected void RedrawPieView(double a) {
		// Takes a fraction and shows it as a percent: 0.053 gives num 5.3, the non-negative colour
		// pair and slices of 5.3 and 94.7. A value of -1.2 gives num -120, the negative colour
		// pair and slices capped at 100 and 0.
		double num = a * 100;
		if (num < 0) {
			pieGraph.setColors(new String[] { "#65b44c", "#e8e8e8" });
		} else {
			pieGraph.setColors(new String[] { "#e90000", "#e8e8e8" });
		}
		if (Math.abs(num) >= 100) {
			pieGraph.setDataValues(new Double[] { 100.0, 0.0 });
		} else {
			pieGraph.setDataValues(new Double[] { Math.abs(num), 100 - Math.abs(num) });
		}
		pieGraph.setValue(num + "");
	}

	/**
	 * Percent change of each value against the first: [10, 11, 9] gives [0, 10, -10]. A null or
	 * empty input returns null, not an empty list.
	 */
	protected List<Double> calulateProfitsForBlue(List<Double> result) {
		List<Double> profitsList = null;
		if (result != null && result.size() != 0) {
			profitsList = new ArrayList<Double>();
			double base = result.get(0);
			for (int i = 0; i < result.size(); i++) {
				double cur = (result.get(i) - base) / base * 100;
				profitsList.add(cur);
			}
		}
		return profitsList;
	}

	// K界线判断所有的刚刚开始的那个值不知道是不是昨收，如果是昨者值+1,用于计算得到一系列的收益率
	protected List<Double> calulateProfitsForRed(List<Double> result) {
		List<Double> profitsList = null;
		if (result != null && result.size() != 0) {
			if (result.size() >= 2) {
				profitsList = new ArrayList<Double>();
				double base = result.get(0);
				for (int i = 0; i < result.size(); i++) {
					double cur = (base + 1) != 0
							? (result.get(i) - base) / (base + 1) * 100 : 0;
					profitsList.add(cur);
				}
			}
		}
		return profitsList;
	}

	// value是收益，KEY是交易日
	protected HashMap<String, Double> getMap(List<Double> values, List<String> keys) {
		// Pairs keys and values by index up to the shorter list, so three values and two keys give
		// two entries; a repeated key keeps the later value. Null or empty input returns null.
		HashMap<String, Double> retMap = null;
		if (values != null && keys != null && values.size() != 0
				&& keys.size() != 0) {
			retMap = new HashMap<String, Double>();
			int cur = 0;
			cur = values.size() > keys.size() ? keys.size() : values.size();
			for (int i = 0; i < cur; i++) {
				retMap.put(keys.get(i), values.get(i));
			}
		}
		return retMap;
	}

	@Override
	public void handleRightAttentButton() {
		// The flag flips before the request is sent, so the screen state changes at once and does
		// not wait for the reply.
		if (attentFlag) {
			attentFlag = false;
			ItnGroupAttentCancelPacket cancel = new ItnGroupAttentCancelPacket();
			cancel.setCombiCode(group.getCode());
			AuthRequest req = new AuthRequest(cancel);
			req.setCallback(callback);
			req.execute();
		} else {
			attentFlag = true;
			ItnAttentPacket pkg = new ItnAttentPacket();
			pkg.setCombiCode(group.getCode());
			AuthRequest req = new AuthRequest(pkg);
			req.setCallback(callback);
			req.execute();
		}
		// Friend and circle lists are reloaded after either action.
		CircleManager.getInstance().loadFriendList(this);
		CircleManager.getInstance().loadMyCircles(this);
	}

	@Override
	public void handleRightEditGroupButton() {
		// The edit screen receives the whole group under the "group" key.
		Bundle bundle = new Bundle();
		bundle.putSerializable("group", this.group);
		doActivity(R.string.leadeditgroupactivity, bundle);
	}

	@Override
	public boolean isNeedAttent() {
		JYHApplication.getInstance().getUserInfo().getUserType();
		// Always returns true.
		return true;
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);

		// Bitmap cache and the vote animation are created once here and reused by later clicks.
		activityHelper = new BitmapCache(this);
		this.commentGoodAnim = AnimationUtils.loadAnimation(this,
				R.anim.comment_good);

		// The adapter is bound to shownStocks, which starts empty and is filled later.
		stockAdapter = new GroupStockAdapter(this, shownStocks);
		leadDetailList.setAdapter(stockAdapter);
		ToastUtil.setListViewHeight(leadDetailList);

		leadDetailList.setOnItemClickListener(new StockItemClickListener(this));
		// monthProfit is still 0 when this runs, so the chart first shows the non-negative colours
		// with slices of 0 and 100.
		if (monthProfit < 0) {
			pieGraph.setColors(new String[] { "#65b44c", "#e8e8e8" });
		} else {
			pieGraph.setColors(new String[] { "#e90000", "#e8e8e8" });
		}
		pieGraph.setDataValues(new Double[] { Math.abs(monthProfit),
				100 - Math.abs(monthProfit) });
		pieGraph.setValue(monthProfit + "");
		pieGraph.setLabel("月收益");
		pieGraph.setListener(pieChanged);
		this.stockMoreLayout.setOnClickListener(this);
		this.stockHistoryLayout.setOnClickListener(this);
		commentAdapter = new CommentAdapter(this, leadDetailList, comments);
		commentList.setAdapter(commentAdapter);
		commentAdapter.notifyDataSetChanged();
		ToastUtil.setListViewHeight(commentList);
		this.commentWriteLayout.setOnClickListener(this);
		this.commentCircleLayout.setOnClickListener(this);
		this.commentMoreLayout.setOnClickListener(this);
		this.stockFlowButton.setOnClickListener(this);
		this.commentGoodButton.setOnClickListener(this);
		// Only the user info is queried here; the group-based queries wait for processData and
		// onResume.
		queryUserInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_stock_history_layout:
			Bundle bundle = new Bundle();
			bundle.putSerializable("group", this.group);
			doActivity(R.string.mystockhistoryactivity, bundle);
			break;
		case R.id.group_stock_more_layout:
			TextView text = (TextView) v
					.findViewById(R.id.group_stock_more);
			// Collapsing restores only the brief list. Expanding appends fullStocks after the
			// brief entries without clearing them.
			if (this.stockExpanded) {
				shownStocks.clear();
				shownStocks.addAll(briefStocks);
				stockMoreIcon.setVisibility(View.VISIBLE);
				stockUpIcon.setVisibility(View.GONE);
				stockMoreIcon.setImageResource(R.drawable.lead_icon_open);
				text.setText("更多详情");
				this.stockExpanded = false;
			} else {
				shownStocks.addAll(fullStocks);
				stockExpanded = true;
				stockMoreIcon.setVisibility(View.GONE);
				stockUpIcon.setVisibility(View.VISIBLE);
				text.setText("收起详情");
			}
			// The adapter is notified and the list height set again because the number of rows has
			// changed.
			stockAdapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(leadDetailList);
			break;
		case R.id.group_comment_more_layout:

			bundle = new Bundle();
			bundle.putSerializable("group", this.group);
			doActivity(R.string.leadmorecommentactivity, bundle);
			break;
		case R.id.group_comment_write_layout:

			bundle = new Bundle();
			bundle.putSerializable("group", this.group);
			doActivity(R.string.leadwritecommentactivity, bundle);
			break;
		case R.id.comment_good_btn:
			// goodChecked toggles each press: turning it off shows "-1" and sends "0", turning it
			// on shows "+1" and sends "1". Each posts a runnable after one second.
			if (goodChecked) {
				commentGoodText.setText("-1");
				commentGoodText.setVisibility(View.VISIBLE);
				commentGoodText.startAnimation(commentGoodAnim);
				new Handler().postDelayed(new HideViewRunnable(this),
						1000);
				commentGoodButton.setImageResource(R.drawable.lead_comment_bad);
				goodChecked = false;
				voteGroup("0");
			} else {
				commentGoodText.setText("+1");
				commentGoodText.setVisibility(View.VISIBLE);
				commentGoodText.startAnimation(commentGoodAnim);
				new Handler().postDelayed(new HideLoadingRunnable(this),
						1000);
				commentGoodButton
						.setImageResource(R.drawable.lead_comment_good);
				goodChecked = true;
				voteGroup("1");
			}
			break;
		case R.id.group_comment_circle_layout:
			// chatUser is replaced by the lookup result for its reason value; if the lookup
			// returns null the field stays null, so every later press shows the failure toast.
			if (chatUser != null) {
				chatUser = CircleManager.getInstance().findCircleByJid(
						chatUser.getReason());
				if (chatUser != null) {
					if (CircleManager.getInstance().getRoom(
							chatUser.getReason()) != null) {
						bundle = new Bundle();
						bundle.putSerializable("user", chatUser);
						doActivity(R.string.circlechatroomactivity, bundle);
					} else {
						ToastUtil.showToast(this, "查询圈子失败");
					}
				}
			} else {
				ToastUtil.showToast(this, "查询圈子失败");
			}
			break;
		case R.id.group_stock_flow:
			// Checks run in order: the rapid-click guard, then follow state, then a bound
			// sub-account, then a stored password; only when all pass does the buy screen open.
			if (ToastUtil.isRapidClick())
				return;
			if (!this.attentFlag) {
				ToastUtil.showToast(this, "您还未关注该组合，不能跟投!");
				return;
			}
			// With no sub-accounts, the account binding query is sent instead and the buy screen
			// is not opened.
			if (JYHApplication.getInstance().getUserInfo().getSubAccounts().size() == 0) {
				ItnAccountBindQueryPacket pck = new ItnAccountBindQueryPacket();
				pck.setCompanyId("");
				pck.setBusinsysNo("");
				AuthRequest authRequest = new AuthRequest(pck);
				authRequest.setCallback(callback);
				authRequest.execute();
				return;
			}

			if ((JYHApplication.getInstance().getUserInfo().getPassword() == null)
					|| (JYHApplication.getInstance().getUserInfo().getPassword().length() == 0)) {
				// An empty or null password posts message 3 to the handler and stops here.
				handler.sendEmptyMessage(3);
				return;
			}
			bundle = new Bundle();
			bundle.putSerializable("group", this.group);
			doActivity(R.string.leadbuyactivity, bundle);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		// The group-based queries return early while group is null; the circle, friend and
		// user-info loads do not need it.
		super.onResume();
		queryVoteScore();
		queryVoteInfo();
		queryComponentInfo();
		CircleManager.getInstance().loadFriendList(this);
		CircleManager.getInstance().loadMyCircles(this);
		queryMyCircleList();
		queryUserInfo();
	}

	/**
	 * Handles the date dialog choices: each sets the pie label and the day spans, and redraws the
	 * pie from a value stored on the group.
	 */
	public void on_click(View v) {
		switch (v.getId()) {
		case R.id.lead_date_one_week:
			pieGraph.setLabel("周收益");
			pieGraph.invalidate();
			realTime = 7;
			// The week option asks for 8 bars against a 7-day window, one more bar than days.
			kdays = 8;
			// The group value is parsed with Double.parseDouble, so it must hold a number string.
			RedrawPieView(Double.parseDouble(group.getImageUrl()));
			break;
		case R.id.lead_date_one_month:
			pieGraph.setLabel("月收益");
			pieGraph.invalidate();
			realTime = 30;
			kdays = 30;
			RedrawPieView(Double.parseDouble(group.getLink()));
			break;
		case R.id.lead_date_one_year:
			long date = System.currentTimeMillis();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			String dailyTime = formatter.format(new Date(date));
			pieGraph.setLabel("总收益");
			// For the total option both spans are the days between group.getRiskLevel() and
			// today's yyyyMMdd date.
			realTime = ToastUtil.daysBetween(group.getRiskLevel(),
					dailyTime);
			kdays = ToastUtil.daysBetween(group.getRiskLevel(),
					dailyTime);
			RedrawPieView(Double.parseDouble(group.getMaxInvest()));
			break;
		default:
			break;
		}
		// Runs for every choice, including unmatched ids, with the spans now in effect; dateDialog
		// must have been created by showDateChooseDialog before this is called.
		queryProfitRate();
		dateDialog.cancel();
		pieGraph.setChecked(false);
		pieGraph.invalidate();
	}

	@Override
	public void processData(TAResponse response) {
		// A missing response, bundle data or group returns before anything is drawn or queried.
		if (response == null || response.getData() == null)
			return;
		Bundle bundle = (Bundle) response.getData();
		group = (ProductDetail) bundle.getSerializable("group");
		if (group == null)
			return;

		// Removes this group's code from the stored "new_message" list; commit writes it at once,
		// and an empty remaining list clears the new-message flag.
		SharedPreferences sharedata = getSharedPreferences("jingyinghui", 0);
		SharedPreferences.Editor editor = sharedata.edit();
		String userlistString = sharedata.getString("new_message", "");
		if ((userlistString != null) && ToastUtil.hasListEntry(userlistString, group.getCode())) {
			userlistString = ToastUtil.removeListEntry(userlistString, group.getCode());
			editor.putString("new_message", userlistString);
			editor.commit();
			if (userlistString.length() == 0) {
				NewMessageManager.getInstance().setNewMessageFlag(false);
			}
		}
		// A start state of "1", "2" or "3" disables the follow-flow button.
		if ((group.getStartDate() != null)
				&& (group.getStartDate().equals("3")
				|| group.getStartDate().equals("1")
				|| group.getStartDate().equals("2")))
			this.stockFlowButton.setEnabled(false);
		
		// State "3" together with period "1" enables it again, so only that combination keeps the
		// button usable among the three states.
		if ("3".equals(group.getStartDate())
				&& "1".equals(group.getPeriod()))
			this.stockFlowButton.setEnabled(true);

		// The first pie value comes from group.getLink(), the same value the month option uses.
		RedrawPieView(Double.parseDouble(group.getLink()));
		refreshData();
	}

	/**
	 * Flag and text are set on the calling thread; the button update goes through runOnUiThread so
	 * this can be called off the UI thread.
	 */
	public void setAttent(boolean attent) {
		this.attentFlag = attent;
		this.setAttentText(attent);
		this.runOnUiThread(new AttentButtonUpdater(this, attent));
	}

	/**
	 * Only changes the button image; goodChecked is left as it is.
	 */
	public void setGoodImage(boolean isGoodVote) {
		if (isGoodVote)
			this.commentGoodButton
					.setImageResource(R.drawable.lead_comment_good);
		else
			this.commentGoodButton
					.setImageResource(R.drawable.lead_comment_bad);
	}
}
