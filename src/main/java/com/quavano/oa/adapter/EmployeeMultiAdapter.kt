/*
 * Shows org-tree items in one list, choosing each row's provider by the item's own itemType rather
 * than its position.
 */
package com.quavano.oa.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.quavano.oa.adapter.provider.EmployeeProvider
import app.oa.adapter.EmployeeItemProvider
import app.oa.adapter.TitleItemProvider
import com.quavano.model.oa.dto.OrgTreeItem

class EmployeeMultiAdapter : BaseProviderMultiAdapter<OrgTreeItem>() {
    init {
        addItemProvider(EmployeeItemProvider())
        addItemProvider(EmployeeProvider())
        addItemProvider(TitleItemProvider())
    }

    /**
     * The returned value must match the itemViewType of a registered provider; EmployeeProvider
     * answers to 1.
     */
    override fun getItemType(data: List<OrgTreeItem>, position: Int): Int {
        return data[position].itemType
    }
}
