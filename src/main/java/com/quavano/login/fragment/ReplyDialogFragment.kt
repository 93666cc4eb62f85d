/*
 * Two-button dialog that reports the pressed button to a ReplyListener and then closes itself. The
 * cancel button triggers onBack and the change button triggers onChange. An instance that the
 * system rebuilds dismisses itself in onCreate.
 */
package com.quavano.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.quavano.login.R
import com.quavano.module.base.BaseDialogFragment

class ReplyDialogFragment(private var callBack: ReplyListener) : BaseDialogFragment() {
    /**
     * No-argument constructor used for framework recreation; it supplies a listener whose methods
     * do nothing.
     */
    constructor() : this(object : ReplyListener {
        override fun onChange() {}
        override fun onBack() {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cancelTv: AppCompatTextView = view.findViewById(R.id.cancel)
        val changeTv: AppCompatTextView = view.findViewById(R.id.change)

        cancelTv.setOnClickListener {
            // In both handlers the listener is called before dismiss, so it runs while the dialog
            // is still showing.
            callBack!!.onBack()
            dismiss()
        }
        changeTv.setOnClickListener {
            callBack!!.onChange()
            dismiss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_reply,
            container
        )
    }

    interface ReplyListener {
        fun onChange()
        fun onBack()
    }

}
