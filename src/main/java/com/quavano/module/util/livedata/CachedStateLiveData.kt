/*
 * Pairs the cached value with a separate BaseResult state LiveData that starts at InitialResult;
 * whenever a state is posted, its data field is filled from the value.
 */
package com.quavano.module.util.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quavano.module.util.sp.MMKVPropertyDelegate
import store.ValueSource
import result.BaseResult
import result.InitialResult

class CachedStateLiveData<T> : CachedLiveData<T> {

    private val state = MutableLiveData<BaseResult<T>>(InitialResult<T>())

    constructor() : super()
    constructor(value: T?) : super(value)
    constructor(source: ValueSource<T>?) : super(source)
    constructor(delegate: MMKVPropertyDelegate<T>) : super(delegate)

    val currentState: BaseResult<T>?
        get() = state.value

    fun postState(sealedState: BaseResult<T>) {
        // Only the state changes here; the value and its backing store stay as they are.
        sealedState.data = value
        state.value = sealedState
    }

    fun postStateWithData(sealedState: BaseResult<T>, data: T?) {
        sealedState.data = data
        // State observers are notified before the value is set and written through to the source
        // or delegate.
        state.value = sealedState
        value = data
    }

    fun observeState(owner: LifecycleOwner, observer: Observer<in BaseResult<T>>) {
        state.observe(owner, observer)
    }

    fun removeStateObserver(observer: Observer<in BaseResult<T>>) {
        state.removeObserver(observer)
    }
}
