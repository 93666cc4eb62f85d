/*
 * Supplies CreationExtras for a view model lookup: the given producer's result when a producer is
 * present, otherwise the activity's default extras.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class UserTrendActivityViewModelExtras(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
