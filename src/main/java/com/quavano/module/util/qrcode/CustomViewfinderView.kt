/*
 * Extends the zxing-embedded ViewfinderView to draw a fixed-size scan frame. Around the frame it
 * draws a dimmed mask and four corner brackets. Inside it draws either the captured result bitmap
 * or the candidate result points. Every draw first pushes the frame size from XML attributes to
 * the camera preview through refreshSizes. It then schedules a redraw of the frame area after
 * invalidateDelayMs.
 */
package com.quavano.module.util.qrcode

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.Size
import com.journeyapps.barcodescanner.ViewfinderView
import com.quavano.module.R

class CustomViewfinderView : ViewfinderView {

    /**
     * Fraction of the frame's width or height that each corner arm spans; for example, a 300 px
     * frame gives 18 px arms.
     */
    var mLineRate = 0.06F
    /**
     * Thickness of each corner arm in pixels.
     */
    var mLineDepth = 2.dpToPx().toFloat()
    var mScanLineDepth = 4.dpToPx().toFloat()
    /**
     * Pixels that mScanLinePosition advances on each draw.
     */
    var mScanLineDy = 3.dpToPx().toFloat()
    var mPositions = floatArrayOf(0f, 0.5f, 1F)
    var mScanLineColor = intArrayOf(Color.TRANSPARENT, Color.YELLOW, Color.TRANSPARENT)
    var mLineColor: Int = Color.YELLOW
    var mScanLinePosition = 0
    /**
     * Scan frame size in pixels, read from attributes with a default of 160 dp.
     */
    var mScanFrameWidth = 0F
    var mScanFrameHeight = 0F

    var mBitmapPaint = Paint().also {
        it.isAntiAlias = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomViewfinderView)
        mLineColor = ta.getColor(R.styleable.CustomViewfinderView_lineColor, Color.YELLOW)
        // The cornerColor attribute goes into the middle stop of mScanLineColor, while lineColor
        // paints the corner brackets.
        mScanLineColor[1] = ta.getColor(R.styleable.CustomViewfinderView_cornerColor, Color.YELLOW)
        // getDimension already returns pixels, so only the 160 dp default needs converting through
        // dpToPx.
        mScanFrameWidth = ta.getDimension(R.styleable.CustomViewfinderView_scanFrameWidth, 160.dpToPx().toFloat())
        mScanFrameHeight = ta.getDimension(R.styleable.CustomViewfinderView_scanFrameHeight, 160.dpToPx().toFloat())
        ta.recycle()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The framing rect must be refreshed first so it matches the scan frame size; nothing is
        // drawn until the preview supplies both a rect and a size.
        refreshSizes()
        val frame: Rect = framingRect ?: return
        val previewFrame = previewSize ?: return
        val width = width
        val height = height

        //半透明背景
        paint.setColor(if (resultBitmap != null) resultColor else maskColor)
        // The top, left, right and bottom strips together cover everything outside the frame; the
        // right and bottom strips start one pixel past frame.right and frame.bottom.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), (frame.bottom + 1).toFloat(), paint)
        canvas.drawRect((frame.right + 1).toFloat(), frame.top.toFloat(), width.toFloat(), (frame.bottom + 1).toFloat(), paint)
        canvas.drawRect(0f, (frame.bottom + 1).toFloat(), width.toFloat(), height.toFloat(), paint)
        paint.color = mLineColor

        //绘制四个角
        canvas.drawRect(frame.left.toFloat(), frame.top.toFloat(), frame.left + frame.width() * mLineRate, frame.top.toFloat() + mLineDepth, paint)
        canvas.drawRect(frame.left.toFloat(), frame.top.toFloat(), frame.left.toFloat() + mLineDepth, frame.top.toFloat() + frame.height() * mLineRate, paint)
        canvas.drawRect(frame.right - frame.width() * mLineRate, frame.top.toFloat(), frame.right.toFloat(), frame.top.toFloat() + mLineDepth, paint)
        canvas.drawRect(frame.right.toFloat() - mLineDepth, frame.top.toFloat(), frame.right.toFloat(), frame.top.toFloat() + frame.height() * mLineRate, paint)
        canvas.drawRect(frame.left.toFloat(), frame.bottom - mLineDepth, frame.left.toFloat() + frame.width() * mLineRate, frame.bottom.toFloat(), paint)
        canvas.drawRect(frame.left.toFloat(), frame.bottom - frame.height() * mLineRate, frame.left.toFloat() + mLineDepth, frame.bottom.toFloat(), paint)
        canvas.drawRect(frame.right - frame.width() * mLineRate, frame.bottom - mLineDepth, frame.right.toFloat(), frame.bottom.toFloat(), paint)
        canvas.drawRect(frame.right.toFloat() - mLineDepth, frame.bottom - frame.height() * mLineRate, frame.right.toFloat(), frame.bottom.toFloat(), paint)
        if (resultBitmap != null) {

            //绘制扫码结果图片
            paint.alpha = 160
            canvas.drawBitmap(resultBitmap, null, frame, paint)
        } else {

            /**
             * 扫码线
             */
            mScanLinePosition += mScanLineDy.toInt()

            // Wraps back to 0 at the frame's height; for example, a 6 px step in a 600 px frame
            // wraps after 100 draws.
            if (mScanLinePosition >= frame.height()) {
                mScanLinePosition = 0
            }

            // Result points come in preview coordinates and are scaled to view pixels; for
            // example, a 1080 px wide view over a 1920 px preview gives scaleX 0.5625.
            val scaleX = width / previewFrame.width.toFloat()
            val scaleY = height / previewFrame.height.toFloat()

            // 绘制上一轮的可能结果点
            if (!this.lastPossibleResultPoints.isEmpty()) {
                paint.alpha = 80
                paint.color = this.resultPointColor
                for (point in this.lastPossibleResultPoints) {
                    canvas.drawCircle(
                        (point.x * scaleX).toInt().toFloat(),
                        (point.y * scaleY).toInt().toFloat(),
                        3f, paint
                    )
                }

                this.lastPossibleResultPoints.clear()
            }

            // 绘制当前的可能结果点，然后交换两个列表
            if (!this.possibleResultPoints.isEmpty()) {
                paint.alpha = 160
                paint.color = this.resultPointColor
                for (point in this.possibleResultPoints) {
                    canvas.drawCircle(
                        (point.x * scaleX).toInt()
                            .toFloat(), (point.y * scaleY).toInt().toFloat(), 6.0f, paint
                    )
                }

                // After swapping, the current points become the faded set for the next draw, and
                // the emptied list collects new points.
                val temp: MutableList<ResultPoint?> = this.possibleResultPoints
                this.possibleResultPoints = this.lastPossibleResultPoints
                this.lastPossibleResultPoints = temp
                this.possibleResultPoints.clear()
            }
        }

        // Request another update after a short delay, repainting only the framing area.
        postInvalidateDelayed(
            invalidateDelayMs, frame.left - 6, frame.top - 6,
            frame.right + 6, frame.bottom + 6
        )
    }

    private fun Int.dpToPx(): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel; for example, 2 dp at density 2.75 gives 5.5 +
        // 0.5, which becomes 6.
        return (this * scale + 0.5f).toInt()
    }

    /**
     * Applies the scan frame size to the camera preview. The rect and size are copied only when
     * both are available, and the earlier values are kept otherwise.
     */
    public override fun refreshSizes() {
        val preview = cameraPreview ?: return
        preview.setFramingRectSize(Size(mScanFrameWidth.toInt(), mScanFrameHeight.toInt()))
        val framingRect = preview.framingRect
        val previewSize = preview.previewSize
        if (framingRect != null && previewSize != null) {
            this.framingRect = framingRect
            this.previewSize = previewSize
        }
    }

    companion object {
        /**
         * A 12 ms delay allows at most about 83 redraws per second.
         */
        const val invalidateDelayMs = 12L

    }
}
