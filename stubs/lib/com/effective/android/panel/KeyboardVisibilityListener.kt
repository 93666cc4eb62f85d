// Stand-in for PanelSwitchHelper (com.effective.android.panel): not served; written from this app's calls.
package com.effective.android.panel

/** Told when the soft keyboard shows or hides, and its height. */
interface KeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(visible: Boolean, height: Int)
}
