/*
 * On a long press of a SayHeAdapter row, passes the pressed view and the holder's current text to
 * the adapter's action handler. Returns true so the event is consumed.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final SayHeAdapter           owner;
    final SayHeAdapter.ViewHolder holder;

    ItemLongClickListener(SayHeAdapter owner, SayHeAdapter.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // The text is read at press time, so a recycled holder gives the message it shows now.
        owner.actionHandler.showActions(v, holder.textView.getText());
        return true;
    }

}
