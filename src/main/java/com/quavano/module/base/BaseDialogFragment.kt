package com.quavano.module.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import pub.devrel.easypermissions.EasyPermissions

/**
 * Dialog base: unless a subclass turns it off, the dialog's window gets the immersive status bar. The answer to a
 * permission the dialog asked for goes to EasyPermissions, which calls the dialog's callbacks and its
 * @AfterPermissionGranted method.
 */
open class BaseDialogFragment : DialogFragment() {

    open fun isImmersionEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersionEnabled()) {
            ImmersionBar.with(this).init()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
