package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Acts as a function that supplies view-model creation extras, so it can be passed wherever a ()
 * -> CreationExtras lambda is expected.
 */
class SelectUserActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {


    override fun invoke(): CreationExtras {
        // When no producer is given, it falls back to the activity's default creation extras.
        return extrasProducer?.invoke() ?:thisViewModels.defaultViewModelCreationExtras
    }
}
