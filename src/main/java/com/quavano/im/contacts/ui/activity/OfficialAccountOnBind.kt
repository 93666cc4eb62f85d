/*
 * Fills one official-account search result card from an OfficialAccountRecord. The avatar comes
 * from the account name and avatar, the description becomes the subtitle, and the account name is
 * highlighted with the activity's keyword. No click handler is attached here.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemSearchImRecordBinding
import com.quavano.model.contact.entity.resp.OfficialAccountRecord
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.KeywordHighlighter

/**
 * 官方账号 的 卡片内容 加载逻辑
 */
internal class OfficialAccountOnBind(val activity: SearchImAllActivity) :
    Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        val data = holder.getModel<OfficialAccountRecord>()
        // Uses the shared record layout binding, the same one system-notice cards use, not the
        // copy layout used by file cards.
        val itemBinding =
            holder.getBinding<ImItemSearchImRecordBinding>()
        //头像
        IMAvatarUtils.setAvatar(
            itemBinding.imItemSearchImRecordLogo,
            data.accountName,
            data.accountAvatar
        )
        //描述
        itemBinding.imItemSearchImRecordSubtitle.text =
            data.accountDesc

        //内容显示
        itemBinding.imItemSearchImRecordSubtitle.setVisibleOrGone(itemBinding.imItemSearchImRecordSubtitle.length() > 0)
        //名字
        KeywordHighlighter.HighlightKeyword(
            itemBinding.imItemSearchImRecordName,
            data.accountName ?: "",
            activity.keyword,
            R.color.wyg_color_text_primary_dark
        )
    }

}
