/*
 * Launches a real-name certification screen through ARouter and turns the Intent it returns into a
 * triple of passed flag, certify id and message. The input's Boolean picks which route is built,
 * and the CertifyParam rides along under key_certify_param.
 */
package com.quavano.open.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.quavano.open.entity.CertifyParam
import navigation.IntentRouter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 实名检测协议
 */
class CertifyResultContact : ActivityResultContract<Pair<CertifyParam, Boolean>, Triple<Boolean, String, String>>() {
    override fun createIntent(context: Context, input: Pair<CertifyParam, Boolean>): Intent {
        val postcard = (if (input.second) {
            ARouter.getInstance().build("/open/OpenCertifyActivity")
        } else ARouter.getInstance().build("/open/OpenCertifyNoActivity"))
            .withParcelable("key_certify_param", input.first)
        return IntentRouter.buildIntent(context, postcard)!!
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Triple<Boolean, String, String> {
        // Only code 1000111, which OpenCertifyActivity sets on each of its result paths, lets the
        // passed flag through. Any other code, such as finishing without a result, yields false.
        // Missing extras fall back to empty strings.
        return if (resultCode == 1000111) {
            Triple(intent?.getBooleanExtra("key_certify_result", false) ?: false,
                intent?.getStringExtra("key_certify_id") ?: "",
                intent?.getStringExtra("key_certify_msg") ?: "")
        } else {
            Triple(false,
                intent?.getStringExtra("key_certify_id") ?: "",
                intent?.getStringExtra("key_certify_msg") ?: ""
            )
        }
    }
}
