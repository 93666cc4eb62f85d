/*
 * WygSystemManager maps any unknown stored name to the TEST service type.
 */
package com.quavano.module.base

/**
 * 连接的环境，按名字存于 AppPrefs.SettingsPrefs.connectModel
 */
enum class ConnectModel {
    DEV,
    TEST,
    PRE,
    RELEASE,
}
