/*
 * Binds one grouped item in the chat record list. It sets the group title from the pair's first
 * element and fills a nested RecyclerView, configured by RecordListSetup, with the pair's message
 * list. The view binding is created on the first bind of a holder and reused on later rebinds.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.databinding.ImItemChatRecordFileBinding
import com.quavano.model.im.resp.ImChatMsgModel
import kotlin.Unit

class BindRecordItemAction(
    private val fragment: ChatRecordLinkFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // 分组项通过 Pair<分组名, 消息列表> 传递数据。
        val data = holder.getModel<Pair<CharSequence, List<ImChatMsgModel>>>()
        // 优先复用已缓存的 ViewBinding，没有时通过反射绑定 itemView 并缓存。
        val binding = if (holder.viewBinding == null) {
            // The static bind method is called through reflection, so invoke gets a null receiver.
            val created = ImItemChatRecordFileBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemChatRecordFileBinding
            holder.viewBinding = created
            created
        } else {
            holder.viewBinding as ImItemChatRecordFileBinding
        }
        binding.imItemChatRecordFileTitle.text = data.first
        // 为子列表设置布局与适配器，再填充该分组的消息。
        binding.imItemChatRecordFileRv.linear().setup(
            RecordListSetup(fragment)
        )
        // Setup runs on every bind, so the nested adapter is configured again each time before the
        // group's messages are assigned.
        binding.imItemChatRecordFileRv.models = data.second
    }
}
