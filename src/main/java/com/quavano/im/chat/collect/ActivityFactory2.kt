/*
 * Hands back the activity's default ViewModel factory on demand, reading it when invoked, not when
 * built.
 */
package com.quavano.im.chat.collect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactory2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
