/*
 * Supplies ViewModel creation extras. It uses the given producer's result when there is one, and
 * the activity's defaults when the producer is null or yields null.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
}
