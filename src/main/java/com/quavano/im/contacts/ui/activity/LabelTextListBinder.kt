/*
 * Puts each String model into the labelText view of its row.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemLabelText2Binding

internal object LabelTextListBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    //标题-文本
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        var itemBinding:ImItemLabelText2Binding
        val bean = holder.getModel<String>()
        // The view binding is built by reflection only when the holder has none and is then stored
        // on it; recycled holders skip the reflective call and cast the cached binding.
        if(holder.viewBinding == null
            ){
            itemBinding = ImItemLabelText2Binding::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView) as ImItemLabelText2Binding
            holder.viewBinding = itemBinding

        }else{
            itemBinding = holder.viewBinding as ImItemLabelText2Binding
        }

        // 设置内容
        itemBinding?.labelText?.text = bean

    }

}
