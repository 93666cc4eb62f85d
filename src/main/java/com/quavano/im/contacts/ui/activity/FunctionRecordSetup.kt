/*
 * Registers FunctionRecord rows on a BindingAdapter and binds them. When invoked with an adapter,
 * it shows each row's avatar and its name with the activity's search keyword highlighted. Taps on
 * a row's root view go back to the activity.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemSearchImRecordBinding
import com.quavano.model.contact.entity.resp.FunctionRecord
import com.quavano.view.kotlinextension.setGone
import app.chat.format.KeywordHighlighter

class FunctionRecordSetup(private val activity: SearchImAllActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        // Maps FunctionRecord models to the shared search-record layout, so these models get rows.
        bindingAdapter.addType<FunctionRecord>(R.layout.im_item_search_im_record)
        bindingAdapter.onBind {
            val item = getModel<FunctionRecord>()
            val binding = getBinding<ImItemSearchImRecordBinding>()
            IMAvatarUtils.setAvatar(binding.imItemSearchImRecordLogo, item.name, item.iconUrl)
            // Function records fill only the avatar and name, so the subtitle is hidden.
            binding.imItemSearchImRecordSubtitle.setGone()
            // A null name becomes an empty string. The keyword is read on each bind, so rebound
            // rows use the activity's current keyword.
            KeywordHighlighter.highlightKeyword(
                binding.imItemSearchImRecordName,
                item.name.orEmpty(),
                activity.keyword,
                R.color.wyg_color_text_primary_dark,
            )
        }
        bindingAdapter.onClick(R.id.root) {
            activity.openRecord(getModel<Any>())
        }
    }
}
