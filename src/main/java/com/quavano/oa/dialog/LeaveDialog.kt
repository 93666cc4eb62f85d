package com.quavano.oa.dialog

import android.os.Bundle
import com.quavano.module.dialog.CommonDialog
import com.quavano.oa.R

/**
 * oa退出的Dialog
 */

class LeaveDialog(title :String,dialogCallBack:CommonDialog.ResultCallback<String?>):CommonDialog<String>(1, title,dialogCallBack) {
    constructor() : this("", {})

    init {
        // Changes the confirm button text once the view exists.
        setViewCreatedListener {
            //改变按钮的字
            setConfirmText(R.string.oa_confirm_end)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

}
