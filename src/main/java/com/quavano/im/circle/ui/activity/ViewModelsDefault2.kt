/*
 * Supplies the activity's view model store as a zero-argument function, reading it at call time.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelsDefault2(private val activity: ComponentActivity) :
    kotlin.jvm.functions.Function0<ViewModelStore> {
    override operator fun invoke() = activity.viewModelStore
}
