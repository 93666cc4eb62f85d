/*
 * Text view that draws glyphs from a bundled icon font, sharing one Typeface across all instances
 * through static fields. Each attach loads the font from assets if none is cached and increments
 * the count. Each detach clears the view's own typeface and decrements the count, dropping the
 * cached font at zero so the next attach reloads it.
 */
package com.quavano.module.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * description：icon font
 */
public class IconFont extends AppCompatTextView {

    public static Typeface typeface;
    // Number of attached views sharing the typeface; it is released when this drops to zero.
    public static int referenceCount = 0;

    public IconFont(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If loading throws, the trace is printed and typeface stays null, so the view falls back
        // to the default font and the next attach tries again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont/iconfont.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setTypeface(typeface);
        setIncludeFontPadding(false);
        ++referenceCount;
    }

    @Override
    public void onDetachedFromWindow() {
        // The view's own typeface is cleared before the count is checked, so this view holds no
        // reference once the shared one is dropped.
        setTypeface(null);
        --referenceCount;
        if (referenceCount == 0) {
            typeface = null;
        }
        super.onDetachedFromWindow();
    }

    public IconFont(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
