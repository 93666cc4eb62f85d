package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Implementation class of extrasProducer parameter used in creation of extension
 * property viewModels() delegate
 */
class NewSearchCreateActivityViewModelExtras12(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * The producer runs on every call, so fresh extras are fetched each time; only a missing
     * producer uses the activity defaults.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
