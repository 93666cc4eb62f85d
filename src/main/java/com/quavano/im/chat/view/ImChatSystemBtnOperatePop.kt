/*
 * List row view that shows a system message card's content text; the binding is attached only once
 * inflation finishes, so data bound earlier is skipped.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.util.AttributeSet
import com.quavano.im.databinding.ImItemChatSystemBtnOperatePopBinding
import com.quavano.model.im.resp.SystemMsgCardDetail
import com.quavano.view.listadapter.listitem.ListItem

class ImChatSystemBtnOperatePop constructor(
    context: Context,
    attrs: AttributeSet,
) : ListItem<SystemMsgCardDetail>(context, attrs) {
    var binding: ImItemChatSystemBtnOperatePopBinding? = null
    override fun onBindData(data: SystemMsgCardDetail?) {
        // A null card or null content leaves the text empty.
        binding?.tvContent?.text = data?.content
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ImItemChatSystemBtnOperatePopBinding.bind(this)
    }
}
