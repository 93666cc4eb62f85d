package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Implementation class of extrasProducer parameter used in creation of extension
 * property viewModels() delegate
 */
class NewSearchCreateActivityViewModelExtras6(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * A producer that returns empty extras is still used, since its return type is non-null and
     * never falls back.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
