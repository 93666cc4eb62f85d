/*
 * Sets up the emoji-logo strip's adapter, where each SchemaEmojiResp row uses
 * im_item_emoji_logo_img and EmojiLogoBinder. Clicking a logo re-reads the emoji schema from
 * AppPrefs, hides the text emoji list and shows the image list. It then marks only the clicked
 * entry as selected and shows that entry's emojiInfoList.
 */
package com.quavano.im.chat.view

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.im.databinding.ImViewChatInputMoreBinding
import com.quavano.model.im.resp.SchemaEmojiResp
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.visible
import app.prefs.AppPrefs

/**
 * Description:
 *     表情Logo
 *
 * */
class EmojiLogoSetup(private val binding:ImViewChatInputMoreBinding,private val view:ChatInputMoreView):Function2<BindingAdapter,RecyclerView,Unit> {
    override fun invoke(adapter: BindingAdapter, it: RecyclerView) {
        adapter.addType<SchemaEmojiResp>(R.layout.im_item_emoji_logo_img)
        adapter.onBind(EmojiLogoBinder)
        adapter.onClick(R.id.root){
            // The list is parsed fresh from the stored JSON on each click, so selection flags
            // never carry over from the adapter's current models.
            val list = JSON.parseArray(
                AppPrefs.ChatPrefs.schemaEmoji,
                SchemaEmojiResp::class.java)
            binding.emojiModuleTextList.gone()
            binding.emojiModuleImgList.visible()
            binding.emojiTextLayout.setBackgroundDrawable(null)
            if (list != null) {
                // map is used only for its side effect of clearing every select flag before the
                // clicked one is set.
                list.map {
                    it.select = false
                }
                list[modelPosition].select = true
                view.binding.emojiLogoList.models = list
                view.binding.emojiModuleImgList.models = list[modelPosition].emojiInfoList
            }
        }
    }
}
