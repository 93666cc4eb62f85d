/*
 * Supplies view-model creation extras: the producer's non-null result if one is given, otherwise
 * the activity's default extras.
 */
package com.quavano.im.chat.chatrecord

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLookup6 (
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity): () -> CreationExtras{
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

}
