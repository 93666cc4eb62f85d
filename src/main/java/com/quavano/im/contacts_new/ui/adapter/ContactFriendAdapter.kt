/*
 * Binds friend rows for a list: only MyFriendResp items are filled in, and items of any other type
 * get no binding. Each row shows name and avatar, a tenant name with its icon only when that name
 * is non-empty, and a nested horizontal list of label strings. The root view is registered as a
 * clickable child, so the host receives child-click callbacks for whole rows.
 */
package com.quavano.im.contacts_new.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemLabelText2Binding
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.view.kotlinextension.setVisibleOrGone

class ContactFriendAdapter<T> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_my_friend_new) {

    init {
        //添加Item中可点击的坤件
        addChildClickViewIds(R.id.root)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // Items that are not MyFriendResp are skipped, so this adapter only fills rows for friend
        // entries.
        if (item is MyFriendResp) {
            //头像昵称
            holder.setText(R.id.item_my_friend_name, item.userName)
            IMAvatarUtils.setAvatar(
                holder.getView<IMAvatarImageView>(R.id.item_my_friend_logo),
                item.userName,
                item.avatar
            )
            //同事名
            holder.getView<TextView>(R.id.item_my_friend_colleague_name)?.apply {
                text = item.tenantName
                // The text and the colleague icon below share this one test, so they show or hide
                // together.
                this.setVisibleOrGone(item.tenantName.isNotEmpty())
            }
            (holder.getView<View>(R.id.item_my_friend_colleague_icon)).setVisibleOrGone(item.tenantName.isNotEmpty())

            //标签
            holder.getView<RecyclerView>(R.id.item_my_friend_remark_rv)?.let {
                // The nested list is configured on every bind because the recycled row may still
                // hold another friend's labels; assigning models afterwards replaces its data.
                it.linear(RecyclerView.HORIZONTAL)
                    .setup {
                        addType<String>(R.layout.im_item_label_text2)
                        onBind {
                            val mViewBinding = getBinding<ImItemLabelText2Binding>()
                            // String is the only type registered above, so each bound model here
                            // is a String.
                            val data = _data as String
                            mViewBinding.labelText.text = data  //赋值数据
                        }
                    }
                it.models = item.labelList
            }
        }
    }
}
