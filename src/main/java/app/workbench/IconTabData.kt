package app.workbench

import node.TreeNode

/**
 * 描述:  图标和文字
 */
data class IconTabData(
    val drawable: Int, // 图标drawable资源
    val name: String,
    val isAdd: Boolean, // 是否是添加项
    val desc: String, // 描述
    val sort: Int
) : TreeNode() {

    val firstType: Int = 1
    val secondType: Int = 2

    /**
     * A leaf in the tree: null means this item has no child nodes.
     */
    override fun getChildNode(): List<TreeNode>? {

        return null
    }
}
