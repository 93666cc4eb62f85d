/*
 * A bottom sheet offering three choices: take a photo, pick a local picture, or cancel. The first
 * two run their matching callback and then dismiss the sheet; cancel only dismisses. All three
 * listeners share the global ClickThrottle state (last view id and last click time), so a repeated
 * tap is filtered across the whole sheet, not per button. The no-argument constructor gives empty
 * callbacks so the system can rebuild the fragment, and onCreate then closes such a rebuilt
 * instance.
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

/*
 * 选拍／拍照弹窗
 */
class PictureBottomDialog(
    private val takeCallback: ActionCallback,
    private val photoCallback: ActionCallback,
) :
    BottomSheetDialogFragment() {

    /**
     * Empty lambdas are accepted here because ActionCallback is a fun interface, so each converts
     * to a callback that does nothing.
     */
    constructor() : this({}, {})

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
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.im_dialog_picture_bottom, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancel = view.findViewById<TextView>(R.id.im_picture_cancel_tv)
        val take = view.findViewById<TextView>(R.id.im_picture_take_tv)
        val local = view.findViewById<TextView>(R.id.im_picture_local_tv)
        take.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A tap passes if it comes from a different view than the last accepted one, or
                // from the same view more than 1000 ms later. Example: take at t=0 is accepted;
                // take again at t=600 is ignored; take at t=1200 is accepted; cancel at t=300
                // passes at once because its hashCode differs.
                if (take.hashCode() != ClickThrottle.lastViewId) {
                    ClickThrottle.lastViewId = take.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    // The callback runs before dismiss, so the caller acts while the fragment is
                    // still attached.
                    takeCallback.onChosen()
                    dismiss()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    takeCallback.onChosen()
                    dismiss()
                }
            }
        })
        local.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (local.hashCode() != ClickThrottle.lastViewId) {
                    ClickThrottle.lastViewId = local.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    photoCallback.onChosen()
                    dismiss()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    photoCallback.onChosen()
                    dismiss()
                }
            }
        })
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (cancel.hashCode() != ClickThrottle.lastViewId) {
                    ClickThrottle.lastViewId = cancel.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    dismiss()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    dismiss()
                }
            }
        })
    }

    /**
     * Being a fun interface, callers can pass a plain Kotlin lambda for each choice.
     */
    fun interface ActionCallback {
        fun onChosen()
    }
}
