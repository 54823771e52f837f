/*
 * Drives SelfStockDetailActivity's stock detail screen from handler messages. Each message first
 * goes through a switch on its what value: 3 and 4 open the login or bind screen, and 5 records
 * the stock in shared preferences, sets titles and requests quotes. Separately, any INetworkEvent
 * in msg.obj is decoded. Quote replies update stockModel and cached values such as prevClose,
 * baseValue and turnoverBase, feed packets to detailView, and post PriceColorTask or
 * QuoteRefreshTask to the UI thread. Stock-query replies reset the code and send what 5.
 */
package com.wellebex.jingyinghui.application.activity.self;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.NamedCount;
import com.wellebex.jingyinghui.update.ProfitCalculator;
import com.wellebex.jingyinghui.update.ToastUtil;

class StockDetailHandler extends Handler {

    /**
     * PriceColorTask and QuoteRefreshTask reach the activity through this field.
     */
    final SelfStockDetailActivity activity;

    StockDetailHandler(SelfStockDetailActivity selfStockDetailActivity) {
        this.activity = selfStockDetailActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This switch and the network-event check below run for every message, so one message can
        // trigger both.
        switch (msg.what) {
            case 3:
                // 跳转到帐号登陆界面
                Bundle b22 = new Bundle();
                b22.putInt("to", R.string.positionbuysellactivity);
                b22.putSerializable("stock", activity.stockModel);
                activity.doActivity(R.string.positionfundaccountloginactivity, b22);
                break;

            case 4:
                // 跳转到帐号绑定界面
                activity.doActivity(R.string.positionaccountbindactivity);
                break;

            case 5:
                // Joins code type and code, so codeType 1 with code "000001" gives "1-000001". The
                // same string is looked up in, and appended to, both preference lists below.
                activity.stockCode = activity.stockModel.getCodeType() + "-" + activity.stockModel.getCode();

            {
                // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("jingyinghui",
                        0);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Membership is a whole-entry test on the stored comma-terminated string.
                if (ToastUtil.hasListEntry(sharedPreferences.getString("self_stock", ""), activity.stockCode)) {
                    activity.attented = true;
                } else {
                    activity.attented = false;
                }
                activity.setAttent(activity.attented);

                // 将当前股票移到搜索记录末尾
                String search = sharedPreferences.getString("search_stock", "");
                if (ToastUtil.hasListEntry(search, activity.stockCode)) {
                    search = ToastUtil.removeListEntry(search, activity.stockCode);
                    // Both branches append the code followed by a comma, keeping every entry
                    // comma-terminated as the whole-entry test expects.
                    search += activity.stockCode + ",";
                } else {
                    search += activity.stockCode + ",";
                }
                editor.putString("search_stock", search);
                // Commit writes synchronously on this thread before the titles are set and quotes
                // are requested.
                editor.commit();

                activity.setCustomeTitle(activity.stockModel.getStockName());
                activity.setChildTitle(activity.stockModel.getCode());

                activity.detailView.setData(activity, activity.stockModel);

                activity.requestQuote();
            }
                break;
            default:
                break;
        }
        // The event is checked independently of what, so replies delivered with any what value are
        // decoded here.
        if (msg.obj != null && msg.obj instanceof INetworkEvent) {
            INetworkEvent event = (INetworkEvent) msg.obj;
            switch (event.getFunctionId()) {
                case 36862:
                    // A 36862 reply bundles several answers. Each is turned into its concrete type
                    // by QuoteReponsePacketFactory and dispatched by instanceof. After the loop,
                    // detailView is invalidated once.
                    QuoteComboPacket combo = new QuoteComboPacket(event.getMessageBody());
                    if (combo != null && combo.getAnsDataObj() != null) {
                        for (int i = 0, count = combo.getAnsSize(); i < count; i++) {
                            QuotePacket p = QuoteReponsePacketFactory.getQuotePacket(combo
                                    .getAnsPacket(i));
                            if (p instanceof QuoteFieldsPacket) {
                                QuoteFieldsPacket packet = (QuoteFieldsPacket) p;
                                if (packet != null && packet.getAnsDataObj() != null) {
                                    // Fields are applied only when setAnsCodeInfo returns true for
                                    // the model's CodeInfo. Otherwise only the size-4 update below
                                    // can reach detailView.
                                    if (packet.setAnsCodeInfo(activity.stockModel.getCodeInfo())) {
                                        activity.stockModel.setStockName(packet.getStockName());
                                        activity.stockModel.setPreviousClose(packet.getPreClosePrice());
                                        activity.lastVolume = packet.getFiveDayVol();
                                        // Kind 2 reads getCapitalizationB; every other kind reads
                                        // getCapitalizationPassA. The value is scaled by 10000, so
                                        // 3.5 becomes 35000. baseValue then feeds the turnover
                                        // text, the dataField10 view and the price-times-baseValue
                                        // figure.
                                        if (activity.stockModel.getCodeInfo().getKind() == 2) {
                                            activity.baseValue = packet.getCapitalizationB() * 10000;
                                        } else {
                                            activity.baseValue = packet.getCapitalizationPassA() * 10000;
                                        }
                                        activity.unusedAmount = packet.getCapitalizationTotal();
                                        // turnoverBase later divides the latest price for
                                        // dataField7, and costPrice and costAmount go to
                                        // ProfitCalculator in the real-time branch.
                                        activity.turnoverBase = packet.getFinancePerAssets();
                                        activity.costPrice = packet.getFinancePerIncome();
                                        activity.costAmount = packet.getCurrentQuarter();
                                        activity.runOnUiThread(new PriceColorTask(this));
                                        activity.prevClose = packet.getPreClosePrice();

                                        activity.detailView.onFieldsPacket(packet);

                                        if (activity.stockModel.getCodeType() == 9729) {
                                        }
                                    }
                                    // This runs whether or not setAnsCodeInfo accepted the packet.
                                    // Only a data size of exactly 4 reaches onFieldsUpdate.
                                    if (packet.getDataSize() == 4) {
                                        activity.detailView.onFieldsUpdate(packet);
                                    }
                                }
                            } else if (p instanceof QuoteTrendAbstractPacket) {
                                // Java takes the first matching branch. This test comes before the
                                // QuoteLeadTrendPacket and QuoteTrendExtPacket tests, so any
                                // packet that is also a QuoteTrendAbstractPacket is handled here.
                                QuoteTrendAbstractPacket trendPacket = (QuoteTrendAbstractPacket) p;
                                activity.detailView.onTrendPacket((QuoteTrendAbstractPacket) p);
                            } else if (p instanceof QuoteLeadTrendPacket) {
                                activity.detailView.onTrendPacket((QuoteTrendAbstractPacket) p);
                            } else if (p instanceof QuoteRealTimePacket) {
                                QuoteRealTimePacket packet = (QuoteRealTimePacket) p;
                                if (packet != null && packet.getAnsDataObj() != null) {
                                    if (packet.setAnsCodeInfo(activity.stockModel.getCodeInfo())) {
                                        activity.stockModel.setLatestPrice(packet.getNewPrice());
                                        // The change rate is cleared on every new price, and
                                        // TrendRefreshTask displays stockModel's change rate as
                                        // stored.
                                        activity.stockModel.setChangeRate(null);
                                        activity.detailView.onRealTimePacket(packet);
                                        // Change and percent use activity.prevClose, the value
                                        // cached from the last accepted fields packet.
                                        String changedPrice = packet.getUpdown(activity.prevClose);
                                        String changedRate = packet
                                                .getUpdownPercent(activity.prevClose);
                                        float dataField1 = packet.getOpenPrice();
                                        float dataField3 = packet.getMaxDealPrice();
                                        float dataField4 = packet.getMinDealPrice();
                                        float dataField5 = packet.getTotalAmountOfMoney();
                                        String changedPriceRate = packet
                                                .getChangedHand(activity.baseValue);
                                        packet.getCurrent();

                                        // With a turnoverBase of zero and a positive price, this
                                        // float division gives Infinity, which QuoteRefreshTask
                                        // declines to show.
                                        float dataField7 = activity.stockModel.getLatestPrice()
                                                / activity.turnoverBase;

                                        NamedCount dataField6 = ProfitCalculator.calculate(
                                                activity.stockModel.getCodeInfo(), activity.costPrice,
                                                activity.costAmount, dataField3, activity.prevClose,
                                                activity.stockModel.getLatestPrice());

                                        // The hand size starts from QuoteTool's default and is
                                        // replaced by the packet's own hand for codeType 9729 or
                                        // market 8192. A zero from either becomes 1, so the long
                                        // division below cannot throw ArithmeticException. For
                                        // example, a total deal amount of 25000 with a hand of 100
                                        // gives 250.
                                        int hand = QuoteTool.getDefaultHand(activity.stockModel
                                                .getCodeInfo());
                                        if (activity.stockModel.getCodeType() == 9729
                                                || activity.stockModel.getCodeInfo().getMarket() == 8192) {
                                            hand = packet.getHand();
                                        }
                                        if (hand == 0) {
                                            hand = 1;
                                        }
                                        long dataField11 = packet.getTotalDealAmount() / hand;

                                        String dataField12 = packet.getLiangBi(activity.lastVolume);

                                        float dataField10 = packet.getNewPrice() * activity.baseValue;

                                        // Every value is computed here and passed by value. The
                                        // task only formats them and writes them on the UI thread.
                                        activity.runOnUiThread(new QuoteRefreshTask(this, changedPrice, changedRate, dataField1,
                                                dataField3, dataField4, dataField6, dataField7,
                                                changedPriceRate, dataField5, dataField11,
                                                dataField10, dataField12));
                                    }
                                }
                            } else if (p instanceof QuoteRealTimeExtPacket) {
                                // Extended real-time data updates the price and detailView but
                                // posts no text-refresh task.
                                QuoteRealTimeExtPacket packet = (QuoteRealTimeExtPacket) p;
                                if (packet != null && packet.getAnsDataObj() != null) {
                                    if (packet.setAnsCodeInfo(activity.stockModel.getCodeInfo())) {
                                        activity.stockModel.setLatestPrice(packet.getNewPrice());
                                        activity.stockModel.setChangeRate(null);
                                        activity.detailView.setRealTimeExtData(packet);
                                    }
                                }
                            } else if (p instanceof QuoteTrendExtPacket) {
                                activity.detailView.onTrendPacket((QuoteTrendAbstractPacket) p);
                            }
                        }
                        // postInvalidate may be called from any thread; it schedules one redraw
                        // after all answers are handled.
                        activity.detailView.postInvalidate();
                    }
                    break;
                case 217:
                    // Every row overwrites stockModel's code, exchange and name and sends one
                    // what-5 message. With several rows, the last row's values remain in
                    // stockModel.
                    MacsStockExQuery query = new MacsStockExQuery(event.getMessageBody());
                    while (query.nextRow()) {
                        activity.stockModel.setCodeInfo(new CodeInfo(query.getStockCode(),
                                (int) query.getStockType()));
                        activity.stockModel.setExchange(query.getExchangeType());
                        activity.stockModel.setStockName(query.getStockName());
                        activity.mHandler.sendEmptyMessage(5);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
