/*
 * Handles the network replies for the group detail activity. onEvent switches on the reply's
 * function id, parses the packet rows into model objects or fields on the activity, and then
 * passes control to the activity's handler with a numbered message or calls an activity method.
 * The listener keeps no state of its own: everything it writes lives on the shared activity. So
 * the follow, unfollow, user-info and circle-list branches expect the group-detail reply to have
 * filled activity.group already. Following and unfollowing also update a comma-joined list of
 * followed group codes in the app's preferences and send a tag bind or unbind request.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.app.Activity;
import android.content.SharedPreferences;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAttentPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetUserInfoPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupAttentCancelPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupComponentInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupDetailQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnHistoryProfitRateQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnTagBindPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnTagCancelBindPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnCommentQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetPersonalInfoPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetVoteScorePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnMyCircleListQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnVoteQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.model.Profile;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.RoomState;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as a request callback. The start, log and end hooks do nothing, so only onEvent reacts.
 */
class GroupDetailListener implements BaseRequestListener.Callback {
    final LeadGroupDetailFlowedActivity activity;

    GroupDetailListener(LeadGroupDetailFlowedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String functionId) {
    }

    @Override
    public void onLog(String log) {
    }

    @Override
    public void onEnd(String functionId) {
    }

    @Override
    public void onEvent(INetworkEvent netEvent) {
        // The preferences and editor are fetched for every reply, but only the follow and unfollow
        // branches write to them. A missing key yields the empty string.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("jingyinghui",
                Activity.MODE_PRIVATE);
        String attentGroup = sharedPreferences.getString("attent_group", "");
        //得到SharedPreferences的编辑器
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Return code 0 means success. Any other code goes to the error branch at the end.
        if (netEvent.getReturnCode() == 0) {
            switch (netEvent.getFunctionId()) {
                // 查询策略组合的详细信息
                case 848550: {
                    ItnGroupDetailQueryPacket packet = new ItnGroupDetailQueryPacket(netEvent.getMessageBody());
                    // Each row replaces activity.group with a new object, so when several rows
                    // come back only the last one is kept. When no rows come back, group keeps
                    // whatever it held before.
                    while (packet.nextRow()) {
                        activity.group = new ProductDetail();
                        // The owner's id goes into the end-date field. The user-info branch
                        // compares this field with the user id to decide whether the viewer owns
                        // the group.
                        activity.group.setEndDate(packet.getInfoByParam("user_id"));
                        activity.group.setCode(packet.getCombiCode());
                        activity.group.setName(packet.getCombiName());
                        // Packet fields are stored through setters with unrelated names (summary
                        // as type, create date as risk level, status as start date, and so on).
                        // Any code that reads activity.group must use this same mapping.
                        activity.group.setType(packet.getSummary());
                        activity.group.setIssuer(packet.getTopicNameStr());
                        activity.group.setDescription(packet
                                .getBackgroundInfo());
                        activity.group.setRiskLevel(packet.getCreateDate());
                        activity.group.setStartDate(packet.getCombiStatus());
                        activity.group.setMaxInvest(packet.getIncomeRatio());
                        activity.group.setCurrency(packet.getFocusNum());
                        activity.group.setNetValue(packet.getFollowNum());
                        activity.group.setYieldRate(packet
                                .getModifyDate());
                        activity.group.setManager(packet.getFilePath());
                        activity.group.setStrategy(packet.getWorthValue());
                        activity.group.setBenchmark(packet.getHoldRatio());
                        activity.group.setImageUrl(packet
                                .getWeekIncomeRatio());
                        activity.group.setLink(packet.getMonthIncomeRatio());
                        activity.group.setNote(packet.getYearIncomeRatio());
                    }
                    // refreshData runs whenever group is set, either by a row in this reply or by
                    // an earlier reply.
                    if (activity.group != null) {
                        activity.refreshData();
                    }
                }
                break;
                // 查询组合成分股信息，前三只单独显示
                case 848551: {
                    ItnGroupComponentInfoQueryPacket packet = new ItnGroupComponentInfoQueryPacket(netEvent.getMessageBody());
                    packet.beforeFirst();
                    // briefStocks and fullStocks are cleared, but codeInfos is not, so each reply
                    // adds its codes to the ones already held.
                    activity.briefStocks.clear();
                    activity.fullStocks.clear();
                    while (packet.nextRow()) {
                        StockQuote stockQuote = new StockQuote();
                        CodeInfo codeInfo = new CodeInfo(packet.getProdCode(),
                                ToastUtil.codeToInt(packet.getAasexchType()));
                        stockQuote.setCodeInfo(codeInfo);
                        stockQuote.setSortKey(packet.getBaseAmount());
                        stockQuote.setUnit(packet.getFundRatio());
                        stockQuote.setFullName(ToastUtil.formatPrice(codeInfo,
                                Double.parseDouble(packet.getInfoByParam("business_price"))));
                        activity.codeInfos.add(codeInfo);
                        // The first three rows go to briefStocks and the rest to fullStocks. For
                        // example, five rows give three brief stocks and two full ones.
                        if (activity.briefStocks.size() < 3) {
                            activity.briefStocks.add(stockQuote);
                        } else {
                            activity.fullStocks.add(stockQuote);
                        }
                    }
                    // shownStocks starts out holding only the brief list before message 5 is sent.
                    activity.shownStocks.clear();
                    activity.shownStocks.addAll(activity.briefStocks);
                    activity.handler.sendEmptyMessage(5);
                }
                break;
                case 848555: {
                    ItnAttentPacket packet = new ItnAttentPacket(netEvent.getMessageBody());
                    packet.beforeFirst();
                    // The toast, the preference update, the favorite update and the circle reloads
                    // run once per returned row. A reply with no rows skips all of them but still
                    // sends message 1 and the tag bind.
                    while (packet.nextRow()) {
                        ToastUtil.showToast(activity, "关注成功");
                        activity.setAttent(true);
                        // The code is prepended only when it is not already listed. For example,
                        // stored "B,C" with code "A" becomes "A,B,C", and an empty stored list
                        // becomes "A,". commit writes synchronously before the loop goes on.
                        if (attentGroup != null && !ToastUtil.hasListEntry(attentGroup, activity.group.getCode())) {
                            attentGroup = activity.group.getCode() + "," + attentGroup;
                            editor.putString("attent_group", attentGroup);
                            editor.commit();
                        }
                        // The code is also added to the in-memory user info's favorites, so the
                        // change shows without rereading preferences.
                        JYHApplication.getInstance().getUserInfo().addFavorite(activity.group.getCode());
                        CircleManager.getInstance().loadMyCircles(activity);
                        CircleManager.getInstance().loadFriendList(activity);
                        activity.queryMyCircleList();
                    }
                    // Message 1 is sent after the rows are handled, whether or not any row came
                    // back.
                    activity.handler.sendEmptyMessage(1);

                    // The group code is bound as a tag, and the reply goes to the activity's
                    // callback.
                    ItnTagBindPacket itnTagBindPacket = new ItnTagBindPacket();
                    itnTagBindPacket.setAppUserId(JYHApplication.getInstance()
                            .getUserInfo().getUserId());
                    itnTagBindPacket.setBusinsysNo("1001");
                    // This needs activity.group to be set. If it is null, getCode throws before
                    // the bind request is sent.
                    itnTagBindPacket.setTag(activity.group.getCode());
                    AuthRequest authRequest = new AuthRequest(itnTagBindPacket);
                    authRequest.setCallback(activity.callback);
                    authRequest.execute();

                }
                break;
                // 取消关注
                case 848556: {
                    ItnGroupAttentCancelPacket packet = new ItnGroupAttentCancelPacket(netEvent.getMessageBody());
                    packet.beforeFirst();
                    // As in the follow branch, the toast and the local removal run once per
                    // returned row.
                    while (packet.nextRow()) {
                        ToastUtil.showToast(activity, "取消关注成功");
                        if (attentGroup != null && attentGroup.contains(activity.group.getCode())) {
                            // removeListEntry removes the group code from the stored comma-joined
                            // list, and the result is committed right away.
                            attentGroup = ToastUtil.removeListEntry(attentGroup, activity.group.getCode());
                            editor.putString("attent_group", attentGroup);
                            editor.commit();
                        }
                        JYHApplication.getInstance().getUserInfo().removeFavorite(activity.group.getCode());
                        activity.setAttent(false);
                    }
                    // Message 1 is sent even when no row came back, just as in the follow branch.
                    activity.handler.sendEmptyMessage(1);

                    // The unbind request mirrors the bind request in the follow branch, with the
                    // same user id, system number "1001" and group code as the tag. Its reply goes
                    // to activity.callback.
                    ItnTagCancelBindPacket packet1 = new ItnTagCancelBindPacket();
                    packet1.setAppUserId(JYHApplication.getInstance().getUserInfo().getUserId());
                    packet1.setBusinsysNo("1001");
                    packet1.setTag(activity.group.getCode());
                    AuthRequest authRequest = new AuthRequest(packet1);
                    authRequest.setCallback(activity.callback);
                    authRequest.execute();

                    // Only the user's circles are reloaded here. The friend-list reload and
                    // queryMyCircleList from the follow branch are not repeated.
                    CircleManager.getInstance().loadMyCircles(activity);
                }
                break;
                // 查询历史收益列表信息
                case 848703: {
                    ItnHistoryProfitRateQueryPacket packet = new ItnHistoryProfitRateQueryPacket(netEvent
                            .getMessageBody());
                    packet.beforeFirst();
                    // unusedNames is only cleared here and never created, so it must already exist
                    // before this reply arrives. profitList is created if it is missing.
                    if (activity.unusedNames != null)
                        activity.unusedNames.clear();
                    if (activity.profitList != null)
                        activity.profitList.clear();
                    else
                        activity.profitList = new ArrayList<>();
                    // profitMap is emptied here but not refilled by this reply.
                    if (activity.profitMap != null)
                        activity.profitMap.clear();
                    while (packet.nextRow()) {
                        // A row with a null date or ratio is skipped for that list only, so
                        // unusedNames and profitList can end up with different lengths. A
                        // non-numeric ratio makes Double.parseDouble throw.
                        if (packet.getInitDate() != null)
                            activity.unusedNames.add(packet.getInitDate());
                        if (packet.getIncomeRatio() != null)
                            activity.profitList.add(Double.parseDouble(packet.getIncomeRatio()));
                    }
                    // fetchDone is set before message 2 is sent, so the handler sees the history
                    // as loaded.
                    activity.fetchDone = true;
                    activity.handler.sendEmptyMessage(2);
                }
                break;
                // 查询用户信息
                case 848507: {
                    ItnGetUserInfoPacket packet = new ItnGetUserInfoPacket(netEvent.getMessageBody());
                    while (packet.nextRow()) {
                        // The user type is stored in the app-wide user info for each row whose
                        // type is not null. A null type leaves the buttons untouched.
                        String status = packet.getUserType();
                        if (status != null) {
                            // 保存用户类型
                            JYHApplication.getInstance().getUserInfo().setUserType(status);
                            // Type "5" disables the stock-flow button whether or not the viewer
                            // owns this group.
                            if (status.equals("5")) {
                                activity.stockFlowButton.setEnabled(false);
                            }
                            // When group has not been loaded yet, the owner controls stay
                            // unchanged. When the stored owner id is null, equals throws.
                            if (activity.group != null && status.equals("5") && activity.group.getEndDate().equals(
                                    JYHApplication.getInstance().getUserInfo().getUserId())) {
                                // For the owner, the follow button is turned off and the
                                // comment-circle entry gets the same enabled state, image and
                                // colour that AttentButtonUpdater applies. After that,
                                // setEditGroupBtn is called with true.
                                activity.setAttentBtn(false);
                                activity.commentCircleLayout.setEnabled(true);
                                activity.commentCircleIcon.setEnabled(true);
                                activity.commentCircleIcon
                                        .setImageResource(R.drawable.lead_icon_circle_enable);
                                activity.commentCircleText
                                        .setTextColor(activity.getResources().getColor(R.color.option_color));
                                activity.setEditGroupBtn(true);
                            }
                        }
                    }
                }
                break;
                // 获取用户绑卡情况
                case 848511: {
                    ItnAccountBindQueryPacket packet = new ItnAccountBindQueryPacket(netEvent
                            .getMessageBody());
                    packet.beforeFirst();
                    // An empty reply sends message 4 and leaves the stored sub-accounts as they
                    // were. Otherwise the rows replace them and message 3 is sent.
                    if (packet.getRowCount() == 0) {
                        activity.handler.sendEmptyMessage(4);
                    } else {
                        List<Detail> details = new ArrayList<>();
                        while (packet.nextRow()) {
                            Detail detail = new Detail();
                            // Account fields go into Detail setters with unrelated names (company
                            // id as title, account as icon, main flag as summary). Readers of the
                            // sub-accounts must use this mapping.
                            detail.setTitle(packet.getCompanyId());
                            detail.setSubtitle(packet.getBusinsysNo());
                            detail.setIcon(packet.getBusinAccount());
                            detail.setUrl(packet.getAssetProp());
                            detail.setSummary(packet.getMainFlag());
                            details.add(detail);
                        }
                        JYHApplication.getInstance().getUserInfo().setSubAccounts(details);
                        activity.handler.sendEmptyMessage(3);
                    }
                }
                break;
                // 查询评论
                case 700100: {
                    ItnCommentQueryPacket packet = new ItnCommentQueryPacket(netEvent.getMessageBody());
                    // The new rows are collected in a separate list and copied into comments after
                    // the loop. So if parsing throws part-way, comments is left empty rather than
                    // partly filled.
                    activity.comments.clear();
                    List<Profile> profiles = new ArrayList<>();
                    while (packet.nextRow()) {
                        Profile p = new Profile();
                        p.setPhone(packet.getId());
                        p.setTitle(packet.getCreateDatetime());
                        p.setRemark(packet.getCommentType());
                        p.setCompany(packet
                                .getCommentContent());
                        p.setZone(packet.getUserId());
                        p.setCity(packet.getAliasName());
                        p.setAddress(packet.getComeFrom());
                        p.setPostcode(packet.getCommentObject());
                        p.setEmail(packet.getEnable());
                        p.setMobile(packet.getOrderIn());
                        p.setWebsite(packet.getFilePath());
                        p.setFax(packet.getTotalCount());
                        // commentTotalCount is overwritten on every row, so it ends up with the
                        // last row's total. It keeps its old value on an empty reply, and a
                        // non-numeric total makes Integer.parseInt throw.
                        activity.commentTotalCount = Integer.parseInt(packet.getTotalCount());
                        profiles.add(p);
                    }
                    activity.comments.clear();
                    activity.comments.addAll(profiles);
                    activity.handler.sendEmptyMessage(6);
                    break;
                }
                case 700104: {
                    // Nothing is read from this reply. It only triggers queryVoteScore on the
                    // activity.
                    activity.queryVoteScore();
                }
                break;
                case 700103: {
                    ItnGetVoteScorePacket packet = new ItnGetVoteScorePacket(netEvent.getMessageBody());
                    while (packet.nextRow()) {
                        // An empty vote sum counts as 0, and a null one leaves voteSum unchanged.
                        // When several rows come back, the last non-null one wins. For example, ""
                        // gives 0 and "12" gives 12.
                        if (packet.getVoteSum() != null) {
                            if (packet.getVoteSum().length() == 0)
                                activity.voteSum = 0;
                            else
                                activity.voteSum = Integer.parseInt(packet.getVoteSum());
                        }
                    }
                    // Message 8 is sent even when no row came back, in which case voteSum keeps
                    // its old value.
                    activity.handler.sendEmptyMessage(8);
                }
                break;
                case 700106: {
                    ItnGetPersonalInfoPacket packet = new ItnGetPersonalInfoPacket(netEvent.getMessageBody());
                    // Only the first row is read, and message 10 is sent only when that row
                    // exists.
                    if (packet.nextRow()) {
                        activity.filePath = packet.getFilePath();
                        activity.aliasName = packet.getAliasName();
                        activity.handler.sendEmptyMessage(10);
                    }
                    break;
                }
                case 700105: {
                    ItnVoteQueryPacket packet = new ItnVoteQueryPacket(netEvent.getMessageBody());
                    while (packet.nextRow()) {
                        if (packet.getVoteType() != null) {
                            // Vote type "0" clears goodChecked and "1" sets it. A null or any
                            // other value leaves it unchanged, and when several rows come back the
                            // last matching one wins.
                            if ("0".equals(packet.getVoteType())) {
                                activity.goodChecked = false;
                            } else if ("1".equals(packet.getVoteType())) {
                                activity.goodChecked = true;
                            }
                        }
                    }
                    // The image update is posted through runOnUiThread, and GoodImageUpdater reads
                    // goodChecked only when it runs, after every row has been applied.
                    activity.runOnUiThread(new GoodImageUpdater(this));
                }
                break;
                case 700118: {
                    ItnMyCircleListQueryPacket packet = new ItnMyCircleListQueryPacket(netEvent.getMessageBody());
                    while (packet.nextRow()) {
                        // activity.group must already be set, or getCode throws. With no matching
                        // row, chatUser keeps its previous value, and with several matches the
                        // last one wins.
                        if (activity.group.getCode() != null && packet.getCombiCode() != null) {
                            if (activity.group.getCode().equals(packet.getCombiCode())) {
                                activity.chatUser = new RoomState();
                                // Circle fields go into RoomState setters with unrelated names
                                // (user id as room id, circle id as room jid, circle name as
                                // description). Readers of chatUser must use this mapping.
                                activity.chatUser.setRoomId(packet.getUserId());
                                activity.chatUser.setRoomJid(packet.getCircleId());
                                activity.chatUser.setNickname(packet.getAliasName());
                                activity.chatUser.setSubject(packet.getGroupRole());
                                activity.chatUser.setPassword(packet.getCreateDatetime());
                                activity.chatUser.setDescription(packet.getCircleName());
                                activity.chatUser.setCreator(packet.getCircleType());
                                activity.chatUser.setOwner(packet.getFilePath());
                                activity.chatUser.setAffiliation(packet.getCreator());
                                activity.chatUser.setRole(packet.getRemark());
                                activity.chatUser.setReason(packet.getRoomId());
                                activity.chatUser.setStatus(packet.getCombiCode());
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            // Failures of functions 848541 and 848542 produce no toast. Every other failure shows
            // the server's error text.
            if (netEvent.getFunctionId() != 848541 && netEvent.getFunctionId() != 848542) {
                ToastUtil.showToast(activity, netEvent.getErrorInfo());
            }
        }
    }
}
