package com.quavano.module.list.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A list block that shows one piece of data: attachData hands it to the subclass's setData.
 */
abstract class BaseItem<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setData(data: T)

    fun attachData(data: T) {
        setData(data)
    }
}
