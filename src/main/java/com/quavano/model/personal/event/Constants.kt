/*
 * Holds string keys as compile-time constants, and each value equals its own constant name, so the
 * text and identifier match.
 */
package com.quavano.model.personal.event

object Constants {
    const val UPDATE_APP_TAB = "UPDATE_APP_TAB"
    const val MAP_ADDRESS_RESULT = "MAP_ADDRESS_RESULT"
    const val SETTING_APP_TAB = "SETTING_APP_TAB"
    const val SET_WEBVIEW_RESULT = "SET_WEBVIEW_RESULT"
    const val AVATAR = "AVATAR"
    const val UPDATE_EMAIL = "UPDATE_EMAIL"
    const val POP_DISMISS = "POP_DISMISS"
}
