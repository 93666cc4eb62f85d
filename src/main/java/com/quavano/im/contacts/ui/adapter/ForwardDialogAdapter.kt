/*
 * Binds only each row's avatar: the item's toString() is passed as the avatar source with an empty
 * name, so items must stringify to a usable avatar value.
 */
package com.quavano.im.contacts.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils

class ForwardDialogAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_forward_dialog) {

    override fun convert(holder: BaseViewHolder, item: T) {

        IMAvatarUtils.setAvatar(
            holder.getView(R.id.item_forward_dialog_logo),
            "", item.toString()
        )
    }

}
