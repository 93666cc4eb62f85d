/*
 * A popup list row showing an icon resource and a title from a Pair. Its binding is created in
 * onFinishInflate, so onBindData does nothing before inflation finishes.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.util.AttributeSet
import com.quavano.im.databinding.ImItemChatListRightTopOperatePopBinding
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.listadapter.listitem.ListItem

class ImChatListRightTopOperatePop constructor(context: Context, attrs: AttributeSet) :
    ListItem<Pair<Int, String>>(context, attrs) {

    private var binding: ImItemChatListRightTopOperatePopBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ImItemChatListRightTopOperatePopBinding.bind(this)
    }

    override fun onBindData(data: Pair<Int, String>?) {
        binding?.run {
           // A null pair passes resource id 0 through intOrZero and sets the title to null.
           ivIcon.setImageResource(data?.first.intOrZero())
           tvTitle.text = data?.second
        }
    }


}
