/*
 * Keeps the latest app version config in a single shared instance, created lazily under a lock,
 * and exposes it through a read-only LiveData view backed by UnStickLiveData.
 */
package com.quavano.module.net.api

import androidx.lifecycle.LiveData
import com.quavano.module.upgrade.AppVersionConfig
import com.quavano.module.util.livedata.UnStickLiveData

class UpgradeManager private constructor() {
    private val configData = UnStickLiveData<AppVersionConfig>()
    val config: LiveData<AppVersionConfig> = configData

    fun setConfig(value: AppVersionConfig?) {
        this.configData.setValue(value)
    }

    companion object {
        val instance: UpgradeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UpgradeManager() }
    }
}
