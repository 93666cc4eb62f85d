/*
 * Fills one system-notice search result card from a SystemNoticeRecord. The subtitle depends on
 * how many messages matched. For exactly one, it shows that message's content with the keyword
 * highlighted. For any other count, it shows a count label. The contact name, also highlighted, is
 * the card title, and the avatar comes from the contact's name and avatar. SystemNoticeSetup
 * registers this as the bind callback.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemSearchImRecordBinding
import com.quavano.model.contact.entity.resp.SystemNoticeRecord
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.KeywordHighlighter

/**
 * 系统通知 的 卡片内容 加载逻辑
 */
internal class SystemNoticeOnBind(val activity: SearchImAllActivity) : Function1<BindingViewHolder, Unit> {
            override fun invoke(holder: BindingViewHolder) {

                val data = holder.getModel<SystemNoticeRecord>()
                val itemBinding =
                    holder.getBinding<ImItemSearchImRecordBinding>()
                //头像
                IMAvatarUtils.setAvatar(
                    itemBinding.imItemSearchImRecordLogo,
                    data.contactResp?.name,
                    data.contactResp?.avatar
                )
                //内容
                when (data.messageCount.intOrZero()) {
                    // A single match is the only case where the message content is shown and
                    // highlighted in the subtitle.
                    1 -> {
                        KeywordHighlighter.HighlightKeyword(
                            itemBinding.imItemSearchImRecordSubtitle,
                            data.messageResp?.content ?: "",
                            activity.keyword,
                            R.color.wyg_color_text_primary
                        )
                    }

                    else -> {
                        // Worked examples: a count of 0 gives "0条相关聊天记录" with no plus sign. A
                        // count of 5 gives the number 5, then "+", then the same suffix.
                        itemBinding.imItemSearchImRecordSubtitle.text = when (data.messageCount.intOrZero()) {
                            0 -> "0条相关聊天记录"
                            else -> "${data.messageCount.intOrZero()}+条相关聊天记录"
                        }
                    }
                }
                //内容显示
                itemBinding.imItemSearchImRecordSubtitle.setVisibleOrGone(itemBinding.imItemSearchImRecordSubtitle.length() > 0)
                //名字
                KeywordHighlighter.HighlightKeyword(
                    itemBinding.imItemSearchImRecordName,
                    data.contactResp?.name ?: "",
                    activity.keyword,
                    R.color.wyg_color_text_primary_dark
                )
            }

        }
