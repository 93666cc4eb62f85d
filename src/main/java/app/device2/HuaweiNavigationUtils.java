/*
 * Huawei/Honor display metrics: whether a bottom navigation bar is present, its height, whether
 * there is a notch and its size, and the gesture bar height. Every method except isHuawei checks
 * the manufacturer first, either directly or through hasNavigationBar or hasNotch, and returns
 * false or zero values on other devices. Bar presence is decided from two global settings and then
 * by comparing the real display height with the decor view's visible frame. Notch data come from a
 * vendor class loaded by reflection.
 */
package app.device2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;

import valrovex.util.DensityUtils;

/**
 *
 * 类描述：华为 / 荣耀
 *
 *
 */
public class HuaweiNavigationUtils
{
    /**
     * 是否为华为设备
     */
    public static boolean isHuawei() {
        String manufacturer = Build.MANUFACTURER;
        // Honor counts as Huawei. A null manufacturer gives false, because equalsIgnoreCase(null)
        // is false.
        return "HUAWEI".equalsIgnoreCase(manufacturer) ||
                "HONOR".equalsIgnoreCase(manufacturer);
    }

    /**
     * 通过屏幕真实高度与可见区域高度之差获取底部系统导航高度
     */
    public static int getWindowNavigationHeight(Activity activity) {
        if (!hasNavigationBar(activity)) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int realHeight = dm.heightPixels;

        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int contentHeight = r.height();

        // The height is the real display height minus the visible-frame height; for example, 2340
        // - 2200 = 140. If the difference is not positive, the platform navigation_bar_height
        // resource is used instead.
        int navHeight = realHeight - contentHeight;
        return navHeight > 0 ? navHeight : MeizuNavigationUtils.getNavBarHeight(activity);
    }

    /**
     * 检查是否有导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        if (!isHuawei()) {
            return false;
        }
        // The two settings checks come before any measuring, so a minimal or hidden bar reports
        // absent even if the frame heights differ.
        if (isMinimalNavBar(activity)) {
            return false;
        }
        if (isNavBarHidden(activity)) {
            return false;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int realHeight = dm.heightPixels;

        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int contentHeight = r.height();

        // The bar counts as present whenever the visible frame is shorter than the full display.
        return realHeight > contentHeight;
    }

    /**
     * 是否为极简导航条（隐藏底部小白条）
     */
    public static boolean isMinimalNavBar(Context context) {
        if (!isHuawei()) {
            return false;
        }
        try {
            ContentResolver cr = context.getContentResolver();
            // A missing setting reads as 0, so only an explicit 1 counts as minimal mode.
            int value = Settings.Global.getInt(cr, "navigationbar_is_min", 0);
            return value == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否开启【隐藏底部虚拟栏】
     */
    public static boolean isNavBarHidden(Context context) {
        if (!isHuawei()) {
            return false;
        }
        try {
            ContentResolver cr = context.getContentResolver();
            // The same pattern as isMinimalNavBar: a missing setting reads as 0, and only 1 means
            // the bar is hidden.
            int value = Settings.Global.getInt(cr, "navigationbar_hide_bar_enabled", 0);
            return value == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否异形屏
     */
    public static boolean hasNotch(Context context) {
        if (!isHuawei()) {
            return false;
        }
        try {
            // hasNotchInScreen is invoked as a static method, so the receiver argument is ignored.
            // Any reflection failure, such as the class being absent, gives false.
            Class<?> hwNotchUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            Method method = hwNotchUtil.getMethod("hasNotchInScreen");
            return (boolean) method.invoke(hwNotchUtil);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取刘海高度 / 宽度
     */
    public static int[] getNotchSize(Context context) {
        // Holds {width, height}. It stays {0, 0} when there is no notch, or when the vendor
        // returns null or fewer than two values.
        int[] size = new int[]{0, 0};
        if (!hasNotch(context)) {
            return size;
        }
        try {
            Class<?> hwNotchUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            Method method = hwNotchUtil.getMethod("getNotchSize");
            int[] result = (int[]) method.invoke(hwNotchUtil);
            if (result != null && result.length >= 2) {
                size[0] = result[0];
                size[1] = result[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This fallback applies only when a notch was reported but its size could not be read:
            // 160 dp by 42.5 dp converted to pixels.
            size[0] = DensityUtils.dpToPx(context, 160);
            size[1] = DensityUtils.dpToPx(context, 42.5f);
        }
        return size;
    }

    /**
     * 华为手势导航高度
     */
    public static int getGestureHeight(Context context) {
        if (!isHuawei()) {
            return 0;
        }
        // Starts at 32 dp. The first of the two dimension names that resolves replaces it, so the
        // generic name takes priority over the vendor-prefixed one.
        int height = DensityUtils.dpToPx(context, 32);
        try {
            Resources resources = context.getResources();
            int resId = resources.getIdentifier("navigation_gesture_height", "dimen", "android");
            if (resId > 0) {
                height = resources.getDimensionPixelSize(resId);
            } else {
                resId = resources.getIdentifier("hw_navigationbar_gesture_height", "dimen", "android");
                if (resId > 0) {
                    height = resources.getDimensionPixelSize(resId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }
}
