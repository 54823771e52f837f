/*
 * Click listener for a chat message row that does nothing when tapped; it keeps the adapter and
 * the row's holder.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.view.View;

/**
 * 聊天信息的单击:没有操作(复制在长按里)
 */
class ItemClickListener implements View.OnClickListener {
    final SayHeAdapter           owner;
    final SayHeAdapter.ViewHolder holder;

    ItemClickListener(SayHeAdapter owner, SayHeAdapter.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
    }
}
