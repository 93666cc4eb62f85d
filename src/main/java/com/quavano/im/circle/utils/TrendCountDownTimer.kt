/*
 * Repeats action once per interval on a practically endless countdown, with finishing doing
 * nothing.
 */
package com.quavano.im.circle.utils

import android.os.CountDownTimer

//按固定间隔重复触发action的倒计时器
class TrendCountDownTimer (interval:Long,private val action: () -> Unit):CountDownTimer(Long.MAX_VALUE,interval) {
    override fun onTick(millisUntilFinished: Long)
    {
        action()
    }

    override fun onFinish() {
    }
}
