/*
 * Lazily supplies ViewModel creation extras, using the given producer when present, else the
 * activity's defaults.
 */
package com.quavano.im.chat.collect

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtras1(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Each call reruns the producer; this class caches nothing.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
