/*
 * Binds address and bill records into the item_address layout, choosing the branch by a runtime
 * type check on each item. Items of any other type bind nothing. Taps on del_layout reach the
 * child-click listener instead of the row click.
 */
package com.quavano.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.personal.AddressVO
import com.quavano.model.personal.BillVO
import com.quavano.personal.R

class AddressListAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_address, null) {

    init {
        addChildClickViewIds(R.id.del_layout)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        when (item) {
            is AddressVO.Record -> {
                // A recycled row may still have address_tv hidden by an earlier bill row, so the
                // address branch makes it visible again.
                holder.setVisible(R.id.address_tv, true)
                // The parts are joined with no separators.
                holder.setText(R.id.address_tv, item.country + item.province + item.city + item.area + item.location)
                holder.setText(R.id.name_tv, item.name + "  " + item.mobile)
                holder.setVisible(R.id.default_tv, item.isChecked)
            }
            is BillVO.Record -> {
                holder.setText(R.id.name_tv, item.title)
                // Bill rows show only the title in name_tv and hide the address line.
                holder.setGone(R.id.address_tv, true)
            }
        }
    }
}
