/*
 * Reacts to a pick on the fragment's DialogView by showing the period dialog and forcing the view
 * back to checked. The picked label and state are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.jingyinghui.application.view.DialogView;

class LeadDialogListener implements DialogView.OnPickListener {
	final LeadFragment fragment;

	LeadDialogListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPick(String label, boolean checked) {
		this.fragment.showPeriodDialog();
		this.fragment.dialogView.setChecked(true);
		this.fragment.dialogView.invalidate();
	}
}
