package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Implementation class of storeProducer parameter used in creation of extension
 * property viewModels() delegate
 */
class NewSearchCreateActivityViewModelStore5(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * The ViewModel is kept in the activity's own store, so it survives configuration changes with
     * that activity.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
