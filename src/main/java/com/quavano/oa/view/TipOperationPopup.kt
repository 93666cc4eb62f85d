/*
 * Builds the two pieces of a tip menu: a RecyclerView that lays string items out in a grid using
 * the item_text_popup_menu layout, and a TipPopup with fixed margins, arrow placement above and a
 * transparent window background; neither helper calls the other.
 */
package com.quavano.oa.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.setup
import com.drake.brv.utils.grid
import com.quavano.oa.R
import com.quavano.oa.databinding.ItemTextPopupMenuBinding
import com.quavano.view.kotlinextension.lpx
import app.popup.TipPopup
import app.popup2.ArrowMode
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

fun createContentView(context: Context, size: Int): RecyclerView {
    return RecyclerView(context).apply {
        // At most 6 columns
        grid(if (size > 6) 6 else size, 1).setup {
            addType<String>(R.layout.item_text_popup_menu)
            onBind {
                val text = getModel<String>()
                val binding = getBindingOrNull<ItemTextPopupMenuBinding>()
                binding?.menuItemTv?.text = text
            }
        }
    }
}

fun createPopup(context: Context): TipPopup {
    return TipPopup(context, 1, 1).apply {
        setAnimationType(2)
        setBottomMargin(lpx(36))
        setEdgeMargin(lpx(16))
        popupWindow.isOutsideTouchable = false
        setAutoPosition(true)
        setPositionMode(ArrowMode.ABOVE)
        setOffsetYTop(lpx(-20))
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
