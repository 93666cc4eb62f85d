/*
 * Loads a drawable by resource id against the application context from Utils.getApp, so no
 * Activity is needed and the application's theme applies.
 */
package util;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Reads a drawable resource of the app.
 */
public final class DrawableResolver {

    private DrawableResolver() {
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(Utils.getApp(), id);
    }

    public static Drawable resolve(@DrawableRes int id) {
        return getDrawable(id);
    }
}
