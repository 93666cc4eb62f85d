package com.quavano.module.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * Dialog base: unless a subclass turns it off, the dialog's window gets the immersive status bar.
 */
open class BaseDialogFragment : DialogFragment() {

    open fun isImmersionEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersionEnabled()) {
            ImmersionBar.with(this).init()
        }
    }
}
