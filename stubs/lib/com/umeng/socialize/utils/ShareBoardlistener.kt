// Stand-in for Umeng share (com.umeng.socialize): not served, and sharing to other apps cannot run here; written from this app's calls.
package com.umeng.socialize.utils

import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.SnsPlatform

/** Told which entry of the share board was picked; shareMedia is null for a custom button. */
fun interface ShareBoardlistener {
    fun onclick(snsPlatform: SnsPlatform?, shareMedia: SHARE_MEDIA?)
}
