/*
 * Handles responses to LeadFragment's requests, dispatching by function id. The group info branch
 * rebuilds the fragment's groups list. It keeps the order of a comma-separated code cache in
 * SharedPreferences when that cache still matches the server rows, then rewrites the cache and
 * posts message 1. The account-binding branch stores sub-accounts in user info. The cancel branch
 * drops selectedGroup from the list, the cache, favorites and circles. A non-zero return code only
 * shows the error text as a toast.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAttentGroupInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupAttentCancelPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class LeadNetworkListener implements BaseRequestListener.Callback {
	final LeadFragment fragment;

	LeadNetworkListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart(String requestId) {

	}

	@Override
	public void onEvent(INetworkEvent event) {
		// The cache is read before dispatch. groupCodes stays "" and editor stays null when there
		// is no context, so no cache is written then.
		SharedPreferences pref = null;
		SharedPreferences.Editor editor = null;
		String groupCodes = "";
		String[] cacheCodes = new String[]{};
		if (this.fragment.context != null) {
			pref = this.fragment.context.getSharedPreferences("jingyinghui", Context.MODE_PRIVATE);
			if (pref != null) {
				groupCodes = pref.getString("attent_group", "");
				// For example, "A,B," splits into [A, B] because split drops trailing empty
				// strings, while "" splits into a single empty element.
				cacheCodes = groupCodes.split(",");
				editor = pref.edit();
			}
		}
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
				case 848552:
					ItnAttentGroupInfoQueryPacket groupRes = new ItnAttentGroupInfoQueryPacket(event.getMessageBody());
					groupRes.beforeFirst();

					List<String> attentCodes = new ArrayList<String>();
					List<String> followedCodes = new ArrayList<String>();
					boolean isCompare = false;
					// An empty cache means server order is used. A cached count different from the
					// row count (for example 2 cached codes against 3 rows) resets the cache. Only
					// an equal, non-empty cache is a candidate for keeping the cached order.
					if (groupCodes != null && groupCodes.length() == 0) {
						isCompare = false;
					} else {
						// 判断关注组合是否有新增加的
						if (cacheCodes.length != groupRes.getRowCount()) {
							isCompare = false;
							groupCodes = "";
						} else {
							if (groupCodes.length() > 0) {
								isCompare = true;
							}
						}
					}

					List<ProductDetail> networkGroups = new ArrayList<ProductDetail>();
					ProductDetail networkGroup;
					// Columns map to fixed setters: for example, the create date goes into
					// riskLevel and the follow flag into period. A follow flag of "1" also records
					// the code as followed.
					while (groupRes.nextRow()) {
						networkGroup = new ProductDetail();
						networkGroup.setCode(groupRes.getCombiCode());//组合编号
						networkGroup.setName(groupRes.getCombiName());//组合名称
						networkGroup.setType(groupRes.getSummary());
						networkGroup.setDescription(groupRes.getBackgroundInfo());//组合说明说明
						networkGroup.setIssuer(groupRes.getTopicNameStr());
						networkGroup.setRiskLevel(groupRes.getCreateDate());//创建时间
						networkGroup.setStartDate(groupRes.getCombiStatus());//组合状态
						networkGroup.setEndDate(groupRes.getUserId());//所有者
						networkGroup.setMinInvest(groupRes.getAliasName());
						networkGroup.setMaxInvest(groupRes.getIncomeRatio());
						networkGroup.setCurrency(groupRes.getFocusNum());//关注量
						networkGroup.setNetValue(groupRes.getFollowNum());//跟进量
						networkGroup.setYieldRate(groupRes.getModifyDate());//修改时间
						networkGroup.setManager(groupRes.getFilePath());
						networkGroup.setStrategy(groupRes.getWorthValue());
						networkGroup.setBenchmark(groupRes.getHoldRatio());//成员持仓权重
						networkGroup.setPeriod(groupRes.getFollowFlag());
						networkGroup.setImageUrl(groupRes.getWeekIncomeRatio());
						networkGroup.setLink(groupRes.getMonthIncomeRatio());
						networkGroup.setNote(groupRes.getYearIncomeRatio());
						if (groupRes.getFollowFlag().equals("1")) {
							followedCodes.add(networkGroup.getCode());
						}
						if (!isCompare) {
							// When not comparing, the new cache is built in server order, with a
							// comma after each code.
							groupCodes += networkGroup.getCode() + ",";
						}
						attentCodes.add(networkGroup.getCode());
						networkGroups.add(networkGroup);
					}

					// Equal counts are not enough: cache A,B against server A,C fails containsAll,
					// so the cache is rebuilt from the server codes.
					if (isCompare && !Arrays.asList(groupCodes.split(",")).containsAll(attentCodes)) {
						isCompare = false;
						groupCodes = "";
						for (String code : attentCodes) {
							groupCodes += code + ",";
						}
					}
					if (isCompare) {
						List<ProductDetail> list = new ArrayList<ProductDetail>();
						cacheCodes = groupCodes.split(",");
						// Orders by cache: cache "B,A," with server rows [A, B] gives [B, A]. A
						// cached code with no matching row is skipped.
						for (int i = 0; i < cacheCodes.length; i++) {
							for (int j = 0; j < networkGroups.size(); j++) {
								if (networkGroups.get(j).getCode().equals(cacheCodes[i])) {
									list.add(networkGroups.get(j));
								}
							}
						}
						// groups is cleared and refilled rather than replaced, so the fragment's
						// list instance stays the same.
						this.fragment.groups.clear();
						this.fragment.groups.addAll(list);
					} else {
						this.fragment.groups.clear();
						this.fragment.groups.addAll(networkGroups);
					}
					// The cache is written back even when unchanged. commit writes synchronously.
					if (editor != null) {
						editor.putString("attent_group", groupCodes);
						editor.commit();
					}
					this.fragment.uiHandler.sendEmptyMessage(1);
					// Favorites get every returned code, and recent gets only the codes whose
					// follow flag was "1".
					JYHApplication.getInstance().getUserInfo().setFavorites(attentCodes);
					JYHApplication.getInstance().getUserInfo().setRecent(followedCodes);

					break;
				case 848511:
					ItnAccountBindQueryPacket bindPacket = new ItnAccountBindQueryPacket(
							event.getMessageBody());
					bindPacket.beforeFirst();
					List<Detail> accountDetails = new ArrayList<Detail>();
					Detail detail;
					while (bindPacket.nextRow()) {
						detail = new Detail();
						detail.setTitle(bindPacket.getCompanyId());
						detail.setSubtitle(bindPacket.getBusinsysNo());
						detail.setIcon(bindPacket.getBusinAccount());
						detail.setUrl(bindPacket.getAssetProp());
						detail.setSummary(bindPacket.getMainFlag());
						accountDetails.add(detail);
					}
					// Replaces the sub-accounts. Once this is non-empty, onCreateView stops
					// sending the binding query.
					JYHApplication.getInstance().getUserInfo().setSubAccounts(accountDetails);

					break;
				case 848556:
					ItnGroupAttentCancelPacket unenrollGroupRes = new ItnGroupAttentCancelPacket(event.getMessageBody());
					unenrollGroupRes.beforeFirst();
					// Each returned row repeats the toast and the removal. With no rows, nothing
					// is removed from the list or the cache.
					while (unenrollGroupRes.nextRow()) {
						ToastUtil.showToast(this.fragment.context, "取消关注成功");
						if (this.fragment.selectedGroup != null) {
							if (groupCodes.contains(this.fragment.selectedGroup.getCode())) {
								groupCodes = ToastUtil.removeListEntry(groupCodes, this.fragment.selectedGroup.getCode());
								if (editor != null) {
									editor.putString("attent_group", groupCodes);
									editor.commit();
								}
							}
							JYHApplication.getInstance().getUserInfo().removeFavorite(this.fragment.selectedGroup.getCode());
							this.fragment.groups.remove(this.fragment.selectedGroup);
							this.fragment.uiHandler.sendEmptyMessage(1);
						}
					}
					// The circle is removed and circles are reloaded once, after the rows are
					// processed, whether or not any rows came back.
					if (this.fragment.selectedGroup != null) {
						CircleManager.getInstance().removeCircle(this.fragment.selectedGroup.getCode());
					}
					CircleManager.getInstance().loadMyCircles(this.fragment.context);


					break;
			}
		} else {
			ToastUtil.showToast(this.fragment.context, event.getErrorInfo());
		}
	}

	@Override
	public void onLog(String requestId) {

	}

	@Override
	public void onEnd(String requestId) {

	}

}
