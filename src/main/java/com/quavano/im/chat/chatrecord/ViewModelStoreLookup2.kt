/*
 * Returns the activity's view-model store, read from the activity each time it is invoked.
 */
package com.quavano.im.chat.chatrecord

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLookup2(private val activity: ComponentActivity): () -> ViewModelStore{
    override fun invoke(): ViewModelStore =activity.viewModelStore

}
