/*
 * Returns the activity's default view-model factory, reading it from the activity anew on every
 * call.
 */
package com.quavano.im.chat.chatrecord

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory4(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =activity.defaultViewModelProviderFactory
}
