/*
 * Lazily supplies CreationExtras for a ViewModel lookup, read from the activity only when invoked.
 */
package com.quavano.sy

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityOaViewModelExtras(extrasProducer: Function0<CreationExtras>?,
    activity: ComponentActivity) :  Function0<CreationExtras> {
public override fun invoke(): CreationExtras {
  // A non-null producer always wins; the activity's default extras are used only when the producer
  // is null.
  return extrasProducer?.invoke() ?: run {
    val extras: CreationExtras = viewModelsActivity.defaultViewModelCreationExtras
    extras
  }
}

val extrasProducer: Function0<CreationExtras>? = extrasProducer

val viewModelsActivity: ComponentActivity = activity
}
