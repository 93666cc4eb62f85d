package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Implementation class of storeProducer parameter used in creation of extension
 * property viewModels() delegate
 */
class NewSearchCreateActivityViewModelStore8(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * Scoping follows the activity: ViewModels held in this store are cleared when the activity
     * finishes for good.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
