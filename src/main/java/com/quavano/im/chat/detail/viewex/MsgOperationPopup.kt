/*
 * Builds the list of operation items for one chat message and shows them in a popup anchored to a
 * view. Each item is a Triple of label, icon resource and MsgOperationAction. The list is chosen
 * by isSystem first, then by a non-empty applyType, and otherwise by contentType alone. The
 * isEnable, canRevocation and selectAll flags then add or drop single items. The finished list is
 * bound to the view from createContentView, and picking an item runs the caller's operationAction
 * and then dismisses the popup.
 */
package com.quavano.im.chat.detail.viewex

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import util.ResourceUtils

import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.im.resp.MsgContentType
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.roundToInt

import app.popup2.AnchorPopup

/**
 * 消息操作弹窗
 */
class MsgOperationPopup(context: Context, widthClickEdgeDistance: Int, popupStyle: Int) :
    AnchorPopup(
        context,
        widthClickEdgeDistance,
        popupStyle
    ) {
    // 保存发送给单击事件的数据
    var model: ImChatMsgModel? = null

    // 保存发送给单击事件的位置
    var index: Int? = null


    /**
     *
     * 显示消息操作菜单，选项随消息类型而定
     */
    fun show(
        context: Context, v: View,
        model: ImChatMsgModel, index: Int,
        isEnable: Boolean,
        canRevocation: Boolean,
        isSystem: Boolean,
        selectAll: Boolean,
        operationAction: (MsgOperationAction) -> Unit,
    ) {

        // Both fields are overwritten on every show call and never cleared here. After a call they
        // hold the message and position of the latest menu, including while the action callback
        // runs.
        this.model = model
        this.index = index


        // The order of the checks decides the menu. isSystem wins over everything, so a system
        // message gets the same menu whatever its applyType or contentType. contentType alone
        // decides only when applyType is null or empty. Items are shown in the order they are
        // added to the list.
        val menuItems: MutableList<Triple<String, Int, MsgOperationAction>> = if (isSystem) {
            // In this branch isEnable, canRevocation and selectAll are not consulted at all.
            buildDeleteMenuItems(false)//系统消息没有撤回和多选
        } else if (!model.applyType.isNullOrEmpty()) {
            when {
                // applyType is matched by exact string against the enum names. A FORWARD message
                // takes this one menu whatever its contentType.
                model.applyType == MsgApplyType.FORWARD.name -> {//逐条转发，或者合并转发之后点开的内容
                    buildMenuItemsWithoutCopy(isEnable, canRevocation)
                }
                // For a REPLY message, contentType picks the list, much as in the plain branch
                // below. Here, though, text and link messages skip the selectAll check.
                model.applyType == MsgApplyType.REPLY.name -> {

                    // booleanOrFalse makes a null isAutoReply count as false, so such a reply gets
                    // the full buildMenuItems list.
                    if ((model.contentType == MsgContentType.LINK.name) || (model.contentType == MsgContentType.TEXT.name)) {
                        //引用类型  如果 自动回复 就 不包含
                        if (model.isAutoReply.booleanOrFalse()) {
                            buildMenuItemsWithoutReply(isEnable, canRevocation)
                        } else {
                            buildMenuItems(isEnable, canRevocation)
                        }

                    } else if (model.contentType == MsgContentType.RICH_TEXT.name) {
                        // Rich-text reply menu, built inline. With isEnable=false and
                        // canRevocation=false it has 4 items: Forward, Delete, Collect,
                        // Multi-choose. With both flags true it has 7: Copy, Forward, Reply,
                        // Delete, Collect, Recall, Multi-choose.
                        val list = mutableListOf<Triple<String, Int, MsgOperationAction>>()

                        // Copy and Reply are tied to isEnable. Forward, Delete, Collect and
                        // Multi-choose are added unconditionally.
                        if (isEnable) {
                            list.add(
                                Triple(
                                    ResourceUtils.getString(R.string.im_chat_popup_menu_item_copy),
                                    R.mipmap.im_chat_menu_copy,
                                    MsgOperationAction.COPY
                                )
                            )
                        }
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_forward),
                                R.mipmap.im_chat_menu_forward,
                                MsgOperationAction.FORWARD
                            )
                        )
                        if (isEnable) {
                            list.add(
                                Triple(
                                    ResourceUtils.getString(R.string.im_chat_popup_menu_item_reply),
                                    R.mipmap.im_chat_menu_reply,
                                    MsgOperationAction.REPLY
                                )
                            )
                        }
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_delete),
                                R.mipmap.im_chat_menu_delete,
                                MsgOperationAction.DELETE
                            )
                        )
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_collect),
                                R.mipmap.im_chat_menu_collect,
                                MsgOperationAction.COLLECT
                            )
                        )
                        // Recall appears only when the caller reports that the message can still
                        // be revoked.
                        if (canRevocation) {
                            list.add(
                                Triple(
                                    ResourceUtils.getString(R.string.im_chat_popup_menu_item_revocation),
                                    R.mipmap.im_chat_menu_withdraw,
                                    MsgOperationAction.REVOCATION
                                )
                            )
                        }
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_multi_choose),
                                R.mipmap.im_chat_menu_multiple,
                                MsgOperationAction.MULTI_CHOOSE
                            )
                        )


                        list
                    }
                    else if (model.contentType == MsgContentType.CARD_LINK.name) {
                        //链接卡片文本+ 引用消息体
                        buildMenuItemsWithoutTodo(isEnable, canRevocation)
                    }else if (model.contentType == MsgContentType.CARD_LINK_LIST.name) {
                        //链接卡片列表+ 引用消息体
                        buildMenuItemsWithoutTodo(isEnable, canRevocation)
                    }
                    else {
                        // Any other reply contentType, including a null one, reaches this helper.
                        // Only canRevocation is passed, so isEnable has no effect on this menu.
                        buildDeleteAndMultiMenuItems(canRevocation)
                    }
                }
                else -> {
                    // A non-empty applyType that is neither FORWARD nor REPLY gets buildMenuItems
                    // regardless of contentType.
                    buildMenuItems(isEnable, canRevocation)
                }
            }
        } else {
            // Logs the contentType at error level under the tag "TAG" each time this branch runs.
            // It has no effect on the menu.
            Log.e("TAG", "show:${model.contentType} ", )
            // The conditions are tested top-down and the first match wins. Each one compares
            // contentType with a distinct enum name, so a null or unknown contentType matches none
            // and falls to the else case.
            when {

                //新版语音消息
                model.contentType == MsgContentType.VOICE_NEW.name -> {
                    // New-format voice menu: no Copy or Forward, and To-text is always last. For
                    // example, isEnable=true with canRevocation=false gives Reply, Delete,
                    // Multi-choose, To-text. Dropping isEnable as well leaves Delete,
                    // Multi-choose, To-text.
                    val list = mutableListOf<Triple<String, Int, MsgOperationAction>>()

                    if (isEnable) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_reply),
                                R.mipmap.im_chat_menu_reply,
                                MsgOperationAction.REPLY
                            )
                        )

                    }

                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_delete),
                            R.mipmap.im_chat_menu_delete,
                            MsgOperationAction.DELETE
                        )
                    )


                    if (canRevocation) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_revocation),
                                R.mipmap.im_chat_menu_withdraw,
                                MsgOperationAction.REVOCATION
                            )
                        )
                    }
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_multi_choose),
                            R.mipmap.im_chat_menu_multiple,
                            MsgOperationAction.MULTI_CHOOSE
                        )
                    )
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_to_text),
                            R.mipmap.im_chat_menu_totext,
                            MsgOperationAction.TO_TEXT
                        )
                    )

                    list
                }


                // VIDEO_NEW uses the same helper as the link-card types further down.
                model.contentType == MsgContentType.VIDEO_NEW.name -> {
                    // 视频消息
                    buildMenuItemsWithoutTodo(isEnable, canRevocation)
                }
                model.contentType == MsgContentType.AUDIO.name -> {
                    // 音频消息
                    buildMenuItemsWithoutCopy(isEnable, canRevocation)
                }
                // Logs again, then uses the same restricted menu as phone, resume and post
                // messages.
                model.contentType == MsgContentType.STRUCTUAL.name -> {
                    Log.e("TAG", "show: ", )
                    buildDeleteAndMultiMenuItems(canRevocation)
                }

                // selectAll decides the whole menu. When it is false, only
                // buildCopyMenuItems(isEnable) is shown. When it is true, the auto-reply flag
                // chooses between the reply-less and full lists, exactly as in the REPLY branch.
                model.contentType == MsgContentType.LINK.name || model.contentType == MsgContentType.TEXT.name -> {// 文本和链接
                    if (selectAll) {
                        //引用类型  如果 自动回复 就 不包含
                        if (model.isAutoReply.booleanOrFalse()) {
                            buildMenuItemsWithoutReply(isEnable, canRevocation)
                        } else {
                            buildMenuItems(isEnable, canRevocation)
                        }

                    } else buildCopyMenuItems(isEnable)
                }
                // Builds the same list, in the same order and with the same flag checks, as the
                // rich-text reply menu above.
                model.contentType == MsgContentType.RICH_TEXT.name -> {// 富文本
                    val list = mutableListOf<Triple<String, Int, MsgOperationAction>>()

                    if (isEnable) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_copy),
                                R.mipmap.im_chat_menu_copy,
                                MsgOperationAction.COPY
                            )
                        )
                    }
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_forward),
                            R.mipmap.im_chat_menu_forward,
                            MsgOperationAction.FORWARD
                        )
                    )
                    if (isEnable) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_reply),
                                R.mipmap.im_chat_menu_reply,
                                MsgOperationAction.REPLY
                            )
                        )
                    }

                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_delete),
                            R.mipmap.im_chat_menu_delete,
                            MsgOperationAction.DELETE
                        )
                    )
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_collect),
                            R.mipmap.im_chat_menu_collect,
                            MsgOperationAction.COLLECT
                        )
                    )
                    if (canRevocation) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_revocation),
                                R.mipmap.im_chat_menu_withdraw,
                                MsgOperationAction.REVOCATION
                            )
                        )
                    }
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_multi_choose),
                            R.mipmap.im_chat_menu_multiple,
                            MsgOperationAction.MULTI_CHOOSE
                        )
                    )


                    list
                }
                // Emoji menu: never Copy, and Forward is always first. Reply and Create to-do both
                // depend on isEnable but sit on either side of Delete. For example, isEnable=true
                // with canRevocation=true gives 6 items: Forward, Reply, Delete, Create to-do,
                // Recall, Multi-choose.
                model.contentType == MsgContentType.EMOJI.name -> {// 表情图片

                    val list = mutableListOf<Triple<String, Int, MsgOperationAction>>()


                    // Forward is added without checking isEnable.
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_forward),
                            R.mipmap.im_chat_menu_forward,
                            MsgOperationAction.FORWARD
                        )
                    )
                    if (isEnable) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_reply),
                                R.mipmap.im_chat_menu_reply,
                                MsgOperationAction.REPLY
                            )
                        )
                    }
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_delete),
                            R.mipmap.im_chat_menu_delete,
                            MsgOperationAction.DELETE
                        )
                    )
                    // This is the second isEnable check in this case. It places Create to-do after
                    // Delete and before Recall.
                    if (isEnable) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_create_todo),
                                R.mipmap.im_chat_menu_todo,
                                MsgOperationAction.CREATE_TODO
                            )
                        )
                    }
                    if (canRevocation) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_revocation),
                                R.mipmap.im_chat_menu_withdraw,
                                MsgOperationAction.REVOCATION
                            )
                        )
                    }
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_multi_choose),
                            R.mipmap.im_chat_menu_multiple,
                            MsgOperationAction.MULTI_CHOOSE
                        )
                    )


                    list
                }
                // A call record always gets exactly 2 items, Delete and Multi-choose. isEnable and
                // canRevocation are ignored, so a call can never be recalled from this menu.
                model.contentType == MsgContentType.CALL.name -> {// 音视频通话

                    val list = mutableListOf<Triple<String, Int, MsgOperationAction>>()


                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_delete),
                            R.mipmap.im_chat_menu_delete,
                            MsgOperationAction.DELETE
                        )
                    )
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_multi_choose),
                            R.mipmap.im_chat_menu_multiple,
                            MsgOperationAction.MULTI_CHOOSE
                        )
                    )

                    list
                }
                // Phone, resume and post messages all go to the same helper, with canRevocation as
                // its only input.
                model.contentType == MsgContentType.PHONE.name -> {// 手机号
                    buildDeleteAndMultiMenuItems(canRevocation)
                }
                model.contentType == MsgContentType.RESUME.name -> {// 简历投递
                    buildDeleteAndMultiMenuItems(canRevocation)
                }

                model.contentType == MsgContentType.POST.name -> {// 动态
                    buildDeleteAndMultiMenuItems(canRevocation)
                }
                // Check-in menu: no Forward. Reply and Create to-do share one isEnable check, so
                // they appear or vanish together. With isEnable=false and canRevocation=false only
                // Delete and Multi-choose remain.
                model.contentType == MsgContentType.CHECK_IN_REPORT.name -> {// 巡店打卡

                    val list = mutableListOf<Triple<String, Int, MsgOperationAction>>()

                    if (isEnable) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_reply),
                                R.mipmap.im_chat_menu_reply,
                                MsgOperationAction.REPLY
                            )
                        )
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_create_todo),
                                R.mipmap.im_chat_menu_todo,
                                MsgOperationAction.CREATE_TODO
                            )
                        )
                    }
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_delete),
                            R.mipmap.im_chat_menu_delete,
                            MsgOperationAction.DELETE
                        )
                    )
                    if (canRevocation) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_revocation),
                                R.mipmap.im_chat_menu_withdraw,
                                MsgOperationAction.REVOCATION
                            )
                        )
                    }
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_multi_choose),
                            R.mipmap.im_chat_menu_multiple,
                            MsgOperationAction.MULTI_CHOOSE
                        )
                    )


                    list
                }
                // A shared post takes the same helper as the final else case.
                model.contentType == MsgContentType.SHARE_TREND.name -> {//分享的动态消息
                    buildMenuItemsWithoutCopy(isEnable, canRevocation)
                }
                // Personal, enterprise and official-account cards share one inline list: Forward,
                // optional Reply, Delete, optional Recall, Multi-choose. It is the same order as
                // the location menu below.
                model.contentType == MsgContentType.SHARE_PERSONAL_CARD.name || model.contentType ==
                        MsgContentType.SHARE_ENTERPRISE_CARD.name || model.contentType ==
                        MsgContentType.SHARE_OFFICIAL_ACCOUNT.name -> {//个人、企业名片及公众号名片

                    val list = mutableListOf<Triple<String, Int, MsgOperationAction>>()


                        list.add(
                            Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_forward),
                            R.mipmap.im_chat_menu_forward,
                            MsgOperationAction.FORWARD
                        )
                    )
                    // Reply is the only item here gated by isEnable. Forward and Delete stay even
                    // when isEnable is false.
                    if (isEnable) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_reply),
                                R.mipmap.im_chat_menu_reply,
                                MsgOperationAction.REPLY
                            )
                        )
                    }

                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_delete),
                            R.mipmap.im_chat_menu_delete,
                            MsgOperationAction.DELETE
                        )
                    )

                    if (canRevocation) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_revocation),
                                R.mipmap.im_chat_menu_withdraw,
                                MsgOperationAction.REVOCATION
                            )
                        )
                    }
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_multi_choose),
                            R.mipmap.im_chat_menu_multiple,
                            MsgOperationAction.MULTI_CHOOSE
                        )
                    )

                    list

                }
                // Location menu. With isEnable=false and canRevocation=true it gives Forward,
                // Delete, Recall, Multi-choose.
                model.contentType == MsgContentType.LOCATION.name -> {//位置分享

                    val list = mutableListOf<Triple<String, Int, MsgOperationAction>>()


                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_forward),
                            R.mipmap.im_chat_menu_forward,
                            MsgOperationAction.FORWARD
                        )
                    )
                    if (isEnable) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_reply),
                                R.mipmap.im_chat_menu_reply,
                                MsgOperationAction.REPLY
                            )
                        )
                    }

                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_delete),
                            R.mipmap.im_chat_menu_delete,
                            MsgOperationAction.DELETE
                        )
                    )


                    if (canRevocation) {
                        list.add(
                            Triple(
                                ResourceUtils.getString(R.string.im_chat_popup_menu_item_revocation),
                                R.mipmap.im_chat_menu_withdraw,
                                MsgOperationAction.REVOCATION
                            )
                        )
                    }
                    list.add(
                        Triple(
                            ResourceUtils.getString(R.string.im_chat_popup_menu_item_multi_choose),
                            R.mipmap.im_chat_menu_multiple,
                            MsgOperationAction.MULTI_CHOOSE
                        )
                    )

                    list
                }

                // CARD_LINK and CARD_LINK_LIST go to the same helper as in the REPLY branch. So
                // for these two types, whether the message is a reply does not change the menu.
                model.contentType == MsgContentType.CARD_LINK.name -> {//链接卡片文本
                    buildMenuItemsWithoutTodo(isEnable, canRevocation)
                }
                model.contentType == MsgContentType.CARD_LINK_LIST.name -> {//链接卡片列表
                    buildMenuItemsWithoutTodo(isEnable, canRevocation)
                }

                else -> {
                    // Any contentType not listed above, including null, falls here.
                    buildMenuItemsWithoutCopy(isEnable, canRevocation)
                }
            }
        }

        // The item count is passed to createContentView before the list is bound. The click
        // callback calls operationAction before dismiss, so the caller's handler runs while the
        // popup is still showing and the model and index fields are still set.
        val contentView = createContentView(
            context,
            menuItems.size,
        ) { action ->

            operationAction(action)

            dismiss()
        }

        // WRAP_CONTENT for both width and height, so the menu sizes to its
        // items. The 5 on each side is passed through roundToInt before being used as a margin.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = 5.roundToInt()
        layoutParams.rightMargin = 5.roundToInt()
        // The parameters must be assigned to the view before setContentView so that the
        // wrap-content size and side margins apply when the popup measures its content.
        contentView.layoutParams = layoutParams
        // models is the BRV extension that hands this list to the RecyclerView adapter set up by
        // createContentView. The bound list is the same one whose size was passed above, so the
        // two agree.
        contentView.models = menuItems

        // The content must be set before show(v). That call is the single-argument show of
        // AnchorPopup, not this method calling itself, and it opens the popup anchored to v.
        setContentView(contentView)
        show(v)
    }
}
