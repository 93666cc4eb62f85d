package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Implementation class of extrasProducer parameter used in creation of extension
 * property viewModels() delegate
 */
class NewSearchCreateActivityViewModelExtras9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * Null producer means the activity's default creation extras, which carry what the default
     * factory needs to build the ViewModel.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
