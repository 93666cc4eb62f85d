/*
 * Runs action on every tick of a countdown so long it practically never finishes.
 */
package com.quavano.im.circle.utils

import android.os.CountDownTimer

class ActionCountDownTimer(private val action: () -> Unit, interval: Long) :
    CountDownTimer(Long.MAX_VALUE, interval) {
    override fun onTick(millisUntilFinished: Long) {//每个间隔触发一次action()
        action()

    }

    override fun onFinish() {
    }
}
