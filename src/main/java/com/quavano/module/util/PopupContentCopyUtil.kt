/*
 * Shows a small non-focusable list popup with one row per given string. Tapping the first row runs
 * the supplied action, and tapping any row dismisses the popup.
 */
package com.quavano.module.util

import android.content.Context
import app.popup2.ListPopup
import com.quavano.module.R
import com.quavano.view.kotlinextension.dp
import com.quavano.view.listadapter.CommonAdapter

class PopupContentCopyUtil {
    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PopupContentCopyUtil()
        }
    }

    fun showCopyPopup(context: Context, popList: MutableList<String>, action: () -> Unit): ListPopup {
        val adapter = CommonAdapter<String>(context, null, R.layout.base_item_copy_pop, popList)
        // The popup is 40dp tall per row, so three entries give 120dp and an empty list gives zero
        // height.
        val mHeight = 40.dp() * popList.size
        val listPopup = ListPopup(context, 1, 1, adapter).apply {
            setAnimationType(3)
            // Not focusable, so the popup does not take key focus from the window underneath.
            popupWindow.isFocusable = false
            setOffsetYTop((-15).dp())
            showList(90f.dp(), mHeight) { _, _, posation, _ ->
                if (posation == 0) {
                    action.invoke()
                }
                dismiss()
            }
        }
        return listPopup
    }
}
