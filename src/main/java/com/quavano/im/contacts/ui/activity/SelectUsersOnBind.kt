/*
 * Binds each selected-user row of NewSearchCreateActivity by drawing its avatar from the row's
 * Triple model, and logs every bound item at error level under the activity's className tag.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemAtSelectMemberBinding
import com.quavano.model.im.req.ImSelectListReq

internal class SelectUsersOnBind(val activity: NewSearchCreateActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
  override fun invoke(holder: BindingAdapter.BindingViewHolder) {
    val listItem = holder.getModel<Triple<ImSelectListReq?, Triple<String?, String?, String?>, String?>>()
    val findViewBinding= holder.viewBinding
    // The binding is made by reflection only on a holder's first bind, then cached in
    // holder.viewBinding for reuse.
    val binding = if (findViewBinding == null) ImItemAtSelectMemberBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as ImItemAtSelectMemberBinding
                    else findViewBinding as ImItemAtSelectMemberBinding
    if(findViewBinding == null){
      holder.viewBinding = binding
    }
    Log.e(activity.className, "initSelectUsers: $listItem", null)
    IMAvatarUtils.setAvatar(binding.avatar,listItem.second.first,listItem.third)
  }
}
