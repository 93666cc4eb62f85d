package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemLabelText2Binding

/**
 * 搜索显示 标签栏绑定器
 */
object LabelTextBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * Binds a label that is a plain string, shown unchanged in the item's text view.
     */
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        val item = it.getModel<String>()
        // the view binding is created once through its static bind method and cached on the holder
        val binding = if(it.viewBinding==null){
            val bb=ImItemLabelText2Binding::class.java.getMethod("bind", View::class.java).invoke(null, it.itemView) as ImItemLabelText2Binding;it.viewBinding = bb;bb
        }else it.viewBinding as ImItemLabelText2Binding
        binding.labelText.text = item
    }

}
