/*
 * Shows a clock that counts up once a second from a start time, received as a START pair through
 * the Observer interface; any other state stops it. startCountDown records that start time
 * together with the elapsed realtime at that moment. This lets the view restart from the correct
 * time when it is re-attached after a detach. Detaching cancels the timer but leaves isCounting
 * set, and only cancelTimer clears it.
 */
package com.quavano.oa.attendance.view

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import util.DateFormatUtils
import com.quavano.oa.R

/**
 * oa上班打卡倒计时View
 */

class OaAttendanceClockInCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int = 0):FrameLayout(context,attrs,defStyleAttr),
    Observer<Pair<ClockInState,Long>> {

    companion object {
        /**时间格式*/
        const val TIME_FORMAT = "HH:mm:ss"

        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /**最大持续时间*/
        const val MAX_DURATION = Long.MAX_VALUE
    }

    /**倒计时器*/
    private var countDownTimer:CountDownTimer? = null

    /**
     * Holds the last value shown by onTick, and stays 0 until the first tick.
     */
    private var currentMillis:Long = 0L//当前时间

    /**最近一次启动时的时间，以及启动时的开机时长*/
    private var lastStartMillis:Long = 0L
    private var lastStartElapsed:Long = 0L

    /**是否处于计时状态*/
    private var isCounting = false

    init {
        LayoutInflater.from(context).inflate(R.layout.oa_view_attendance_count_down,this,true)
    }

    /**
     * 当有消息到来时改变view的现实
     */
    override fun onChanged(clockInPair: Pair<ClockInState, Long>) {
        when(clockInPair.first){
           ClockInState.START->{startCountDown(clockInPair.second)}
            else ->{cancelTimer()}
        }
    }

    /**
     * 启动计时器
     */
    private fun startCountDown(startMillis:Long){
        countDownTimer?.cancel()
        lastStartMillis = startMillis
        lastStartElapsed = SystemClock.elapsedRealtime()
        isCounting = true
        countDownTimer = object :CountDownTimer(MAX_DURATION,1_000){
            override fun onTick(dt: Long) {
                // dt is the time left of MAX_DURATION, so MAX_DURATION - dt is the time since the
                // start, plus 100 ms. For example, startMillis 1000 and dt = MAX_DURATION - 2000
                // give currentMillis 3100.
                val passTime = MAX_DURATION - dt + 100L
                currentMillis = startMillis + passTime

                showTime(currentMillis)
            }

            override fun onFinish() {}

        }.apply { start() }
    }

    /**显示当前的时间*/
    private fun showTime(showTime:Long){
        findViewById<TextView>(R.id.tv_clock_in_time).text = DateFormatUtils.millis2String(showTime, DateFormatUtils.createDateFormat(TIME_FORMAT))
    }

    /**
     * 关闭计时器
     */
    private fun cancelTimer(){
        countDownTimer?.cancel()
        isCounting = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isCounting) {
            // Restarts from the last start time plus the realtime elapsed since then. For example,
            // a count started at t and re-attached 300000 ms later resumes from t + 300000, and
            // startCountDown rebases both fields for the next re-attach.
            startCountDown(lastStartMillis + SystemClock.elapsedRealtime() - lastStartElapsed)
        }
    }

    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 返回此时的完整的时间
     */
    fun getCurrentTime():String = DateFormatUtils.millis2String(currentMillis,DateFormatUtils.createDateFormat(DATE_FORMAT))
}
