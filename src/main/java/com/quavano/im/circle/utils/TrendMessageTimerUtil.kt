/*
 * Process-wide singleton holding at most one timer that runs an action every five minutes; a
 * second startTimer call is ignored until stopTimer clears it.
 */
package com.quavano.im.circle.utils

import android.os.CountDownTimer

class TrendMessageTimerUtil {
    companion object{
        private val lazyInstance: Lazy<TrendMessageTimerUtil> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TrendMessageTimerUtil()
        }

        fun getInstance(): TrendMessageTimerUtil = lazyInstance.value
    }
   private var timer: CountDownTimer? = null
    fun startTimer(action: () -> Unit) {
        if (timer == null) {
            timer = TrendCountDownTimer(5*60 * 1000,action)
            timer?.start()
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer=null
    }
}
