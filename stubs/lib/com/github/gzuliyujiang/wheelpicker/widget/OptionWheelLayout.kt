// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): not served; written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.NumberPicker

/** One wheel of text options; reports each option the wheel stops on. */
class OptionWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val wheel = NumberPicker(context).apply {
        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }
    private var data: List<Any?> = emptyList()
    private var listener: ((position: Int, item: Any?) -> Unit)? = null

    init {
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        wheel.setOnValueChangedListener { _, _, position -> listener?.invoke(position, data.getOrNull(position)) }
    }

    fun setData(data: List<*>) {
        this.data = data.toList()
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(0, data.size - 1)
        if (data.isNotEmpty()) wheel.displayedValues = data.map { it.toString() }.toTypedArray()
        wheel.value = 0
    }

    fun setOnOptionSelectedListener(listener: (position: Int, item: Any?) -> Unit) {
        this.listener = listener
    }
}
