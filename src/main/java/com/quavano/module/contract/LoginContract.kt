/*
 * Activity-result contract that opens the one-key login route through ARouter and reports whether
 * the user ended up logged in.
 */
package com.quavano.module.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.alibaba.android.arouter.facade.Postcard
import navigation.IntentRouter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 打开一键登录页，返回是否已登录
 */
open class LoginContract : ActivityResultContract<Void?, Boolean?>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        val postcard: Postcard = ARouter.getInstance()
            .build("/login/oneKeyLoginPage")
        val intent = IntentRouter.buildIntent(context, postcard)
        intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Throws a NullPointerException if IntentRouter returns no intent.
        return intent!!
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
        // Only result code 1002 carries an answer, read from key_is_login with false when it is
        // missing; any other code yields null.
        return if (resultCode == 1002) intent?.getBooleanExtra(
            "key_is_login",
            false
        ) ?: false else null
    }
}
