// Stand-in for Captcha (com.luozm.captcha): not served; written from this app's calls.
package com.quavano.view.captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import captcha.CaptchaStrategy

/**
 * A slider captcha: a picture with a puzzle piece the user slides, with a seek bar, along its row;
 * on release the listener gets the piece's left edge in dp and the time the slide took. A refresh
 * and a close control ask the listener for a new picture or to close.
 */
class Captcha @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** What the captcha reports. */
    interface CaptchaListener {
        /** Returns a text to show, or "" for none. */
        fun onSlideEnd(time: Long, position: Int): String
        fun onRefresh()
        /** Returns a text to show after [failCount] failures, or "" for none. */
        fun getFailMessage(failCount: Int): String
        fun onClose()
    }

    private var strategy: CaptchaStrategy? = null
    private var listener: CaptchaListener? = null
    private val density = resources.displayMetrics.density
    private val picture = PictureView(context)
    private val seekBar = SeekBar(context).apply { max = 1000 }
    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private var slideStart = 0L

    init {
        orientation = VERTICAL
        val controls = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(TextView(context).apply {
                text = "\u21bb"
                textSize = 20f
                setPadding(24, 8, 24, 8)
                setOnClickListener { listener?.onRefresh() }
            })
            addView(View(context), LayoutParams(0, 1, 1f))
            addView(TextView(context).apply {
                text = "\u2715"
                textSize = 20f
                setPadding(24, 8, 24, 8)
                setOnClickListener { listener?.onClose() }
            })
        }
        addView(controls, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(picture, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(message, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                picture.slide = progress / 1000f
                picture.invalidate()
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                slideStart = SystemClock.elapsedRealtime()
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                val text = listener?.onSlideEnd(SystemClock.elapsedRealtime() - slideStart, (picture.pieceLeft() / density).toInt())
                message.text = text.orEmpty()
            }
        })
    }

    fun setCaptchaStrategy(strategy: CaptchaStrategy) {
        this.strategy = strategy
        picture.reset()
    }

    fun setCaptchaListener(listener: CaptchaListener) {
        this.listener = listener
    }

    /** Shows a new picture and puts the piece back at the start. */
    fun setBitmap(bitmap: Bitmap?) {
        picture.background = bitmap
        picture.reset()
        seekBar.progress = 0
        message.text = ""
        picture.requestLayout()
    }

    private inner class PictureView(context: Context) : View(context) {
        var background: Bitmap? = null
        var slide = 0f
        private var piece: Bitmap? = null
        private var pieceTop = 0
        private var preparedWidth = 0
        private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        private val gapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2 * density
            color = Color.WHITE
        }

        fun reset() {
            piece = null
            preparedWidth = 0
            slide = 0f
            invalidate()
        }

        fun pieceLeft(): Float = slide * (width - (piece?.width ?: 0))

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val w = MeasureSpec.getSize(widthMeasureSpec)
            val bg = background
            val h = if (bg == null || bg.width == 0) (w / 2) else w * bg.height / bg.width
            setMeasuredDimension(w, h)
        }

        private fun prepare() {
            if (preparedWidth == width || width == 0) return
            preparedWidth = width
            val s = strategy ?: return
            piece = s.getSlidingBitmap(width, height)
            pieceTop = s.getPosition(width, height).y
        }

        override fun onDraw(canvas: Canvas) {
            val bg = background ?: return
            prepare()
            canvas.drawBitmap(bg, null, android.graphics.Rect(0, 0, width, height), paint)
            strategy?.getTrackPath()?.takeIf { !it.isEmpty }?.let { canvas.drawPath(it, gapPaint) }
            piece?.let { canvas.drawBitmap(it, pieceLeft(), pieceTop.toFloat(), paint) }
        }
    }
}
