/*
 * Builds, without navigating, the ARouter postcard for the intro route; callers navigate it.
 */
package routes

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 新用户引导路由
 */
object GuideRoutes {
    fun buildPostcard(): Postcard {
        return ARouter.getInstance()
            .build("/intro/newUserStartup")
    }
}
