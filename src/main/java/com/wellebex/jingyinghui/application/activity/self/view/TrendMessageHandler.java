/*
 * Receives quote replies for a FenshiMainView on the thread whose Looper created it and feeds them
 * into the main view's chart and the shared index caches. A non-zero return code ends handling
 * after an optional toast; otherwise the function id picks the branch, and ids without a case are
 * ignored. Single trend replies go straight to the chart as compare packets, while combo replies
 * are split into sub-packets whose fields, trend or lead-trend contents update the compare line
 * and the static caches on FenshiMainView.
 */
package com.wellebex.jingyinghui.application.activity.self.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * The type Trend message handler.
 */
class TrendMessageHandler extends Handler {
    final FenshiMainView mainView;

    /**
     * Instantiates a new Trend message handler.
     *
     * @param trendView the trend view
     */
    TrendMessageHandler(FenshiMainView trendView) {
        mainView = trendView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.obj instanceof INetworkEvent) {
            final INetworkEvent net = (INetworkEvent) msg.obj;
            // errorno非0时报错
            if (net.getReturnCode() != 0) {
                String erroinfo = net.getErrorInfo();
                // A toast is shown only for a non-empty error text, but the reply is dropped
                // either way.
                if (erroinfo != null && erroinfo.length() > 0) {
                    ToastUtil.showToast(erroinfo);
                }
                return;
            }
            switch (net.getFunctionId()) {
                // 走势图返回
                case 769:
                    // The reply is parsed only when a chart is attached, and is then passed to it
                    // as the compare packet.
                    if (mainView.trendView != null) {
                        QuoteTrendPacket trendpacket = new QuoteTrendPacket(
                                net.getMessageBody());
                        mainView.trendView.setComparePacket(trendpacket);
                    }
                    break;
                case 1794:
                    if (mainView.trendView != null) {
                        QuoteLeadTrendPacket leadtrendpacket = new QuoteLeadTrendPacket(
                                net.getMessageBody());
                        mainView.trendView.setComparePacket(leadtrendpacket);
                    }
                    break;
                // 静态数据返回
                case 36862: {
                    QuoteComboPacket combo = new QuoteComboPacket(
                            net.getMessageBody());
                    // A combo without answer data is skipped whole.
                    if (combo == null || combo.getAnsDataObj() == null)
                        break;
                    int count = combo.getAnsSize();
                    for (int i = 0; i < count; ++i) {
                        // The factory turns each raw sub-answer into a typed packet; results that
                        // are none of the three types below are passed over.
                        QuotePacket pkt = QuoteReponsePacketFactory
                                .getQuotePacket(combo.getAnsPacket(i));
                        if (pkt instanceof QuoteFieldsPacket) {
                            QuoteFieldsPacket tmp = (QuoteFieldsPacket) pkt;
                            if (mainView.prevCode != null) {
                                // Only when setAnsCodeInfo accepts prevCode is the pre-close price
                                // taken; it goes to the chart and, when prevCode is one of the two
                                // index infos, into that index's static price. For example,
                                // prevCode equal to szIndexInfo stores it in szPreClosePrice.
                                if (tmp.setAnsCodeInfo(mainView.prevCode)) {
                                    float pre_close = tmp.getPreClosePrice();
                                    if (mainView.trendView != null) {
                                        mainView.trendView.setPrevClose(pre_close);
                                    }
                                    if (mainView.prevCode
                                            .equals(FenshiMainView.shIndexInfo)) {
                                        FenshiMainView.shPreClosePrice = pre_close;
                                    } else if (mainView.prevCode
                                            .equals(FenshiMainView.szIndexInfo)) {
                                        FenshiMainView.szPreClosePrice = pre_close;
                                    }
                                }
                            }
                        } else if (pkt instanceof QuoteTrendPacket) {
                            QuoteTrendPacket tmp = (QuoteTrendPacket) pkt;
                            // Trend packets reach the chart even without a compare code; the
                            // continue only skips caching, and caching happens only when prevCode
                            // equals shIndexInfo or szIndexInfo.
                            if (mainView.trendView != null) {
                                mainView.trendView.setComparePacket(tmp);
                            }
                            if (mainView.prevCode == null) {
                                continue;
                            }
                            if (mainView.prevCode
                                    .equals(FenshiMainView.shIndexInfo)) {
                                FenshiMainView.shIndexPacket = tmp;
                            } else if (mainView.prevCode
                                    .equals(FenshiMainView.szIndexInfo)) {
                                FenshiMainView.szIndexPacket = tmp;
                            }
                        } else if (pkt instanceof QuoteLeadTrendPacket) {
                            // Lead-trend packets follow the same path as plain trend packets and
                            // share the same static cache fields.
                            QuoteLeadTrendPacket tmp = (QuoteLeadTrendPacket) pkt;
                            if (mainView.trendView != null) {
                                mainView.trendView.setComparePacket(tmp);
                            }
                            if (mainView.prevCode == null) {
                                continue;
                            }
                            if (mainView.prevCode
                                    .equals(FenshiMainView.shIndexInfo)) {
                                FenshiMainView.shIndexPacket = tmp;
                            } else if (mainView.prevCode
                                    .equals(FenshiMainView.szIndexInfo)) {
                                FenshiMainView.szIndexPacket = tmp;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }
}
