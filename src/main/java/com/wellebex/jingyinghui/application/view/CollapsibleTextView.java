/*
 * Shows a description with a toggle line that shrinks it to one line or restores it in full.
 * setContent lifts the line limit, clears the measured flag and requests layout. The next onLayout
 * then reads the line count: it hides the toggle for one line or less, and otherwise posts a
 * ToggleRunnable. Each click clears the flag again, so the following layout posts another
 * runnable. That runnable flips the limit and the toggle label, with the measured flag and
 * expandState as the state shared between these steps.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

	/**
	 * Holds the action the next ToggleRunnable performs. STATE_COLLAPSED means the next run
	 * shrinks the text to one line, STATE_EXPANDED means it restores all lines, and STATE_NONE
	 * means no toggle is shown.
	 */
	private int expandState;
	private final static int STATE_SPREAD = 1;
	private final static int STATE_COLLAPSED = 2;
 
	private final static int STATE_NONE = 0;
	
	private final static int STATE_EXPANDED =1;
	private String spreadText;
	private String shrinkText;
	private TextView descView;
	private TextView toggleView;
	private Context context;
	
	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final LayoutInflater inflater = LayoutInflater.from(context);
		this.context = context;
		shrinkText = context.getString(R.string.desc_shrinkup);
        spreadText = context.getString(R.string.desc_spread);
		View view = inflater.inflate(R.layout.collapsible_textview, this);
		view.setPadding(0, -1, 0, 0);
		descView = (TextView) view.findViewById(R.id.desc_tv);
		toggleView = (TextView) view.findViewById(R.id.desc_op_tv);
		toggleView.setOnClickListener(this);
	}
	
    private boolean measured = false;
    
	public final void setContent(CharSequence text, TextView.BufferType n) {
		// The limit is lifted before the text is set so that getLineCount in onLayout reports the
		// text's full line count, not a count capped by an earlier collapse.
		descView.setMaxLines(Integer.MAX_VALUE);
		descView.setText(text,n);
		measured = false;
		expandState = STATE_COLLAPSED;
		requestLayout();
	}

	@Override
	public void onClick(View v) {
		measured = false;
		requestLayout();
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!measured) {
			measured = true;
			int lineCount =descView.getLineCount();
			if(lineCount<=1){
				expandState=STATE_NONE;
				toggleView.setVisibility(View.GONE);
				descView.setMaxLines(2);
			} else{
				// Posting moves the change out of the current layout pass, because setMaxLines and
				// setText inside the runnable request a new layout.
				post(new ToggleRunnable());
			}
		}
	}
	
	class ToggleRunnable implements Runnable {
		@Override
		public void run() {
			if (expandState == STATE_COLLAPSED) {
				descView.setMaxLines(1);
				toggleView.setVisibility(VISIBLE);
				// The leading "1" is a placeholder that the ImageSpan over index 0 to 1 replaces
				// with the icon, sized to the toggle's text size.
				final SpannableString string = new SpannableString("1"
						+ spreadText);
				Resources res = getResources();
				Drawable drawable = res.getDrawable(R.drawable.lead_icon_open);
				int size = (int) toggleView.getTextSize();
				drawable.setBounds(0, 0, size, size);

				ImageSpan span = new ImageSpan(drawable,
						ImageSpan.ALIGN_BASELINE);
				string.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				toggleView.setText(string);
				expandState = STATE_EXPANDED;
			} else if (expandState == STATE_EXPANDED) {
				descView.setMaxLines(Integer.MAX_VALUE);
				toggleView.setVisibility(VISIBLE);
				final SpannableString string = new SpannableString("1"
						+ shrinkText);
				Resources res = getResources();
				Drawable drawable = res.getDrawable(R.drawable.lead_icon_open);
				int size = (int) toggleView.getTextSize();
				drawable.setBounds(0, 0, size, size);

				ImageSpan span = new ImageSpan(drawable,
						ImageSpan.ALIGN_BASELINE);
				string.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				toggleView.setText(string);
				expandState = STATE_COLLAPSED;
			} 
		}
	}

}
