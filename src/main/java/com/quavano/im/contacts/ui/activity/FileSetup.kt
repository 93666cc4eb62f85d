/*
 * Registers the file card type on the search list adapter. FileRecord items use the copy layout,
 * bind through FileOnBind, and call FileOnClick when the view with id root is clicked.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.FileRecord

/**
 * 文件 的 卡片列表配置
 */
internal class FileSetup(val activity: SearchImAllActivity) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<FileRecord>(R.layout.im_item_search_im_record_copy)
        adapter.onBind(
            FileOnBind(activity)
        )

        adapter.onClick(
            R.id.root,
            FileOnClick(activity)
        )

    }

}
