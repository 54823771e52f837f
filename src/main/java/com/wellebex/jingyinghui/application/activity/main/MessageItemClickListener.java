/*
 * Opens the message detail screen for a tapped row, passing the row's name as "title" in a Bundle.
 * position indexes activity.messages directly, so header rows in the list would shift the row that
 * is read.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;

/**
 * 重要消息单项点击事件监听类
 * 
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageCenterActivity activity;

    MessageItemClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.messages.get(position).getName());
        activity.doActivity(R.string.messagecenterdetailactivity, bundle);
    }
}
