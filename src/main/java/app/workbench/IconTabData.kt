/*
 * Holds one icon entry for a node-based adapter: icon resource, label, add-item flag, description
 * and sort order.
 */
package app.workbench

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 描述:  图标和文字
 */
data class IconTabData(
    val drawable: Int, // 图标drawable资源
    val name: String,
    val isAdd: Boolean, // 是否是添加项
    val desc: String, // 描述
    val sort: Int
) : BaseNode() {

    val firstType: Int = 1
    val secondType: Int = 2

    /**
     * Null children keep each item a leaf.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
