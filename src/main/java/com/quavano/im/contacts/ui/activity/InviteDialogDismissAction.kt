/*
 * Shares one action that dismisses the given dialog and ignores the view.
 */
package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * PUBLICATION may run the initializer more than once under contention but publishes one instance.
 */
internal val InviteDialogDismissAction: Function2<Dialog?, View?, Unit> by lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
    object : Lambda<Unit>(2), Function2<Dialog?, View?, Unit> {

        override fun invoke(dialog: Dialog?, view: View?) {
            dialog?.dismiss()
        }
    }
}
