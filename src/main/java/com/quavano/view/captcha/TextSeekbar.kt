/*
 * Builds a 36dp-tall captcha slider from four layered views in a ConstraintLayout: a gray rounded
 * background, a blue fill, a centered hint and a SeekBar with a transparent track. Each progress
 * change resizes the blue fill and is then passed on to one optional outside listener. init claims
 * the SeekBar's own change listener, so callers must register through setOnSeekBarChangeListener
 * here rather than on sb, or the fill stops following the thumb.
 */
package com.quavano.view.captcha

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.quavano.view.R
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import valrovex.util.DensityUtils

class TextSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Receives every SeekBar event after the fill is resized; while null, events go no further.
     */
    private var listener: SeekBar.OnSeekBarChangeListener? = null

    val transparent = ResourcesCompat.getColor(resources, R.color.transparent, null)

    private val container = ConstraintLayout(context)
    var bg: View = View(context).apply {
        id = View.generateViewId()
        configureShape {
            it.solidColor(Color.parseColor("#FFF3F4F6"))
            it.cornerRadius(2.roundToInt().toFloat())
        }
        // Added first, so it draws beneath blueBg, tv and sb, which are added later in declaration
        // order; sb, added last, sits on top.
        container.addView(this)
    }

    var blueView: View = View(context).apply {
        id = View.generateViewId()
        configureShape {
            it.solidColor(Color.parseColor("#FF376AF6"))
            it.cornerRadii(2.roundToInt().toFloat(), 0f, 0f, 2.roundToInt().toFloat())
        }
    }

    var blueBg: FrameLayout = FrameLayout(context).apply {
        id = View.generateViewId()
        // blueView sits only inside blueBg and starts at zero width, so only onProgressChanged
        // makes it visible.
        addView(blueView, FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT))
        container.addView(this)
    }

    var tv: TextView = TextView(context).apply {
        id = View.generateViewId()
        setBackgroundColor(transparent)
        text = "向右拖动滑块滑动图片"
        textSize = 14f
        setTextColor(Color.parseColor("#FF86909C"))
        gravity = android.view.Gravity.CENTER
        container.addView(this)
    }

    var sb: AppCompatSeekBar = AppCompatSeekBar(context).apply {
        id = View.generateViewId()
        thumb = ResourcesCompat.getDrawable(resources, R.drawable.captcha_seek_bar_thumb, null)
        progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.seek_bar_transparent, null)
        setBackgroundColor(transparent)
        container.addView(this)
    }

    init {
        ConstraintSet().apply {
            clone(this)
            // 背景视图约束
            constrainWidth(bg.id, 0)
            constrainHeight(bg.id, 0)
            constrainFill(bg.id)

            // blueBg 约束
            constrainWidth(blueBg.id, 0)
            constrainHeight(blueBg.id, 0)
            constrainFill(blueBg.id)

            // tv 约束
            constrainWidth(tv.id, 0)
            constrainHeight(tv.id, 0)
            constrainFill(tv.id)

            // sb 约束
            constrainWidth(sb.id, 0)
            constrainHeight(sb.id, 0)
            // sb is inset on left and right by the 2.roundToInt() margin but still spans the full
            // height.
            constrainEdges(sb.id, 2.roundToInt())
            applyTo(container)
        }

        addView(container, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(context, 36f)
        ))

        sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 更新 blueView 宽度
                val blueWidth = (progress / 100.0f * (width - 36.roundToInt())).toInt()
                val layoutParams = blueView.layoutParams
                layoutParams.width = blueWidth
                // Reassigning layoutParams makes the new width take effect on the next layout.
                blueView.layoutParams = layoutParams

                // Forwarded after the resize, so the listener sees the fill already matching
                // progress.
                listener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                listener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                listener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    // 扩展函数：设置约束
    fun ConstraintSet.constrainFill(viewId: Int) {
        constrainEdges(viewId, 0)
    }

    fun ConstraintSet.constrainEdges(viewId: Int, margin: Int) {
        connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, margin)
        connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, margin)
    }

    fun setProgress(progress: Int) {
        // When the value changes, this triggers onProgressChanged with fromUser false, so the fill
        // and outside listener update too.
        sb.progress = progress
    }

    fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        listener = l
    }
}
