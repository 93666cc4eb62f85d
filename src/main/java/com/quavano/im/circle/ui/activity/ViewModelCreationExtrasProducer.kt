/*
 * Supplies creation extras for a lazily resolved ViewModel: the caller's producer wins when
 * present and returns non-null, otherwise the activity's default creation extras are used.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer : Function0<CreationExtras> {
    private val extrasProducer: Function0<CreationExtras>?
    private val activity: ComponentActivity

    constructor(
        extrasProducer: Function0<CreationExtras>?,
        activity: ComponentActivity
    ) : super() {
        this.extrasProducer = extrasProducer
        this.activity = activity
    }

    override fun invoke(): CreationExtras {
        var result: CreationExtras? = null
        // A null producer, or one returning null, falls through to defaultViewModelCreationExtras.
        if (extrasProducer != null) {
            result = extrasProducer.invoke()
            if (result != null) {
                return result
            }
        }
        val extras: CreationExtras = activity.defaultViewModelCreationExtras
        return extras
    }
}
