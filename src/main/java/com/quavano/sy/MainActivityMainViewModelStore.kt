/*
 * Hands out the activity's own ViewModelStore, looked up afresh on every invoke call.
 */
package com.quavano.sy

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityMainViewModelStore(activity: ComponentActivity) :  Function0<ViewModelStore> {
public override fun invoke(): ViewModelStore = viewModelsActivity.viewModelStore

val viewModelsActivity: ComponentActivity = activity
}
