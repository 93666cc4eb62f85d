// Stand-in for Umeng share (com.umeng.socialize): not served, and sharing to other apps cannot run here; written from this app's calls.
package com.umeng.socialize

import android.app.Activity
import android.app.AlertDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener

/** The share board: a list of the platforms and custom buttons; a pick goes to the callback. */
class ShareAction(private val activity: Activity) {
    private val entries = ArrayList<SnsPlatform>()
    private var callback: ShareBoardlistener? = null

    fun setDisplayList(vararg media: SHARE_MEDIA): ShareAction = apply {
        entries.removeAll { it.mPlatform != null }
        entries.addAll(0, media.map { it.toSnsPlatform() })
    }

    /** A custom entry; the icons are drawable names, not shown by this stand-in. */
    fun addButton(showWord: String, keyword: String, icon: String, grayIcon: String): ShareAction = apply {
        entries.add(SnsPlatform(showWord, keyword, null))
    }

    fun setShareboardclickCallback(listener: ShareBoardlistener?): ShareAction = apply { callback = listener }

    fun open() {
        if (activity.isFinishing || entries.isEmpty()) return
        val shown = entries.toList()
        AlertDialog.Builder(activity)
            .setItems(shown.map { it.mShowWord }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                callback?.onclick(shown[which], shown[which].mPlatform)
            }
            .show()
    }
}
