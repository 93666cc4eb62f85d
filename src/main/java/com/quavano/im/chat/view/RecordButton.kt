/*
 * Draws a round record button as three concentric circles with a progress arc on top. onMeasure
 * fixes size from the first measured width and sets the idle radii. animateTo tweens between two
 * values over 400 ms and recomputes the radii, arc width and arc bounds each frame. setMax
 * followed by setProgress sets how far the arc sweeps clockwise from the top.
 */
package com.quavano.im.chat.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.quavano.im.R
import com.quavano.view.kotlinextension.roundToInt

class RecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var innerRadius = 0f
    private var middleRadius = 0f
    private var outerRadius = 0f
    private var sweepAngle = 0f
    private var progress = 0f
    private var max = 0
    var buttonAnim: ValueAnimator? = null
        private set

    private var size = -1
    private val outerRatio = 0.5f
    private val middleRatio = 0.64f
    private val ringInset = 2.roundToInt()
    private val progressStrokeWidth = 6.roundToInt()
    private val animDuration = 400

    private var whiteColor = resources.getColor(R.color.white)
    private var blackColor = resources.getColor(R.color.black)
    private var progressColor = resources.getColor(R.color.im_3369FF)
    private var idleColor = resources.getColor(R.color.im_A9AEB8)

    private var ringPaint: Paint = Paint().apply {
        isAntiAlias = true
    }
    private var backgroundPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = whiteColor
    }
    private var progressPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = progressColor
        strokeWidth = progressStrokeWidth.toFloat()
        style = Paint.Style.STROKE
    }
    private var progressRect: RectF = RectF()

    fun animateTo(startValue: Float, endValue: Float) {
        // A call while an animation runs is ignored, not queued.
        if (buttonAnim != null && buttonAnim!!.isRunning) {
            return
        }
        buttonAnim = ValueAnimator.ofFloat(startValue, endValue)
            .setDuration(animDuration.toLong())
        buttonAnim?.addUpdateListener { animation: ValueAnimator ->
            val animatedValue = animation.animatedValue as Float
            // Worked example with size 200: at value 0 the inner radius is 50 and the outer 64, as
            // at idle. At value 1 the inner circle shrinks to 0 and the outer grows to 114, with
            // the black ring ending 5 ringInset inside it.
            innerRadius = size * outerRatio / 2 - size * outerRatio / 2 * animatedValue
            middleRadius = size * middleRatio / 2 + size * outerRatio / 2 * animatedValue -
                    ringInset * (1 + 4 * animatedValue)
            outerRadius = size * middleRatio / 2 + size * outerRatio / 2 * animatedValue
            // Growing animations (end above start) dim the background to alpha 102, which is
            // 255*2/5 in integer math; shrinking ones restore full opacity.
            backgroundPaint.alpha =
                if (endValue > startValue)
                    255 * 2 / 5
                else
                    255
            progressPaint.strokeWidth = ringInset * (1 + 4 * animatedValue)
            // The box is the outer circle's bounds inset by half the stroke width, so the arc's
            // outer edge meets the outer circle; at value 1 the stroke is 5 ringInset wide and the
            // inset is 2.5 ringInset.
            progressRect.left =
                ((size - outerRadius * 2) / 2) + ringInset * (1 + 4 * animatedValue) / 2
            progressRect.top =
                ((size - outerRadius * 2) / 2) + ringInset * (1 + 4 * animatedValue) / 2
            progressRect.right =
                ((size - outerRadius * 2) / 2) + outerRadius * 2 - ringInset * (1 + 4 * animatedValue) / 2
            progressRect.bottom =
                ((size - outerRadius * 2) / 2) + outerRadius * 2 - ringInset * (1 + 4 * animatedValue) / 2
            invalidate()
        }
        buttonAnim?.start()
    }

    override fun onDraw(canvas: Canvas) {
        val c = (size / 2).toFloat()
        canvas.drawCircle(c, c, outerRadius, backgroundPaint)
        ringPaint.color = blackColor
        canvas.drawCircle(c, c, middleRadius, ringPaint)
        ringPaint.color = whiteColor
        canvas.drawCircle(c, c, innerRadius, ringPaint)
        // Starts at 270 degrees, the top, and sweeps clockwise; progressRect is empty until
        // animateTo runs, so no arc shows before then.
        canvas.drawArc(progressRect, 270f, sweepAngle, false, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (size == -1) {
            size = measuredWidth
            innerRadius = outerRatio * size / 2
            middleRadius = middleRatio * size / 2 - ringInset
            outerRadius = middleRatio * size / 2
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        // For example, max 60 and progress 15 give 90 degrees. setMax needs a positive value
        // first; with max 0 the float division gives infinity or NaN.
        sweepAngle = 360 * (progress / max)
        // postInvalidate lets this be called off the UI thread.
        postInvalidate()
    }

    fun setMax(max: Int) {
        this.max = max
    }

    fun resetProgress() {
        setProgress(0f)
    }
}
