// Stand-in for Umeng share (com.umeng.socialize): not served, and sharing to other apps cannot run here; written from this app's calls.
package com.umeng.socialize.shareboard

import com.umeng.socialize.bean.SHARE_MEDIA

/** An entry of the share board: a platform or a custom button (keyword names it). */
class SnsPlatform(@JvmField val mShowWord: String, @JvmField val mKeyword: String, @JvmField val mPlatform: SHARE_MEDIA?)
