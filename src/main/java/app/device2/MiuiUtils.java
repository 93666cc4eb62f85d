/*
 * Helpers for MIUI that rely on reflection into framework internals. They read system properties,
 * detect MIUI and its major version, check whether an activity theme is translucent or floating,
 * clear an activity's fixed screen orientation, and toggle dark status-bar icons through MIUI's
 * extra window flags. Each reflective call swallows its failures and leaves a default: the given
 * default string, false, or no change. isMiui and getMiuiVersion read the same version-name
 * property, so getMiuiVersion reads it twice.
 */
package app.device2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 *
 * 类描述：小米 / MIUI
 *
 */
public class MiuiUtils
{


    /**
     * A non-empty value of this system property is what marks a device as MIUI.
     */
    public static final String miuiVersionProperty="ro.miui.ui.version.name";

    /**
     * The name of the static int field read from MiuiWindowManager$LayoutParams to get the dark
     * status-bar flag bit.
     */
    public static final String darkModeFlagName ="EXTRA_FLAG_STATUS_BAR_DARK_MODE";


    /**
     * 重置屏幕方向为未指定
     *
     * @param activity
     *            当前的Activity对象
     */
    public static void resetScreenOrientation(Activity activity) {
        try {
            // Writes screenOrientation on the ActivityInfo held in Activity's private
            // mActivityInfo field. If that info is null, nothing changes.
            Field activityOrientationField = Activity.class.getDeclaredField("mActivityInfo");
            activityOrientationField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityOrientationField.get(activity);
            if (activityInfo != null) {
                activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
            activityOrientationField.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取默认的属性值
     *
     * @param key
     *            属性名，类似于xxx.xxx.xxx的格式
     * @param defValue
     *            默认值
     * @return 属性值，获取失败返回默认值
     */
    public static String getSystemProperty(String key, String defValue) {
        String value = defValue;
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            // SystemProperties.get(key, def) is static, so the class object passed as receiver is
            // ignored. On any failure, value keeps defValue.
            value = (String) get.invoke(clz, key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 判断是否为MIUI系统
     *
     * @return MIUI系统返回true，否则返回false
     */
    public static boolean isMiui() {
        // The empty-string default means a missing property reads as not MIUI.
        return !TextUtils.isEmpty(getSystemProperty(miuiVersionProperty, ""));
    }

    /**
     * 判断是否为MIUI-V6及以上版本
     *
     * @return 是返回true，否则返回false
     */
    public static boolean isMiuiV6OrAbove() {
        String miuiVersion = getMiuiVersion();

        if (!miuiVersion.isEmpty()) {
            try {
                // substring(1) drops the leading character. "V12" parses to 12 and returns true,
                // while "V5" returns false. Values such as "V" or "V12.5" throw
                // NumberFormatException and count as below V6.
                int miuiVersionCode = Integer.parseInt(miuiVersion.substring(1));
                if (miuiVersionCode >= 6) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // 版本号格式无法解析时按低版本处理
            }
        }

        return false;
    }

    /**
     * 判断Activity是否包含透明/半透明Theme
     *
     * @param activity
     *            需要判断的Activity对象
     * @return 存在返回true，否则返回false
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating  = false;

        try {
            Class<?> styleableClass=Class.forName("com.android.internal.R$styleable");
            Field windowField=styleableClass.getField("Window");
            // The framework's Window styleable attribute array is fetched reflectively; its field
            // is static, hence the null receiver.
            int[] styleableRes=(int[])windowField.get(null);
            @SuppressLint("PrivateApi") final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                // The static ActivityInfo.isTranslucentOrFloating is called with a null receiver.
                // The finally block recycles the TypedArray even when this call fails.
                isTranslucentOrFloating  = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @param window
     *            需要设置的窗口
     * @param dark
     *            是否把状态栏字体及图标颜色设置为深色
     */
    @SuppressLint("PrivateApi")
    public static void setStatusBarDarkMode(Window window, boolean dark) {
        if(window==null){
            return;
        }
        Class<? extends Window> clazz = window.getClass();
        try {
            //获取 MiuiWindowManager$LayoutParams
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            //可以设置字体颜色的flag
            Field field = layoutParams.getField(darkModeFlagName);
            int darkModeFlag = field.getInt(layoutParams);
            // setExtraFlags(value, mask) changes only the bits in mask. Passing the flag as both
            // value and mask sets dark icons, while passing 0 with the flag as mask clears them.
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                //状态栏字体及图标变为深色
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (ClassNotFoundException e) {
            // 找不到MIUI的LayoutParams类时忽略
        } catch (Exception e) {
            // 其它反射失败时忽略
        }
    }

    /**
     * 获取MIUI的版本号
     *
     * @return MIUI版本号
     */
    public static String getMiuiVersion() {
        // Returns "" on non-MIUI devices, which isMiuiV6OrAbove treats as not V6.
        return isMiui() ? getSystemProperty(miuiVersionProperty, "") : "";
    }
}
