/*
 * Turns a tap on the position tab's eight-item grid into a screen launch through the host
 * TAActivity, passing the tapped item's title in a Bundle under "title". Positions 0 to 6 each
 * open one screen, and position 7 does nothing. The bank transfer item opens only after the fund
 * reply has filled assetList, and it also passes an enable balance.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAActivity;

class PositionItemClickListener implements AdapterView.OnItemClickListener{
	
	final PositionFragment fragment;
	
	PositionItemClickListener(PositionFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		Bundle bd = new Bundle();
		bd.putString("title", fragment.titles[pos]);
		switch (pos) {
		case 0:
			((TAActivity) fragment.context).doActivity(R.string.positionmyactivity,
					bd);
			break;
		case 1:
			((TAActivity) fragment.context).doActivity(R.string.positiongrouptradeactivity,
					bd);
			break;
		case 2:
			((TAActivity) fragment.context).doActivity(R.string.positionbuysellactivity,
					bd);
			break;
		case 3:
			((TAActivity) fragment.context).doActivity(
					R.string.positiontodaytradeactivity, bd);
			break;
		case 4:
	        ((TAActivity) fragment.context).doActivity(R.string.positionhistoryactivity, bd);
			break;
		case 5:
            // When no fund rows have arrived yet, the tap is ignored and no screen opens.
            if(fragment.assetList.size() > 0) {
                // PositionNetListener stores the enable balance in getDirection, so this passes
                // the balance of the first fund row the server returned.
                bd.putString("enable_balance",  fragment.assetList.get(0).getDirection());
                ((TAActivity) fragment.context).doActivity(
                        R.string.positionbanktranferactivity, bd);
            }
			break;
		case 6:
			((TAActivity) fragment.context).doActivity(
					R.string.positionwithdrawactivity, bd);
			break;
		}

	}
	
}
