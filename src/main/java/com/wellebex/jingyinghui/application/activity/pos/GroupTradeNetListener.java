/*
 * Parses replies to the group-trade screen's requests, writes the results into
 * GroupTradeActivity's shared lists and fields, and then posts numbered messages to
 * activity.handler so the UI work happens there. A position reply rebuilds positions and codeInfos
 * together. A fund reply stores the balance in note. An order reply starts fresh position and fund
 * queries. A failed reply shows its error text as a toast, except for one error number from the
 * fund or position query, which is dropped. onStart, onLog and onEnd do nothing.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupEntrustPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupModifyPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnAccountFundInfoQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener.Callback;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

class GroupTradeNetListener implements Callback {

    final GroupTradeActivity activity;

    GroupTradeNetListener(GroupTradeActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onEvent(INetworkEvent arg0) {
        if (arg0.getReturnCode() == 0) {
            switch (arg0.getFunctionId()) {
                // 组合调仓查询
                case 848603:
                    // Both lists are cleared before any row is read, so each reply replaces the
                    // previous snapshot instead of adding to it. The two lists stay in the same
                    // order, with one CodeInfo per StockQuote.
                    ItnGroupModifyPositionQueryPacket packet = new ItnGroupModifyPositionQueryPacket(
                            arg0.getMessageBody());
                    activity.positions.clear();
                    activity.codeInfos.clear();
                    while (packet.nextRow()) {
                        StockQuote to = new StockQuote();
                        CodeInfo codeInfo = new CodeInfo(packet.getProdCode(), ToastUtil.codeToInt(packet.getAasexchType()));
                        to.setCodeInfo(codeInfo);
                        activity.codeInfos.add(codeInfo);
                        // StockQuote's setters hold the reply's columns. Lot size carries the
                        // activity's multiplier, market the current share, sector and category the
                        // exchange type, security type and exchange the real buy and sell amounts,
                        // short name the enable share, and sort key the base amount.
                        to.setLotSize(activity.multiplier);
                        to.setMarket(packet.getCurrentShare());
                        to.setSector(packet.getAasexchType());
                        to.setCategory(packet.getAasexchType());
                        to.setSecurityType(packet.getRealBuyAmount());
                        to.setExchange(packet.getRealSellAmount());
                        to.setShortName(packet.getEnableShare());
                        to.setSortKey(packet.getBaseAmount());
                        // Two pairs of exchange-type codes set the day range to "U" or "Q"; any
                        // other code leaves it unset.
                        if ((packet.getAasexchType().equals("A01")) || packet.getAasexchType().equals("A0D")) {
                            to.setDayRange("U");
                        }
                        if ((packet.getAasexchType().equals("A02")) || packet.getAasexchType().equals("A0H")) {
                            to.setDayRange("Q");
                        }
                        activity.positions.add(to);
                    }

                    // Both messages go to the same handler in this order, after the lists are
                    // complete: 2 asks for quotes of the refilled codeInfos, then 1 redraws the
                    // list and the totals.
                    activity.handler.sendEmptyMessage(2);
                    activity.handler.sendEmptyMessage(1);
                    break;
                case 332255:
                    ItnAccountFundInfoQueryPacket packet1 = new ItnAccountFundInfoQueryPacket(
                            arg0.getMessageBody());
                    // Only rows with money type "0" update note. If several rows match, the last
                    // one wins. If none matches, note keeps its earlier value, but message 3 still
                    // shows it again.
                    while (packet1.nextRow()) {
                        if (packet1.getMoneyType().equals("0"))
                            activity.note = packet1.getEnableBalance();
                    }
                    activity.handler.sendEmptyMessage(3);
                    break;
                // 提交委托
                case 848652:
                    ItnGroupEntrustPacket packets = new ItnGroupEntrustPacket(
                            arg0.getMessageBody());
                    // The toast and both re-queries run once per returned row, so a reply with no
                    // rows shows nothing and refreshes nothing.
                    while (packets.nextRow()) {
                        ToastUtil.showToast(activity, "委托成功!");
                        activity.queryGroupPositions();
                        activity.queryFundInfo();
                    }
                    break;
            }
        } else {
            if ((arg0.getFunctionId() == 332255 || arg0.getFunctionId() == 333104)
                    && arg0.getErrorNo().equals("9010001")) {
                // this error of the fund and position queries is not shown
            } else {
                // Every other failure reaches the user, including each failed order submission.
                ToastUtil.showToast(activity, arg0.getErrorInfo());
            }
        }

    }

    @Override
    public void onStart(String msg) {
    }

    @Override
    public void onLog(String msg) {
    }

    @Override
    public void onEnd(String msg) {
    }

}
