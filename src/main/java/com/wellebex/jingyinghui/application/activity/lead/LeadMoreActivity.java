/*
 * Shows a grid of twelve industry tiles and hands clicks to LeadMoreItemClickListener. Each tile
 * pairs a color resource with the industry name at the same index in JYHApplication.industryNames.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.MoreNightAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.LeadGridView;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

import java.util.ArrayList;
import java.util.HashMap;

public class LeadMoreActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.gridview)
	LeadGridView gridView;

	private int[] colorIds = {
			R.color.more_color1,
			R.color.more_color2,
			R.color.more_color3,
			R.color.more_color4,
			R.color.more_color5,
			R.color.more_color6,
			R.color.more_color7,
			R.color.more_color8,
			R.color.more_color9,
			R.color.more_color10,
			R.color.more_color11,
			R.color.more_color12
	};
	
	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		setCustomeTitle("更多推荐");
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		// The bound of 12 matches colorIds. industryNames must hold at least 12 entries, or this
		// loop throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 12; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Each map stores the color resource id under ItemImage and the name under ItemText
			// for MoreNightAdapter.
			map.put("ItemImage", colorIds[i]);
			map.put("ItemText", JYHApplication.industryNames[i]);
			lstImageItem.add(map);
		}
		MoreNightAdapter saImageItems = new MoreNightAdapter(this, lstImageItem);//添加并且显示
		gridView.setAdapter(saImageItems);
		// A transparent selector removes the grid's default pressed highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnItemClickListener(new LeadMoreItemClickListener(this));
	
	}
}
