/*
 * Pie chart listener that, on any slice selection, opens the date choice dialog and marks the
 * chart checked, then invalidates it so it redraws; the data passed in is ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.jingyinghui.application.view.PiegraphView;

class PiegraphChangeListener implements PiegraphView.PiegraphListener {
	final LeadGroupDetailFlowedActivity activity;

	PiegraphChangeListener(LeadGroupDetailFlowedActivity activity) {
		this.activity = activity;
	}

	public void onSelected(String datas, boolean showPerceantage) {
		activity.showDateChooseDialog();
		activity.pieGraph.setChecked(Boolean.valueOf(true));
		activity.pieGraph.invalidate();
	}
}
