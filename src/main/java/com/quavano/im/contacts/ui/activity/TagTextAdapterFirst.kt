/*
 * Binds each tag string into the tab_tv text view of its flow-layout item, and skips binding when
 * no holder is given.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.quavano.im.R
import com.quavano.im.contacts.utils.FlowLayout

/**
 * 标签第一个适配器
 */
class TagTextAdapterFirst : FlowLayout.ItemBinder<String>() {
    override fun bind(itemData: String, holder: FlowLayout.ViewHolder?, inflatedView: View?, position: Int) {
        holder?.setText(R.id.tab_tv, itemData)
    }
}
