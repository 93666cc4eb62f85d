/*
 * Acts as a Function0 of CreationExtras that returns extrasProducer's output when it is non-null
 * and the activity's defaultViewModelCreationExtras when it is null.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
