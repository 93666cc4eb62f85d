/*
 * Binds a selected-member row. It reads the row's model triple, reuses or creates the item view
 * binding, logs the data under the activity's class name, and sets the avatar from the model's
 * values.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAtSelectMemberBinding
import com.quavano.model.im.req.ImSelectListReq

/**
 * 选择群成员 选择数据
 * */
class InitSelectUsersBind(private val activity: SelectUserActivity):(BindingAdapter.BindingViewHolder) -> Unit { 
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val  data = holder.getModel<Triple<ImSelectListReq, Triple<String, String, String>, String>>()
        // The binding is created once per holder and cached on it, so a recycled row skips the
        // bind call.
        val itemBinding = (holder.viewBinding as ImItemAtSelectMemberBinding?) ?: ImItemAtSelectMemberBinding.bind(holder.itemView).also { holder.viewBinding = it }
        Log.e(activity.className, "initSelectUsers: $data", null)
        IMAvatarUtils.setAvatar(itemBinding.avatar,data.second.first,data.third)

    }

}
