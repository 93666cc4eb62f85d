/*
 * A popup list row showing an icon, a title and an optional parenthesised status built from a
 * StatusResp's avatar and name with emoji spans. The binding is created in onFinishInflate, so
 * onBindData does nothing until inflation has finished.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.util.AttributeSet
import app.chat.util.EmojiSpanUtils
import com.quavano.im.databinding.ImItemChatListLeftTopOperatePopBinding
import com.quavano.model.contact.entity.resp.StatusResp
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.listadapter.listitem.ListItem

class ImChatListLeftTopOperatePop constructor(context: Context, attrs: AttributeSet) :
    ListItem<Triple<Int, String?, StatusResp?>?>(context, attrs) {

    private var binding: ImItemChatListLeftTopOperatePopBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ImItemChatListLeftTopOperatePopBinding.bind(this)
    }

    override fun onBindData(data: Triple<Int, String?, StatusResp?>?) {
        binding?.run {
           // A null triple yields resource id 0 through intOrZero, and the title becomes null.
           ivIcon.setImageResource(data?.first.intOrZero())
            tvTitle.text = data?.second
            // The status is set only when third is present and statusId is non-empty. Otherwise
            // tvStatus is cleared.
            if (data?.third != null && !data.third?.statusId.isNullOrEmpty()) {
                val text =
                    "（ ${data.third?.avatar ?: ""}  ${data.third?.name}）".replace("\r", "\n")
                val buildEmojiTextWithHide = EmojiSpanUtils.buildEmojiTextWithHide(
                    context,
                    text,
                    true
                )
                tvStatus.text = buildEmojiTextWithHide
            } else {
                tvStatus.text = null
            }
        }
    }


}
