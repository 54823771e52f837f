/*
 * Shows the trend chart for one StockQuote. setData stores the model and rebuilds the layout, and
 * bindMainView passes the model's code to the inflated FenshiMainView and the model to its
 * FenshiView. Trend and auto-push packets delivered later through onTrendPacket and onAutoPush are
 * forwarded to that chart; like the other on* methods they return at once while no model has been
 * set.
 */
package com.wellebex.jingyinghui.application.activity.self.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * The type Stock detail view.
 */
public class StockDetailView extends LinearLayout {

    private final byte KIND_TREND = 0;
    private final byte KIND_HK = 1;
    private final byte KIND_US = 2;
    private final byte KIND_FUND = 3;
    private final byte KIND_BOND = 5;
    private final byte KIND_WARRANT = 6;
    private final byte KIND_OPTION = 7;

    private Context context;

    /**
     * The Trend view.
     */
    public FenshiView trendView;
    /**
     * Both constructors overwrite this with the site_item_height dimension in pixels, so 40 is not
     * kept once construction finishes.
     */
    private int itemHeight = 40;
    private StockQuote stockData;
    private int currentIndex = 0;
    private FenshiMainView mainView;

    /**
     * Instantiates a new Stock detail view.
     *
     * @param context the context
     */
    public StockDetailView(Context context) {
        super(context);
        this.context = context;
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.site_item_height);
    }

    /**
     * Instantiates a new Stock detail view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public StockDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.site_item_height);
    }

    /**
     * The Messagehandler.
     */
    public Handler messagehandler = new LimitTickHandler(this);

    /**
     * Reads stockData rather than its argument, so stockData must be set. A code whose market is
     * 12288 is decided first by its kind, non-zero giving KIND_BOND and 0 giving KIND_WARRANT;
     * otherwise the ToastUtil market checks are tried in order and the first match wins, with
     * KIND_TREND when none matches.
     */
    private byte resolveKind(StockQuote sev) {
        byte kind = KIND_TREND;
        if (stockData.getCodeInfo().getMarket() == 12288) {
            if (stockData.getCodeInfo().getKind() != 0) {
                kind = KIND_BOND;
            } else {
                kind = KIND_WARRANT;
            }

        } else if (ToastUtil.isMarket8192(stockData.getCodeType())) {
            kind = KIND_HK;
        } else if (ToastUtil.isMarket12288(stockData.getCodeType())) {
            kind = KIND_WARRANT;
        } else if (ToastUtil.isMarket24576(stockData.getCodeType())) {
            kind = KIND_US;
        } else if (ToastUtil.isMarket4096(stockData.getCodeType())) {
            kind = KIND_TREND;
        } else if (ToastUtil.isMarket28672(stockData.getCodeType())) {
            kind = KIND_OPTION;
        } else {
            kind = KIND_TREND;
        }
        return kind;

    }

    private void inflateMainView() {
        // The layout of an earlier setData goes first, so the lookup below finds the new view.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so the lookup searches the
        // whole inflated hierarchy.
        View layout = inflater.inflate(R.layout.new_stock, this, true);
        FenshiMainView view = (FenshiMainView) layout.findViewById(R.id.stock_main_view);
        bindMainView(view);
    }

    private void bindMainView(FenshiMainView view) {
        // When either is null, the mainView and trendView fields keep whatever they held before.
        if (view == null || stockData == null) {
            return;
        }

        // initView runs before setCurrentCode; the new main view's currentCode is still null then,
        // so its refreshTrend sends nothing and the first request comes from setCurrentCode, which
        // also registers the push subscriber.
        view.initView(getContext());
        FenshiView trendView = (FenshiView) view.findViewById(R.id.fenshi_view);
        trendView.setStockModel(stockData);
        view.setCurrentCode(stockData.getCodeInfo());
        mainView = view;
        this.trendView = trendView;
    }

    /**
     * Sets data.
     *
     * @param context the context
     * @param model   the model
     */
    public void setData(Context context, StockQuote model) {
        this.context = context;
        stockData = model;
        inflateMainView();
    }

    /**
     * On real time packet.
     *
     * @param realtime the realtime
     */
    public void onRealTimePacket(QuoteRealTimePacket realtime) {
        if (stockData == null)
            return;
    }

    /**
     * On auto push.
     *
     * @param autoPush the auto push
     */
    public void onAutoPush(QuoteRtdAutoPacket autoPush) {
        if (stockData == null)
            return;
        if (autoPush == null)
            return;
        // Read into a local once so the null check and the call use the same view.
        FenshiView stockView = trendView;
        if (stockView != null) {
            stockView.postRealtime(autoPush, stockData.getCodeInfo());
        }

    }

    /**
     * On trend packet.
     *
     * @param trendPacket the trend packet
     */
    public void onTrendPacket(QuoteTrendAbstractPacket trendPacket) {
        if (stockData == null)
            return;

        if (mainView != null) {
            // setCurrentCode calls refreshTrend again, so each trend packet received here posts
            // another quote request and updates the push subscription.
            mainView.setCurrentCode(stockData.getCodeInfo());
        }

        FenshiView stockView = trendView;
        if (stockView != null) {
            stockView.setStockModel(stockData);
            // Any other packet type only refreshes the stock model.
            if (trendPacket instanceof QuoteTrendPacket) {
                stockView.setTrendPacket((QuoteTrendPacket) trendPacket, stockData.getCodeInfo());
            } else if (trendPacket instanceof QuoteLeadTrendPacket) {
                stockView.setLeadTrendPacket((QuoteLeadTrendPacket) trendPacket, stockData.getCodeInfo());
            }
        }

    }

    /**
     * Sets real time ext data.
     *
     * @param realtimeExt the realtime ext
     */
    public void setRealTimeExtData(QuoteRealTimeExtPacket realtimeExt) {
        if (stockData == null)
            return;
    }

    /**
     * On fields packet.
     *
     * @param fields the fields
     */
    public void onFieldsPacket(QuoteFieldsPacket fields) {
        if (stockData == null)
            return;
    }

    /**
     * On fields update.
     *
     * @param fields the fields
     */
    public void onFieldsUpdate(QuoteFieldsPacket fields) {
        if (stockData == null)
            return;
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();

        // Calling this before setData has bound a chart throws NullPointerException, since
        // trendView is still null.
        trendView.postInvalidate();
    }

}
