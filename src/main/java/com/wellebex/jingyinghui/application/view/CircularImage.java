/*
 * Produces a circular mask bitmap. The createMask override draws a filled, anti-aliased black oval
 * inscribed in the view's current width and height, and hands that bitmap back to the MaskedImage
 * superclass. It returns null when the allocation runs out of memory.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {

	public CircularImage(Context context) {
		super(context);
	}
    
	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CircularImage(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
	}
	
	@Override
	public Bitmap createMask() {
		// Call this only after layout: Bitmap.createBitmap throws on a zero width or height
		// instead of returning null.
		final int width = getWidth();
		final int height = getHeight();
		Bitmap bitmap = null;
		try{
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}catch(OutOfMemoryError e){
			// allocation failure leaves bitmap null
		}
		if (bitmap == null) {
			return null;
		}
		
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.BLACK);
        float width1 =this.getWidth();
        float height1 = this.getHeight();
        canvas.drawOval(new RectF(0,0,width1,height1), paint);

        return bitmap;
	}

}
