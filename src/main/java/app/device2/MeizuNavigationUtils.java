/*
 * Works out the bottom inset for Meizu/Flyme. getNavigationBarHeight tries, in order: gesture
 * height when gestures are on, action-button height when that bar exists, and otherwise the
 * platform navigation_bar_height. On other devices it returns the platform value directly.
 * getNavBarHeight also serves as the generic fallback for the Huawei and Xiaomi helpers. Heights
 * come from named dimension resources or by reflection into the internal R$dimen class, with dp
 * defaults when lookups fail.
 */
package app.device2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Field;

import valrovex.util.DensityUtils;

/**
 *
 * 类描述：魅族 / Flyme
 *
 */
public class MeizuNavigationUtils
{
    /**
     * 是否为魅族设备
     */
    public static boolean isMeizu() {
        // A match on either field is enough, and both comparisons ignore case, so the casing of
        // the two literals makes no difference.
        return "Meizu".equalsIgnoreCase(Build.MANUFACTURER) ||
                "meizu".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * 获取底部导航区域高度（手势导航 / 按钮栏 / 传统导航栏）
     */
    public static int getNavigationBarHeight(Context context) {
        if (!isMeizu()) {
            return getNavBarHeight(context);
        }
        if (isGestureEnabled(context)) {
            return getGestureHeight(context);
        }
        if (hasActionButtons(context)) {
            return getActionButtonHeight(context);
        }
        return getNavBarHeight(context);
    }

    /**
     * 获取系统导航栏高度（传统按键）
     */
    public static int getNavBarHeight(Context context) {
        // Stays 0 when the resource is undefined or the lookup throws, so callers can treat 0 as
        // no bar.
        int result = 0;
        try {
            int resourceId = context.getResources()
                    .getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 魅族手势导航高度
     */
    public static int getGestureHeight(Context context) {
        if (!isMeizu()) {
            return 0;
        }
        // The default is 24 dp. The vendor name mz_gesture_height is tried before the generic
        // navigation_gesture_height.
        int height = DensityUtils.dpToPx(context, 24);
        try {
            Resources resources = context.getResources();
            int resId = resources.getIdentifier("mz_gesture_height", "dimen", "android");
            if (resId > 0) {
                height = resources.getDimensionPixelSize(resId);
            } else {
                resId = resources.getIdentifier("navigation_gesture_height", "dimen", "android");
                if (resId > 0) {
                    height = resources.getDimensionPixelSize(resId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * 魅族手势是否开启
     */
    public static boolean isGestureEnabled(Context context) {
        if (!isMeizu()) {
            return false;
        }
        try {
            ContentResolver cr = context.getContentResolver();
            // The setting stores a disabled flag, so 0 or a missing value means gestures are on.
            // The catch branch instead infers gestures from the absence of a platform bar height.
            int disabled = Settings.Global.getInt(cr, "mz_gesture_disabled", 0);
            return disabled == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return getNavBarHeight(context) <= 0;
        }
    }

    /**
     * 魅族底部按钮栏高度
     */
    public static int getActionButtonHeight(Context context) {
        // A device without the action-button dimension gets 0 here rather than the 48 dp fallback.
        if (!hasActionButtons(context)) {
            return 0;
        }
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            // The field is static, so the instance created here only serves as the argument to
            // get. Any failure along the chain, including newInstance, leads to the 48 dp default.
            Object obj = c.newInstance();
            Field field = c.getField("mz_action_button_min_height");
            int id = (int) field.get(obj);
            return context.getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            return DensityUtils.dpToPx(context, 48);
        }
    }

    /**
     * 魅族 / 类原生按钮栏
     */
    public static boolean hasActionButtons(Context context) {
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            Field field = clazz.getField("mz_action_button_min_width");
            int id = (int) field.get(obj);
            // The bar is judged present when the internal min-width dimension resolves to more
            // than 0 px. This check does not test for a Meizu device.
            return context.getResources().getDimensionPixelSize(id) > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
