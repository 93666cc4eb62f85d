/*
 * Identifies device vendors from Build fields and reads the platform navigation bar height. Brand
 * and manufacturer checks are exact, case-insensitive matches, while model checks test a
 * case-insensitive prefix. Each vendor check ORs its brand, manufacturer and model tests, and the
 * OPPO-family check ORs the OPPO, OnePlus and realme checks.
 */
package app.device2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

/**
 *
 * 类描述： 品牌判断工具类。
 *
 */
public class BrandUtils
{
    /**
     * 通过 Build.Brand 判断品牌。
     */
    public static boolean isBrand(String brand) {
        if (Build.BRAND == null) return false;
        // A null argument gives false, because equalsIgnoreCase(null) returns false.
        return Build.BRAND.equalsIgnoreCase(brand);
    }

    /**
     * 通过 Build.MODEL 判断设备型号是否匹配前缀。
     */
    public static boolean isModelStartsWith(String prefix) {
        if (Build.MODEL == null) return false;
        // prefix must be non-null. Both sides are upper-cased, so "rmx" matches a model of
        // "RMX3371".
        return Build.MODEL.toUpperCase().startsWith(prefix.toUpperCase());
    }

    /**
     * 通过 Build.MANUFACTURER 判断。
     */
    public static boolean isManufacturer(String factory) {
        if (Build.MANUFACTURER == null) return false;
        return Build.MANUFACTURER.equalsIgnoreCase(factory);
    }

    /**
     * 统一获取底部导航栏高度
     * @param context 上下文
     */
    public static int getNavBarHeight(Context context) {
        if (context == null) return 0;
        Resources res = context.getResources();
        int result = 0;
        // getIdentifier returns 0 when the name is not defined, so the result stays 0. The size
        // comes from the resource alone, whether or not a bar is actually displayed.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * ============ OPPO 系 (OPPO / OnePlus / realme) ============
     */
    public static boolean isOnePlus() {
        // OnePlus is also recognised by the model prefixes "ONE A" and "ONEPLUS", which covers
        // devices whose brand or manufacturer field does not say oneplus.
        return isBrand("oneplus") ||
                isManufacturer("oneplus") ||
                isModelStartsWith("ONE A") ||
                isModelStartsWith("ONEPLUS");
    }

    public static boolean isOppo() {
        return isBrand("oppo") ||
                isManufacturer("oppo") ||
                isModelStartsWith("OPPO");
    }

    public static boolean isOppoFamily() {
        // True when any one of the three sub-brand checks matches.
        return isOppo() || isOnePlus() || isRealme();
    }

    public static boolean isRealme() {
        return isBrand("realme") ||
                isManufacturer("realme") ||
                isModelStartsWith("RMX"); // realme 型号前缀
    }

}
