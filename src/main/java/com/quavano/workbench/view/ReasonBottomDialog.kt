/*
 * Shows a bottom sheet that asks for a text reason and hands it to a ConfirmCallback.
 * onViewCreated sets the title and attaches throttled listeners to the cancel and confirm labels.
 * These listeners share ClickThrottle's last-clicked hash and time with every other throttled view
 * in the app. Cancel only dismisses the sheet. Confirm reads the EditText and passes the text to
 * the callback, except when isAgree is false and the text is empty. The title, flag and callback
 * come only through the constructor, so a sheet the system re-creates cannot get them back.
 */
package com.quavano.workbench.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.workbench.R
import throttle.ClickThrottle

/**
 * isAgree decides whether an empty reason is accepted, callBack receives the entered text, and
 * title is shown in title_tv.
 */
class ReasonBottomDialog(private var isAgree: Boolean, private var callBack: ConfirmCallback, private var title: String) :
    BottomSheetDialogFragment() {

    /**
     * The framework uses this no-argument form when it re-creates the fragment; it supplies false,
     * a no-op lambda and an empty title, and onCreate then dismisses that instance.
     */
    constructor() : this(false, {}, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()

        // Resizes the window when the soft keyboard opens, so the reason field and the buttons
        // stay visible above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cancelTv = view.findViewById<TextView>(R.id.back_tv)
        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        val confirmTv = view.findViewById<TextView>(R.id.confirm_tv)
        val reasonEt = view.findViewById<EditText>(R.id.reason_et)

        titleTv.text = title

        cancelTv.setOnClickListener(CancelClickListener(cancelTv, 1000L, this))
        confirmTv.setOnClickListener(
            ConfirmClickListener(
                confirmTv,
                1000L,
                reasonEt,
                this
            )
        )
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    class CancelClickListener(
        private val clickedView: View,
        private val throttleMs: Long,
        private val dialog: ReasonBottomDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A click on a view other than the last accepted one goes through at once; a repeat
            // click on the same view goes through only after more than throttleMs have passed
            // since the last accepted click.
            if (clickedView.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickedView.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()

                dialog.dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMs) {
                ClickThrottle.lastTime = System.currentTimeMillis()

                dialog.dismiss()
            }
        }

    }

    class ConfirmClickListener(
        private val clickedView: View,
        private val throttleMs: Long,
        private val reasonEt: EditText,
        private val dialog: ReasonBottomDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // This uses the same throttle as cancel. With 1000 ms, taps at 0, 600 and 1200 ms run
            // at 0 and 1200 only, because lastTime moves only on accepted taps, so 1200 − 0 >
            // 1000.
            if (clickedView.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickedView.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()

                val reason = reasonEt.text.toString()
                // With isAgree false, an empty reason shows a centered toast and skips the
                // callback. With isAgree true, the empty string is passed on. This listener leaves
                // the dialog open in both cases.
                if (!dialog.isAgree && reason.isEmpty()) {
                    ToastUtils().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show("请输入审批意见！")
                } else {
                    dialog.callBack.onConfirm(reason)
                }
            } else if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMs) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                val reason = reasonEt.text.toString()
                if (!dialog.isAgree && reason.isEmpty()) {
                    ToastUtils().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show("请输入审批意见！")
                } else {
                    dialog.callBack.onConfirm(reason)
                }
            }
        }

    }


    /**
     * Declared as a fun interface so callers can pass a lambda, as the no-argument constructor
     * does.
     */
    fun interface ConfirmCallback {
        fun onConfirm(content: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.wb_dialog_reason_bottom, container)
    }
}
