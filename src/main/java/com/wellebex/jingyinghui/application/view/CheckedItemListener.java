/*
 * Keeps the builder's selectedTags in step with checkbox state: a checked item adds its trimmed
 * label text as a tag, and an unchecked item removes that tag if present.
 */
package com.wellebex.jingyinghui.application.view;

import android.view.View;
import android.widget.CompoundButton;

import com.wellebex.jingyinghui.application.adapter.TagListAdapter.SelectionListener;
import com.wellebex.jingyinghui.application.view.TagDialog.TagDialogBuilder;

class CheckedItemListener implements SelectionListener {
    final TagDialogBuilder builder;

	CheckedItemListener(TagDialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onSelectionChanged(View view, Boolean isSelect) {
		CompoundButton checkRadioButton = (CompoundButton)view;
		// 显示的文字前有一个空格(TagListAdapter)，标签本身不含它
		String tag = checkRadioButton.getText().toString().trim();
		// Selecting adds without checking for an existing entry; deselecting removes only a tag
		// already held.
		if (isSelect) {
			builder.selectedTags.add(tag);
		} else if (builder.selectedTags.contains(tag)) {
			builder.selectedTags.remove(tag);
		}
	}
}
