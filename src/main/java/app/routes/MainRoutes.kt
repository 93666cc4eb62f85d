/*
 * Builds ARouter Postcards for the splash, main and scheme routes. Each nested object returns a
 * Postcard for one path with no extras, which the caller navigates or extends with extras and
 * flags first.
 */
package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 主模块路由。
 */
object MainRoutes {

    /**
     * Splash
     */
    object SplashRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance()
                .build("/wyg/splash")
        }
    }

    /**
     * Main / Root
     */
    object MainActivityRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance()
                .build("/wyg/main")
        }
    }

    /**
     * Scheme 跳转
     */
    object SchemeRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance()
                .build("/wyg/scheme")
        }
    }
}
