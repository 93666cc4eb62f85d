package com.quavano.im.chat.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Centres each item of a grid with [spanCount] columns inside its column: an item [itemWidth] wide
 * gets equal left and right insets filling the rest of the column width.
 */
class GridCenterDecoration(private val spanCount: Int, private val itemWidth: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val columnWidth = (parent.width - parent.paddingLeft - parent.paddingRight) / spanCount
        val inset = ((columnWidth - itemWidth) / 2).coerceAtLeast(0)
        outRect.set(inset, 0, inset, 0)
    }
}
