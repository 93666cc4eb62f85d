/*
 * Launches driving navigation to a latitude/longitude in one of three map apps, and falls back to
 * an app-store page or a web page when no app accepts the request. Each public navigate method
 * sets the order of package targets. When isHuaweiDevice is true it tries the Hm/Ohos package
 * first and then the Android package; otherwise it tries only the Android package. Each private
 * launch method builds a deep-link URI, pins the Intent to one package and returns false on any
 * exception, so the caller moves on to the next target. The class holds only constant package
 * names, so one instance can serve any number of calls.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.net.toUri
import com.blankj.utilcode.util.AppUtils
import java.net.URLEncoder

class MapNavigator {
    /**
     * The Android package names are the ones passed to openAppStore and the install checks. The Hm
     * and Ohos names are used only as launch targets when isHuaweiDevice is true.
     */
    private val amapPackageName = "com.autonavi.minimap"
    private val amapHmPackageName = "com.amap.hmapp"
    private val baiduPackageName = "com.baidu.BaiduMap"
    private val baiduHmPackageName = "com.baidu.BaiduMap.hm"
    private val tencentPackageName = "com.tencent.map"
    private val tencentOhosPackageName = "com.tencent.mapohos"

    /**
     * 跳转应用市场
     */
    fun openAppStore(context: Context, packageName: String) {
        // Any exception while building or starting the market Intent is logged and swallowed, so
        // the web fallback below still runs.
        try {
            // 尝试跳转到应用商店
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "market://details?id=$packageName".toUri()
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                return
            }
        } catch (e: Exception) {
            // 忽略异常
            Log.w("MapNavigator", "跳转应用市场失败", e)
        }

        // 如果无法跳转，则打开网页版
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Only the three Android package names have their own page; any other value, including
            // the Hm/Ohos names, gets the first URL. This Intent is started outside the try, so an
            // exception here reaches the caller.
            data = when (packageName) {
                amapPackageName -> "https://app.amap.com/".toUri()
                baiduPackageName -> "https://map.baidu.com/mobile".toUri()
                tencentPackageName -> "https://pr.map.qq.com/j/tmap/download".toUri()
                else -> "https://app.amap.com/".toUri()
            }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 使用百度地图进行导航
     */
    fun navigateWithBaiduMap(context: Context, lat: Double, lng: Double, poiName: String) {
        // Each launch call returns true only if startActivity did not throw, so the chain stops at
        // the first package that accepted the Intent. openAppStore is reached only after every
        // attempt has failed.
        if (isHuaweiDevice()) {
            // 优先使用鸿蒙版百度地图
            if (launchBaiduHmApp(context, lat, lng, poiName)) return
            // 如果鸿蒙版失败，尝试Android版
            if (launchBaiduMapApp(context, lat, lng, poiName)) return
        } else {
            // 直接尝试Android版
            if (launchBaiduMapApp(context, lat, lng, poiName)) return
        }

        // 如果都失败，跳转应用市场
        openAppStore(context, baiduPackageName)
    }

    /**
     * 使用高德地图进行导航
     */
    fun navigateWithAmap(context: Context, lat: Double, lng: Double, poiName: String) {
        // Same order as navigateWithBaiduMap, using the Amap packages. The store fallback always
        // targets the Android package name.
        if (isHuaweiDevice()) {
            // 优先使用鸿蒙版高德地图
            if (launchAmapHmApp(context, lat, lng, poiName)) return
            // 如果鸿蒙版失败，尝试Android版
            if (launchAmapApp(context, lat, lng, poiName)) return
        } else {
            // 直接尝试Android版
            if (launchAmapApp(context, lat, lng, poiName)) return
        }

        // 如果都失败，跳转应用市场
        openAppStore(context, amapPackageName)
    }

    /**
     * 使用腾讯地图进行导航
     */
    fun navigateWithTencentMap(context: Context, lat: Double, lng: Double, poiName: String) {
        // Same chain with the Tencent packages. When isHuaweiDevice is false, the Ohos package is
        // never tried.
        if (isHuaweiDevice()) {
            // 优先使用鸿蒙版腾讯地图
            if (launchTencentOhosApp(context, lat, lng, poiName)) return
            // 如果鸿蒙版失败，尝试Android版
            if (launchTencentMapApp(context, lat, lng, poiName)) return
        } else {
            // 直接尝试Android版
            if (launchTencentMapApp(context, lat, lng, poiName)) return
        }

        // 如果都失败，跳转应用市场
        openAppStore(context, tencentPackageName)
    }

    private fun launchAmapApp(context: Context, lat: Double, lng: Double, poiName: String): Boolean {
        // Builds a route-plan URI from the destination name and coordinates; for example, lat 39.9
        // and lng 116.4 give dlat=39.9 and dlon=116.4. dev and t are sent as fixed values, and
        // appendQueryParameter encodes each value, so poiName may contain spaces or non-ASCII
        // text.
        return try {
            val uri = "androidamap://route/plan/".toUri().buildUpon()
                .appendQueryParameter(
                    "sourceApplication",
                    AppUtils.getAppName()
                )
                .appendQueryParameter("dname", poiName)
                .appendQueryParameter("dlat", lat.toString())
                .appendQueryParameter("dlon", lng.toString())
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0")

            Intent(Intent.ACTION_VIEW, uri.build()).apply {
                // setPackage keeps the system from handing the link to another app. If that
                // package is absent, startActivity throws ActivityNotFoundException, which is
                // caught and becomes false.
                setPackage(amapPackageName)
                // NEW_TASK lets the Intent start from a non-Activity Context such as the
                // application context; every Intent in this class sets it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
            true
        } catch (e: Exception) {
            Log.w("MapNavigator", "启动Android版高德地图失败", e)
            false
        }
    }

    private fun launchBaiduMapApp(context: Context, lat: Double, lng: Double, poiName: String): Boolean {
        return try {
            val uri = "baidumap://map/direction".toUri().buildUpon()
                .appendQueryParameter("destination", "latlng:$lat,$lng|name:${URLEncoder.encode(poiName, "UTF-8")}")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", AppUtils.getAppName())
                .appendQueryParameter("coord_type", "gcj02")

            Intent(Intent.ACTION_VIEW, uri.build()).apply {
                setPackage(baiduPackageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
            true
        } catch (e: Exception) {
            Log.w("MapNavigator", "启动Android版高德地图失败", e)
            false
        }
    }

    private fun launchTencentMapApp(context: Context, lat: Double, lng: Double, poiName: String): Boolean {
        return try {
            // tocoord is written latitude first as "lat,lng", for example "39.9,116.4".
            val uri = "qqmap://map/routeplan".toUri().buildUpon()
                .appendQueryParameter("type", "drive")
                .appendQueryParameter("to", poiName)
                .appendQueryParameter("tocoord", "$lat,$lng")

            Intent(Intent.ACTION_VIEW, uri.build()).apply {
                setPackage(tencentPackageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
            true
        } catch (e: Exception) {
            Log.w("MapNavigator", "启动Android版高德地图失败", e)
            false
        }
    }

    private fun launchAmapHmApp(context: Context, lat: Double, lng: Double, poiName: String): Boolean {
        return try {
            // Same parameters as launchAmapApp, but with the amapuri scheme and the Hm package.
            val uri = "amapuri://route/plan/".toUri().buildUpon()
                .appendQueryParameter(
                    "sourceApplication",
                    AppUtils.getAppName()
                )
                .appendQueryParameter("dname", poiName)
                .appendQueryParameter("dlat", lat.toString())
                .appendQueryParameter("dlon", lng.toString())
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0")

            Intent(Intent.ACTION_VIEW, uri.build()).apply {
                setPackage(amapHmPackageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
            true
        } catch (e: Exception) {
            Log.w("MapNavigator", "启动鸿蒙版高德地图失败", e)
            false
        }
    }

    private fun launchBaiduHmApp(context: Context, lat: Double, lng: Double, poiName: String): Boolean {
        return try {
            val uri = "baidumap://map/direction".toUri().buildUpon()
                .appendQueryParameter("destination", "latlng:$lat,$lng|name:$poiName")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", AppUtils.getAppName())
                .appendQueryParameter("coord_type", "gcj02")

            Intent(Intent.ACTION_VIEW, uri.build()).apply {
                setPackage(baiduHmPackageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
            true
        } catch (e: Exception) {
            Log.w("MapNavigator", "启动鸿蒙版高德地图失败", e)
            false
        }
    }

    private fun launchTencentOhosApp(context: Context, lat: Double, lng: Double, poiName: String): Boolean {
        return try {
            // Same URI as launchTencentMapApp; only the target package differs.
            val uri = "qqmap://map/routeplan".toUri().buildUpon()
                .appendQueryParameter("type", "drive")
                .appendQueryParameter("to", poiName)
                .appendQueryParameter("tocoord", "$lat,$lng")

            Intent(Intent.ACTION_VIEW, uri.build()).apply {
                setPackage(tencentOhosPackageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also { context.startActivity(it) }
            true
        } catch (e: Exception) {
            Log.w("MapNavigator", "启动鸿蒙版高德地图失败", e)
            false
        }
    }

    /**
     * The install checks look only at the Android package names, so a device with only an Hm/Ohos
     * variant installed reports false.
     */
    fun isBaiduMapInstalled(context: Context): Boolean {
        return isPackageInstalled(context, baiduPackageName)
    }

    fun isAmapInstalled(context: Context): Boolean {
        return isPackageInstalled(context, amapPackageName)
    }

    fun isTencentMapInstalled(context: Context): Boolean {
        return isPackageInstalled(context, tencentPackageName)
    }

    private fun isHuaweiDevice(): Boolean {
        // Detection depends only on whether the class named below can be loaded;
        // ClassNotFoundException maps to false.
        return try {
            Class.forName("com.huawei.system.BuildEx")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo with flags 0 throws NameNotFoundException for an absent package, and
            // that is turned into false.
            context.packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
