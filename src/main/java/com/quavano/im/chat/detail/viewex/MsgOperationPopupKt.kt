/*
 * Builds the action menu shown for a chat message. The buildXxx functions each return an ordered,
 * mutable list of Triple(label, drawable resource id, MsgOperationAction), and the order of that
 * list is the order the cells appear in the grid. createContentView only receives the list's size
 * and a callback, so the caller must hand the same list to the adapter as its models. After that,
 * each cell's click passes that cell's action to the callback. createPopup separately produces a
 * pre-configured MsgOperationPopup that hosts the view.
 */
package com.quavano.im.chat.detail.viewex

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import util.ResourceUtils.getString
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.ImItemSimplePopupMenuBinding
import com.quavano.view.kotlinextension.py

/**创建消息操作菜单列表*/
@SuppressLint("UseCompatLoadingForDrawables")
fun createContentView(context: Context, size: Int, operationAction: (MsgOperationAction) -> Unit): RecyclerView {
    return RecyclerView(context).apply {
        // The column count is size capped at 6, so cells wrap into rows. For example, size 8 gives
        // 6 columns, with 6 cells in the first row and 2 in the second. Size 4 gives 4 columns in
        // a single row.
        grid(if (size > 6) 6 else size, RecyclerView.VERTICAL).setup {
            // Only models of exactly this Triple type map to the menu item layout, which is why
            // every buildXxx function returns this same element type.
            addType<Triple<String, Int, MsgOperationAction>>(R.layout.im_item_simple_popup_menu)
            onBind {
                val item = getModel<Triple<String, Int, MsgOperationAction>>()
                // The binding is nullable, so the two assignments below use safe calls and are
                // skipped when there is no binding.
                val binding = getBindingOrNull<ImItemSimplePopupMenuBinding>()
                binding?.menuText?.text = item.first
                // The second Triple element is loaded as a drawable and set as the icon view's
                // background. This single-argument getDrawable call is the one the SuppressLint on
                // this function refers to.
                binding?.menuIcon?.background = resources.getDrawable(item.second)
            }
            onClick(R.id.container) {
                // This reads the action from the model at the clicked row. Clicks register only on
                // the root (container) of the item layout.
                operationAction(getModel<Triple<String, Int, MsgOperationAction>>(modelPosition).third)
            }
        }
    }
}

/**消息操作弹窗*/
fun createPopup(context: Context): MsgOperationPopup {
    // Every setting is applied once, here at creation, and the popup is returned through also.
    // Callers therefore receive it already configured and only need to supply content and show it.
    return MsgOperationPopup(context, 1, 1).also {
        it.setAnimationType(2)
        it.setBottomMargin(36.py)
        it.setEdgeMargin(56.py)
        it.setAutoPosition(true)
        // This vertical offset for the top position is negative, unlike the two margins above.
        it.setOffsetYTop((-15).py)
    }
}

/*isEnable=可以复制、回复、创建待办，canRevocation=可以撤回*/
/**构建菜单项*/
fun buildMenuItems(
    isEnable: Boolean, canRevocation: Boolean
): MutableList<Triple<String, Int, MsgOperationAction>> {
    val items = mutableListOf<Triple<String, Int, MsgOperationAction>>()
    if (isEnable) {
        items.add(
            Triple(
                getString(R.string.im_chat_popup_menu_item_copy),
                R.mipmap.im_chat_menu_copy,
                MsgOperationAction.COPY
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_forward
            ), R.mipmap.im_chat_menu_forward, MsgOperationAction.FORWARD
        )
    )
    if (isEnable) {
        items.add(
            Triple(
                getString(R.string.im_chat_popup_menu_item_reply),
                R.mipmap.im_chat_menu_reply,
                MsgOperationAction.REPLY
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_delete
            ), R.mipmap.im_chat_menu_delete, MsgOperationAction.DELETE
        )
    )
    if (isEnable) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_create_todo
                ), R.mipmap.im_chat_menu_todo, MsgOperationAction.CREATE_TODO
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_collect
            ), R.mipmap.im_chat_menu_collect, MsgOperationAction.COLLECT
        )
    )
    if (canRevocation) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_revocation
                ), R.mipmap.im_chat_menu_withdraw, MsgOperationAction.REVOCATION
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_multi_choose
            ), R.mipmap.im_chat_menu_multiple, MsgOperationAction.MULTI_CHOOSE
        )
    )
    return items
}

/**构建菜单项(不包含复制)*/
fun buildMenuItemsWithoutCopy(
    isEnable: Boolean, canRevocation: Boolean
): MutableList<Triple<String, Int, MsgOperationAction>> {
    // This list has the same order and flags as buildMenuItems, minus the leading copy entry. That
    // gives 7 items with both flags true and 4 with both false.
    val items = mutableListOf<Triple<String, Int, MsgOperationAction>>()
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_forward
            ), R.mipmap.im_chat_menu_forward, MsgOperationAction.FORWARD
        )
    )
    if (isEnable) {
        items.add(
            Triple(
                getString(R.string.im_chat_popup_menu_item_reply),
                R.mipmap.im_chat_menu_reply,
                MsgOperationAction.REPLY
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_delete
            ), R.mipmap.im_chat_menu_delete, MsgOperationAction.DELETE
        )
    )
    if (isEnable) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_create_todo
                ), R.mipmap.im_chat_menu_todo, MsgOperationAction.CREATE_TODO
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_collect
            ), R.mipmap.im_chat_menu_collect, MsgOperationAction.COLLECT
        )
    )
    if (canRevocation) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_revocation
                ), R.mipmap.im_chat_menu_withdraw, MsgOperationAction.REVOCATION
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_multi_choose
            ), R.mipmap.im_chat_menu_multiple, MsgOperationAction.MULTI_CHOOSE
        )
    )
    return items
}

/**构建菜单项(不包含待办)*/
fun buildMenuItemsWithoutTodo(
    isEnable: Boolean, canRevocation: Boolean
): MutableList<Triple<String, Int, MsgOperationAction>> {
    val items = mutableListOf<Triple<String, Int, MsgOperationAction>>()
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_forward
            ), R.mipmap.im_chat_menu_forward, MsgOperationAction.FORWARD
        )
    )
    if (isEnable) {
        items.add(
            Triple(
                getString(R.string.im_chat_popup_menu_item_reply),
                R.mipmap.im_chat_menu_reply,
                MsgOperationAction.REPLY
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_delete
            ), R.mipmap.im_chat_menu_delete, MsgOperationAction.DELETE
        )
    )
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_collect
            ), R.mipmap.im_chat_menu_collect, MsgOperationAction.COLLECT
        )
    )
    if (canRevocation) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_revocation
                ), R.mipmap.im_chat_menu_withdraw, MsgOperationAction.REVOCATION
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_multi_choose
            ), R.mipmap.im_chat_menu_multiple, MsgOperationAction.MULTI_CHOOSE
        )
    )
    return items
}

/**构建菜单项(不包含回复)*/
fun buildMenuItemsWithoutReply(
    isEnable: Boolean, canRevocation: Boolean
): MutableList<Triple<String, Int, MsgOperationAction>> {
    val items = mutableListOf<Triple<String, Int, MsgOperationAction>>()
    if (isEnable) {
        items.add(
            Triple(
                getString(R.string.im_chat_popup_menu_item_copy),
                R.mipmap.im_chat_menu_copy,
                MsgOperationAction.COPY
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_forward
            ), R.mipmap.im_chat_menu_forward, MsgOperationAction.FORWARD
        )
    )
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_delete
            ), R.mipmap.im_chat_menu_delete, MsgOperationAction.DELETE
        )
    )
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_multi_choose
            ), R.mipmap.im_chat_menu_multiple, MsgOperationAction.MULTI_CHOOSE
        )
    )
    return items
}

/**删除菜单*/
fun buildDeleteMenuItems(
    canRevocation: Boolean
): MutableList<Triple<String, Int, MsgOperationAction>> {
    // The result is delete alone, or delete followed by revocation when canRevocation is true,
    // giving 1 or 2 columns.
    val items = mutableListOf<Triple<String, Int, MsgOperationAction>>()
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_delete
            ), R.mipmap.im_chat_menu_delete, MsgOperationAction.DELETE
        )
    )
    if (canRevocation) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_revocation
                ), R.mipmap.im_chat_menu_withdraw, MsgOperationAction.REVOCATION
            )
        )
    }
    return items
}

/**删除和多选菜单*/
fun buildDeleteAndMultiMenuItems(
    canRevocation: Boolean
): MutableList<Triple<String, Int, MsgOperationAction>> {
    // Delete always comes first and multi-choose always comes last, with revocation between them
    // only when allowed. The list therefore has 2 or 3 items.
    val items = mutableListOf<Triple<String, Int, MsgOperationAction>>()
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_delete
            ), R.mipmap.im_chat_menu_delete, MsgOperationAction.DELETE
        )
    )
    if (canRevocation) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_revocation
                ), R.mipmap.im_chat_menu_withdraw, MsgOperationAction.REVOCATION
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_multi_choose
            ), R.mipmap.im_chat_menu_multiple, MsgOperationAction.MULTI_CHOOSE
        )
    )
    return items
}

/**回复菜单*/
fun buildReplyMenuItems(
    isEnable: Boolean, canRevocation: Boolean
): MutableList<Triple<String, Int, MsgOperationAction>> {
    // The result has 1 to 3 items. Delete is always present, reply is added first when isEnable is
    // true, and revocation is added last when canRevocation is true.
    val items = mutableListOf<Triple<String, Int, MsgOperationAction>>()
    if (isEnable) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_reply
                ), R.mipmap.im_chat_menu_reply, MsgOperationAction.REPLY
            )
        )
    }
    items.add(
        Triple(
            getString(
                R.string.im_chat_popup_menu_item_delete
            ), R.mipmap.im_chat_menu_delete, MsgOperationAction.DELETE
        )
    )
    if (canRevocation) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_revocation
                ), R.mipmap.im_chat_menu_withdraw, MsgOperationAction.REVOCATION
            )
        )
    }
    return items
}

/**复制菜单*/
fun buildCopyMenuItems(
    isEnable: Boolean
): MutableList<Triple<String, Int, MsgOperationAction>> {
    // When isEnable is false the returned list is empty. Otherwise it holds the single copy entry.
    val items = mutableListOf<Triple<String, Int, MsgOperationAction>>()
    if (isEnable) {
        items.add(
            Triple(
                getString(
                    R.string.im_chat_popup_menu_item_copy
                ), R.mipmap.im_chat_menu_copy, MsgOperationAction.COPY
            )
        )
    }
    return items
}
