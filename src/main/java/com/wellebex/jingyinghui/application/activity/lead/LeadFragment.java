/*
 * Builds the lead home screen: an ad image flipper with a dot indicator, a six-cell grid that
 * launches list screens, and a swipeable list of followed groups drawn from the shared groups
 * list. The helper listener classes in this package each take this fragment in their constructor
 * and reach its package-private fields, so groups, dialogView, groupAdapter, uiHandler and context
 * are the state they share. onCreateView wires everything and may send an account-binding query.
 * onResume requests the group list on every resume, and the network callback refills groups and
 * posts message 1 to uiHandler. onDestroy recycles the decoded ad bitmaps.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAttentGroupInfoQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.BooleanCallback;
import com.wellebex.jingyinghui.application.activity.main.NewMessageManager;
import com.wellebex.jingyinghui.application.activity.main.StringCallback;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.adapter.StockGroupAdapter2;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.DialogView;
import com.wellebex.jingyinghui.application.view.GestureViewFliper;
import com.wellebex.jingyinghui.application.view.LeadGridView;
import com.wellebex.jingyinghui.application.view.NoticeNum;
import com.wellebex.jingyinghui.application.view.SwipeListView;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeadFragment extends Fragment implements View.OnTouchListener {

    /**
     * Each drawable becomes one flipper page and one dot. Fling and auto-flip are only enabled
     * when there are at least two.
     */
    private int[] adImages = new int[]{R.drawable.lead_ad_im1, R.drawable.lead_ad_im3};
    /**
     * Index-aligned with gridTitles. The grid loop reads indexes 0 to 5, so both arrays need at
     * least six entries.
     */
    private int[] gridIcons = new int[]{R.drawable.lead_icon_desktop_profit,//最赚钱
            R.drawable.lead_icon_desktop_hot,//最热门
            R.drawable.lead_icon_desktop_recommend,//更多推荐
            R.drawable.lead_icon_desktop_network,//互联网+
            R.drawable.lead_icon_desktop_newenergy,//新能源
            R.drawable.lead_icon_desktop_change};//国企改革
    /**
     * Keeps every decoded ad bitmap so onDestroy can recycle them. onDestroy also sets it to null,
     * so it cannot be used after destruction.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();

    GestureViewFliper adFlipper;
    GestureDetector gestureDetector;
    NoticeNum dotIndicator;
    LeadGridView gridView;
    SwipeListView stockList;
    StockGroupAdapter2 groupAdapter;
    TradeMainActivity.MotionEventListener touchListener;
    /**
     * Set in onAttach and cleared in onDestroy. Listeners test it for null before they cast it or
     * read preferences.
     */
    Context context = null;

    FragmentManager fragmentManager;
    RelativeLayout titleLayout;
    ArrayList<HashMap<String, Object>> gridItems;
    ListView listView;

    /**
     * Registered with TradeMainActivity in onCreateView. It changes the adapter display mode and
     * the label for period 0, 1 or 2.
     */
    private ProfitPeriodListener periodListener = new LeadPeriodListener(this);
    /**
     * Backs the group list adapter. The network and change listeners modify it in place with
     * clear, addAll, remove and setSubscribed, and never reassign it.
     */
    List<ProductDetail> groups = new ArrayList<ProductDetail>();

    DialogView dialogView = null;
    Dialog periodDialog;

    /**
     * Read when a cancel-follow response arrives, to remove that group from the list, the cache
     * and favorites. When it is null, that removal is skipped.
     */
    ProductDetail selectedGroup = null;
    int selectedIndex = 0;
    private DialogView.OnPickListener dialogListener = new LeadDialogListener(this);

    BaseRequestListener.Callback networkCallback = new LeadNetworkListener(this);

    /**
     * Receives what 1 after groups or the display mode change. sendUiMessage also posts 2 and 3 to
     * it, with the row position in arg1.
     */
    Handler uiHandler = new LeadBuyHandler(this);

    private StringCallback groupChangeListener = new LeadGroupChangeListener(this);

    private BooleanCallback messageIconListener = new LeadMessageIconListener(this);
    TextView tipText;
    Button addButton;
    /**
     * Index-aligned with gridIcons. The grid click listener and the add button read titles by
     * position, so reordering changes what they send.
     */
    String[] gridTitles = new String[]{"最赚钱", "最热门", "更多推荐", "互联网+", "新能源", "国企改革"};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getActivity returns the activity just attached, so listeners can cast context to
        // TAActivity or TradeMainActivity.
        this.context = getActivity();
    }

    /**
     * 主页view
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered again on each view creation, so the singleton always points at this
        // fragment's listeners.
        NewMessageManager.getInstance().setStringListener(groupChangeListener);
        NewMessageManager.getInstance().setBooleanListener(messageIconListener);
        fragmentManager = getActivity().getSupportFragmentManager();

        View view = inflater.inflate(R.layout.mainlead, container, false);

        adFlipper = (GestureViewFliper) view.findViewById(R.id.main_ad_image);
        touchListener = new LeadTouchForwarder(this);

        // Each ad becomes an ImageView stretched with FIT_XY to the full width. Its bitmap is also
        // kept in bitmaps for later recycling.
        for (int i = 0; i < adImages.length; i++) {
            ImageView adImage = new ImageView(context);

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), adImages[i]);
            adImage.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
            bitmaps.add(bitmap);
            adImage.setAdjustViewBounds(true);
            adImage.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adFlipper.addView(adImage, layoutParams);

        }

        // With a single image there is nothing to flip, so fling and the 3000 ms interval are only
        // set when there are two or more.
        if (adImages.length > 1) {
            adFlipper.setFlingEnabled(true); // 允许手势滑动
            adFlipper.setFlipInterval(3000);
        }

        dotIndicator = (NoticeNum) view.findViewById(R.id.dot);
        // The dot count equals the page count, so every index LeadFlipListener receives maps to a
        // dot.
        dotIndicator.setCount(adImages.length);

        // startFlipping is only called when the flipper reports both auto-start and flipping.
        if (adFlipper.isAutoStart() && adFlipper.isFlipping()) {
            adFlipper.startFlipping();
        }

        // The push-up animations are only installed when a child other than the first is showing.
        if (adFlipper.getDisplayedChild() != 0) {
            adFlipper.setInAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_up_in));
            adFlipper.setOutAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_up_out));
        }

        adFlipper.setFlipListener(new LeadFlipListener(this));

        adFlipper.setFocusable(true);
        adFlipper.setFocusableInTouchMode(true);
        adFlipper.requestFocus();

        gridView = (LeadGridView) view.findViewById(R.id.gridview);
        gridItems = new ArrayList<HashMap<String, Object>>();

        HashMap<String, Object> map;
        // Builds six maps keyed ItemImage and ItemText. The SimpleAdapter below binds these keys
        // to the R.id.ItemImage and R.id.ItemText views of each cell.
        for (int i = 0; i < 6; i++) {
            map = new HashMap<String, Object>();
            map.put("ItemImage", gridIcons[i]);
            map.put("ItemText", gridTitles[i]);
            gridItems.add(map);
        }

        SimpleAdapter saImageItems = new SimpleAdapter(context, gridItems,
                R.layout.night_item,
                new String[]{"ItemImage", "ItemText"}, new int[]{R.id.ItemImage,
                R.id.ItemText});
        gridView.setAdapter(saImageItems);
        // A transparent selector hides the default pressed highlight on the grid cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnItemClickListener(new LeadGridItemClickListener(this));
        stockList = (SwipeListView) view.findViewById(R.id.stock_list);
        // The menu width is set before the adapter is built because the adapter reads it back
        // through getMenuWidth.
        stockList.setMenuWidth(140);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The last argument 1 is the same display mode that LeadPeriodListener sets for index 1.
        // It matches the initial label set on dialogView below.
        groupAdapter = new StockGroupAdapter2(context, stockList, groups,
                stockList.getMenuWidth(), 1);
        groupAdapter.setClickListener(new LeadGroupActionListener(this));
        stockList.setAdapter(groupAdapter);
        stockList.setOnItemClickListener(new LeadGroupItemClickListener(this));
        ((TradeMainActivity) getActivity()).setListener(periodListener);

        View periodChooseDialogView = inflater.inflate(R.layout.lead_choose_dialog, container, false);
        // The period picker is its own Dialog. It is shown by showPeriodDialog and cancelled by
        // LeadPeriodListener after a choice.
        periodDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        periodDialog.setContentView(periodChooseDialogView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = periodDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // x is 0 and y is the display height, and onWindowAttributesChanged applies them with a
        // full-width, wrap-height window.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        periodDialog.onWindowAttributesChanged(wl);
        periodDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog

        titleLayout = (RelativeLayout) view.findViewById(R.id.main_lead_title);

        dialogView = (DialogView) view.findViewById(R.id.main_lead_dialog);
        // The account binding is only queried while user info has no sub-accounts. The response
        // stores them, so later view creations skip the query.
        if (JYHApplication.getInstance().getUserInfo().getSubAccounts().size() == 0) {
            ItnAccountBindQueryPacket accountReq = new ItnAccountBindQueryPacket();
            accountReq.setCompanyId("");
            accountReq.setBusinsysNo("");
            AuthRequest accountGram = new AuthRequest(accountReq);
            accountGram.setCallback(networkCallback);
            accountGram.execute();
        }

        dialogView.setListener(dialogListener);
        // This starting label pairs with adapter display mode 1 passed above.
        dialogView.setLabel("月收益");
        dialogView.invalidate();
        tipText = (TextView) view.findViewById(R.id.main_lead_tip);

        addButton = (Button) view.findViewById(R.id.main_lead_add);
        addButton.setOnClickListener(new LeadAddClickListener(this));

        return view;

    }

    /**
     * 回收广告图片
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // context is cleared first, so callbacks that arrive later return early or skip
        // preferences.
        context = null;
        for (int i = 0; i < bitmaps.size(); i++) {
            // Bitmaps that are already recycled are skipped, so recycle is called only once per
            // bitmap.
            if (!bitmaps.get(i).isRecycled()) {
                bitmaps.get(i).recycle();
            }
        }
        bitmaps.clear();
        bitmaps = null;
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the groups on every resume, so follow changes made on other screens appear here.
        requestGroupList();

        ((TradeMainActivity) getActivity()).loadMessageButton();

    }

    void showPeriodDialog() {
        periodDialog.show();
    }

    /**
     * obtainMessage takes a message bound to uiHandler. The operation goes in what and the row
     * index in arg1, for example 3 and position 4 for a delete on row 4.
     */
    void sendUiMessage(int opration, int index) {
        Message message = uiHandler.obtainMessage();
        message.what = opration;
        message.arg1 = index;
        uiHandler.sendMessage(message);
    }

    /**
     * 获得所有组合信息
     */
    private void requestGroupList() {
        // No query fields are set on the packet. The response comes back through networkCallback
        // as the group info branch.
        ItnAttentGroupInfoQueryPacket groupReq = new ItnAttentGroupInfoQueryPacket();
        AuthRequest groupGram = new AuthRequest(groupReq);
        groupGram.setCallback(networkCallback);
        groupGram.execute();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets touch events continue to other handlers.
        return false;
    }

    /**
     * Called by TradeMainActivity with the chosen period index. LeadPeriodListener handles 0, 1
     * and 2.
     */
    public interface ProfitPeriodListener {
        void onPeriodSelected(int index);
    }
}
