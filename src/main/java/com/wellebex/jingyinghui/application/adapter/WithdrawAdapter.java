/*
 * Lists ProductDetail groups for withdrawal. Each row shows the manager avatar, the name, a
 * creator line, a withdraw button and a nested list of holdings. A click on the button goes
 * through WithdrawClickListener, which passes the row position to the listener set by setListener.
 * Rows are reused through a ViewHolder stored in each row's tag.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.ta.TAApplication;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

/**
 * 持仓组合撤回列表适配器
 */
public class WithdrawAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount and getView read it on each call.
     */
    private List<ProductDetail>     items           = null;
                                                    
    private Context                 context;

    /**
     * Passed through to ToastUtil.loadUserImage for each row's manager avatar.
     */
    private TAApplication app;

    /**
     * Package-private so WithdrawClickListener can read it at click time. null means button clicks
     * do nothing, and setting it after rows are bound still takes effect.
     */
    ButtonClickListener             listener        = null;

    /**
     * app is kept only to be passed to ToastUtil.loadUserImage.
     */
    public WithdrawAdapter(Context context, TAApplication app, List<ProductDetail> items) {
        this.context = context;
        this.items = items;
        this.app = app;
    }

    public int getCount() {
        return items.size();
    }

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ProductDetail item = null;
        // A position at or beyond the list size leaves item null, and the returned view keeps
        // whatever it showed before.
        if (this.items.size() > position) {
            item = this.items.get(position);
        }

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.pos_group_withdraw_item, null);

            holder.avatarView = (CircularImage) convertView.findViewById(R.id.pos_group_withdraw_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.pos_group_withdraw_name);
            holder.creatorView = (TextView) convertView.findViewById(R.id.pos_group_withdraw_creator);
            holder.withdrawButton = (Button) convertView.findViewById(R.id.pos_group_withdraw_btn);
            holder.listView = (ListView) convertView.findViewById(R.id.pos_group_withdraw_list);

            // ViewHolder 与 convertView 绑定至 converView
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (item != null) {
            ToastUtil.loadUserImage(this.context, app, item.getManager(), holder.avatarView);
            holder.nameView.setText(item.getName());
            // The creator label is "创建者 " followed by getMinInvest().
            holder.creatorView.setText("创建者 " + item.getMinInvest());
            
            // A new listener per bind fixes the current position, so a recycled button reports its
            // current row.
            holder.withdrawButton.setOnClickListener(new WithdrawClickListener(this, position));
            // A fresh nested adapter is set on each bind. When getHoldings() is null, a recycled
            // row keeps its previous nested adapter. setListViewHeight runs after the new adapter
            // is in place.
            if (item.getHoldings() != null) {
                PosStockWithdrawAdapter adapter = new PosStockWithdrawAdapter(this.context, item.getHoldings());
                holder.listView.setAdapter(adapter);
                ToastUtil.setListViewHeight(holder.listView);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        public CircularImage avatarView;
        public TextView      nameView, creatorView;
        public Button        withdrawButton;
        public ListView     listView;
    }

    /**
     * Receives the clicked button and the row position it was bound to.
     */
    public interface ButtonClickListener {
        void onButtonClick(View v, int p);
    }
}
