/*
 * Supplies view model CreationExtras as a callable, using the optional producer's extras or else
 * the activity's default extras.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SearchImAllActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity : ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's defaults are used only when no producer is given, because a producer
        // always returns non-null extras.
        return extrasProducer?.invoke()  ?: activity.defaultViewModelCreationExtras
    }
}
