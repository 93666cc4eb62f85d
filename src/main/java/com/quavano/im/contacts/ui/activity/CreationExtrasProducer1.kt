/*
 * Supplies the CreationExtras for building a view model: the caller's producer result when one was
 * given, otherwise the activity's default extras.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer1(
    private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
