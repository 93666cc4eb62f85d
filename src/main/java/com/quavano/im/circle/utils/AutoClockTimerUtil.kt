/*
 * Keeps one process-wide timer that repeats an action every ten seconds. startTimer is ignored
 * while a timer exists, so stopTimer must run before a different action can be scheduled.
 */
package com.quavano.im.circle.utils

import android.os.CountDownTimer

/**
 * 每10秒重复触发一次action的定时器
 */
class AutoClockTimerUtil {
    companion object {
        private val lazyInstance: Lazy<AutoClockTimerUtil> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AutoClockTimerUtil()
        }

        fun getInstance(): AutoClockTimerUtil = lazyInstance.value
    }
    var timer: CountDownTimer? = null
    fun startTimer(action: () -> Unit) {
        if (timer == null) {
            timer = ActionCountDownTimer(action, 10 * 1000)
            timer?.start()
        }
    }

    fun stopTimer() {
        timer?.cancel()
        timer=null
    }
}
