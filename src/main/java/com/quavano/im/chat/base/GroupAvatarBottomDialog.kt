/*
 * Bottom sheet with three actions on a group avatar URL: check, edit or cancel. The caller
 * supplies the URL and two callbacks. Check and edit pass the URL to their own callback and then
 * close the sheet, while cancel only closes it. Every tap goes through a process-wide throttle
 * that stores the last view's hash and the time, so a repeat tap on the same view within one
 * second is dropped.
 */
package com.quavano.im.chat.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.im.R
import throttle.ClickThrottle

class GroupAvatarBottomDialog(
    var url: String,
    var checkCallback: UrlCallback,
    var editCallback: UrlCallback
) : BottomSheetDialogFragment() {

    /**
     * No-argument constructor, which fragment recreation needs; it fills in an empty URL and two
     * callbacks that do nothing.
     */
    constructor() : this("", {}, {})

    /**
     * Single-method interface, so callers can pass a lambda that receives the URL.
     */
    fun interface UrlCallback {
        fun onResult(url: String)
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.im_dialog_avatar_bottom, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancelView: TextView = view.findViewById(R.id.im_avatar_cancel_tv)
        val checkView: TextView = view.findViewById(R.id.im_avatar_check_tv)
        val editView: TextView = view.findViewById(R.id.im_avatar_edit_tv)

        // 同一个控件 1 秒内的重复点击不处理
        checkView.setOnClickListener {
            // A tap on a view other than the last one recorded always runs and becomes the new
            // reference. Example: check at 0 ms runs, check again at 600 ms is ignored, and check
            // at 1200 ms runs because more than 1000 ms have passed.
            if (checkView.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = checkView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                checkCallback.onResult(url)
                dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                checkCallback.onResult(url)
                dismiss()
            }
        }
        // Same throttle logic as check, but the URL goes to editCallback.
        editView.setOnClickListener {
            if (editView.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = editView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                editCallback.onResult(url)
                dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                editCallback.onResult(url)
                dismiss()
            }
        }

        // Cancel uses the shared throttle only to close the sheet, and no callback runs.
        cancelView.setOnClickListener {
            if (cancelView.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = cancelView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
            }
        }
    }


}
