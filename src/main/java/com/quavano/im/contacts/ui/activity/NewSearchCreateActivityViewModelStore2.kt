/*
 * Supplies the activity's ViewModelStore as the store producer, so view models made through it
 * live in that store.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * 创建扩展属性 viewModels() 中使用的 storeProducer 生产者的类'参数'
 */
class NewSearchCreateActivityViewModelStore2(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // The store is fetched on each call rather than stored.
        return activity.viewModelStore
    }
}
