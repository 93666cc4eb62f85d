package com.quavano.workbench

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TagPersonAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag) {

    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        // Same keys as TagAdapter, but COMMON uses the person wording. There is no fallback text,
        // so any other value clears the label.
        when (item) {
            "TRAVEL" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_travel)
            }
            "WALLET" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_wallet)
            }
            "AL_TICKET" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_al_ticket)
            }
            "ESIGN_ALL" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_esign_all)
            }
            "COMMON" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_common_person)
            }
            else -> {
                holder.setText(R.id.text_tag_ce, "")
            }
        }
    }
}
