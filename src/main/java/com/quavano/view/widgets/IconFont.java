/*
 * Text view that draws glyphs from a font bundled in the app's assets, loaded once into a static
 * Typeface that all instances share. Attach increments instanceCount and detach decrements it; the
 * last detach drops the shared font, and the next attach loads it again.
 */
package com.quavano.view.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class IconFont extends AppCompatTextView {

    public static Typeface typeface;
    public static int instanceCount = 0;

    public IconFont(Context context) {
        super(context);
    }

    public IconFont(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont/iconfont.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setTypeface(typeface);
        setIncludeFontPadding(false);
        instanceCount++;
    }

    @Override
    public void onDetachedFromWindow() {
        setTypeface(null);
        instanceCount--;
        if (instanceCount == 0) {
            typeface = null;
        }
        super.onDetachedFromWindow();
    }
}
