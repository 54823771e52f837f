/*
 * Turns successful group rank (848553) and group search (848554) replies into ProductDetail rows
 * for LeadMonthProfitFragment2. Each case resets the packet cursor and copies every row's columns
 * into ProductDetail fields. It then replaces the fragment's items with the new rows and sends
 * handler message 1, which GroupListHandler uses to redraw the list. A failed reply shows the
 * server's error text as a toast. Other function ids, and the start, log and end callbacks, do
 * nothing.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupRankPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupSearchPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class GroupQueryResultListener implements BaseRequestListener.Callback {
    final LeadMonthProfitFragment2 owner;

    GroupQueryResultListener(LeadMonthProfitFragment2 leadMonthProfitFragment) {
        this.owner = leadMonthProfitFragment;
    }

    @Override
    public void onStart(String info) {
    }

    @Override
    public void onLog(String log) {}

    @Override
    public void onEnd(String info) {}

    @Override
    public void onEvent(INetworkEvent event) {

        // A zero return code marks success, and only then is the message body parsed.
        if (event.getReturnCode() == 0) {

            switch (event.getFunctionId()) {
            case 848553:
                // 组合排行
                ItnGroupRankPacket rankPacket = new ItnGroupRankPacket(event
                        .getMessageBody());

                // Puts the row cursor before the first row, so the first nextRow call lands on row
                // one.
                rankPacket.beforeFirst();

                List<ProductDetail> searchList = new ArrayList<ProductDetail>();

                List<String> searchIds = new ArrayList<String>();

                while (rankPacket.nextRow()) {
                    // ProductDetail setters hold rank columns with different meanings. Type holds
                    // the summary, riskLevel the create date, startDate the status, endDate the
                    // user id, maxInvest the income ratio, and imageUrl, link and note the week,
                    // month and year income ratios. Any code that reads these rows must follow the
                    // same mapping.
                    ProductDetail detail = new ProductDetail();
                    detail.setCode(rankPacket.getCombiCode());
                    detail.setName(rankPacket.getCombiName());
                    detail.setType(rankPacket.getSummary());
                    detail.setIssuer(rankPacket.getTopicNameStr());
                    detail.setRiskLevel(rankPacket.getCreateDate());
                    detail.setStartDate(rankPacket.getCombiStatus());
                    detail.setEndDate(rankPacket.getUserId());
                    detail.setMinInvest(rankPacket.getAliasName());
                    detail.setMaxInvest(rankPacket.getIncomeRatio());
                    detail.setCurrency(rankPacket.getFocusNum());
                    detail.setNetValue(rankPacket.getFollowNum());
                    detail.setYieldRate(rankPacket.getModifyDate());
                    detail.setManager(rankPacket.getFilePath());
                    // background_info is read by its column name rather than through a typed
                    // getter.
                    detail.setDescription(rankPacket
                            .getInfoByParam("background_info"));
                    detail.setStrategy(rankPacket.getWorthValue());
                    detail.setBenchmark(rankPacket.getHoldRatio());
                    detail.setPeriod(rankPacket.getFollowFlag());
                    detail.setImageUrl(rankPacket.getWeekIncomeRatio());
                    detail.setLink(rankPacket.getMonthIncomeRatio());
                    detail.setNote(rankPacket.getYearIncomeRatio());

                    searchIds.add(detail.getCode());

                    searchList.add(detail);
                }
                
                // The existing items list is kept and its contents replaced. A reply with no rows
                // leaves it empty, and the redraw then shows an empty list.
                owner.items.clear();
                owner.items.addAll(searchList);
                // Sent only after items is refilled, so the handler redraws from the new contents.
                owner.handler.sendEmptyMessage(1);
                
                break;
            case 848554:

                ItnGroupSearchPacket searchPacket = new ItnGroupSearchPacket(
                        event.getMessageBody());

                searchPacket.beforeFirst();

                List<ProductDetail> rankList = new ArrayList<ProductDetail>();
                List<String> rankIds = new ArrayList<String>();
                while (searchPacket.nextRow()) {
                    // Search rows use the same mapping as rank rows, except that followNum and
                    // followFlag are not copied, so netValue and period stay unset here.
                    ProductDetail detail = new ProductDetail();
                    detail.setCode(searchPacket.getCombiCode());
                    detail.setName(searchPacket.getCombiName());
                    detail.setType(searchPacket.getSummary());
                    detail.setIssuer(searchPacket.getTopicNameStr());
                    detail.setRiskLevel(searchPacket.getCreateDate());
                    detail.setYieldRate(searchPacket.getModifyDate());
                    detail.setStartDate(searchPacket.getCombiStatus());
                    detail.setEndDate(searchPacket.getUserId());
                    detail.setMinInvest(searchPacket.getAliasName());
                    detail.setMaxInvest(searchPacket.getIncomeRatio());
                    detail.setCurrency(searchPacket.getFocusNum());
                    detail.setStrategy(searchPacket.getWorthValue());
                    detail.setBenchmark(searchPacket.getHoldRatio());

                    detail.setImageUrl(searchPacket.getWeekIncomeRatio());
                    detail.setLink(searchPacket.getMonthIncomeRatio());
                    detail.setNote(searchPacket.getYearIncomeRatio());
                    detail.setManager(searchPacket.getFilePath());
                    detail.setDescription(searchPacket
                            .getInfoByParam("background_info"));

                    rankIds.add(detail.getCode());

                    rankList.add(detail);
                }

                owner.items.clear();
                owner.items.addAll(rankList);
                owner.handler.sendEmptyMessage(1);
                
                break;
            default:
                break;
            }
        } else {
            // On a nonzero return code, the server's error info is shown as a toast through the
            // fragment's context, and items is left as it was.
            ToastUtil.showToast(owner.context, event.getErrorInfo());
        }
    }

}
