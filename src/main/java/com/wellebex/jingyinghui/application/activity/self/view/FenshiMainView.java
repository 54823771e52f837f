/*
 * Hosts the trend chart for a current security, requests its trend and index data, and routes live
 * pushes to the chart. refreshTrend posts a task that calls requestQuote, which asks
 * QuoteRequester for index fields and trend data, passing messageHandler for the replies, and then
 * updates the push subscription. While the window is visible the view is subscribed to
 * AutoPushManager as a Subscriber, whose getCodeInfos lists the current and compare codes and
 * whose ReceiveAuto routes matching push packets to trendView.
 */
package com.wellebex.jingyinghui.application.activity.self.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.util.MarketCovertUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.autopush.AutoPushManager;
import com.wellebex.jingyinghui.autopush.Subscriber;
import com.wellebex.jingyinghui.request.QuoteRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Fenshi main view.
 */
public class FenshiMainView extends LinearLayout implements Subscriber {
    private static final int MODE_SINGLE = 0;
    private static final int MODE_DUAL = 1;

    /**
     * The index code infos, cached packets and pre-close prices are static, so every instance
     * shares them; TrendMessageHandler fills the caches when the compare code equals one of these
     * infos.
     */
    static CodeInfo shIndexInfo = new CodeInfo("1A0001", 4352);
    static CodeInfo szIndexInfo = new CodeInfo("2A01", 4608);
    static QuoteTrendAbstractPacket shIndexPacket = null;
    static float shPreClosePrice = 0;
    static QuoteTrendAbstractPacket szIndexPacket = null;
    static float szPreClosePrice = 0;
    CodeInfo prevCode = null; // 对比证券代码信息

    Button shTabButton;
    Button szTabButton;

    /**
     * 当前证券代码信息
     */
    CodeInfo currentCode = null;
    /**
     * 分时View
     */
    FenshiView trendView;
    /**
     * 数据返回与UI线程交互的Hanlder
     */
    public Handler messageHandler = new TrendMessageHandler(this);

    private volatile boolean dataLoaded = false;

    /**
     * Instantiates a new Fenshi main view.
     *
     * @param context the context
     */
    public FenshiMainView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Fenshi main view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public FenshiMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void requestQuote(CodeInfo info) {
        requestIndexQuotes();
        QuoteRequester.requestTrend(info, null, messageHandler);
        // 注册自动推送
        AutoPushManager.updateSubscriber(this);
    }

    @Override
    public void ReceiveAuto(QuoteRtdAutoPacket autoPacket) {
        if (trendView != null) {
            // A packet can match both codes, in which case the compare line and the main line are
            // both updated.
            if (autoPacket.getAnsCodeInfo(prevCode)) {
                trendView.updateComparePush(autoPacket, prevCode);
            }

            if (autoPacket.getAnsCodeInfo(currentCode)) {
                trendView.postRealtime(autoPacket, currentCode);
            }
        }
    }

    /**
     * Request index quotes.
     */
    public void requestIndexQuotes() {
        // Asks only for the index that is not already the compare code: with prevCode null both
        // are requested, with prevCode equal to shIndexInfo only szIndexInfo is, and with any
        // other prevCode only shIndexInfo is.
        List<CodeInfo> infos = new ArrayList<CodeInfo>();
        if (prevCode == null) {
            infos.add(shIndexInfo);
            infos.add(szIndexInfo);
        } else if (!shIndexInfo.equals(prevCode)) {
            infos.add(shIndexInfo);
        } else if (!szIndexInfo.equals(prevCode)) {
            infos.add(szIndexInfo);
        }
        String codes = MarketCovertUtils.codeInfosToStr(infos);
        QuoteRequester.requestIndexData(codes, messageHandler);
    }

    /**
     * Init view.
     *
     * @param context the context
     */
    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.quote_trend_item, this, true);

        trendView = (FenshiView) findViewById(R.id.fenshi_view);
        trendView.setMainView(this);
        // While currentCode is still null this requests nothing; a later setCurrentCode triggers
        // the first request.
        refreshTrend(currentCode);
    }

    /**
     * Sets current code.
     *
     * @param info the info
     */
    public void setCurrentCode(CodeInfo info) {
        currentCode = info;
        refreshTrend(info);
        AutoPushManager.updateSubscriber(this);
    }

    /**
     * Mark unloaded.
     */
    public void markUnloaded() {
        dataLoaded = false;
    }

    /**
     * Refresh trend.
     *
     * @param info the info
     */
    public void refreshTrend(CodeInfo info) {
        if (info != null) {
            dataLoaded = false;
            // Both tasks call requestQuote with currentCode at the time they run, not with info,
            // and post defers them to the view's message queue.
            if (info.getMarket() == 4096
                    && info.getKind() != 0) {
                post(new IndexTrendTask(this));
            } else {
                post(new StockTrendTask(this));
            }
        }
    }

    @Override
    public List<CodeInfo> getCodeInfos() {
        ArrayList<CodeInfo> subscribeCodes = null;
        // Returns null when neither code is set; otherwise both entries are added, so one of them
        // may be null.
        if (currentCode != null || prevCode != null) {
            subscribeCodes = new ArrayList<CodeInfo>();
            subscribeCodes.add(currentCode);
            subscribeCodes.add(prevCode);
        }
        return subscribeCodes;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Pushes are received only while the window is visible.
        if (visibility == View.VISIBLE) {
            AutoPushManager.subscribe(this);
        } else {
            AutoPushManager.cancel(this);
        }
    }
}
