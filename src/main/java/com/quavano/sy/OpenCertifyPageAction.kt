/*
 * Dialog callback that dismisses the clicked dialog, then opens the certification page through
 * SchemeRouter. The URL is ApiUrls.getCertifyUrl() with the user's token and source=android
 * appended.
 */
package com.quavano.sy

import android.app.Dialog
import app.constants2.ApiUrls
import app.jump.SchemeRouter
import com.quavano.module.manager.WygUserManager
import com.quavano.open.dialog.CertifyAlertDialog

/**
 * 关闭对话框并打开认证页面
 */
internal class OpenCertifyPageAction(
    private val certifyDialog: CertifyAlertDialog,
) : (Dialog?, android.view.View?) -> Unit {

    override fun invoke(dialog: Dialog?, view: android.view.View?) {
        dialog?.dismiss()
        // The parameters are joined with &, so the base URL must already carry a query string; the
        // context comes from the dialog given at construction.
        SchemeRouter.open(
            certifyDialog.requireContext(),
            ApiUrls.getCertifyUrl() + "&satoken=" + WygUserManager.getInstanceLazy().getToken() + "&source=android",
        )
    }
}
