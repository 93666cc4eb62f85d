/*
 * Lets a finger paint mosaic over an image. setupWithImage makes a committed snapshot and a
 * working copy, and gives the stroke paint a shader that lays a pixelated, blurred copy over the
 * original. Each move redraws the working bitmap from the snapshot plus the growing path for
 * onDraw. Lifting the finger commits that bitmap as the new snapshot, pushes it to history and
 * clears redo. Touches before setupWithImage draw and commit nothing.
 */
package com.quavano.im.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.MotionEvent
import android.view.View
import app.ui.action.BitmapHistory
import kotlin.math.min

class MosaicView(
    context: Context,
    history: BitmapHistory,
    undoList: ArrayList<EditImageModel>,
    redoList: ArrayList<EditImageModel>) : View(context) {
    // 绘图相关资源
    private var paint: Paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 50f
        // 设置线条转角
        strokeJoin = Paint.Join.ROUND
        style = Paint.Style.STROKE
    }
    /**
     * Holds only the stroke in progress; finished strokes already live in snapshotBitmap.
     */
    private var path: Path = Path()
    private var shader: Shader? = null
    private var workingBitmap: Bitmap? = null
    private var snapshotBitmap: Bitmap? = null
    private var undoList: ArrayList<EditImageModel>? = undoList
    private var redoList: ArrayList<EditImageModel>? = redoList
    private var history: BitmapHistory? = history

    // 主绘制逻辑
    private fun updateWorkingBitmap() {
        // Starts from a fresh snapshot copy on each move, so the whole path is drawn once instead
        // of stacking on its earlier partial draws.
        workingBitmap = snapshotBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        workingBitmap?.let {
            val canvas = Canvas(it)
            // 绘制历史位图（仅已提交笔画）
            canvas.drawBitmap(snapshotBitmap!!, 0f, 0f, null)
            // 绘制当前未完成路径
            canvas.drawPath(path, paint)
            invalidate() // 触发重绘
        }
    }

    // 读取像素后原样写回
    private fun reprocessPixels(original: Bitmap, blockSize: Int): Bitmap {
        val pixels = IntArray(original.width * original.height)
        original.getPixels(pixels, 0, original.width, 0, 0, original.width, original.height)

        original.setPixels(pixels, 0, original.width, 0, 0, original.width, original.height)
        return original
    }

    /**
     * Fills each blockSize square with its top-left pixel; for example, blockSize 18 on width 100
     * gives columns at 0, 18, ..., 90, and the last square is cut off at the bitmap edge.
     */
    private fun pixelate(src: Bitmap, blockSize: Int): Bitmap {
        val output = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()

        for (x in 0 until src.width step blockSize) {
            for (y in 0 until src.height step blockSize) {
                val pixel = src.getPixel(
                    min(x, src.width - 1),
                    min(y, src.height - 1)
                )

                paint.color = pixel
                canvas.drawRect(
                    x.toFloat(),
                    y.toFloat(),
                    (x + blockSize).toFloat(),
                    (y + blockSize).toFloat(),
                    paint
                )
            }
        }
        return output
    }

    // 应用模糊效果
     private fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float): Bitmap {
         // Blurs in place: the result is copied back into the given bitmap, which is returned, and
         // the RenderScript context is destroyed before returning.
         val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        val output = Allocation.createTyped(renderScript, input.type)

        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        script.setInput(input)
        // The intrinsic takes radii from 1 to 25, so 12 stays 12 and 40 becomes 25.
        script.setRadius(radius.coerceIn(1f, 25f))
        script.forEach(output)

        output.copyTo(bitmap)
        renderScript.destroy()
        return bitmap
    }

    // 最终合成函数
    private fun createMosaicShader(
        context: Context,
        srcBitmap: Bitmap,
        radius: Float = 10f,
        blockSize: Int = 15
    ): Shader {
        // 创建马赛克效果
        val pixelated = pixelate(srcBitmap, blockSize)

        // 应用模糊
        val blurred = blurBitmap(context, pixelated, radius)

        // The first shader is the destination and the second the source, so SRC_OVER lays the
        // blurred mosaic over the original, which shows only through transparent mosaic pixels.
        return ComposeShader(
            BitmapShader(srcBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP),
            BitmapShader(blurred, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP),
            PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        )
    }

    // 生命周期管理
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The fields keep the recycled bitmaps, so setupWithImage must run again before this view
        // is drawn.
        snapshotBitmap?.recycle()
        workingBitmap?.recycle()
        shader = null
    }

    // 视图操作处理
    override fun onDraw(canvas: Canvas) {
        workingBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
                // Returning true claims the gesture so MOVE and UP arrive here.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                updateWorkingBitmap() // 关键更新点
                return true
            }

            MotionEvent.ACTION_UP -> {
                commit()
                path.reset()
                return true
            }
        }
        return super.onTouchEvent(event)
    }


    // 关键操作函数
    // 历史记录管理
    private fun commit() {
        // A separate copy becomes the snapshot, so later moves do not touch the bitmap pushed to
        // history; before setup both stay null and nothing is pushed.
        snapshotBitmap = workingBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        snapshotBitmap?.let { history?.push(it) }
        // A new stroke drops any redo steps.
        redoList?.clear()
    }

    // 初始化方法
    fun setupWithImage(bitmap: Bitmap) {
        // 初始化绘制属性
        snapshotBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // Only copies are drawn on, and pixelate and blur build new bitmaps, so the caller's
        // bitmap is left unchanged.
        workingBitmap = snapshotBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        shader = createMosaicShader(context, bitmap, radius = 12f, blockSize = 18)
        paint.shader = shader
    }

    // 画笔参数设置
    fun setBrushSize(size: Float) {
        // Takes effect on the next move's redraw; invalidate alone only repaints the existing
        // working bitmap.
        paint.strokeWidth = size
        invalidate()
    }

    // 重置方法
    fun reset() {

    }
}
