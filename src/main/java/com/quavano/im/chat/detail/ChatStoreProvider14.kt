/*
 * Yields the activity's ViewModelStore, looked up on each invoke rather than held at construction.
 */
package com.quavano.im.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChatStoreProvider14(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
