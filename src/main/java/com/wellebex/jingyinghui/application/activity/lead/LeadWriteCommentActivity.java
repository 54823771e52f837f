/*
 * Comment-writing screen. It shows the user's name and counts the typed text against a limit of
 * 140, with ASCII characters weighing half, showing the remaining count as the text changes.
 * Submission goes through CommentButtonClickListener. processData stores the group from the launch
 * bundle, and CommentTextWatcher, CommentNetListener and LeadWriteCommentHandler are each given
 * this activity.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.Callback;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 写评论
 */
public class LeadWriteCommentActivity extends AbstractBaseActivity{
	
	@TAInjectView(id = R.id.lead_write_comment_name)
	TextView nameView;
	
	@TAInjectView(id = R.id.lead_write_comment_text)
	EditText commentText;
	
	@TAInjectView(id = R.id.lead_write_comment_count)
	TextView countView;
	
	@TAInjectView(id = R.id.lead_write_comment)
	Button submitButton;
	
	ProductDetail group;
	
	Callback submitListener = new CommentNetListener(this);

	TextWatcher textWatcher = new CommentTextWatcher(this);
	
	Handler handler = new LeadWriteCommentHandler(this);

	/**
	 * ascii characters are counted as 0.5, all others as 1
	 */
	final long countChars(CharSequence sequence) {
		double count = 0;

		for (int i = 0; i < sequence.length(); i++) {
			char c = sequence.charAt(i);

			// Chars 1 to 126 count half and all others count one. For example, "ab中" gives 0.5 +
			// 0.5 + 1 = 2.
			if (c > 0 && c < 127) {
				count += 0.5;
			} else {
				count += 1;
			}
		}

		// Math.round rounds halves up, so "abc" (1.5) counts as 2 and a single letter (0.5) as 1.
		return Math.round(count);

	}
	
	final void updateCountView() {
		// The toast fires only when the weighted count is exactly 140. A count above 140 shows a
		// negative remainder, for example 141 shows -1.
		if (currentCount() == 140) {
			ToastUtil.showToast(this, "字数已达到最大值");
		}
		countView.setText(String.valueOf(140 - currentCount()));
	}
	
	private long currentCount() {
		// Recounts the whole text on each call.
		return countChars(commentText.getText().toString());
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		commentText.addTextChangedListener(textWatcher);
		// Puts the cursor after any existing text before the first count.
		commentText.setSelection(commentText.length());
		// Shows the starting remainder, which is 140 for empty text.
		updateCountView();
		
		setCustomeTitle("写评论");
		nameView.setText("姓名:" + JYHApplication.getInstance().getUserInfo().getUserName());
		ScrollView scroll = (ScrollView)findViewById(R.id.sv);
		submitButton.setOnClickListener(new CommentButtonClickListener(this));
	}

	@Override
	public void processData(TAResponse response) {
		if (response == null || response.getData() == null) {
			return;
		}

		Bundle bundle = (Bundle)response.getData();
		// Reads the "group" entry. A bundle without it leaves group null.
		group = (ProductDetail)bundle.getSerializable("group");
	}
}
