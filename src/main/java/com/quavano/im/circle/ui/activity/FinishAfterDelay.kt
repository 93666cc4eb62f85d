/*
 * Suspends for two seconds, then finishes the trend detail activity.
 */
package com.quavano.im.circle.ui.activity

import kotlinx.coroutines.delay

suspend fun TrendDetailActivity.finishAfterDelay() {
    delay(2000.0.toLong())
    finish()
}
