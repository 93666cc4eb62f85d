/*
 * When invoked, returns the activity's ViewModelStore, so view models are kept in that activity's
 * store.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class UserTrendActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
