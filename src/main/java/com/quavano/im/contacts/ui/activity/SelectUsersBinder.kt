/*
 * Binds a selected-member item by reading the holder's model as a nested Triple and creating or
 * reusing the item binding. It logs the model under the activity's className and sets the avatar
 * from the inner triple's first string and the outer triple's third string.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAtSelectMemberBinding
import kotlin.Triple

class SelectUsersBinder(private val activity: VideoSearchAddMemberActivity) : Function1<BindingAdapter.BindingViewHolder, Unit>{
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The cast is unchecked, so a model of another shape only fails where its parts are used.
        val data = holder.getModel<Triple<String, Triple<String, String, String?>, String>>()
        // bind(View) is called reflectively only on the first bind, and the result is stored on
        // the holder for later binds.
        val binding = if (holder.viewBinding == null) {
            ImItemAtSelectMemberBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView)
                .let {
                    it as ImItemAtSelectMemberBinding
                }.also {
                    holder.viewBinding = it
                }
        } else {
            holder.viewBinding as ImItemAtSelectMemberBinding
        }
        Log.e(activity.className, "initSelectUsers: $data", null)
        IMAvatarUtils.setAvatar(binding.avatar, data.second.first, data.third)
    }
}
