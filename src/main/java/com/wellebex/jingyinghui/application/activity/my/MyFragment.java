/*
 * Builds the "me" tab: a column of item rows whose clicks open other screens, plus a lead-investor
 * row whose label and behaviour depend on server state. Creating the view clears four saved
 * preference strings and sends personal info, apply status and apply list queries, and each resume
 * sends a user info query. All replies go to MyFragmentPacketListener, which writes applyStatus,
 * userType, leadGroup and the session, then posts codes to MyFragmentHandler to change views or
 * open screens. onClick reads those fields, so a click made before the replies arrive sees their
 * defaults.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetUserInfoPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupApplyQuery;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupApplyQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupCloseApplyQuery;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupDetailQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetPersonalInfoPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.ItemTextView;
import com.wellebex.jingyinghui.application.view.ItemView;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.model.AccountSession;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.update.ToastUtil;
import com.wellebex.jingyinghui.ta.TAActivity;

/**
 * @Description: 我
 */
public class MyFragment extends Fragment implements View.OnClickListener {
	ItemView myAccountItem;
    ItemTextView yewuItem;
    ItemTextView zijinItem;
    ItemTextView jixiaoItem;
    ItemTextView leadItem;
    ItemTextView goodItem;
    ItemTextView settingItem;
	/**
	 * Created in onCreateView from the attached context; MyFragmentHandler uses it to load the
	 * avatar bitmap.
	 */
	BitmapCache imageLoader;
	/**
	 * Set only in onAttach; onClick and the handler cast it to TAActivity to open screens.
	 */
	Context context;
	/**
	 * Created up front so the detail reply can fill it in place. onClick opens the detail screen
	 * directly once the reply has given it a code.
	 */
	ProductDetail leadGroup=new ProductDetail();
	/**
	 * Last user type from the user info reply; the values "5", "3" and "2" choose which follow-up
	 * queries or label come next.
	 */
	String userType="";
	/**
	 * MyFragmentPacketListener also stores 3 while a close request is pending, and onClick has no
	 * branch for 3, so the lead row then does nothing.
	 */
	int applyStatus=0 ;//0 申请被拒或者从未申请，1待审核，2审核已通过
	/**
	 * Once true, a click on the lead row only shows a toast.
	 */
	boolean hasHoldings=false;
	/**
	 * Set when a lead click must wait for group details; the detail reply then posts message 7,
	 * and the handler clears the flag.
	 */
	boolean detailPending=false;
	
	/**
	 * One listener receives the replies to every request this fragment sends and tells them apart
	 * by function id.
	 */
	BaseRequestListener.Callback packetListener=new MyFragmentPacketListener(this);
	
	Handler handler=new MyFragmentHandler(this);
	
	/**
	 * 查询个人信息
	 */
	private void requestPersonalInfo() {
		// The reply fills the session's file path and name and then posts message 1 to redraw the
		// account row.
		ItnGetPersonalInfoPacket packet = new ItnGetPersonalInfoPacket();
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(packetListener);
		request.execute();
	}
	/**
     * 查询我的领投申请列表
     */
    private void requestGroupApplyList() {
    	ItnGroupApplyQueryPacket packet = new ItnGroupApplyQueryPacket();
    	AuthRequest request = new AuthRequest(packet);
    	request.setCallback(packetListener);
    	request.execute();
    }
    /**
     * 查询我的产品详细信息
     */
    final void requestGroupDetail(){
    	// Each call sends two requests: the group detail query, then a personal info query.
    	ItnGroupDetailQueryPacket packet = new ItnGroupDetailQueryPacket();
    	AuthRequest request = new AuthRequest(packet);
    	request.setCallback(packetListener);
    	request.execute();
    	requestPersonalInfo();
    }
    final void requestGroupCloseStatus(){
    	ItnGroupCloseApplyQuery packet = new ItnGroupCloseApplyQuery();
    	AuthRequest request = new AuthRequest(packet);
    	request.setCallback(packetListener);
    	request.execute();
    }
    final void requestGroupApplyStatus(){
    	ItnGroupApplyQuery packet = new ItnGroupApplyQuery();
    	AuthRequest request = new AuthRequest(packet);
    	request.setCallback(packetListener);
    	request.execute();
    }
    
    /**
     * Sends the session's phone number with every other field empty; the user type in the reply
     * decides which status queries follow.
     */
    private void requestUserInfo() {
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
    	request.setCallback(packetListener);
    	request.execute();
    }
    
    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Android calls onAttach before onCreateView, so context is already set when the view code
		// below casts it.
		context=getActivity();
	}
    
    @Override
    public void onClick(View view) {
    	switch (view.getId()) {
			case R.id.my_account:
				((TAActivity)getActivity()).doActivity(R.string.mypersoninfoactivity);
				break;
			case R.id.my_yewu:
			case R.id.my_zijin:
				ToastUtil.showToast("模块正在建设中。。。");
				break;
			case R.id.my_jixiao:
				((TAActivity) context).doActivity(R.string.myperformanceactivity);
				break;
			case R.id.my_lead:
				//判断是否存在持仓，如果存在则不能申请领投
				if(hasHoldings){
					ToastUtil.showToast(context, "您已存在组合持仓，不能成为领投！");
				}else {
					/**
					 * 查询用户的绑定资金账号状态
					 */
					if (JYHApplication.getInstance().getUserInfo().getSubAccounts().size() ==0) {
				    	ItnAccountBindQueryPacket packet = new ItnAccountBindQueryPacket();
				    	packet.setCompanyId("");
				    	packet.setBusinsysNo("");
				    	AuthRequest request = new AuthRequest(packet);
				    	request.setCallback(packetListener);
				    	request.execute();
					}else if(applyStatus==2){
						if(leadGroup.getCode()!=null){
							Bundle bundle=new Bundle();
							bundle.putSerializable("group", leadGroup);
							bundle.putBoolean("isFromMy", true);
							((TAActivity)context).doActivity(R.string.leadgroupdetailflowedactivity,bundle);
						}else{
							// Without a code, the detail query is sent and detailPending makes its
							// reply post message 7, which opens the same detail screen.
							requestGroupDetail();
							detailPending=true;
						}
					}else if(applyStatus==0){
						((TAActivity) context).doActivity(R.string.mybecomeleadactivity);
					}else if(applyStatus==1){
						//待审核时不做处理
					}
				}
				
				break;
			case R.id.my_good:
				((TAActivity) context ).doActivity(R.string.mysharefriendactivity);
				break;
			case R.id.my_setting:
				((TAActivity)context ).doActivity(R.string.mysettingactivity);
				break;
			default:
				break;
		}
    	
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	imageLoader=new BitmapCache(context);
    	
    	// Every view creation resets the four become_ keys in the jingyinghui preferences to empty
    	// strings; commit writes them synchronously.
    	SharedPreferences pref = ((TAActivity)context).getSharedPreferences("jingyinghui", ((TAActivity)context).MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("become_theme", "");
		editor.putString("become_tag", "");
		editor.putString("become_fenxi", "");
		editor.putString("become_backinfo", "");
		editor.commit();
		
    	View root = inflater.inflate(R.layout.mainmy, container, false);
    	// These queries go out before the rows below are looked up; only the handler's message 1
    	// branch checks whether a row exists yet.
    	requestPersonalInfo();
		requestGroupApplyStatus();
        requestGroupApplyList();
        
        myAccountItem = (ItemView)root.findViewById(R.id.my_account);
        yewuItem = (ItemTextView) root.findViewById(R.id.my_yewu);
        zijinItem = (ItemTextView) root.findViewById(R.id.my_zijin);
        jixiaoItem = (ItemTextView) root.findViewById(R.id.my_jixiao);
        leadItem = (ItemTextView) root.findViewById(R.id.my_lead);
        goodItem = (ItemTextView) root.findViewById(R.id.my_good);
        settingItem = (ItemTextView) root.findViewById(R.id.my_setting);
        AccountSession session=JYHApplication.getInstance().getUserInfo();
        // A null or empty business account leaves the row's account text as the layout defines it.
        if (session.getBusinAccount()!=null && session.getBusinAccount().length()>0) {
        	myAccountItem.setAccount(session.getBusinAccount());
		}
        
        yewuItem.setText("业务办理");
        yewuItem.setIconResource(R.drawable.my_icon_yewu_disable);
        zijinItem.setText("我的钱包");
        zijinItem.setIconResource(R.drawable.my_icon_zijin_disable);
        jixiaoItem.setText("我的奖励");
        jixiaoItem.setIconResource(R.drawable.my_icon_jixiao);
        // hasHoldings is computed once per view creation from the session's recent list and never
        // reset to false here.
        if(JYHApplication.getInstance().getUserInfo().getRecent().size()>0){
        	hasHoldings=true;
        }
        leadItem.setIconResource(R.drawable.my_icon_lead);
        goodItem.setText("推荐好友");
        goodItem.setIconResource(R.drawable.my_icon_good);
        settingItem.setText("设置");
        settingItem.setIconResource(R.drawable.my_icon_setting);

        myAccountItem.setOnClickListener(this);
        yewuItem.setOnClickListener(this);
        zijinItem.setOnClickListener(this);
        jixiaoItem.setOnClickListener(this);
        leadItem.setOnClickListener(this);
        goodItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);

        return root;
    }
    @Override
    public void onResume() {
    	super.onResume();
    	// Every resume re-queries the user info, and its reply may start the detail, close status
    	// or apply status queries. The label is reset first so that those replies can replace it.
    	requestUserInfo();
    	leadItem.setText("成为领投");
    }

}
