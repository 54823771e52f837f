/*
 * Draws a blue label followed by an up or down arrow bitmap chosen by the checked flag, and
 * reports each touch release to an OnPickListener. dispatchTouchEvent consumes every event. On
 * ACTION_UP it passes an empty string and the current checked value to the listener, then redraws.
 * The checked flag changes only through setChecked or direct assignment.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

public class DialogView extends View {
	/**
	 * onDraw reads this to pick the arrow: lead_icon_picker_up when true, lead_icon_picker_down
	 * when false.
	 */
	public boolean checked = false;
	private OnPickListener listener;
	
	private int arrowRes = R.drawable.lead_icon_picker_down;
	private String label = "收益率";
	private Context context;
	
	public DialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		invalidate();
	}
 
	public DialogView(Context context) {
		super(context);
		this.context = context;
		invalidate();
	}
	private String[] colors = {"#e90000",//red
								"#e8e8e8"//gray
								};
	
	public static float textHeight(Paint p){ 
    	Paint.FontMetrics fn = p.getFontMetrics();
    	// Line height as descent minus ascent; ascent is negative, so the result is the full
    	// extent of the font.
    	return fn.descent-fn.ascent;
	}
	
	public static float measureLabel(Paint p, String text) {
		return p.measureText(text);
	}

	public void setListener(OnPickListener onPickListener){
		listener = onPickListener;
	}
	public void setChecked(Boolean checked){
		this.checked = checked;
	};
	
	public void setLabel(String label){
		this.label = label;
	}
	
	
	public boolean isChecked() {
		return checked;
	}
 
	public String getLabel() {
		return label;
	}
 
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			// The listener must be set before the first release, since it is called without a null
			// check.
			listener.onPick("", checked);
			
			invalidate();
			break;
		}
		
		return true;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	public interface OnPickListener {
		void onPick(String content, boolean checked);
	}
 
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Resources res = getResources();
		
		float textStartY;
		int height = getMeasuredHeight();
		int width = getMeasuredWidth();
		
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(Color.parseColor("#126ccb"));
		p.setTextSize( TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, res.getDisplayMetrics()));
		
		// Adding half the text height to the vertical centre puts the baseline below the midpoint,
		// so the text sits roughly centred.
		float lh = textHeight(p)/2;
		
		textStartY = height/2 + lh;
		
		canvas.drawText(label, 20, textStartY, p);
		
		if(checked){
			arrowRes = R.drawable.lead_icon_picker_up;
		} else {
			arrowRes = R.drawable.lead_icon_picker_down;
		}
		
		
		// The arrow starts 10 px past the label's right edge, since the label starts at x 20. The
		// arrow's top edge is at half the view height.
		canvas.drawBitmap(BitmapFactory.decodeResource(res, arrowRes), 
				measureLabel(p, label)+20+10, height/2, p);
		 
	}
}
