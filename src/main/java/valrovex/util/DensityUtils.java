package valrovex.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 常见单位转换的工具类
 */
public class DensityUtils {

    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // E.g. 16dp at density 2.0 gives 32px; the result is not rounded.
        return valueInDp * metrics.density;
    }
}
