/*
 * Binds a common-phrase row: it reads the row's ImCommonPhrase model, reuses or creates the
 * holder's ImItemCommonPhrasesBinding, shows the content text and attaches a throttled listener
 * that sends the phrase to the chat view.
 */
package com.quavano.im.chat.view

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemCommonPhrasesBinding
import com.quavano.model.im.resp.ImCommonPhrase

/**
 *<pre>
 * @Description:
 *     常用语加载
 *</pre>
 */
class CommonPhraseBind(private val chatView:ChatInputMoreView) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val emojiImageResp:ImCommonPhrase = holder.getModel()
        // The binding is created on a holder's first bind and cached in viewBinding, so later
        // binds of the same holder skip the reflective lookup.
        val imItemEmojiImgBinding = if (holder.viewBinding == null) {
            // the binding's factory method is resolved by its name at runtime
            val viewBindingLocal = ImItemCommonPhrasesBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemCommonPhrasesBinding
            holder.viewBinding = viewBindingLocal
            viewBindingLocal
        } else {
            holder.viewBinding as ImItemCommonPhrasesBinding
        }

        imItemEmojiImgBinding.tvCommonPhrases.text = emojiImageResp.content.toString()
        // Each bind replaces the previous listener, so a recycled row always sends the phrase it
        // currently shows.
        imItemEmojiImgBinding.tvCommonPhrases.setOnClickListener(DebouncedPhraseClickListener(imItemEmojiImgBinding.tvCommonPhrases,1000,chatView,emojiImageResp))
    }
}
