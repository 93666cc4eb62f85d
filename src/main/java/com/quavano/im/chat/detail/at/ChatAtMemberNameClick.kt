/*
 * Forwards a click on the member name to the fragment's onMemberClicked, passing the bound row's
 * model position.
 */
package com.quavano.im.chat.detail.at

import com.drake.brv.BindingAdapter

class ChatAtMemberNameClick(@JvmField val fragment: ChatAtChooseDialogFragment) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, item: Int) {
        fragment.onMemberClicked(holder.modelPosition)
    }
}
