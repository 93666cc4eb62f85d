package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies CreationExtras from the given producer, falling back to the activity's defaults.
 */
class SearchContactsNewActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Uses the activity's defaults when no producer is given or it returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
