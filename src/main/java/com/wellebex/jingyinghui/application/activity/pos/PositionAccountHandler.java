/*
 * Handler through which the position fragment updates account UI. Message 1 opens the fund-account
 * login screen with a bundle whose "to" entry names the trade main screen, 2 opens the account
 * bind screen, 4 refreshes the avatar and account id on every asset view and then re-selects
 * items, and 5 writes the formatted total income onto the first asset view. Messages 1 and 2 cast
 * owner.context to TradeMainActivity, so the fragment must be hosted there.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.update.ToastUtil;

//接收消息后更新客户信息显示
class PositionAccountHandler extends Handler {

	final PositionFragment owner;

	PositionAccountHandler(PositionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:// 开通股票账户
				Bundle bundle = new Bundle();
				bundle.putInt("to", R.string.trademainactivity);
				((TradeMainActivity) owner.context).doActivity(R.string.positionfundaccountloginactivity, bundle);
				break;
			case 2:// 变更股票账户
				((TradeMainActivity) owner.context).doActivity(R.string.positionaccountbindactivity);
				break;
			case 4:
				for (int i = 0; i < owner.assetViews.size(); i++) {
					//刷新客户信息
					ImageView imageView = owner.assetViews.get(i).getIcon();
					// The avatar URL is image server plus user file path; a cached bitmap is used
					// directly, otherwise the default user drawable is shown and an async load at
					// the view's current size fills it in through AvatarLoadCallback.
					String url = JYHApplication.getInstance().getImgServer() + JYHApplication.getInstance().getUserInfo().getUserFilePath();
					if (owner.mainHelper.getBitmap(url) != null) {
						imageView.setImageBitmap(owner.mainHelper.getBitmap(url));
					} else {
						imageView.setImageDrawable(owner.getResources().getDrawable(R.drawable.user));
						owner.mainHelper.loadBitmap(JYHApplication.getInstance().getImgServer() + JYHApplication.getInstance().getUserInfo().getUserFilePath(), imageView.getWidth(), imageView.getHeight(), new AvatarLoadCallback(this, imageView));
					}
					owner.assetViews.get(i).setAccountId(JYHApplication.getInstance().getUserInfo().getBusinAccount());
				}
				// This second pass runs after all icons and ids are set, calling selectItem with
				// each view's own index and the shared asset list.
				for (int i = 0; i < owner.assetViews.size(); i++) {
					owner.assetViews.get(i).selectItem(i, owner.assetList);
				}
				break;
			case 5://更新收益总额
				// With no asset views the income is not shown.
				if (owner.assetViews.size() > 0) {
					owner.assetViews.get(0).setIncome(ToastUtil.formatAmount(owner.incomeTotal));
				}
				break;
		}
	}
}
