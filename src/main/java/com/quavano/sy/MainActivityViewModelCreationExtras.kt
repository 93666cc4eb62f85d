/*
 * Supplies CreationExtras for ViewModel creation, checked again on each invoke. It returns the
 * given extrasProducer's result when one was passed, and otherwise the activity's
 * defaultViewModelCreationExtras.
 */
package com.quavano.sy

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras 提供者，未提供 extrasProducer 时使用默认值
 */
internal class MainActivityViewModelCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
