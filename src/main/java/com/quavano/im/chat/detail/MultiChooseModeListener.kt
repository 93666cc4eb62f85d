/*
 * Turns a message row's multi-select display on or off: it stores the visibility flag on the
 * model, rebinds the row, reports the flag through onCheckModeChanged, then runs
 * toggleMultiChooseItem on the row's message view and check box.
 */
package com.quavano.im.chat.detail

import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.im.resp.ImChatMsgModel

class MultiChooseModeListener(
    private val adapter: BindingAdapter,
    private val onCheckModeChanged: (Boolean) -> Unit,
    private val recyclerView: RecyclerView,
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, visible: Boolean, boolean: Boolean) {
        val msgModel = adapter.getModel<ImChatMsgModel>(position)
        msgModel.visibility = visible
        Log.e("TAG", "setupChatMsgList321: ${msgModel}", null)
        adapter.notifyItemChanged(position)
        onCheckModeChanged(visible)
        // A row that is not laid out has no view holder, so the call stops after the model update
        // and the callback.
        val rowView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return
        toggleMultiChooseItem(
            adapter,
            rowView.findViewById<View>(R.id.item_msg),
            rowView.findViewById<CheckBox>(R.id.cb_multi_choose),
            position
        )
    }
}
