/*
 * Applies a profit-period choice. Index 0, 1 or 2 sets the label and the matching adapter display
 * mode and posts message 1. Any index, including others, then redraws the label, unchecks it and
 * cancels the period dialog.
 */
package com.wellebex.jingyinghui.application.activity.lead;

class LeadPeriodListener implements LeadFragment.ProfitPeriodListener {
	final LeadFragment fragment;

	LeadPeriodListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPeriodSelected(int position) {
		switch (position) {
			case 0:
				this.fragment.dialogView.setLabel("周收益");
				fragment.groupAdapter.setDisplayMode(0);
				fragment.uiHandler.sendEmptyMessage(1);
				break;
			case 1:
				fragment.dialogView.setLabel("月收益");
				fragment.groupAdapter.setDisplayMode(1);
				fragment.uiHandler.sendEmptyMessage(1);
				break;
			case 2:
				fragment.dialogView.setLabel("总收益");
				fragment.groupAdapter.setDisplayMode(2);
				fragment.uiHandler.sendEmptyMessage(1);
				break;
		}
		fragment.dialogView.invalidate();
		fragment.dialogView.setChecked(false);
		fragment.periodDialog.cancel();
	}
}
