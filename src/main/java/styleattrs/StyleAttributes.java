/*
 * Reads a button's colours and corner radius once, from the view's attributes and the theme, into
 * an immutable holder that ButtonStyler applies.
 */
package styleattrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Style of a common button: fill colour (the view's android:colorAccent, else the theme's
 * colorPrimary), text colour (android:textColor, else white) and corner radius (4dp).
 */
public final class StyleAttributes {
    public final int fillColor;
    public final int textColor;
    public final float cornerRadius;

    private StyleAttributes(int fillColor, int textColor, float cornerRadius) {
        this.fillColor = fillColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }

    public static StyleAttributes obtain(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedValue primary = new TypedValue();
        // resolveRefs is true, so a colorPrimary that points to a colour resource ends up as that
        // colour's ARGB value in data; if the theme has no colorPrimary, data stays 0, a
        // transparent fill.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textColor, android.R.attr.colorAccent}, defStyleAttr, 0);
        // Indices follow the array above: 0 is textColor and 1 is colorAccent.
        int textColor = ta.getColor(0, 0xFFFFFFFF);
        int fillColor = ta.getColor(1, primary.data);
        ta.recycle();
        // 4dp in pixels: at density 2.0 this is 8.0.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                context.getResources().getDisplayMetrics());
        return new StyleAttributes(fillColor, textColor, radius);
    }
}
