/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, for places
 * that expect a factory producer.
 */
package com.quavano.sy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 默认 ViewModel 工厂提供者
 */
internal class MainActivityImViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
