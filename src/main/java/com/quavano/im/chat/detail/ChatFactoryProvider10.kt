/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity on every invoke
 * rather than captured at construction.
 */
package com.quavano.im.chat.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ChatFactoryProvider10(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
