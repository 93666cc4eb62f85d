package com.quavano.oa.dialog

import com.quavano.module.dialog.CommonDialog
import com.quavano.oa.R

/**
 * oa退出的Dialog
 */

class LeaveDialog(title :String,dialogCallBack:CommonDialog.ResultCallback<String?>):CommonDialog<String>(1, title,dialogCallBack) {
    init {
        // Changes the confirm button text once the view exists.
        setViewCreatedListener {
            //改变按钮的字
            setConfirmText(R.string.oa_confirm_end)
        }

    }

}
