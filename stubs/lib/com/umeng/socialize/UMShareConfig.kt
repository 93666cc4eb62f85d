// Stand-in for Umeng share (com.umeng.socialize): not served, and sharing to other apps cannot run here; written from this app's calls.
package com.umeng.socialize

/** Share and sign-in settings. */
class UMShareConfig {
    var needAuthOnGetUserInfo = false
        private set

    fun isNeedAuthOnGetUserInfo(need: Boolean): UMShareConfig = apply { needAuthOnGetUserInfo = need }
}
