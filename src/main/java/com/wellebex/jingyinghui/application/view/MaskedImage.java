/*
 * Draws the image drawable, stretched over the whole view, into an offscreen layer and then
 * composites a subclass-supplied mask bitmap over it in DST_IN mode. The image stays only where
 * the mask has alpha, scaled by that alpha. ImageView's own scale type and matrix play no part
 * because super.onDraw is not called. The mask and its paint are built lazily on the first draw
 * and cached. A drawing exception restores the layer and is logged instead of thrown.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called from onDraw when no mask is cached or the cached one was recycled; the result is
     * drawn unscaled from the top-left corner.
     */
    abstract public Bitmap createMask();

    private String caption;

    private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Paint maskPaint;

    private Bitmap maskBitmap;

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            int sc = 0;
            try {
                if (maskPaint == null) {
                    maskPaint = new Paint();
                    maskPaint.setFilterBitmap(false);
                    maskPaint.setXfermode(maskXfermode);
                }

                // The layer confines the compositing, so DST_IN cuts only this view's image and
                // not what was drawn beneath it.
                sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);

                // The mask is rebuilt only when it is missing or recycled, not when the view is
                // resized.
                if (maskBitmap == null || maskBitmap.isRecycled()) {
                    maskBitmap = createMask();
                }
                canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
                canvas.restoreToCount(sc);
            } catch (Exception e) {
                // sc is still 0 if saveLayer threw, and then there is no layer to restore.
                if (sc > 0) {
                    canvas.restoreToCount(sc);
                }
                Log.w("MaskedImage", new StringBuilder().append("Attempting to draw with recycled bitmap. View ID = ").append(getId()).toString(), e);
            }
        }
    }

}
