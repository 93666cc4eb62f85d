/*
 * Draws growing, fading circles centred in the view. start() sets mIsRunning and runs Ticker at
 * once, which adds a Circle through onTick and reposts itself every mSpeed ms until stop() clears
 * the flag. onDraw paints each live circle with a radius and alpha taken from its age over
 * mDuration, drops expired ones, and redraws every 10 ms while any remain, so circles already
 * shown finish after stop().
 */
package com.quavano.oa.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.quavano.view.kotlinextension.lpx
import kotlin.math.min

class WaveViewKotlin @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {
    var mSpeed = 1500
    var mIsRunning = false
    var mPaint: Paint? = null
    private var mColor: Int = Color.parseColor("#F4F6F9")
    var mCircleList: MutableList<Circle> = ArrayList()
    var mDuration: Long = 1500
    var mInterpolator: Interpolator = LinearInterpolator()
    var mMaxRadius = lpx(110).toFloat()
    var mInitialRadius = lpx(70).toFloat()
    var mMaxRadiusSet = false
    var mLastCreateTime: Long = 0

    private val ticker = Ticker(this)

    private class Ticker(private val waveView: WaveViewKotlin) : Runnable {
        override fun run() {
            if (waveView.mIsRunning) {
                waveView.onTick()
                waveView.postDelayed(this, waveView.mSpeed.toLong())
            }
        }
    }

    private fun onTick() {
        val curTime = System.currentTimeMillis()
        // Keeps new circles at least mSpeed ms apart even if two Ticker posts are pending, as
        // after a quick stop() and start().
        if (curTime - mLastCreateTime < mSpeed) return

        val circle = Circle()
        mCircleList.add(circle)
        invalidate()
        mLastCreateTime = curTime
    }

    /**
     * Being inner, each circle reads mDuration, mInterpolator and the radii live, so changing them
     * alters circles already on screen.
     */
    inner class Circle {
        /**
         * 创建时间
         */
        private val startTime: Long = System.currentTimeMillis()

        fun alpha(): Int {
            val percent = ((System.currentTimeMillis() - startTime) * 1.0 / mDuration).toFloat()
            return ((1 - mInterpolator.getInterpolation(percent)) * 255).toInt()
        }

        /**
         * With the linear interpolator, an initial radius of 70, a max of 110 and mDuration 1500,
         * a circle 750 ms old has percent 0.5, radius 90 and alpha 127.
         */
        fun radius(): Float {
            val percent = ((System.currentTimeMillis() - startTime) * 1.0 / mDuration).toFloat()
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius)
        }

        fun getStartTime(): Long {
            return startTime
        }
    }

    fun start() {
        if (!mIsRunning) {
            mIsRunning = true
            ticker.run()
        }
    }

    fun stop() {
        mIsRunning = false
    }

    override fun onDraw(canvas: Canvas) {
        // Resets the paint to the base colour before the loop, because each circle then overwrites
        // its alpha.
        mPaint!!.color = mColor

        val iterator = mCircleList.iterator()
        while (iterator.hasNext()) {
            val circle = iterator.next()
            // Only circles younger than mDuration are drawn, so alpha() and radius() are never
            // called with a percent at or past 1.
            if (System.currentTimeMillis() - circle.getStartTime() < mDuration) {
                mPaint!!.alpha = circle.alpha()
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), circle.radius(), mPaint!!)
            } else {
                iterator.remove()
            }
        }

        if (mCircleList.size > 0) {
            postInvalidateDelayed(10)
        }
    }

    var mMaxRadiusRate = 0.85f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (!mMaxRadiusSet) {
            // For a 400 by 300 view at rate 0.85 this gives 300 × 0.85 / 2 = 127.5; an explicit
            // setMaxRadius call stops this recomputation.
            mMaxRadius = min(w, h) * mMaxRadiusRate / 2.0f
        }
    }

    fun setInterpolator(interpolator: Interpolator) {
        mInterpolator = interpolator
        if (interpolator == null) {
            mInterpolator = LinearInterpolator()
        }
    }

    fun setMaxRadius(maxRadius: Float) {
        mMaxRadius = maxRadius
        mMaxRadiusSet = true
    }

    /**
     * Takes effect only at the next size change, and only while no explicit max radius has been
     * set.
     */
    fun setMaxRadiusRate(maxRadiusRate: Float) {
        mMaxRadiusRate = maxRadiusRate
    }

    fun setDuration(duration: Long) {
        mDuration = duration
    }

    fun setInitialRadius(radius: Float) {
        mInitialRadius = radius
    }

    fun setSpeed(speed: Int) {
        mSpeed = speed
    }

    fun setColor(color: Int) {
        mColor = color
        mPaint!!.color = color
    }

    fun setPaintStyle(style: Paint.Style?) {
        mPaint!!.style = style
    }

    init {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val color: Int = Color.parseColor("#F4F6F9")
        mPaint!!.color = color
        setPaintStyle(Paint.Style.FILL)
    }
}
