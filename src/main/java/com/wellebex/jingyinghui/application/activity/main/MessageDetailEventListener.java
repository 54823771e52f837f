package com.wellebex.jingyinghui.application.activity.main;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupMessageCheckPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Entry;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史重要消息请求通讯事件监听类
 *
 */
class MessageDetailEventListener implements BaseRequestListener.Callback {

    final MessageCenterDetailActivity activity;

    MessageDetailEventListener(MessageCenterDetailActivity activity) {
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
        if (event.getReturnCode() == 0) {
            if (event.getFunctionId() == 848705) {
                ItnGroupMessageCheckPacket pk = new ItnGroupMessageCheckPacket(event
                    .getMessageBody());
                pk.beforeFirst();
                // Rows collect in a separate list, which then replaces allMessages. An empty
                // reply therefore empties the list.
                List<Entry> list = new ArrayList<Entry>();
                while (pk.nextRow()) {
                    Entry entry = new Entry();
                    entry.setExtra(ToastUtil.toDashedDate(pk.getCreateDate()) + " " + ToastUtil.formatTimeHms(pk.getCreateTime()));
                    entry.setDescription(pk.getContent());
                    // Each entry is named from the packet's combi name.
                    entry.setName(pk.getCombiName());
                    list.add(entry);
                }
                // what = 1 makes MessageDetailHandler put the rows into allMessages on the UI
                // thread and recompute maxPage and the first page.
                activity.handler.obtainMessage(1, list).sendToTarget();
            }
        }
    }
}
