/*
 * Lazily returns the activity's ViewModelStore, read anew on each invoke instead of at
 * construction.
 */
package com.quavano.im.chat.collect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStore1(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
