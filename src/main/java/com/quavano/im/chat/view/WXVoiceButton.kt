/*
 * Draws 21 rounded vertical lines whose heights follow a rolling history of recording volume, or a
 * centred text in place of the lines. setVolumeLevel shifts the history and marks the view as
 * recording. setRecording(false) flattens the lines by clearing the history, and reset also drops
 * the text. Every setter invalidates the view, so onDraw picks up the change on the next frame.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 录音时的声波线：一排竖线，高度随 [setVolumeLevel] 给出的音量起伏，录音停止后回到静止。
 */
class WXVoiceButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#494949")
        strokeCap = Paint.Cap.ROUND
    }

    /** 最近的音量，新值在前 */
    private val levels = IntArray(LINE_COUNT)
    private var recording = false

    fun setLinePaintColor(color: String) {
        linePaint.color = Color.parseColor(color)
        invalidate()
    }

    /** 录音机按音量（0-100）回调 */
    fun setVolumeLevel(level: Int) {
        // Shifts every level one slot toward the older end and drops the oldest. arraycopy copes
        // with the overlapping ranges.
        System.arraycopy(levels, 0, levels, 1, LINE_COUNT - 1)
        levels[0] = level.coerceIn(0, 100)
        recording = true
        invalidate()
    }

    fun setRecording(recording: Boolean) {
        this.recording = recording
        if (!recording) levels.fill(0)
        invalidate()
    }

    fun reset() {
        content = null
        setRecording(false)
    }

    /** 快到录音上限时代替声波显示的提示（如"9″后停止录音"），null 时显示声波 */
    var content: String? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Splits the width into 22 gaps so the 21 lines sit at gaps 1 to 21, with space at each
        // edge. The stroke is half a gap wide.
        val step = width.toFloat() / (LINE_COUNT + 1)
        linePaint.strokeWidth = step / 2
        val mid = height / 2f
        content?.let {
            linePaint.textSize = mid
            linePaint.textAlign = Paint.Align.CENTER
            canvas.drawText(it, width / 2f, mid + mid / 3, linePaint)
            return
        }
        for (i in 0 until LINE_COUNT) {
            // 中间的线对应最新的音量，向两边依次是更早的
            val level = levels[Math.abs(i - LINE_COUNT / 2)]
            // The half-height runs from 20% of mid at level 0 to all of mid at level 100. For
            // example, height 100 at level 50 gives 10 + 20 = 30 px on each side of the middle.
            val half = if (recording) (mid * 0.2f + mid * 0.8f * level / 100f) else mid * 0.2f
            val x = step * (i + 1)
            canvas.drawLine(x, mid - half, x, mid + half, linePaint)
        }
    }

    private companion object {
        const val LINE_COUNT = 21
    }
}
