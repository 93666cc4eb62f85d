package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Implementation class of factoryProducer parameter used in creation of extension
 * property viewModels() delegate
 */
class NewSearchCreateActivityViewModelFactory7(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    /**
     * Each call returns the activity's current default factory, so ViewModels are built the same
     * way as the activity's other defaults.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
