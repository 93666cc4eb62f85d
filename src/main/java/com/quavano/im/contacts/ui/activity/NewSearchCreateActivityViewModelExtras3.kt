/*
 * Supplies the CreationExtras for a viewModels()-style lookup, preferring the caller's producer
 * and otherwise the activity's default extras.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * 创建扩展属性 viewModels() 中使用的 extrasProducer 生产者的类"参数"
 */
class NewSearchCreateActivityViewModelExtras3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null extrasProducer falls back to the activity defaults; a non-null one is called
        // again on every invoke, since nothing is cached.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
