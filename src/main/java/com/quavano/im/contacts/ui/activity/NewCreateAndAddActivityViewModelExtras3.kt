/*
 * Supplies ViewModel creation extras lazily as a no-argument function. The caller's producer is
 * tried first and its non-null result is returned unchanged. Otherwise the fallback reads the
 * activity's default extras each time invoke runs.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NewCreateAndAddActivityViewModelExtras3(
    val extrasProducer: Function0<CreationExtras>?,
    val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        var extras: CreationExtras?
        if (extrasProducer != null) {
            // Each call re-runs the producer, so a producer that returns different extras over
            // time is honoured.
            extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // No producer or no extras from it: use the activity's defaults
        extras = this.activity.defaultViewModelCreationExtras
        return extras
    }
}
