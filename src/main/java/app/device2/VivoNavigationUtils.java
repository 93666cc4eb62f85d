/*
 * Finds the bottom navigation bar height on vivo/iQOO devices. getNavBarHeight returns 0 for a
 * null context or a non-vivo device. Otherwise it returns the platform navigation_bar_height when
 * that is positive, or else the first positive size among a list of vendor-style dimension names.
 * Brand detection uses substring tests on the lowercased brand and manufacturer.
 */
package app.device2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

/**
 *
 * 类描述：vivo / iQOO
 *
 *
 */
public class VivoNavigationUtils
{

    /**
     * 是否为vivo设备
     */
    public static boolean isVivo() {
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;

        if (brand == null && manufacturer == null) {
            return false;
        }

        // Nulls become "" so that contains can run. Substring matching also accepts values that
        // merely include "vivo" or "iqoo".
        String brandLower = brand != null ? brand.toLowerCase() : "";
        String manufacturerLower = manufacturer != null ? manufacturer.toLowerCase() : "";

        return brandLower.contains("vivo") ||
                manufacturerLower.contains("vivo") ||
                brandLower.contains("iqoo") ||
                manufacturerLower.contains("iqoo");
    }

    /**
     * 统一调用入口
     */
    public static int getNavBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        if (!isVivo()) {
            return 0;
        }
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            int height = res.getDimensionPixelSize(resourceId);
            // A resource that exists but measures 0 px does not end the search; the vendor names
            // are tried next.
            if (height > 0) {
                return height;
            }
        }
        // 兜底：vivo 专属资源
        resourceId = getVivoNavBarResId(res);
        if (resourceId > 0) {
            int height = res.getDimensionPixelSize(resourceId);
            if (height > 0) {
                return height;
            }
        }
        return 0;

    }

    /**
     * vivo 自定义资源
     */
    public static int getVivoNavBarResId(Resources res) {
        // android.R.id.content is a framework id, so this resolves to the framework package, where
        // the names below are looked up.
        String packageName = res.getResourcePackageName(android.R.id.content);
        String[] names = {
                "vivo_navigation_bar_height",
                "navigation_bar_height_vivo",
                "vivo_nav_bar_height",
                "config_navigationBarHeight",
                "dimen_navigation_bar_height_vivo"
        };

        // The names are tried in array order, and the first one that resolves wins. If none
        // resolves, 0 is returned and the caller falls through to 0.
        for (String name : names) {
            int id = res.getIdentifier(name, "dimen", packageName);
            if (id > 0) {
                return id;
            }
        }
        return 0;
    }

}
