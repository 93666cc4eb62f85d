package app.routes

import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 登录页面路由
 */
class LoginRoute {

    /**
     * 一键登录页面路由
     */
    object OneKeyLoginRoute {
        /**
         * 标记是否已启动，默认为false。
         */
        private var launched = false

        /** Set by WygUserManager.logout: true when it ended a session (a token was kept), false for a user never signed in. */
        var signedOut = false

        /**
         * 启动一键登录页面
         */
        fun launch(launcher: ActivityResultLauncher<Void>) {
            Log.e("TAG", "postcard:launch $launched", null)
            // launched is shared with createPostcard. Once either path has run, both refuse to
            // open the page again until reset is called.
            if (launched) {
                return
            }
            launcher.launch(null)
            // The flag is set only after launch(null) returns. If that call throws, the flag stays
            // false and a later call tries again.
            launched = true
        }

        /**
         * 创建一键登录页面的postcard
         */
        fun createPostcard(): Postcard? {
            // Returns null when the page was already started, so callers must handle a null
            // postcard.
            Log.e("TAG", "postcard: $launched", null)
            // 已经启动过，不需要在启动了
            if (launched) return null

            // 设置为已启动
            launched = true

            // After a sign-out (退出登录, KICK_OUT, an expired token) the page starts alone with FLAG_ACTIVITY_CLEAR_TASK:
            // the signed-out user's screens end, and back from it leaves the app. A user who never signed in (the
            // app's start) keeps the main screen under it (FLAG_ACTIVITY_CLEAR_TOP), where back lands after signing up.
            return ARouter.getInstance()
                .build("/login/oneKeyLoginPage")
                .withFlags(if (signedOut) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK else Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        /**
         * 重置启动状态
         */
        fun reset() {
            // Must be called once the login page is gone. Otherwise launch and createPostcard
            // remain no-ops.
            launched = false
        }
    }

    /**
     * 忘记密码页面
     */
    object ForgetPwdRoute {
        const val KEY_PHONE = "phone"
        const val KEY_EDITABLE = "editable"

        /**
         * Nulls become "" and false, so the receiver always gets both extras.
         */
        fun buildPostcard(phone: String?, editable: Boolean?): Postcard {
            return ARouter.getInstance()
                .build("/login/newForgetPwdActivity")
                .withString(KEY_PHONE, phone ?: "")
                .withBoolean(KEY_EDITABLE, editable ?: false)
        }
    }

    /**
     * 选择使用页面
     */
    object ChooseUseRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance()
                .build("/login/chooseUseActivity")
        }
    }

    /**
     * 企业使用页面
     */
    object EntUseRoute {
        fun buildPostcard(): Postcard {
            return ARouter.getInstance()
                .build("/login/entUseActivity")
        }
    }
}
