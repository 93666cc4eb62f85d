/*
 * Decides, on each invocation, whether automatic clock-in timing stops or a new location fix
 * starts. It compares the current wall-clock time, formatted as HH:mm:ss, against three shared
 * time strings through MainActivity.compareTimes.
 */
package com.quavano.sy

import android.util.Log
import util.DateFormatUtils
import com.quavano.im.circle.utils.AutoClockTimerUtil
import kotlin.jvm.internal.Ref

/**
 * 根据当前时间决定停止自动打卡计时或重新定位
 */
internal class AutoClockChangedAction(
    private val activity: MainActivity,
    private val downEndTime: Ref.ObjectRef<String>,
    private val upEndTime: Ref.ObjectRef<String>,
    private val downStartTime: Ref.ObjectRef<String>,
) : () -> Unit {
    override fun invoke() {
        Log.e(activity.className, "initD333333333333333", null)
        // The time strings are read from the Ref holders at call time, so values assigned after
        // construction are the ones used.
        val nowTime = DateFormatUtils.formatMillis(System.currentTimeMillis(), DateFormatUtils.getDateFormat("HH:mm:ss"))
        when {
            activity.compareTimes(downEndTime.element, nowTime) ->
                AutoClockTimerUtil.getInstance().stopTimer()
            // This branch needs both comparisons to hold; if neither branch matches,
            // startLocationStatic runs.
            activity.compareTimes(upEndTime.element, nowTime) &&
                activity.compareTimes(nowTime, downStartTime.element) ->
                AutoClockTimerUtil.getInstance().stopTimer()
            else -> MainActivity.startLocationStatic(activity)
        }
    }
}
