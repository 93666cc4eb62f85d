/*
 * Binds attachment items into the item_attach layout, showing a file-type icon and the file name.
 * Items that are not Attachment bind nothing. Taps on root_layout go to the child-click listener.
 */
package com.quavano.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.personal.QualificationVO.Attachment
import com.quavano.personal.R

class AttachmentsListAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_attach, null) {

    init {
        addChildClickViewIds(R.id.root_layout)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        when (item) {
            is Attachment -> {
                // The background is cleared first so that a recycled row keeps no stale icon when
                // type is null or matches no case below.
                holder.setBackgroundResource(R.id.icon_iv, 0)
                item.type?.let {
                    // The type is uppercased before matching, so "pdf" and "PDF" both select
                    // icon_pdf. Any other value leaves the icon blank.
                    when (it.uppercase()) {
                        "DOC" -> holder.setBackgroundResource(R.id.icon_iv, R.mipmap.icon_doc)
                        "JPG" -> holder.setBackgroundResource(R.id.icon_iv, R.mipmap.icon_jpg)
                        "PDF" -> holder.setBackgroundResource(R.id.icon_iv, R.mipmap.icon_pdf)
                        "PNG" -> holder.setBackgroundResource(R.id.icon_iv, R.mipmap.icon_png)
                        "JPEG" -> holder.setBackgroundResource(R.id.icon_iv, R.mipmap.icon_jpeg)
                    }
                }
                holder.setText(R.id.name_tv, item.name)
            }
        }
    }
}
