/*
 * Runs one shared 60-second timeout that invokes a caller's action on expiry; starting again
 * cancels any pending timeout, and stopping prevents the action from running.
 */
package com.quavano.im.chat.utils

import android.os.CountDownTimer
import android.util.Log

class VideoCallTimerUtil {

    companion object {
        /**
         * Renamed getter avoids a JVM signature clash with getInstance().
         */
        @get:JvmName("instanceValue")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoCallTimerUtil()
        }

        fun getInstance(): VideoCallTimerUtil {
            return instance
        }
    }

    private class TimeoutCountDownTimer(
        private val action: () -> Unit, millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {

        /**
         * The 1000 ms ticks are ignored; only expiry matters.
         */
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            action.invoke()
        }

    }

    private var timer: CountDownTimer? = null

    fun startTimer(action: () -> Unit) {
        stopTimer()
        // Always true after stopTimer, so each call replaces the previous timeout.
        if (timer == null) {
            timer = TimeoutCountDownTimer(action, 60 * 1000).also {
                it.start()
            }
        }
    }

    fun stopTimer() {
        timer?.cancel()
        Log.e("VideoCallTimerUtil", "onTick: cancel")
        timer = null
    }

}
