/*
 * A MutableLiveData that copies each value set on it into an optional ValueSource and an optional
 * MMKVPropertyDelegate, and takes its first value from whichever of them it is built with or bound
 * to.
 */
package com.quavano.module.util.livedata

import androidx.lifecycle.MutableLiveData
import com.quavano.module.util.sp.MMKVPropertyDelegate
import store.ValueSource

open class CachedLiveData<T> : MutableLiveData<T> {

    private var source: ValueSource<T>? = null
    private var delegate: MMKVPropertyDelegate<T>? = null

    constructor() : super()
    constructor(value: T?) : super(value)

    constructor(source: ValueSource<T>?) : super(source?.read()) {
        this.source = source
    }

    constructor(delegate: MMKVPropertyDelegate<T>?) : super(delegate?.value) {
        this.delegate = delegate
    }

    fun bindDelegate(delegate: MMKVPropertyDelegate<T>) {
        this.delegate = delegate
        this.value = delegate.value
    }

    fun bindSource(source: ValueSource<T>) {
        this.source = source
        // Unlike bindDelegate, a value already held wins here; the source is read only when
        // nothing is held yet.
        if (this.value == null) {
            this.value = source.read()
        }
    }

    override fun setValue(value: T?) {
        super.setValue(value)
        source?.write(value)
        delegate?.value = value as T
    }
}
