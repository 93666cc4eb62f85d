/*
 * Shows a bottom sheet of phone-number actions whose four ActionCallback handlers come in through
 * the primary constructor. Each action button runs its handler through the debounced listener and
 * then dismisses the sheet; cancel only dismisses. The no-argument constructor fills every handler
 * with an empty lambda, and onCreate closes any instance rebuilt from saved state rather than
 * leaving it with those. onStart stretches the window to full width along the bottom edge.
 */
package com.quavano.im.contacts.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavano.im.R
import com.quavano.module.base.BaseDialogFragment
import throttle.ClickThrottle

/**

联系人模块 **/
class PhoneBottomDialog(private var copyCallCallback: ActionCallback, private var saveCallback: ActionCallback, private var callCallback: ActionCallback, private var videoCallCallback: ActionCallback) : BaseDialogFragment() {

    /**
     * Empty lambdas compile here because ActionCallback is a fun interface; the framework uses
     * this no-argument form when it recreates the fragment.
     */
    constructor() : this({}, {}, {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist only after the dialog has been created, so if either is
        // missing the default layout is left as it is.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        dialog.setCanceledOnTouchOutside(true)
        this.isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancelTv = view.findViewById<TextView>(R.id.im_phone_cancel_tv)
        val saveTv = view.findViewById<TextView>(R.id.im_phone_save_phone_tv)
        val callTv = view.findViewById<TextView>(R.id.im_phone_call_phone_tv)
        val copyTv = view.findViewById<TextView>(R.id.im_phone_copy_phone_tv)
        val videoCallTv = view.findViewById<TextView>(R.id.im_phone_video_call_tv)
        // The handler runs before dismiss, so it executes while the fragment is still attached.
        videoCallTv.setDebouncingListener {
            videoCallCallback.onAction()
            dismiss()
        }
        saveTv.setDebouncingListener {
            saveCallback.onAction()
            dismiss()
        }
        callTv.setDebouncingListener {
            callCallback.onAction()
            dismiss()
        }
        copyTv.setDebouncingListener {
            copyCallCallback.onAction()
            dismiss()
        }
        cancelTv.setDebouncingListener {
            dismiss()
        }
    }

    /**
     * DialogFragment reads this id when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.im_dialog_phone_bottom, container)
    }

    /**
     * A single-method interface lets callers pass plain lambdas.
     */
    fun interface ActionCallback {
        fun onAction()
    }
}

// Runs the action on click, ignoring repeated clicks on the same view within the given interval
private inline fun View.setDebouncingListener(interval: Long = 1000L, crossinline action: () -> Unit) {
    // Throttle state lives in the shared ClickThrottle object, not per view. A click on a view
    // whose hash differs from the last recorded hash always runs. A repeat on the same view runs
    // only after more than interval ms. For example, with 1000 ms, clicks at 0, 600 and 1200 run
    // at 0 and 1200, because the ignored click does not reset the time.
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val hash = this@setDebouncingListener.hashCode()
            if (hash != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = this@setDebouncingListener.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                action()
            }
        }
    })
}
