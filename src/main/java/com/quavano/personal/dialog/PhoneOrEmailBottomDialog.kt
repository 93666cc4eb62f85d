/*
 * Shows a bottom sheet offering a phone number and, when there is no phone, an email to copy.
 * Tapping the phone hands it to the caller's ContentCallback. The copy action puts the phone (or
 * else the email) on the clipboard, and cancel just closes the sheet. All three click handlers
 * read and write the shared ClickThrottle fields, so a quick second tap on the same view is
 * dropped while a tap on another view goes through at once.
 */
package com.quavano.personal.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.personal.R
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisible
import throttle.ClickThrottle

class PhoneOrEmailBottomDialog(private val phone: String?, private val email: String?,
                               private val callBack: ContentCallback) :
        BottomSheetDialogFragment() {

    /**
     * The fragment framework re-creates fragments through a public no-argument constructor; this
     * one supplies no phone, no email and a callback that does nothing.
     */
    constructor() : this(null, null, {})

    /**
     * BottomSheetDialogFragment builds its dialog with the style returned here.
     */
    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cancelTv = view.findViewById<TextView>(R.id.cancel_tv)
        val copyTv = view.findViewById<TextView>(R.id.copy_tv)
        val phoneTv = view.findViewById<TextView>(R.id.phone_tv)
        val phoneLl = view.findViewById<LinearLayout>(R.id.phone_ll)
        // With no phone, the phone row is hidden and the copy action stays only if there is an
        // email to copy; with a phone, the copy action keeps whatever visibility the layout gives
        // it.
        if (phone.isNullOrEmpty()) {
            phoneLl.setGone()
            if (email.isNullOrEmpty()) {
                copyTv.setGone()
            } else {
                copyTv.setVisible()
                copyTv.setTextColorRes(R.color.wyg_intro_primary)
            }
        } else {
            phoneLl.setVisible()
            phoneTv.text = phone
        }

        phoneTv.setOnClickListener {
            // Ignore repeated clicks on the same view within one second
            if (phoneTv.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = phoneTv.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // A null phone makes the tap do nothing, so the sheet stays open.
            phone?.let {
                callBack.accept(it)
                dismiss()
            }
        }
        copyTv.setOnClickListener {
            if (copyTv.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = copyTv.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            if (phone.isNullOrEmpty()) {
                ClipboardUtils.copyText("Label", email)
            } else {
                ClipboardUtils.copyText("Label", phone)
            }
            ToastUtils.showShort("复制成功")
            dismiss()
        }
        cancelTv.setOnClickListener {
            if (cancelTv.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = cancelTv.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            dismiss()
        }
    }

    /**
     * A fun interface, so callers, like the no-argument constructor, can pass a plain lambda.
     */
    fun interface ContentCallback {
        fun accept(content: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_phone_or_email_bottom, container)
        return rootView
    }
}
