/*
 * Holds one LiveData string with a fixed starting value, which is exposed read-only so only this
 * ViewModel can change it.
 */
package com.quavano.oa.activity.ui.track

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TrackViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
}
