/*
 * Shows records and their details as a node tree, where a record row spans the whole width and a
 * detail row takes a normal cell.
 */
package com.quavano.oa.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.quavano.model.oa.dto.OaDetail
import com.quavano.model.oa.dto.OaRecordNode
import com.quavano.oa.adapter.provider.RecordProvider
import app.oa.adapter.DetailItemProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class RecordAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(RecordProvider())
        addNodeProvider(DetailItemProvider())
    }

    /**
     * OaRecordNode maps to 0 and OaDetail to 1; any other node type falls through to -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val baseNodeItem = data[position]
        when(baseNodeItem) {
            is OaRecordNode -> return 0
            is OaDetail -> return 1
        }
        return -1
    }
}
