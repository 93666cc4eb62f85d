/*
 * Draws a speech-bubble tip: a white rounded rectangle with a downward arrow at its bottom center,
 * an inset colored rectangle with centered text over it, and an optional red dot in the top-right
 * corner. Every constructor calls setup first, because setup creates the paints, sizes and text
 * bounds that onMeasure, measureSize and onDraw read. Without an exact size, the view sizes itself
 * from the text width and the font height plus padding. getBitmap renders the view onto an
 * offscreen bitmap.
 */
package com.quavano.module.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.sp
import com.quavano.module.R

@SuppressLint("ViewConstructor")
class MapTipsView : View {

    constructor(cx: Context) : super(cx) {
        setup(cx, 0, "",false)
    }
    /**
     * setup treats a color of 0 as the default tip color. Any other value is passed to getColor,
     * so it must be a color resource id, not a color value.
     */
    constructor(cx: Context, color: Int, text: String,isShowRed:Boolean = false) : super(cx){
        setup(cx, color, text,isShowRed)
    }
    constructor(cx: Context, attrs: AttributeSet) : super(cx, attrs) {
        setup(cx, 0, "",false)
    }

    private lateinit var context:Context
    private lateinit var rectPaint: Paint
    private lateinit var whitePaint: Paint
    private lateinit var circlePaint:Paint
    private var inset = 0f
    private var arrowHeight = 0f
    private var circleRadius = 0f
    private var radius = 0f
    private lateinit var textPaint: Paint
    private lateinit var boundsRect: Rect
    private lateinit var content: String
    private var showRed = false
    private val TAG = "MapTipsView"

    /**
     * The text bounds are measured once here, so onDraw centers the text given at setup time.
     */
    fun setup(context: Context, color: Int, text: String,isShowRed:Boolean) {
        showRed = isShowRed
        this.context = context
        circlePaint = Paint().apply {
            this.color = context.resources.getColor(R.color.map_red_circle)
        }
        rectPaint = Paint().apply {
            this.color = context.resources.getColor(if (color == 0) R.color.map_one_color else color)
        }
        whitePaint = Paint().apply {
            this.color = context.resources.getColor(R.color.white)
        }


        // inset is the width of the white border left around the colored rectangle. arrowHeight is
        // both the arrow's height and half its base width.
        inset = 1.5f.dp().toFloat()
        arrowHeight = 4f.dp().toFloat()
        circleRadius = 5f.dp().toFloat()
        radius = 8f.dp().toFloat()


        content = text
        boundsRect = Rect()
        textPaint = Paint().apply {
            this.color = context.resources.getColor(R.color.white)
            this.isAntiAlias = true
            this.style = Paint.Style.FILL
            this.textAlign = Paint.Align.CENTER
            textSize =
                sp(14f).toFloat()
        }
        textPaint.getTextBounds(content, 0, content.length, boundsRect)
    }

    /**
     * A typeWidthOrHeight of 0 means width and any other value means height. For AT_MOST the
     * content size is returned without clamping to specSize. Width is 8dp of padding on each side
     * plus the text width. Height is the font's top-to-bottom span plus 6dp above and below.
     */
    public fun measureSize(typeWidthOrHeight: Int, measureSpec: Int): Int {
        var mode = MeasureSpec.getMode(measureSpec)
        var result = 0
        val specSize = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> result = specSize
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {

                if (typeWidthOrHeight == 0) {

                        result = 8f.dp() * 2 + textPaint.measureText(content).toInt()
                } else {
                    val fm: Paint.FontMetrics = textPaint.fontMetrics
                    val textContentHeight = Math.abs(fm.bottom - fm.top)
                    result = textContentHeight.toInt() + 2 * 6f.dp()
                }
            }
        }

        return result

    }


    fun getBitmap():Bitmap{
        // Uses 120dp by 50dp when the view has no width or height yet. This lets the bitmap be
        // created before layout, although onDraw still reads the view's own width and height.
        val bitmap = Bitmap.createBitmap(if(width == 0) 120f.dp() else width, if(height == 0) 50f.dp() else height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        matrix.postTranslate(0F, 0F)
        canvas.setMatrix(matrix)
        draw(canvas)
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The body stops arrowHeight above the bottom, leaving room for the arrow tip that reaches
        // the bottom edge.
        var rectF = RectF(0f, 0f, width.toFloat(), height - arrowHeight)
        canvas.drawRoundRect(rectF, radius, radius, whitePaint)
        val path = Path()
        // The triangle's base runs from width/2 - arrowHeight to width/2 + arrowHeight, and its
        // apex sits at the bottom center.
        path.moveTo(
            (width / 2 - arrowHeight),
            (height - arrowHeight)
        )
        path.lineTo((width / 2).toFloat(), height.toFloat())
        path.lineTo(
            width / 2 + arrowHeight,
            height - arrowHeight
        )
        path.close()
        canvas.drawPath(path, whitePaint)
        rectF = RectF(
            inset,
            inset,
            width - inset,
            height - inset - arrowHeight
        )

        canvas.drawRoundRect(rectF, radius, radius, rectPaint)

        // The baseline is the middle of the colored area minus half of the bounds' top plus
        // bottom. For example, with an area height of 60, top -30 and bottom 10, the baseline is
        // 30 - (-10) = 40.
        canvas.drawText(
            content, width.toFloat() / 2, (height - inset - arrowHeight) / 2 - (boundsRect.top + boundsRect.bottom) / 2,
            textPaint
        )

        if (showRed){
            // The dot touches the top and right edges of the view.
            canvas.drawCircle(width.toFloat() - circleRadius, circleRadius, circleRadius, circlePaint)
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This replaces the size that super.onMeasure has just set.
        setMeasuredDimension(
            measureSize(0, widthMeasureSpec),
            measureSize(1, heightMeasureSpec)
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }
}
