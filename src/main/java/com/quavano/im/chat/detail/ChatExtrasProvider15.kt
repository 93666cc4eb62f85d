/*
 * Supplies creation extras for building a view model, preferring the optional producer over the
 * activity's defaults.
 */
package com.quavano.im.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ChatExtrasProvider15(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer is called on every invoke; the activity's defaults are used only when the
        // producer is null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
