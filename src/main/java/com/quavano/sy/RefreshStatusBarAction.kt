/*
 * Callback that refreshes the activity's status bar through MainActivity.refreshStatusBar.
 */
package com.quavano.sy

/**
 * 切换标签后的回调
 */
internal class RefreshStatusBarAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        com.quavano.sy.MainActivity.refreshStatusBar(activity)
    }
}
