/*
 * Shows a bottom sheet with cancel, delete and share rows and reports the chosen action to its
 * caller. The caller opens it through showOperateSheet, which shows the fragment and then stores a
 * callback. The delete and share listeners call that callback with DELETE or FORWARD, then dismiss
 * the sheet. All three listeners share throttle state held on ClickThrottle. A click on a
 * different view than the last one recorded acts at once. A repeat click on the same view acts
 * only once more than its interval has passed.
 */
package com.quavano.im.chat.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import throttle.ClickThrottle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.im.R
import com.quavano.im.databinding.ImCollectDetailDialogOperateBinding

class CollectDetailOperateBottomDialog : BottomSheetDialogFragment() {

    /**
     * Makes the sheet closable by an outside touch or by back. If there is no dialog yet, it
     * returns without changing anything.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            this.isCancelable = true
        } ?: return
    }

    /**
     * Assigned only by showOperateSheet. A sheet shown without it (as one the system recreates)
     * closes in onViewCreated, before any row can be clicked.
     */
    private lateinit var onOperateClickAction: (OperateType) -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet recreated by the system has no callback, so it closes instead of showing its rows.
        if (!::onOperateClickAction.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        val bind = ImCollectDetailDialogOperateBinding.bind(view)
        // Each row gets a 1000 ms throttle interval.
        bind.imDialogOperateCancelLl.setOnClickListener(CancelClickListener(bind.imDialogOperateCancelLl, 1000, dialog = this))
        bind.imDialogOperateDeleteLl.setOnClickListener(DeleteClickListener(bind.imDialogOperateDeleteLl, 1000, this))
        bind.imDialogOperateShareLl.setOnClickListener(ShareClickListener(bind.imDialogOperateShareLl, 1000, this))

    }


    /**
     * show only commits a fragment transaction and does not run it at once, so the callback
     * assigned after it is already set when onViewCreated checks it.
     */
    fun showOperateSheet(fragmentManager: FragmentManager, tag: String?, onOperateClickAction: (OperateType) -> Unit) {
        super.show(fragmentManager, tag)
        this.onOperateClickAction = onOperateClickAction
    }

    override fun getTheme(): Int = R.style.Theme_NoWiredStrapInNavigationBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The two-argument inflate attaches the layout to container only when container is
        // non-null.
        return inflater.inflate(R.layout.im_collect_detail_dialog_operate,container)
    }

    class CancelClickListener(val clickView: View, val intervalTime: Long, val dialog: CollectDetailOperateBottomDialog) : View.OnClickListener {

        override fun onClick(v: View?) {

            // Trace: cancel clicked at t=0 records its hash. Delete clicked at t=200 has another
            // hash, so it acts at once. A second delete click at t=700 is only 500 ms later, which
            // is not over 1000, so it is ignored. A delete click at t=1300 acts.
            if (clickView.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = clickView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dialog.dismissAllowingStateLoss()
            } else {
                if ((System.currentTimeMillis() - ClickThrottle.lastClickTime) > intervalTime) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    class DeleteClickListener(val clickView: View, val intervalTime: Long, val dialog: CollectDetailOperateBottomDialog) : View.OnClickListener {

        override fun onClick(v: View?) {

            if (clickView.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = clickView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // The callback runs before the dismiss, so the caller handles the choice while the
                // sheet still exists.
                dialog.onOperateClickAction(OperateType.DELETE)
                dialog.dismissAllowingStateLoss()
            } else {
                if ((System.currentTimeMillis() - ClickThrottle.lastClickTime) > intervalTime) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    dialog.onOperateClickAction(OperateType.DELETE)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    class ShareClickListener(val clickView: View, val intervalTime: Long, val dialog: CollectDetailOperateBottomDialog) : View.OnClickListener {

        override fun onClick(v: View?) {

            if (clickView.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = clickView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // The share row reports FORWARD; OperateType has no separate share value.
                dialog.onOperateClickAction(OperateType.FORWARD)
                dialog.dismissAllowingStateLoss()
            } else {
                if ((System.currentTimeMillis() - ClickThrottle.lastClickTime) > intervalTime) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    dialog.onOperateClickAction(OperateType.FORWARD)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
