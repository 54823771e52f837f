/*
 * Reacts to text changes in the stock code field: clearing it after an entry resets the form, and
 * qualifying text starts a code search.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.jingyinghui.application.watcher.TextResultListener;

class CodeInputWatcher implements TextResultListener {
	final PositionBuySellActivity activity;

	CodeInputWatcher(PositionBuySellActivity act) {
		this.activity = act;
	}

	@Override
	public void onResultChanged(CharSequence value) {
		if (value.length() == 0 && this.activity.amountMode != 0)
			this.activity.stockHandler.sendEmptyMessage(8);

		// SignInputWatcher sets this flag when "-" overflows; exactly one change is then ignored
		// and the flag is cleared.
		if (this.activity.skipNextChange) {
			this.activity.skipNextChange = false;
			return;
		}

		// Searches only while enabled is false. For text from outside, it also requires a length
		// of 6 or less; e.g. a 13-character "code-name" set externally is not searched.
		if ((!this.activity.enabled)
				&& ((!this.activity.fromExternal) || (value.length() <= 6))) {
			if (value.length() != 0) {
				this.activity.fromExternal = false;
			}
			if ((!this.activity.codeSelected) || (value.length() <= 6)) {
				{
					this.activity.stockCodeInput
							.setDropDownHeight(this.activity.screenHeight / 4);

					if (value.length() > 0) {
						this.activity.codeSelected = false;
						this.activity.requestCode(value);
					}

					// The last text length is kept here; a nonzero value lets the next clearing
					// send message 8.
					this.activity.amountMode = value.length();
				}
			}
		}
	}
}
