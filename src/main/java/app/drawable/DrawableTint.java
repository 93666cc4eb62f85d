package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable with one colour.
 */
public final class DrawableTint {

    private DrawableTint() {
    }

    /** A tinted copy of drawable (its own state, so other users of the resource keep their colour); null for null. */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
