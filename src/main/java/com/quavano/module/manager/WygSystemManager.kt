package com.quavano.module.manager

import app.prefs.AppPrefs
import com.quavano.module.base.ConnectModel
import com.quavano.module.setting.AppSystemSettings
import config.AppConfig

/**
 * 系统（环境）设置：serviceType 跟随 AppPrefs.SettingsPrefs.connectModel，
 * 它决定 NetworkConfig 选用的网关和服务地址。
 */
class WygSystemManager private constructor() {

    /** The agreement pages that NetworkConfig.appKey (privacy policy) and appChannel (user agreement) read. */
    private val settings = AppSystemSettings().apply {
        baseUrl = AppConfig.PRIVACY_POLICY_URL
        fileUrl = AppConfig.USER_AGREEMENT_URL
    }

    /**
     * The service type is read from the stored connect model on every access, so a switch in the
     * debug tool applies to the next lookup.
     */
    val appSystemSettings: AppSystemSettings
        get() = settings.apply {
            serviceType = when (AppPrefs.SettingsPrefs.connectModel) {
                ConnectModel.DEV.name -> AppSystemSettings.ServiceType.Dev
                ConnectModel.PRE.name -> AppSystemSettings.ServiceType.Pre
                ConnectModel.RELEASE.name -> AppSystemSettings.ServiceType.Production
                else -> AppSystemSettings.ServiceType.Test
            }
        }

    companion object {
        val instance: WygSystemManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WygSystemManager() }
    }
}
