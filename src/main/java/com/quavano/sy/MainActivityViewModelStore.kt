/*
 * Returns the activity's ViewModelStore on each invoke, so ViewModels obtained through it live in
 * that activity's store.
 */
package com.quavano.sy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 提供者
 */
internal class MainActivityViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
