/*
 * Handles network replies for the bank transfer screen, writing each successful reply into
 * activity state and then posting a message to activity.handler so the UI changes happen in
 * BankTransferHandler. Function 332295 yields the fetchable balance (message 3), 332296 rebuilds
 * the parallel bankNames and banks lists (message 2), and 332297 confirms a submitted transfer,
 * calls sendQueryBankPacket and clears the form (message 1). Failed replies show the server's
 * error text, except error number 9010001 on 332296 or 332297, which is dropped without a message.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnBankAccountQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnBankTranferPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnSaveBankCustomFundQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Record;
import com.wellebex.jingyinghui.update.ToastUtil;

//网络请求回调
class BankTransferResponseListener implements BaseRequestListener.Callback {

    final PositionBankTranferActivity activity;

    BankTransferResponseListener(PositionBankTranferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String functionId) {
    }

    @Override
    public void onLog(String message) {

    }

    @Override
    public void onEnd(String functionId) {
    }

    @Override
    public void onEvent(INetworkEvent event) {
        if (event.getReturnCode() == 0) {
            switch (event.getFunctionId()) {
                case 332295:
                    ItnSaveBankCustomFundQueryPacket packet = new ItnSaveBankCustomFundQueryPacket(event.getMessageBody());
                    // Every row overwrites enableBalance, so with several rows the last one wins;
                    // with no rows the old value stays, yet message 3 is still sent.
                    while (packet.nextRow()) {
                        activity.enableBalance = packet.getFetchBalance();
                    }
                    activity.handler.sendEmptyMessage(3);
                    break;
                case 332296:
                    ItnBankAccountQueryPacket packet1 = new ItnBankAccountQueryPacket(event.getMessageBody());
                    // Both lists are cleared and appended together so that index i in bankNames
                    // picks the matching Record at index i in banks.
                    activity.bankNames.clear();
                    activity.banks.clear();
                    while (packet1.nextRow()) { //游标下移
                        // Record's generic fields are reused: name holds the bank number, status
                        // the bank name, phone the bank account, email the money type and remark
                        // the client_account field.
                        Record record = new Record();
                        record.setName(packet1.getBankNo());
                        record.setStatus(packet1.getBankName());
                        record.setPhone(packet1.getBankAccount());
                        record.setEmail(packet1.getMoneyType());
                        record.setRemark(packet1.getInfoByParam("client_account"));
                        activity.bankNames.add(packet1.getBankName());
                        activity.banks.add(record);
                    }
                    activity.handler.sendEmptyMessage(2);
                    break;
                case 332297:
                    ItnBankTranferPacket packet2 = new ItnBankTranferPacket(event.getMessageBody());
                    ToastUtil.showToast(activity, "银证转账委托已成功提交！");
                    // sendQueryBankPacket runs before message 1 is posted; message 1 is what
                    // clears the amount and password fields.
                    activity.sendQueryBankPacket();
                    activity.handler.sendEmptyMessage(1);
                    break;
            }
        } else {
            if ((event.getFunctionId() == 332296 || event.getFunctionId() == 332297) && event.getErrorNo().equals("9010001")) {
            } else {
                ToastUtil.showToast(activity, event.getErrorInfo());
            }
        }
    }
}
