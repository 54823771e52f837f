/*
 * Parses replies for the withdrawal screen and keeps PositionWithdrawActivity's batch list, stock
 * list and selectedCodes in step. The refreshing, pending and loaded flags mark how far a refresh
 * has got. The batch reply rebuilds groupList, sets refreshing and calls sendStockPacket, so
 * orders are read after batches. The stock reply files each order under its batch or in stockList
 * and sets pending. A successful stock or group withdrawal clears all three flags and starts over
 * with sendGroupPacket. Any failed reply shows its error text as a toast.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupWithdrawPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupWithdrawQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockWithdrawQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener.Callback;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

class PositionWithdrawNetListener implements Callback{

	final PositionWithdrawActivity activity;
	
	PositionWithdrawNetListener(PositionWithdrawActivity activity_) {
		activity = activity_;
	}

	@Override
	public void onEvent(INetworkEvent arg0) {
		if (arg0.getReturnCode() == 0) {
			switch (arg0.getFunctionId()) {
			// 查询组合批次
			case 848653:
				ItnGroupWithdrawQueryPacket batchPacket = new ItnGroupWithdrawQueryPacket(
						arg0.getMessageBody());
				// Cleared first so the batches are rebuilt; any holdings attached to the old
				// batches are dropped with them.
				activity.groupList.clear();
				while (batchPacket.nextRow()) {
					ProductDetail batch = new ProductDetail();
					batch.setCode(batchPacket.getCombiCode());
					batch.setName(batchPacket.getCombiName());
					batch.setMinInvest(batchPacket.getAliasName());
					batch.setManager(batchPacket.getFilePath());
					batch.setCategory(batchPacket.getBatchNo());
					activity.groupList.add(batch);
				}
				activity.refreshing = true;
				// Message 1 is posted before the stock query is sent, so the batch list can redraw
				// before its holdings arrive.
				activity.handler.sendEmptyMessage(1);
				activity.sendStockPacket();
				break;

			// 股票撤单查询
			case 848654:
				ItnStockWithdrawQueryPacket packet = new ItnStockWithdrawQueryPacket(
						arg0.getMessageBody());		

				// selectedCodes is rebuilt along with the lists, with one CodeInfo per returned
				// order whether it lands in a batch or in stockList, so message 3 quotes every
				// order.
				activity.stockList.clear();
				activity.selectedCodes.clear();
				while (packet.nextRow()) {
					StockQuote order = new StockQuote();
					CodeInfo codeInfo = new CodeInfo(packet.getProdCode(),ToastUtil.codeToInt(packet.getAasexchType()));
					order.setCodeInfo(codeInfo);
					activity.selectedCodes.add(order.getCodeInfo());
					// StockQuote's setters hold the order's columns: english name is the entrust
					// number, tag the time, remark the price, notes the amount, extra the business
					// amount, status the entrust bs value, and rank the entrust status.
					order.setEnglishName(packet.getEntrustNo());
					order.setTag(packet.getEntrustTime());
					order.setRemark(packet.getEntrustPrice());
					order.setNotes(packet.getEntrustAmount());
					order.setExtra(packet.getBusinessAmount());
					order.setStatus(packet.getEntrustBs());
					order.setRank(packet.getEntrustStatus());
					boolean match = false;

					// A row whose batch number equals a batch's category is filed under that
					// batch; otherwise it joins the standalone stock list. Holdings are added only
					// while loaded is false.
					for (int i = 0; i < activity.groupList.size(); ++i) {
						if (activity.groupList.get(i).getCategory()
								.equals(packet.getBatchNo())) {
							match = true;
							if (!activity.loaded) {
								activity.groupList.get(i).addHolding(order);
							}
							break;
						}
					}
					// Example: with batches whose categories are "B1" and "B2", a row with batch
					// number "B3" matches neither and goes to stockList.
					if (!match) {
						activity.stockList.add(order);
					}
				}
				// pending is set before messages 1 and 2 are posted, so both handler cases see the
				// refresh as complete. Message 1 redraws the batches with their new holdings, then
				// message 2 redraws the stock list.
				activity.pending = true;
				activity.handler.sendEmptyMessage(1);
				activity.handler.sendEmptyMessage(2);
				break;
			// 股票撤单
			case 848655:
				ItnStockWithdrawQueryPacket stockWithdrawPacket = new ItnStockWithdrawQueryPacket(
						arg0.getMessageBody());
				// State is reset per returned row. With loaded false, the batch query that follows
				// rebuilds the batches and lets the next stock reply fill their holdings afresh.
				while (stockWithdrawPacket.nextRow()) {
					ToastUtil.showToast(activity, "撤单成功!");
					activity.pending = false;
					activity.refreshing = false;
					activity.loaded = false;
					activity.sendGroupPacket();
				}
				break;
			// 组合撤单
			case 848656:
				ItnGroupWithdrawPacket groupWithdrawPacket = new ItnGroupWithdrawPacket(
						arg0.getMessageBody());
				// The group withdrawal resets state the same way, once per row, so a reply with no
				// rows changes nothing.
				while (groupWithdrawPacket.nextRow()) {
					ToastUtil.showToast(activity, "撤单成功");
					activity.pending = false;
					activity.refreshing = false;
					activity.loaded = false;
					activity.sendGroupPacket();				
				}
				break;
			}
		} else {
			// Unlike the position listeners, this one shows every error as a toast, whatever the
			// function id.
			ToastUtil.showToast(activity, arg0.getErrorInfo());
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
