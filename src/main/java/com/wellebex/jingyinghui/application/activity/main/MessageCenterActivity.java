/*
 * Shows the message-center list, seeded with one "important messages" placeholder that reads "no
 * messages yet", then sends a group message check request. The reply goes to
 * MessageCenterEventListener, and MessageCenterHandler is built from this activity alongside it.
 * Item taps go to MessageItemClickListener.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupMessageCheckPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.MessageAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Entry;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends AbstractBaseActivity {
    @TAInjectView(id = R.id.message_center_list)
    ListView messageList;
    MessageAdapter adapter;
    List<Entry> messages = new ArrayList<Entry>();

    @Override
    public CharSequence getCustomeTitle() {
        return "消息中心";
    }

    @Override
    protected void onAfterOnCreate(Bundle savedInstanceState) {
        super.onAfterOnCreate(savedInstanceState);
        // The adapter wraps the messages list itself, so later changes to that list show once the
        // adapter is notified.
        adapter = new MessageAdapter(this, messages);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new MessageItemClickListener(this));
        Entry entry = new Entry();
        entry.setDescription("暂无消息");
        entry.setRank(R.drawable.message_important);
        entry.setName("重要消息");
        messages.add(entry);
        ItnGroupMessageCheckPacket packet = new ItnGroupMessageCheckPacket();
        // Request number "1" is sent here, whereas the detail screen sends "1000".
        packet.setRequestNum("1");
        AuthRequest request = new AuthRequest(packet);
        request.setCallback(responseListener);
        request.execute();
    }

    /**
     * Field initialisers run before onAfterOnCreate, so this callback already exists when the
     * request is sent.
     */
    BaseRequestListener.Callback responseListener = new MessageCenterEventListener(
            this);
    Handler handler = new MessageCenterHandler(this);
}
