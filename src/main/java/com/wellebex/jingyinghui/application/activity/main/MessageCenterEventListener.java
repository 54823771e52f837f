/*
 * Receives network replies to the important-message request. Each row of a successful reply
 * becomes an Entry with a formatted timestamp, the message text, the important-message icon and a
 * fixed name. The rows go to the activity's handler as message 1, which updates the shown list on
 * the main thread. The start, log and end callbacks do nothing.
 */
package com.wellebex.jingyinghui.application.activity.main;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupMessageCheckPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Entry;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 重要消息请求通讯监听类
 *
 */
class MessageCenterEventListener implements BaseRequestListener.Callback {

    final MessageCenterActivity activity;

    MessageCenterEventListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String taskId) {
    }

    @Override
    public void onLog(String info) {
    }

    @Override
    public void onEnd(String taskId) {
    }

    @Override
    public void onEvent(INetworkEvent event) {
        // Replies with a non-zero return code or another function id are ignored, and no message
        // reaches the handler.
        if (event.getReturnCode() == 0) {
            if (event.getFunctionId() == 848705) {
                ItnGroupMessageCheckPacket pk = new ItnGroupMessageCheckPacket(
                    event.getMessageBody());
                // Places the cursor before the first row so that nextRow visits each row from the
                // start.
                pk.beforeFirst();
                // Rows collect here on the network thread; the handler puts them into the list the
                // adapter holds, on the main thread, where the ListView reads it.
                List<Entry> list = new ArrayList<Entry>();
                while (pk.nextRow()) {
                    Entry entry = new Entry();
                    // Extra is the date, a space, then the time, each formatted by ToastUtil from
                    // the packet's create fields.
                    entry.setExtra(ToastUtil.toDashedDate(pk.getCreateDate()) + " " + ToastUtil.formatTimeHms(pk.getCreateTime()));
                    entry.setDescription(pk.getContent());
                    entry.setRank(R.drawable.message_important);
                    entry.setName("重要消息");
                    list.add(entry);
                }
                // Sent even when the list is empty. The list then belongs to the main thread, and
                // this method does not touch it again.
                activity.handler.obtainMessage(1, list).sendToTarget();
            }
        }
    }
}
