/*
 * Base for chat screens: after the parent's data setup it picks a status bar style by API level,
 * and every subclass shares one layout.
 */
package com.quavano.im.chat.base

import android.graphics.Color
import android.os.Build
import android.view.View
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity

abstract class ChatBaseActivity : ImBaseActivity() {
    override fun onPrepareData() {
        super.onPrepareData()
        // 6.0 及以下用半透明黑色状态栏，更高版本改用浅色状态栏（深色图标）
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.parseColor("#7f000000")
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val option = window.decorView.systemUiVisibility
            // OR-ing keeps the system UI flags already set and adds only the light status bar
            // flag.
            window.decorView.systemUiVisibility = option or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun getLayoutId(): Int = R.layout.im_activity_commom_layout
}
