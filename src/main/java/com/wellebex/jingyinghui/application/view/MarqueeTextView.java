package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line TextView whose text scrolls continuously, even when the view does not hold focus.
 */
public class MarqueeTextView extends TextView {
    /**
     * Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.
     * 
     * <p>
     * The method onFinishInflate() will be called after all children have been
     * added.
     * 
     * @param context The Context the view is running in, through which it can
     *            access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @see #MarqueeTextView(Context, AttributeSet, int)
     */
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMarquee();
    }

    /**
     * Simple constructor to use when creating a view from code.
     * 
     * @param context The Context the view is running in, through which it can
     *            access the current theme, resources, etc.
     * @see #MarqueeTextView(Context, AttributeSet)
     * @see #MarqueeTextView(Context, AttributeSet, int)
     */
    public MarqueeTextView(Context context) {
        super(context);
        setupMarquee();
    }
    
    /**
     * Perform inflation from XML and apply a class-specific base style. This
     * constructor of View allows subclasses to use their own base style when
     * they are inflating. For example, a Button class's constructor would call
     * this version of the super class constructor and supply
     * <code>R.attr.buttonStyle</code> for <var>defStyle</var>; this allows the
     * theme's button style to modify all of the base view attributes (in
     * particular its background) as well as the Button class's attributes.
     * 
     * @param context The Context the view is running in, through which it can
     *            access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view. If 0, no style
     *            will be applied (beyond what is included in the theme).
     */
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupMarquee();
    }
    
    /**
     * Marquee scrolling needs single-line text with MARQUEE ellipsizing. A repeat limit of -1
     * makes it scroll without end.
     */
    protected void setupMarquee() {
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
    
    /**
     * TextView only runs the marquee while the view reports focus. Always returning true keeps it
     * scrolling, and this check ignores the real focus state.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
