/*
 * Throttled click listener for the emoji tab that returns the sticker panel to its starting state.
 * It shares ClickThrottle's last view hash and last click time with other listeners. A click on a
 * different view runs at once, but a repeat click on the same view runs only after more than
 * intervalMillis. Each accepted click shows the text emoji list, hides the image list and reloads
 * the sticker packs from ChatPrefs with none selected.
 */
package com.quavano.im.chat.view

import android.view.View
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.models
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.databinding.ImViewChatInputMoreBinding
import com.quavano.model.im.resp.SchemaEmojiResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.prefs.AppPrefs.ChatPrefs
import throttle.ClickThrottle

internal class EmojiTabClickListener(
    private val tabView: View,
    private val intervalMillis: Long,
    private val binding: ImViewChatInputMoreBinding,
    private val chatInputMoreView: ChatInputMoreView
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (tabView.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = tabView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // 切换之前将动态表情模块还原成初始状态
            binding.emojiModuleTextList.setVisible()
            binding.emojiModuleImgList.setGone()
            binding.emojiTextLayout.setBackgroundResource(R.drawable.im_bg_radius_white_4)
            val emojis = JSON.parseArray(ChatPrefs.schemaEmoji, SchemaEmojiResp::class.java)
            // map is used only to clear the select flag on every parsed item.
            emojis?.map { it.select = false }
            // If parsing returns null, the cover list is set to empty.
            chatInputMoreView.binding.emojiLogoList.models = emojis ?: emptyList()
        } else {
            // Example: with intervalMillis 500, a repeat click 400 ms after the last accepted
            // click is dropped, and one at 600 ms runs.
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > intervalMillis) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // 切换之前将动态表情模块还原成初始状态
                binding.emojiModuleTextList.setVisible()
                binding.emojiModuleImgList.setGone()
                binding.emojiTextLayout.setBackgroundResource(R.drawable.im_bg_radius_white_4)
                val emojis = JSON.parseArray(ChatPrefs.schemaEmoji, SchemaEmojiResp::class.java)
                emojis?.map { it.select = false }
                chatInputMoreView.binding.emojiLogoList.models = emojis ?: emptyList()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
