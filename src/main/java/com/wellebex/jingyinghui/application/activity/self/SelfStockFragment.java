/*
 * Shows the user's watch list under a rotating ad banner and keeps it current from several quote
 * sources. loadStocks rebuilds the list from codes saved by the host activity and asks for quote
 * fields. Sorted lists, field answers and pushes arrive through onNetworkEvent or ReceiveAuto,
 * which fill stocks and then post a what code so SelfStockHandler does the view work. The header
 * click listeners and the adapter's sort listener write the shared sort fields and request sorted
 * quotes. Push subscription follows onResume and onPause and is cancelled while a finger is on the
 * scroll view.
 */
package com.wellebex.jingyinghui.application.activity.self;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.autopush.AutoPushManager;
import com.wellebex.jingyinghui.autopush.Subscriber;
import com.wellebex.jingyinghui.application.adapter.MyStockAdapter;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.GestureViewFliper;
import com.wellebex.jingyinghui.application.view.NoticeNum;
import com.wellebex.jingyinghui.application.view.SwipeListView;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.request.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;
import com.wellebex.jingyinghui.ta.TAActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 自选股个股界面
 */
public class SelfStockFragment extends Fragment implements View.OnTouchListener, AdapterView.OnItemClickListener,
        Subscriber {

    ScrollView scrollView;
    /**
     * Drawable ids of the banner pages; their count also sets the dot indicator size and decides
     * whether flinging and timed flips are turned on.
     */
    private int[] adImageIds = {R.drawable.lead_ad_im2, R.drawable.lead_ad_im4};// 广告页图片
    SwipeListView listView; // 自选股个股列表
    /**
     * Set in onAttach and cleared in onDestroy; loadStocks and onResume do nothing while it is
     * null.
     */
    private Context context = null;
    TradeMainActivity.MotionEventListener touchListener; // 触摸监听
    GestureDetector gestureDetector;
    GestureViewFliper adFlipper;
    TextView changeRateText; // 涨跌标题
    TextView latestPriceText; // 最新价标题
    String[] sortColumnNames;
    byte[] sortFieldCodes;
    int[] sortFunctionIds;
    String sortType = "涨跌幅"; // 涨跌幅标题

    /**
     * Change-header cycle: 0 is plain, 1 is an up arrow and 2 is a down arrow, with sortOrder
     * following as 0, 2 and 1.
     */
    int sortState = 0; // 涨跌排序状态
    /**
     * Decoded banner bitmaps, held so that onDestroy can recycle them.
     */
    List<Bitmap> adBitmaps = new ArrayList<Bitmap>();
    /**
     * Function id sent with each sorted quote request; both header listeners overwrite it before
     * requesting.
     */
    protected int sortRequestId = 10049;
    /**
     * Order sent with change-column sorts. SelfStockHandler also reads it in SORT_MODE_DOWN, where
     * 2 gives an ascending local sort and 1 a descending one.
     */
    protected byte sortOrder = 0;
    protected byte priceSortOrder = 0;
    /**
     * Latest-price header cycle, using the same 0/1/2 scheme as sortState, with priceSortOrder
     * following as 0, 2 and 1.
     */
    int priceSortState = 0;

    /**
     * Field list passed with every sorted quote request by both header listeners.
     */
    byte[] quoteFieldIds;
    /**
     * Codes of the listed stocks. handleItemAction removes and moves entries here by the same
     * position it uses in stocks, so the two lists have to stay in the same order.
     */
    ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
    MyStockAdapter adapter;//下面listview
    List<StockQuote> stocks = new ArrayList<StockQuote>();

    /**
     * Instance constants that the listeners and the handler compare against
     * MyStockAdapter.getMode().
     */
    public final int SORT_MODE_NONE = 0;
    public final int SORT_MODE_UP = 1;
    public final int SORT_MODE_DOWN = 2;
    /**
     * True from any touch on the scroll view until ACTION_UP; the handler skips what codes 1 and 2
     * while it is set.
     */
    boolean touching = false;
    public Handler handler;

    private String[] sortLabelsA;
    private String[] sortLabelsB;

    NoticeNum adDotIndicator;

    /**
     * Time in milliseconds of the last push handled by ReceiveAuto; the starting value 0 lets the
     * first push through.
     */
    long lastRefreshTime = 0;
    /**
     * Byte list passed as the second argument of requestQuoteFields in loadStocks.
     */
    public static byte[] DEFAULT_PREF_KEY_BYTES = new byte[]{1, 2, 0x4D, 0x31,
            0x0E, 0x0C};

    /**
     * Starts with no sort on either header, fills the column and field tables, and creates the
     * SelfStockHandler that every quote request in these classes is given.
     */
    public SelfStockFragment() {
        super();
        sortRequestId = 10049;
        sortOrder = 0;
        priceSortOrder = 0;
        priceSortState = 0;
        lastRefreshTime = 0;

        sortColumnNames = new String[]{"证券名称", "最新", "涨跌", "涨幅",
                "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "涨速", "换手",
                "市盈", "市净率"};

        sortFieldCodes = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10,
                13, 11, 12, 15, 16};

        sortFunctionIds = new int[]{-1, 10049, 10050, 10057, -1, 10051,
                10067, -1, -1, -1, -1, -1, -1, -1, -1};

        quoteFieldIds = new byte[]{0x01, 0x31, 0x02, 0x32, 0x33, 0x2F,
                0x4D, 0x30, 0x07, 0x28, 0x29, 0x0E, 0x0C, 0x03, 0x5D, 0x48,
                0x6A};
        codeInfos = new ArrayList<CodeInfo>();
        stocks = new ArrayList<StockQuote>();
        touching = false;
        handler = new SelfStockHandler(this);
    }

    /**
     * Subscriber callback that reloads from the saved codes whenever the list is empty. With no
     * context loadStocks does nothing, and the empty list is returned. The live list itself is
     * returned, not a copy.
     */
    @Override
    public List<CodeInfo> getCodeInfos() {
        if (codeInfos == null && context != null) {
            loadStocks();
        } else if (codeInfos.size() == 0) {
            loadStocks();
        }
        return codeInfos;
    }

    /**
     * The host has to be a TradeMainActivity: this cast and the later ones in loadStocks and
     * onItemClick fail otherwise.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = this.getActivity();
        ((TradeMainActivity) context).setCustomeTitle("自选");
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mainself, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.sv);
        adFlipper = (GestureViewFliper) view.findViewById(R.id.main_ad_image);
        changeRateText = (TextView) view.findViewById(R.id.self_up_down);
        latestPriceText = (TextView) view.findViewById(R.id.self_new_price);

        touchListener = new TradeTouchForwarder(this);

        // Each banner page is an ImageView that fills the width and takes its height from the
        // bitmap; each bitmap is also kept in adBitmaps for later recycling.
        for (int i = 0; i < adImageIds.length; i++) {
            ImageView imageView = new ImageView(context);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    adImageIds[i]);
            imageView.setImageDrawable(new BitmapDrawable(getResources(),
                    bitmap));
            adBitmaps.add(bitmap);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            adFlipper.addView(imageView, params);
        }

        // A single page has nothing to rotate, so fling and the 3000 ms flip interval are turned
        // on only for two or more pages.
        if (adImageIds.length > 1) {
            adFlipper.setFlingEnabled(true);
            adFlipper.setFlipInterval(3000);
        }
        adDotIndicator = (NoticeNum) view.findViewById(R.id.dot);
        // One dot is shown per page, and AdPageChangeListener moves the selection on each flip.
        adDotIndicator.setCount(adImageIds.length);

        if (adFlipper.isAutoStart() && adFlipper.isFlipping()) {
            adFlipper.startFlipping();
        }

        // The push-up animations are set only when a page other than the first is showing at this
        // point.
        if (adFlipper.getDisplayedChild() != 0) { // 非首张广告时设置切换动画
            adFlipper.setInAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_up_in));
            adFlipper.setOutAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_up_out));
        }

        adFlipper.setFlipListener(new AdPageChangeListener(this));
        adFlipper.setFocusable(true);
        adFlipper.setFocusableInTouchMode(true);
        adFlipper.requestFocus();

        listView = (SwipeListView) view.findViewById(R.id.self_group_list);
        // The same width is read back below and handed to the adapter.
        listView.setMenuWidth(180);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        adapter = new MyStockAdapter(getActivity(), stocks,
                listView.getMenuWidth());

        // The adapter callbacks and the header taps all write this fragment's sort fields.
        adapter.setActionListener(new StockActionListener(this));
        adapter.setSortListener(new SortTypeChangeListener(this));
        changeRateText.setOnClickListener(new ChangeRateClickListener(this));
        latestPriceText.setOnClickListener(new LatestPriceClickListener(this));

        if (listView != null) {
            listView.setAdapter(adapter);
            // The list height is recomputed here and after every data change elsewhere in this
            // class.
            ToastUtil.resetListViewHeight(listView);
            listView.setOnItemClickListener(this);
        }
        // Touches on the scroll view pause push updates; see onTouch.
        scrollView.setOnTouchListener(this);
        return view;

    }

    /**
     * Clearing context turns loadStocks and onResume into no-ops. Each bitmap not yet recycled is
     * recycled, and the list is then dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
        for (int i = 0; i < adBitmaps.size(); i++) {
            if (!adBitmaps.get(i).isRecycled()) {
                adBitmaps.get(i).recycle();
            }
        }
        adBitmaps.clear();
        adBitmaps = null;
        System.gc();
    }

    /**
     * Passes the tapped StockQuote to the detail screen as the serializable extra "stock";
     * position indexes stocks directly.
     */
    @SuppressWarnings("unused")
    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("stock", stocks.get(position));
        ((TradeMainActivity) context).doActivity(
                R.string.selfstockdetailactivity, bundle);
    }

    /**
     * Stops pushes while the screen is hidden; onResume reloads the list and subscribes again.
     */
    @Override
    public void onPause() {
        super.onPause();
        AutoPushManager.cancel(this);
    }

    /**
     * Both steps need context, so after onDestroy nothing happens here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            loadStocks();
            AutoPushManager.subscribe(this);
        }
    }

    /**
     * Every touch event cancels pushes and marks touching; only ACTION_UP resubscribes and clears
     * the flag. Returning false leaves the event to the scroll view for normal scrolling.
     */
    @SuppressWarnings("unused")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        touching = true;
        AutoPushManager.cancel(this);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                AutoPushManager.subscribe(this);
                touching = false;
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Throttles pushes to one per second. With lastRefreshTime at 5000, a push at 5800 is dropped,
     * and one at 6001 is handled and becomes the new mark. Each stock whose code the packet
     * accepts takes the pushed latest price and a cleared change rate, and then what 1 refreshes
     * the list.
     */
    @Override
    public void ReceiveAuto(QuoteRtdAutoPacket autoPacket) {
        long refreshTime = System.currentTimeMillis();
        if (refreshTime - lastRefreshTime > 1000) {
            lastRefreshTime = refreshTime;
            if (stocks == null) {
                stocks = new ArrayList<StockQuote>();
            }
            for (int i = 0; i < stocks.size(); i++) {
                CodeInfo codeInfo = stocks.get(i).getCodeInfo();
                if (autoPacket.setAnsCodeInfo(codeInfo)) {
                    StockQuote stockQuote = stocks.get(i);
                    stockQuote.setCodeInfo(codeInfo);
                    stockQuote.setLatestPrice(autoPacket.getNewPrice());
                    stockQuote.setChangeRate(null);
                }
            }

            handler.sendEmptyMessage(1); // 刷新列表
        }
    }

    /**
     * Called by SelfStockHandler for any message that carries an INetworkEvent, and branches on
     * the event's function id.
     */
    public void onNetworkEvent(INetworkEvent event) {
        switch (event.getFunctionId()) {
            case 101: { // 主推行情
                QuoteRtdAutoPacket autoPacket = new QuoteRtdAutoPacket(
                        event.getMessageBody());
                // For every watched code the packet accepts, all rows holding the packet's code
                // get the new price. No what code is posted here, so the change appears at a later
                // refresh.
                for (CodeInfo codeInfo : codeInfos) {
                    if (autoPacket.setAnsCodeInfo(codeInfo)) {
                        for (int i = 0; i < stocks.size(); i++) {
                            StockQuote stockQuote = stocks.get(i);
                            if (autoPacket.getCodeInfo().equals(
                                    stockQuote.getCodeInfo())) {
                                stockQuote.setCodeInfo(codeInfo);
                                stockQuote.setLatestPrice(autoPacket.getNewPrice());
                                stockQuote.setChangeRate(null);
                            }
                        }
                    }
                }
                break;
            }
            case 1039: { // 行情字段
                // Builds a fresh list that holds only the codes the packet answers, in codeInfos
                // order. Codes with no answer drop out of stocks, while codeInfos still keeps
                // them.
                List<StockQuote> newStocks = new ArrayList<StockQuote>();
                QuoteFieldsPacket packet = new QuoteFieldsPacket(
                        event.getMessageBody());

                for (CodeInfo codeInfo : codeInfos) {
                    if (packet.setAnsCodeInfo(codeInfo)) {
                        StockQuote stockQuote = new StockQuote();
                        stockQuote.setCodeInfo(codeInfo);
                        stockQuote.setStockName(packet.getStockName());
                        stockQuote.setPreviousClose(packet.getPreClosePrice());
                        stockQuote.setLatestPrice(packet.getNewPrice());
                        stockQuote.setChangeRate(null);
                        // Kind 2 takes the B capitalization and every other kind the A figure,
                        // both scaled by 10000. Market value is that number times the latest
                        // price: for example, 1.5 gives 15000, and at a price of 10 the value is
                        // 150000.
                        if (codeInfo.getKind() == 2) {
                            stockQuote.setCostPrice(packet.getCapitalizationB()
                                    * 10000);
                        } else {
                            stockQuote.setCostPrice(packet
                                    .getCapitalizationPassA() * 10000);
                        }
                        stockQuote.setMarketValue(stockQuote.getCostPrice()
                                * stockQuote.getLatestPrice());
                        newStocks.add(stockQuote);
                    }

                }
                if (stocks == null) {
                    stocks = new ArrayList<StockQuote>();
                }
                // Contents are replaced in place, and then what 3 refreshes the list and the saved
                // holdings.
                stocks.clear();
                stocks.addAll(newStocks);
                handler.sendEmptyMessage(3);
                break;
            }
            case 5009: // 排序行情
            case 5011: { // 板块排序行情
                // Pushes stay off while codeInfos is cleared and refilled, and they are turned
                // back on at the end of this case.
                AutoPushManager.cancel(this);
                QuoteMacsSortPacket sortData;
                if (event.getFunctionId() == 5009) {
                    sortData = new QuoteMacsSortPacket(event.getMessageBody());
                } else {
                    // Assigning this to a QuoteMacsSortPacket variable lets one loop read both
                    // answer kinds.
                    sortData = new QuoteMacsBlockPacket(event.getMessageBody());
                }

                int dataSize = sortData.getDataSize();
                // codeInfos is rebuilt in the server's row order.
                codeInfos.clear();
                List<StockQuote> stockQuotes = new ArrayList<StockQuote>();
                for (int i = 0; i < dataSize; i++) {
                    sortData.setIndex(i);
                    StockQuote sq = new StockQuote();
                    String tmpStockName = sortData
                            .getSortFieldDataToStr((byte) 1);
                    sq.setStockName(tmpStockName);// 名称
                    sq.setCodeInfo(sortData.getCodeInfo());// 代码
                    codeInfos.add(sortData.getCodeInfo());
                    // Prices arrive as strings scaled by 1000, so 12340 becomes 12.34. If any
                    // parse throws, the later fields stay unset, but the row already has its name
                    // and code and is still added.
                    try {
                        sq.setPreviousClose(Float.parseFloat(sortData
                                .getSortFieldDataToStr((byte) 2)) / 1000); // 昨收
                        sq.setLatestPrice(Float.parseFloat(sortData
                                .getSortFieldDataToStr((byte) 0x31)) / 1000); // 最新价格
                        if (sortData.getCodeInfo().getKind() == 2) {
                            sq.setCostPrice(Float.parseFloat(sortData
                                    .getSortFieldDataToStr((byte) 0x0C))); // 成本价格--B股用
                        } else {
                            sq.setCostPrice(Float.parseFloat(sortData
                                    .getSortFieldDataToStr((byte) 0x0E))); // 成本价格--A股用
                        }
                    } catch (Exception e) {

                    }
                    stockQuotes.add(sq);
                }
                if (stocks == null) {
                    stocks = new ArrayList<StockQuote>();
                }
                stocks.clear();
                stocks.addAll(stockQuotes);
                // The sorted list becomes both the saved holdings and the saved code order, and
                // then what 4 applies any local sort.
                JYHApplication.getInstance().getUserInfo().setHoldings(stocks);
                saveSelfStocks(stocks);
                handler.sendEmptyMessage(4);
                AutoPushManager.subscribe(this);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads the saved code keys from the host activity and skips any key that does not parse. Then
     * what 3 refreshes the list, and quote fields are requested for codeInfos.
     */
    public void loadStocks() {
        if (context != null) {
            codeInfos.clear();
            List<StockQuote> quotes = new ArrayList<StockQuote>();
            TradeMainActivity c = (TradeMainActivity) context;
            String[] stockCodeArray = c.loadData();
            if (stockCodeArray != null) {
                for (String code : stockCodeArray) {
                    CodeInfo codeInfo = ToastUtil.parseCodeInfoKey(code);
                    if (codeInfo != null) {
                        codeInfos.add(codeInfo);

                        StockQuote stockQuote = new StockQuote();
                        stockQuote.setCodeInfo(codeInfo);
                        quotes.add(stockQuote);
                    }
                }
            }
            if (stocks != null) {
                // Only counts are compared. If they match, the existing rows and their quotes are
                // kept and codeInfos is rebuilt from them in their order; otherwise stocks becomes
                // the bare placeholder rows. If stocks is null it becomes an empty list, and
                // codeInfos keeps the parsed codes.
                if (stocks.size() == quotes.size()) {
                    codeInfos.clear();
                    Iterator<StockQuote> iter = stocks.iterator();
                    while (iter.hasNext()) {
                        StockQuote quote = iter.next();
                        codeInfos.add(quote.getCodeInfo());
                    }
                } else {
                    stocks.clear();
                    stocks.addAll(quotes);
                }
            } else {
                stocks = new ArrayList<StockQuote>();
            }
            handler.sendEmptyMessage(3);
            QuoteRequester.requestQuoteFields(codeInfos, DEFAULT_PREF_KEY_BYTES, null, handler);
        }
    }

    /**
     * Action 2 moves the row to the top and action 4 deletes it; any other code does nothing. Any
     * open swipe menu is closed first. Both actions change stocks and codeInfos at the same
     * position and then update the saved self_stock string.
     */
    void handleItemAction(int action, int position) {
        switch (action) {
            case 2: // 置顶
                if (listView.getCurrentItem() != null) {
                    listView.closeMenu(listView.getCurrentItem());
                }
                StockQuote stockQuote = stocks.get(position);
                stocks.remove(position);
                // For example, position 3 in A,B,C,D gives D,A,B,C, and the code at that position
                // in codeInfos moves the same way.
                stocks.add(0, stockQuote);
                codeInfos.add(0, codeInfos.remove(position));
                adapter.notifyDataSetChanged();
                ToastUtil.resetListViewHeight(listView);
                moveStockToTop(stockQuote.getCodeType(), stockQuote.getCode());

                Toast.makeText(getActivity(), "置顶成功", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 4: // 删除
                if (listView.getCurrentItem() != null) {
                    listView.closeMenu(listView.getCurrentItem());
                }
                // The row is read before it is removed so that its code can be dropped from the
                // preferences and from the holdings.
                stockQuote = stocks.get(position);
                stocks.remove(position);
                adapter.notifyDataSetChanged();
                ToastUtil.resetListViewHeight(listView);
                codeInfos.remove(position);
                removeStockFromPrefs(stockQuote.getCodeType(),
                        stockQuote.getCode());
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                JYHApplication.getInstance().getUserInfo().removeHolding(stockQuote);
                break;
        }
    }

    /**
     * Keys take the form codeType-code; for example, type 1 with code 000001 gives 1-000001.
     * Nothing is written when the key is not already in the list.
     */
    public void removeStockFromPrefs(int codeType, String code) {
        String key = codeType + "-" + code;
        // context has to be a TAActivity here; the list lives in the "jingyinghui" preferences
        // under "self_stock".
        SharedPreferences sp = ((TAActivity) context).getSharedPreferences(
                "jingyinghui", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        String selfStock = sp.getString("self_stock", "");
        if (ToastUtil.hasListEntry(selfStock, key)) {
            String newSelfStock = ToastUtil.removeListEntry(selfStock, key);
            e.putString("self_stock", newSelfStock);
            e.commit();
        }
    }

    /**
     * Rewrites self_stock from scratch in list order, with each key followed by a comma, e.g.
     * 1-000001,2-000002,. An empty list stores an empty string.
     */
    private void saveSelfStocks(List<StockQuote> stocks) {
        SharedPreferences sp = ((TAActivity) context).getSharedPreferences(
                "jingyinghui", Context.MODE_PRIVATE);
        String selfStock = "";
        SharedPreferences.Editor e = sp.edit();
        for (int i = 0; i < stocks.size(); i++) {
            StockQuote q = stocks.get(i);
            selfStock = selfStock + q.getCodeType() + "-" + q.getCode() + ",";
        }
        e.putString("self_stock", selfStock);
        e.commit();
    }

    /**
     * Removes the key and puts it back at the front followed by a comma; a key that is not present
     * leaves the preferences unchanged.
     */
    private void moveStockToTop(int codeType, String code) {
        String key = codeType + "-" + code;
        SharedPreferences sp = ((TAActivity) context).getSharedPreferences(
                "jingyinghui", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        String selfStock = sp.getString("self_stock", "");
        if (ToastUtil.hasListEntry(selfStock, key)) {
            String newSelfStock = ToastUtil.removeListEntry(selfStock, key);
            newSelfStock = key + "," + newSelfStock;
            e.putString("self_stock", newSelfStock);
            e.commit();
        }
    }

    /**
     * Orders rows by latest price times cost price, smallest first; SelfStockHandler uses it for
     * sortOrder 2 in SORT_MODE_DOWN.
     */
    public class AscendingComparator implements Comparator {

        @Override
        public int compare(Object src, Object tar) {
            StockQuote s = (StockQuote) src;
            StockQuote t = (StockQuote) tar;
            if (s.getLatestPrice() * s.getCostPrice() > t.getLatestPrice()
                    * t.getCostPrice()) {
                return 1;
            }
            if (s.getLatestPrice() * s.getCostPrice() < t.getLatestPrice()
                    * t.getCostPrice()) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Uses the same product, largest first; SelfStockHandler uses it for sortOrder 1 in
     * SORT_MODE_DOWN.
     */
    public class DescendingComparator implements Comparator {

        @Override
        public int compare(Object src, Object tar) {
            StockQuote s = (StockQuote) src;
            StockQuote t = (StockQuote) tar;
            if (s.getLatestPrice() * s.getCostPrice() < t.getLatestPrice()
                    * t.getCostPrice()) {
                return 1;
            }
            if (s.getLatestPrice() * s.getCostPrice() > t.getLatestPrice()
                    * t.getCostPrice()) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
