/*
 * When invoked, returns the activity's default ViewModelProvider.Factory, for use wherever a
 * factory producer function is expected.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class UserTrendActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
