package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Implementation class of storeProducer parameter used in creation of extension
 * property viewModels() delegate
 */
class NewSearchCreateActivityViewModelStore11(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * Same activity-scoped store as the other store producers, so equal keys resolve to one shared
     * instance.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
