/*
 * Supplies creation extras for a view model: the producer's result when a producer is given,
 * otherwise the activity's defaults.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    kotlin.jvm.functions.Function0<CreationExtras> {
    /**
     * The producer returns a non-null value, so the defaults are used only when no producer was
     * passed.
     */
    override operator fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
