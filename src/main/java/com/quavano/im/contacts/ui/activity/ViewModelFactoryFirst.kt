/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, reading it
 * from the held ComponentActivity.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 工厂取值动作。
 */
class ViewModelFactoryFirst(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
