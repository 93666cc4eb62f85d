// Stand-in for Umeng share (com.umeng.socialize): not served, and sharing to other apps cannot run here; written from this app's calls.
package com.umeng.socialize.bean

import com.umeng.socialize.shareboard.SnsPlatform

/** The platforms shared to. */
enum class SHARE_MEDIA(private val showWord: String) {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈");

    /** This platform as an entry of the share board. */
    fun toSnsPlatform(): SnsPlatform = SnsPlatform(showWord, name, this)
}
