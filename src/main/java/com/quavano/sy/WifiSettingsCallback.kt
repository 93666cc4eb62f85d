/*
 * Network-prompt callback. When open is true it launches the system Wi-Fi settings screen; for
 * either answer it clears the activity's isNetworkDisconnected flag.
 */
package com.quavano.sy

import android.content.Intent
import android.provider.Settings

/**
 * 网络提示对话框回调：确认时打开 WLAN 设置
 */
internal class WifiSettingsCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        if (open) {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            activity.startActivity(intent)
        }
        activity.isNetworkDisconnected = false
    }
}
