/*
 * Supplies the activity's default ViewModelProvider.Factory as the factory producer for a
 * viewModels()-style lookup.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * 创建扩展属性 viewModels() 中使用的 factoryProducer 生产者的类'参数'
 */
class NewSearchCreateActivityViewModelFactory4(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The factory is fetched from the activity on each call rather than stored.
        return activity.defaultViewModelProviderFactory
    }
}
