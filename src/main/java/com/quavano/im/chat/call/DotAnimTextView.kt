/*
 * A text view with two display modes that share one main-thread Handler. One mode is a repeating
 * dot animation after a base text, and the other is an elapsed-time counter shown as mm:ss or
 * hh:mm:ss. startTimer stops the dots, shows the current elapsed time, and schedules a tick that
 * adds updateInterval on each run. setStartTime and reset stop the counter and set elapsedTime, so
 * startTimer must be called again to resume. Detaching from the window removes both runnables, so
 * no callback keeps reposting after the view is gone.
 */
package com.quavano.im.chat.call

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView

class DotAnimTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 点动画相关
    private val handler = Handler(Looper.getMainLooper())
    private var dotCount = 1
    private var maxDots = 3
    private var animationInterval = 500L
    private var baseText = "正在呼叫中"
    private var countDownTimer: CountDownTimer? = null
    private var startOffset:Long = 0L
    // 计时器相关
    private var elapsedTime: Long = 0
    private var running = false
    private val defaultUpdateInterval = 1000L // 默认更新间隔为1000毫秒（1秒）

    // 点动画的Runnable
    private val dotRunnable = object : Runnable {
        override fun run() {
            // This cycles through 1..maxDots. With maxDots 3 and the initial dotCount of 1, the
            // first run shows 2 dots, then 3, 1, 2, and so on.
            dotCount = (dotCount % maxDots) + 1
            val dots = ".".repeat(dotCount)
            this@DotAnimTextView.text = "$baseText$dots"
            handler.postDelayed(this, animationInterval)
        }
    }

    private var updateInterval: Long = defaultUpdateInterval // 手动设置的更新间隔

    // 计时器Handler及Runnable
    private val timerHandler = Handler(Looper.getMainLooper())
    private val elapsedRunnable = object : Runnable {
        override fun run() {
            // Once running is false the runnable stops reposting itself.
            if (running) {
                // The first run happens one interval after the timer starts, so the shown time
                // advances in step with real time.
                elapsedTime += updateInterval
                text = formatTime(elapsedTime)
                handler.postDelayed(this, updateInterval)

                Log.e("TAG", "run: ${VideoCallManager.instance.getOnlineUserCount()}", null)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDotAnimation()
        stopTimer()
    }

    // 格式化时间显示
    private fun formatTime(milliseconds: Long): String {
        // Integer division drops leftover milliseconds. For example, 3,725,000 ms is 3725 s, which
        // gives 1 h 2 min 5 s, shown as "01:02:05". 65,000 ms gives "01:05".
        val totalSeconds = milliseconds / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    // 停止计时器
    private fun stopTimer() {
        running = false
        // The tick runnable is posted on handler in startTimer and in its own run, so it is
        // removed from handler here.
        handler.removeCallbacks(elapsedRunnable)
    }

    fun startWaitingAnimation() {
        // Removing any pending dot run first keeps repeated calls from running two chains at once.
        stopDotAnimation()
        handler.post(dotRunnable)
    }

    fun setAnimationInterval(interval: Long) {
        require(interval > 0) { "Interval must be greater than 0" }
        animationInterval = interval
    }

    fun setBaseText(text: String) {
        baseText = text
        // The dots are left off until the next dot run.
        this.text = text
    }

    fun setMaxDots(max: Int) {
        // maxDots is the modulus in the dot runnable, so a value of 0 would cause a division by
        // zero.
        require(max > 0) { "Max dots must be greater than 0" }
        maxDots = max
    }

    fun setStartTime(startTimeInMs: Long) {
        stopTimer() // 停止计时器
        elapsedTime = startTimeInMs
        text = formatTime(startTimeInMs) // 设置初始时间
    }

    fun startTimer() {
        stopDotAnimation()
        // The running flag stops a second call from starting a parallel chain of ticks.
        if (!running) {
            running = true
            text = formatTime(elapsedTime)
            handler.postDelayed(elapsedRunnable, updateInterval)
        }
    }

    fun reset() {
        stopTimer()
        elapsedTime = 0
        text = formatTime(0)
    }

    fun getCurrentElapsedTime(): Long = elapsedTime

    // 设置自定义更新间隔的方法
    fun setInterval(newInterval: Long) {
        // No range check is made here; the new value applies from the next tick and is what each
        // tick adds.
        this.updateInterval = newInterval
    }

    private fun stopDotAnimation() {
        handler.removeCallbacks(dotRunnable)
    }
}
