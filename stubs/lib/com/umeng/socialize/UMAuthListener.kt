// Stand-in for Umeng share (com.umeng.socialize): not served, and sharing to other apps cannot run here; written from this app's calls.
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

/** The outcome of a sign-in with a platform. */
interface UMAuthListener {
    fun onStart(share_media: SHARE_MEDIA?)
    fun onComplete(share_media: SHARE_MEDIA?, i: Int, map: Map<String, String>?)
    fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?)
    fun onCancel(share_media: SHARE_MEDIA?, i: Int)
}
