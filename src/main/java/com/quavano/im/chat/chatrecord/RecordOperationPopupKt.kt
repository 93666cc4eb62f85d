/*
 * Builds the record-operation popup and its content. `createPopup` fixes the direction, style,
 * animation, margins and auto-positioning, and makes the window neither focusable nor
 * outside-touchable. `createContentView` returns a vertical grid of text cells; callers assign its
 * models afterwards. A tap passes that cell's string to `operationAction`.
 */
package com.quavano.im.chat.chatrecord

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.setup
import com.drake.brv.utils.grid
import com.quavano.im.R
import com.quavano.im.databinding.ImItemTextPopupMenuBinding
import com.quavano.view.kotlinextension.roundToInt

fun createPopup(context: Context): RecordOperationPopup {
    return RecordOperationPopup(context, 1, 1).apply {
        setAnimationType(2)
        setBottomMargin(36.roundToInt())
        setEdgeMargin(56.roundToInt())
        setAutoPosition(true)
        setOffsetYTop((-15).roundToInt())
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = false
    }
}

fun createContentView(
    context: Context,
    size: Int,
    operationAction: (String) -> Unit
): RecyclerView {
    return RecyclerView(context).apply {
        // The span count is the item count capped at 6: 4 items give one row of 4, and 9 items
        // give 6 columns in two rows (6 and 3).
        grid(
            if (size > 6) 6 else size,
            RecyclerView.VERTICAL
        ).setup {
            addType<String>(R.layout.im_item_text_popup_menu)
            onBind {
                val model = getModel<String>()
                // If the binding is null, the cell's text is left unset.
                val binding = getBindingOrNull<ImItemTextPopupMenuBinding>()
                binding?.tvText?.text = model
            }
            onClick(R.id.rl_root) {
                // `modelPosition` selects the string of the tapped cell, so the callback gets that
                // exact label.
                operationAction(getModel(modelPosition))
            }
        }
    }
}
