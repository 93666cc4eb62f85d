/*
 * Holds one app version record; every field is nullable, so readers must handle missing values.
 */
package com.quavano.module.upgrade

data class AppVersionConfig(
    val appType: String?,
    val fileSize: String?,
    val isForceUpdate: Boolean?,
    val versionDesc: String?,
    val versionName: String?,
    val versionNum: String?,
    val versionUrl: String?,
)
