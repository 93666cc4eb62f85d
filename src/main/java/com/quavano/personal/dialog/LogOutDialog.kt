/*
 * Bottom sheet that asks the user to confirm logging out. The logout button dismisses the sheet
 * and then calls the listener, while the cancel button only dismisses. The listener is a public
 * var, so it can be replaced after the sheet is built.
 */
package com.quavano.personal.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.personal.R

/**
 * 退出
 */
class LogOutDialog(var listener: LogOutListener) : BottomSheetDialogFragment() {

    /**
     * Used when the system re-creates the fragment; its listener does nothing.
     */
    constructor() : this({})

    fun interface LogOutListener {
        fun onLogOut()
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
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_logout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val logOutTv = view.findViewById<TextView>(R.id.logout_tv)
        logOutTv.setOnClickListener {
            // Dismiss is called first, so the listener runs after the sheet has been asked to
            // close.
            dismiss()
            listener.onLogOut()
        }
        val cancelTv = view.findViewById<TextView>(R.id.cancel_tv)
        cancelTv.setOnClickListener {
            dismiss()
        }
    }
}
