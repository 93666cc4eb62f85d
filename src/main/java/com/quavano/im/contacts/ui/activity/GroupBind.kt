/*
 * Fills one group search result row from an ImGroupRecord. The avatar and plain name come from the
 * record, and a type tag is styled from groupType. The subtitle lists the matched keywords with
 * the search keyword highlighted, and the member total is shown with a suffix.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemSearchImGroupBinding
import com.quavano.model.contact.entity.resp.ImGroupRecord
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.highlightKeyword
import app.chat.format.styleGroupTypeTag

internal class GroupBind(
    private val activity: SearchImAllActivity,
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val model = onBind.getModel<ImGroupRecord>()
        val b = onBind.getBinding<ImItemSearchImGroupBinding>()
        IMAvatarUtils.setAvatar(b.logo, model.name, model.avatar)
        b.name.text = model.name.orEmpty()
        b.tagView.styleGroupTypeTag(model.groupType)
        // Visibility depends only on keywords; the highlight call below runs either way, so a
        // hidden subtitle still receives its text.
        b.subtitle.setVisibleOrGone(!model.keywords.isNullOrEmpty())
        b.subtitle.highlightKeyword(
            "包含：${model.keywords}",
            activity.keyword,
            R.color.wyg_color_text_primary,
        )
        // For example, a total of 12 produces 12 followed by the member suffix.
        b.count.text = "${model.total}人"
    }
}
