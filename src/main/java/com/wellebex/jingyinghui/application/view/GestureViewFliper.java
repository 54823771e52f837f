/*
 * A ViewFlipper that pages on horizontal swipes and pauses automatic flipping while touched.
 * onTouchEvent stops flipping on a press and resumes on release, notifying the release listener.
 * It forwards every event to a GestureDetector, whose onFling changes page when the drag exceeds
 * 120 px. flingEnabled gates both swiping and every restart of automatic flipping. showNext and
 * showPrevious report the new child index to the flip listener.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.wellebex.jingyinghui.R;

public class GestureViewFliper extends ViewFlipper implements GestureDetector.OnGestureListener {  
  
	GestureDetector detector = null;
	private Context context =null;
	OnFlipListener flipListener = null;
	OnReleaseListener releaseListener=null;
	
	/**
	 * Starts false, so a new flipper neither pages on swipes nor flips automatically until
	 * setFlingEnabled(true) is called.
	 */
	private boolean flingEnabled = false;
	
	public GestureViewFliper(Context context) {
        super(context);   
		this.context = context;
		detector = new GestureDetector(context, this); 
		setLongClickable(true);
		setOnTouchListener(new FliperTouchListener(this));
	}

	public interface OnFlipListener {
		void onFlip(int position);
	}
	
	public interface OnReleaseListener {
		void onRelease();
	}
	
	/**
	 * The gesture detector and the stored context are set up in both constructors.
	 */
	public GestureViewFliper(Context context, AttributeSet set){
		super(context,set);
		this.context = context;
		detector = new GestureDetector(context, this); 
		setLongClickable(true);
		setOnTouchListener(new FliperTouchListener(this));
	}

	public void setFlipListener(OnFlipListener flipListener){
		this.flipListener = flipListener;
	}
	
	public void setReleaseListener(OnReleaseListener releaseListener){
		this.releaseListener = releaseListener;
	}
	
	public void setFlingEnabled(boolean enable){
		this.flingEnabled = enable;
	}
	
	public boolean isFlingEnabled(){
		return this.flingEnabled;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		stopFlipping();
		setAutoStart(false);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		
		if(!this.flingEnabled){
			return false;
		}
		
		// A rightward drag of more than 120 px shows the previous child and a leftward drag beyond
		// −120 shows the next one; anything in between is ignored. For example, e1.x 300 and e2.x
		// 150 give −150, so showNext runs.
		if (e2.getX() - e1.getX() > 120) {  
		
			this.setInAnimation(AnimationUtils.loadAnimation(context,  
                    R.anim.push_left_out));  
			this.setOutAnimation(AnimationUtils.loadAnimation(context,  
                    R.anim.push_left_in));   
			showPrevious();  
			
			setAutoStart(true);
			startFlipping();
	
			return true;
			
		} else if (e2.getX() - e1.getX() < -120) {  
	
			this.setOutAnimation(AnimationUtils.loadAnimation(context,  
                    R.anim.push_right_out));  
			this.setInAnimation(AnimationUtils.loadAnimation(context,  
                    R.anim.push_right_in));  
			
			showNext();  
		
			setAutoStart(true);
			startFlipping();
	
			return true;  
		}  
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}  
	
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {   
	    switch(event.getAction()){
	    case MotionEvent.ACTION_DOWN:
	    	stopFlipping();
			setAutoStart(false);
			break;
		case MotionEvent.ACTION_UP:
			// The call order matters: startFlipping runs before setAutoStart(true), and both do
			// nothing while flingEnabled is false.
			startFlipping();
			setAutoStart(true);
			
			if(releaseListener!=null){
				releaseListener.onRelease();
			}
			break;
	    }
	    
        return detector.onTouchEvent(event);
    } 
	
	@Override
	public void setAutoStart(boolean autoStart) {
		if(autoStart)
		{			
			if(this.flingEnabled)
			{					
				super.setAutoStart(autoStart);
			}			
		}
		else
			super.setAutoStart(autoStart);
	}
	
	@Override
	public void showNext() {
		super.showNext();
		// The flip listener must be set before any page change, including automatic ones, because
		// it is called without a null check.
		flipListener.onFlip(getDisplayedChild());
	}

	@Override
	public void showPrevious() {
		super.showPrevious();
		flipListener.onFlip(getDisplayedChild());
	}
	
	@Override
	public void startFlipping() {
		if(this.flingEnabled){
			super.startFlipping();
			// Resets the animations to the push_right pair after starting, so automatic flips use
			// that pair even after a rightward swipe has set the push_left pair.
			setInAnimation(AnimationUtils.loadAnimation(context,R.anim.push_right_in));
			setOutAnimation(AnimationUtils.loadAnimation(context,R.anim.push_right_out));
		}
	}
	
}
