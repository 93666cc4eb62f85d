/*
 * Binds a selected-member avatar row: it caches a reflectively created ImItemAtSelectMemberBinding
 * on the holder and sets the avatar from the row's triple model.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAtSelectMemberBinding
import com.quavano.model.im.req.ImSelectListReq

class  SelectUserBindHandler(
    private val activity: NewCreateAndAddActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<Triple<ImSelectListReq, Triple<String, String, String>, String>>()

        // 获取或创建绑定对象
        val binding = if (holder.viewBinding == null) {
            // The static bind is called by reflection with a null receiver, only on a holder's
            // first bind; later binds reuse holder.viewBinding.
            val bindingGetter = ImItemAtSelectMemberBinding::class.java.getMethod("bind", View::class.java)
            val created = bindingGetter.invoke(null, holder.itemView) as ImItemAtSelectMemberBinding
            holder.viewBinding = created
            created
        } else {
            holder.viewBinding as ImItemAtSelectMemberBinding
        }

        // 绑定数据
        Log.e(activity.className, "initSelectUsers: $model", null)

        // Uses the first string of the inner triple and the outer triple's third value.
        IMAvatarUtils.setAvatar(
            binding.avatar,
            model.second.first,
            model.third
        )
    }
}
