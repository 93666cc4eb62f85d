/*
 * Each nested object builds an ARouter Postcard for one app-center path taken from
 * RoutePaths.AppCenterRoutes. The card is returned without navigating, so the caller can add
 * extras and then call navigation on it.
 */
package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 应用中心页面的路由 Postcard 构造。
 */
class AppCenterNavigator {
    object AddApplicationPostcard {
        fun buildPostcard(): Postcard = ARouter.getInstance().build(RoutePaths.AppCenterRoutes.addApplication)
    }
    object AppSettingPostcard {
        fun buildPostcard(): Postcard = ARouter.getInstance().build(RoutePaths.AppCenterRoutes.appSetting)
    }
    object AppSearchPostcard {
        fun buildPostcard(): Postcard = ARouter.getInstance().build(RoutePaths.AppCenterRoutes.appSearch)
    }
}
