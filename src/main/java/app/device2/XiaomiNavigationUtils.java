/*
 * Finds the bottom inset for Xiaomi/Redmi/POCO. getNavigationBarHeight returns a gesture height
 * when gesture navigation is judged on. Otherwise it returns the platform navigation_bar_height
 * read through MeizuNavigationUtils.getNavBarHeight, which is also the result on other devices.
 * Gesture mode comes from the global setting force_fsg_nav_bar.
 */
package app.device2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import valrovex.util.DensityUtils;

/**
 *
 * 类描述：小米/红米/POCO（含 MIUI）
 *
 */
public class XiaomiNavigationUtils
{
    /**
     * 是否为小米/红米/POCO设备
     */
    public static boolean isXiaomi() {
        String manufacturer = Build.MANUFACTURER;
        // Matches exact manufacturer names, ignoring case. A null manufacturer gives false.
        return "Xiaomi".equalsIgnoreCase(manufacturer) ||
                "Redmi".equalsIgnoreCase(manufacturer) ||
                "POCO".equalsIgnoreCase(manufacturer);
    }

    /**
     * 统一调用入口
     */
    public static int getNavigationBarHeight(Context context) {
        if (!isXiaomi()) {
            return MeizuNavigationUtils.getNavBarHeight(context);
        }

        if (isGestureNavEnabled(context)) {
            return getGestureHeight(context);
        }
        return MeizuNavigationUtils.getNavBarHeight(context);
    }

    /**
     * 判断小米手势导航是否开启
     */
    public static boolean isGestureNavEnabled(Context context) {
        if (!isXiaomi()) {
            return false;
        }
        try {
            ContentResolver cr = context.getContentResolver();
            // A missing setting reads as 0, so devices without it are treated as using gestures.
            // Any nonzero value means a button bar.
            int navMode = Settings.Global.getInt(cr, "force_fsg_nav_bar", 0);
            return navMode == 0; // 0 视为手势导航
        } catch (Exception e) {
            e.printStackTrace();
            // If the setting cannot be read, gestures are inferred from the lack of a platform
            // navigation bar height.
            return MeizuNavigationUtils.getNavBarHeight(context) <= 0;
        }
    }

    /**
     * 小米手势导航高度
     */
    public static int getGestureHeight(Context context) {
        if (!isXiaomi()) {
            return 0;
        }
        // 24 dp is returned only when neither resource name resolves or a lookup throws. A
        // resolved resource is returned as is, even if it measures 0 px.
        int height = DensityUtils.dpToPx(context, 24);
        try {
            Resources res = context.getResources();
            // 标准 Android 手势高度
            int resId = res.getIdentifier("navigation_gesture_height", "dimen", "android");
            if (resId > 0) {
                return res.getDimensionPixelSize(resId);
            }
            // 小米私有资源名
            resId = res.getIdentifier("miui_gesture_height", "dimen", "android");
            if (resId > 0) {
                return res.getDimensionPixelSize(resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }
}
