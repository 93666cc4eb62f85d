/*
 * Holds one app-wide login status flag as observable LiveData: getInstance lazily creates a single
 * shared manager, and setStatus pushes each new value to observers of status.
 */
package com.quavano.module.net.api

import androidx.lifecycle.LiveData
import com.quavano.module.util.livedata.UnStickLiveData

class BaseStatusManager {
    //登录状态
    private val _status = UnStickLiveData<Boolean>()
    val status: LiveData<Boolean> = _status

    fun setStatus(value: Boolean) {
        _status.value = value
    }

    companion object {
        private val instance: Lazy<BaseStatusManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseStatusManager()
        }

        fun getInstance(): BaseStatusManager {
            return instance.value
        }
    }
}
