/*
 * A popup list row showing a single string. Its binding is created in onFinishInflate, so binds
 * before then are ignored.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.util.AttributeSet
import com.quavano.im.databinding.ImItemChatListLongClickPopBinding
import com.quavano.view.listadapter.listitem.ListItem

class ImChatListLongClickOperatePop constructor(context: Context, attrs: AttributeSet) :
    ListItem<String>(context, attrs) {

    private var binding: ImItemChatListLongClickPopBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ImItemChatListLongClickPopBinding.bind(this)
    }

    override fun onBindData(data: String?) {
        binding?.run {
            tvContent.text = data
        }
    }


}
