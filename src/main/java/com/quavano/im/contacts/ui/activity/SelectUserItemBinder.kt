/*
 * Binds a selected-member row by loading its avatar. The model is a triple of request, inner
 * string triple and string, and the binding is created once per holder and then cached.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAtSelectMemberBinding
import com.quavano.model.im.req.ImSelectListReq

/**
 * 头像加载
 */
class SelectUserItemBinder(val activity: VideoAddMemberActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {

        // The avatar call uses only the inner triple's first string and the outer third string.
        // The ImSelectListReq element is not read here.
        val resp = holder.getModel<Triple<ImSelectListReq, Triple<String, String, String?>, String>>()
        // 复用已有的 binding，没有时通过反射创建并缓存
        val binding = if (holder.viewBinding == null) {
            val created = ImItemAtSelectMemberBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemAtSelectMemberBinding
            holder.viewBinding = created
            created
        } else {
            holder.viewBinding as ImItemAtSelectMemberBinding
        }
        Log.e(activity.className, "initSelectUsers: $resp", null)
        IMAvatarUtils.setAvatar(
            binding.avatar,
            resp.second.first,
            resp.third
        )

    }
}
