/*
 * Item-click handler for common-phrase rows: it reads the row's ImCommonPhrase model and forwards
 * its content to the view's commonPhrasesChooseAction, doing nothing when that callback is unset.
 */
package com.quavano.im.chat.view

import com.drake.brv.BindingAdapter
import com.quavano.model.im.resp.ImCommonPhrase

/**
 * Description:
 *     常用语点击事件
 *
 * */
class CommonPhraseClick(private val chatView: ChatInputMoreView):Function2<BindingAdapter.BindingViewHolder,Int,Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val phrase:ImCommonPhrase = holder.getModel()
        chatView.commonPhrasesChooseAction?.invoke(phrase.content)
    }

}
