/*
 * Popup with a single copy action for a chat message. show places it just above the anchor view
 * and hooks the copy view to a CopyClickListener. That listener puts the given text on the
 * clipboard and then dismisses the popup.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

public class ChatPopupWindow extends PopupWindow{
	Context context;
	private TextView copyView;
	private int screenWidth, screenHeight;
	protected final int margin = 10;

	private Rect anchorRect = new Rect();
	private final int[] location = new int[2];

	public ChatPopupWindow(Context context) {
		this(context, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public ChatPopupWindow(Context context, int w, int h) {

		this.context = context;
		// Focusable and outside-touchable, with a non-null background set below, so a touch
		// outside the popup or the back key dismisses it.
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		screenWidth = ToastUtil.getScreenWidth(this.context);
		screenHeight = ToastUtil.getScreenHeight(this.context);
		setWidth(w);
		setHeight(h);
		setBackgroundDrawable(new BitmapDrawable());
		setContentView(LayoutInflater.from(this.context).inflate(
				R.layout.chat_popupwin, null));
		initViews();
	}

	private void initViews() {
		copyView = (TextView) getContentView().findViewById(R.id.copy_tv);
	}

	private int gravity = 0;

	public void show(View anchor, CharSequence text) {
		
		anchor.getLocationOnScreen(location);
		// Gravity 0 is Gravity.NO_GRAVITY, so the offsets place the top-left corner in screen
		// coordinates. For an anchor at y=500 with height 40, the popup goes to y=500-40-20=440.
		showAtLocation(anchor, gravity, location[0], location[1]
                - anchor.getHeight()-20);
		// A new listener on each show binds this call's text and replaces any earlier listener.
		copyView.setOnClickListener(new CopyClickListener(this, text));
	}

}
