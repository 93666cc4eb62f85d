/*
 * Returns the activity's ViewModelStore, read only when the function is invoked.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelsDefaultStore(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = thisViewModels.viewModelStore
}
