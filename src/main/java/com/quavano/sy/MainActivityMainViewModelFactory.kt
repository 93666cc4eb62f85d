/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, read at call time rather
 * than captured at construction.
 */
package com.quavano.sy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityMainViewModelFactory(activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
public override fun invoke(): ViewModelProvider.Factory = viewModelsActivity.defaultViewModelProviderFactory

val viewModelsActivity: ComponentActivity = activity
}
