/*
 * Returns the activity's default ViewModel factory each time it is invoked, for use as a factory
 * supplier.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelsDefaultFactory(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = thisViewModels.defaultViewModelProviderFactory
}
