/*
 * Formats the picked date as a year-month-day digit string. It stores that string as the begin or
 * end date of PositionHistoryActivity, whichever picked flag is set, and then reruns the history
 * query.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 历史查询的时间选择
 * 
 * 
 */
class PositionHistoryDateSetListener implements DatePickerDialog.OnDateSetListener {

	final PositionHistoryActivity	activity;

	PositionHistoryDateSetListener(PositionHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		if (activity.beginPicked) {
			String beginDate = "";
			// DatePicker months are zero-based, so 1 is added, and month and day are zero-padded
			// to two digits. For example, monthOfYear 2 and dayOfMonth 5 append "0305" after the
			// year.
			String date = year + "";
			if (monthOfYear + 1 > 9)
				date += (monthOfYear + 1);
			else
				date += "0" + (monthOfYear + 1);

			if (dayOfMonth > 9)
				date += dayOfMonth;
			else
				date += "0" + dayOfMonth;
			beginDate = date;
			activity.beginDateText.setText(beginDate);
			activity.beginDate = beginDate;
			// The flag is reset so a later pick does not overwrite the begin date unless the
			// activity sets the flag again.
			activity.beginPicked = false;

		}
		if (activity.endPicked) {
			String endDate = "";
			String date = year + "";
			if (monthOfYear + 1 > 9)
				date += (monthOfYear + 1);
			else
				date += "0" + (monthOfYear + 1);

			if (dayOfMonth > 9)
				date += dayOfMonth;
			else
				date += "0" + dayOfMonth;

			endDate = date;
			activity.endDateText.setText(endDate);
			activity.endDate = endDate;
			activity.endPicked = false;
		}
		// queryHistory runs on every pick, even when neither flag was set.
		activity.queryHistory();
	}

}
