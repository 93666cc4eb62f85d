/*
 * Supplies CreationExtras for a view model: the producer's result when one is given, otherwise the
 * activity's default extras.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class NewSearchForwardActivityViewModelExtras6(val extrasProducer: (() -> CreationExtras)?, val activity: ComponentActivity) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
