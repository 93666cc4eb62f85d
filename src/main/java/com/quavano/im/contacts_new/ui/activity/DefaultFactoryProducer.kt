/*
 * Returns the given activity's default ViewModel factory each time it is invoked, as a function
 * object.
 */
package com.quavano.im.contacts_new.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    public override fun invoke() = activity.defaultViewModelProviderFactory
}
