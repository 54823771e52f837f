/*
 * Handles the reply that lists an adjustment history for the stock-history screen. Each row
 * becomes a StockQuote and a CodeInfo, and the activity's items and codes lists are both rebuilt.
 * Message 1 then redraws the list and message 2 asks for quote pushes for the new codes. Errors
 * are shown as toasts, except for functions 848541 and 848542, whose failures are dropped
 * silently.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.HsItnGroupAdjustHistoryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class StockHistoryNetworkListener implements BaseRequestListener.Callback {

    final MyStockHistoryActivity activity;

    StockHistoryNetworkListener(MyStockHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(INetworkEvent data) {
        if (data.getReturnCode() == 0) {
            switch (data.getFunctionId()) {
                case 848706:
                    // 查询调整历史
                    HsItnGroupAdjustHistoryPacket pack = new HsItnGroupAdjustHistoryPacket(
                            data.getMessageBody());

                    //获取行数
                    int rowCount = pack.getRowCount();

                    //如果返回的行数为0,则提示没有历史数据
                    if (rowCount == 0) {
                        // An empty result still carries on: the lists are cleared below and both
                        // messages are sent, so the screen shows an empty list.
                        ToastUtil.showToast(activity, "没有历史数据");
                    }
                    List<StockQuote> items = new ArrayList<StockQuote>();
                    // codes is cleared before rows are read, so it ends up holding only this
                    // reply's codes, matching items one for one.
                    activity.codes.clear();
                    while (pack.nextRow()) {
                        StockQuote item = new StockQuote();
                        CodeInfo codeInfo = new CodeInfo(
                                pack.getProdCode(),
                                ToastUtil.codeToInt(pack
                                        .getAasexchType()));
                        item.setCodeInfo(codeInfo);
                        activity.codes.add(codeInfo);
                        // StockQuote fields hold history data whose names differ; for example, the
                        // init date goes into pinyin and the business price into fullName, so
                        // readers of these items must use this same mapping.
                        item.setPinyin(pack.getInitDate());
                        item.setHighPrice(pack.getBusinessTime());
                        item.setSector(pack.getAasexchType());
                        item.setFullName(pack.getBusinessPrice());
                        item.setAlias(pack.getCombiCode());
                        item.setPinyinCode(pack.getCombiTransType());
                        item.setMarketCode(pack.getProdCode());
                        item.setBlockCode(pack.getPositionStr());
                        items.add(item);
                    }
                    // items is replaced only after every row is parsed, in one clear followed by
                    // addAll.
                    activity.items.clear();
                    activity.items.addAll(items);
                    activity.handler.sendEmptyMessage(1);
                    activity.handler.sendEmptyMessage(2);
                    break;
            }
        } else {
            if (data.getFunctionId() == 848541
                    || data.getFunctionId() == 848542) {
                return;
            }
            ToastUtil.showToast(activity, data.getErrorInfo());
        }
    }

    @Override
    public void onStart(String serviceName) {

    }

    @Override
    public void onLog(String message) {

    }

    @Override
    public void onEnd(String serviceName) {

    }
}
