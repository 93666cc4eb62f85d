package com.quavano.find.fragment

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then resets the app bar offset to the top.
 */
suspend fun preventUpSwitch(behavior: CoordinatorLayout.Behavior<*>) {
    // Throws ClassCastException unless given an AppBarLayout.Behavior; cancelling during the delay
    // skips the reset.
    delay(500)
    (behavior as AppBarLayout.Behavior).topAndBottomOffset = 0
}
