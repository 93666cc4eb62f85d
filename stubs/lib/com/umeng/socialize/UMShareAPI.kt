// Stand-in for Umeng share (com.umeng.socialize): not served, and sharing to other apps cannot run here; written from this app's calls.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Sign-in and share with other apps. The other apps (WeChat) cannot be reached here, so a
 * sign-in starts and then fails with an error.
 */
class UMShareAPI private constructor() {
    private var config = UMShareConfig()

    fun setShareConfig(config: UMShareConfig) {
        this.config = config
    }

    fun getPlatformInfo(activity: Activity, media: SHARE_MEDIA, listener: UMAuthListener) {
        listener.onStart(media)
        listener.onError(media, ACTION_GET_PROFILE, IllegalStateException("$media is not installed"))
    }

    /** Results of the other apps' screens; none are opened here. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun release() {
    }

    companion object {
        const val ACTION_GET_PROFILE = 2
        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context): UMShareAPI = instance
    }
}
