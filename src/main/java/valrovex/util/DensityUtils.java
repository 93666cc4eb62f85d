package valrovex.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 常见单位转换的工具类
 */
public class DensityUtils {

    public static int dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // E.g. 16dp at density 2.0 gives 32px; the fraction is cut off, not rounded.
        return (int) (valueInDp * metrics.density);
    }

    public static int dpToPx(int valueInDp, Context context) {
        return dpToPx(context, valueInDp);
    }

    /** dp to px of the context's density, rounded to the nearest pixel. */
    public static int dp2px(Context context, float valueInDp) {
        return Math.round(valueInDp * context.getResources().getDisplayMetrics().density);
    }

    /** dp to px of the screen's density, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        return roundToInt(dpValue);
    }

    public static int dpToPx(float dpValue) {
        return roundToInt(dpValue);
    }

    public static int dp(float dpValue) {
        return roundToInt(dpValue);
    }

    public static int toPx(float dpValue) {
        return roundToInt(dpValue);
    }

    /** sp to px of the screen's font scale, e.g. for Paint.setTextSize. */
    public static float sp2px(float spValue) {
        return spValue * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static int roundToInt(float dpValue) {
        return Math.round(dpValue * density());
    }

    public static int floorToInt(float dpValue) {
        return (int) Math.floor(dpValue * density());
    }

    public static int ceilToInt(float dpValue) {
        return (int) Math.ceil(dpValue * density());
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
