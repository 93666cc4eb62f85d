package com.quavano.im.chat.detail

import android.util.Log

import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.quavano.im.chat.detail.viewex.MsgOperationAction

import app.chat.format.RichTextUtils
import app.chat.notify.GroupDialogs
import app.routes.ContactRoutes

import clipboard.ClipboardUtil

import com.quavano.model.im.req.Attaches
import com.quavano.model.im.req.ImChatCreateTodoReq
import com.quavano.model.im.req.ImMessageIdListReq
import com.quavano.model.im.req.Owners
import com.quavano.model.im.req.ToDoEntryInfo
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero

import com.google.gson.Gson as GsonParser

/**
 * 消息操作事件处理器。
 * Handles the actions picked in the message operation popup.
 */
class MessageActionHandler(
    private val activity: ChatActivity,
    private val chatMsg: ImChatMsgModel
) : (MsgOperationAction) -> Unit {

    override fun invoke(event: MsgOperationAction) {
        when (event) {
            MsgOperationAction.COPY -> {
                // The copied text depends on content type: TEXT and LINK copy the selected text,
                // RICH_TEXT copies the content with images replaced by placeholders, and VOICE_NEW
                // copies the transcription. Other types, or a null source, copy nothing and show
                // no toast.
                when (activity.actionPop.model?.contentType) {
                    MsgContentType.TEXT.name, MsgContentType.LINK.name -> {
                        activity.actionPop.model?.contentSelect?.let {
                            ClipboardUtil.copyToClipboard(it)
                            ToastUtils.showShort("复制成功")
                        }
                    }
                    MsgContentType.RICH_TEXT.name -> {
                        activity.actionPop.model?.content?.let {
                            ClipboardUtil.copyToClipboard(RichTextUtils.replaceImagesWithPlaceholder(it))
                            ToastUtils.showShort("复制成功")
                        }
                    }
                    MsgContentType.VOICE_NEW.name -> {
                        activity.actionPop.model?.voiceToText?.let {
                            ClipboardUtil.copyToClipboard(it)
                            ToastUtils.showShort("复制成功")
                        }
                    }
                    else -> {}
                }
            }
            MsgOperationAction.FORWARD -> {
                // The single message is wrapped in a list and passed as an ArrayList to the
                // forward route.
                activity.actionPop.model?.let {
                    val sl = mutableListOf(it)
                    Log.e(activity.className, "initMergeForwardView:1 $sl", null)
                    ContactRoutes.NewForwardAndShareRoute.buildPostcard(ArrayList(sl), null).navigation()
                }
                // Selection is reset even when there is no model to forward.
                activity.resetSelection()
            }
            MsgOperationAction.REPLY -> {
                // The close callback passed to the reply preview turns reply mode back off, so
                // closing the preview leaves reply mode.
                activity.binding.chatInput.showReplyContent(true, data = activity.actionPop.model) { activity.setReplyMode(false) }
                activity.setReplyMode(true)
            }
            MsgOperationAction.DELETE -> {
                // Deletion runs only when the dialog reports true. A missing model or id becomes
                // an empty id string.
                GroupDialogs.createDeleteMessagesDialog(activity, { if (it) DeleteMessageAction(activity, activity.actionPop.model?.id.orEmpty())(null, null) }).show()
            }
            MsgOperationAction.CREATE_TODO -> {
                Log.e(activity.className, "initRecyclerView: ${activity.actionPop.model}", null)
                // An attachment list is built only for IMG messages. The entry info is filled by
                // position. Group chats pass the group id, the title and the group name. Private
                // chats pass the chat type and append the current username to the title, so
                // chatTitle "Ann" and username "bob" give "Ann-bob". The message itself is
                // serialized to JSON inside square brackets.
                activity.viewModel.createChatTodo(
                    imChatCreateTodoReq = ImChatCreateTodoReq(attaches = if (activity.actionPop.model?.contentType == MsgContentType.IMG.name) {
                        mutableListOf(Attaches(fileName = activity.actionPop.model?.fileName, fileUrl = activity.actionPop.model?.fileUrl))
                    } else {
                        null
                    }, entry = "IM", entryInfo = ToDoEntryInfo(
                        if (activity.isGroupChat.booleanOrFalse()) activity.groupIdText else null, "[${GsonParser().toJson(activity.actionPop.model)}]",
                        if (activity.isGroupChat.booleanOrFalse()) activity.chatTitle else "${activity.chatTitle}-${WygUserManager.instanceLazy.getUserInfo()?.personalInfoVo?.username}", null,
                        if (activity.isGroupChat.booleanOrFalse()) null else activity.chatType.toString(),
                        if (activity.isGroupChat.booleanOrFalse()) activity.groupName else null),
                        content = when (activity.actionPop.model?.contentType) {
                            MsgContentType.LINK.name -> {
                                ""
                            }
                            MsgContentType.TEXT.name -> {
                                ""
                            }
                            else -> {
                                null
                            }
                        },
                        owners = if (activity.actionPop.model?.atUserIds.isNullOrEmpty()) null else activity.actionPop.model?.atUserIds?.split(",")?.filter { it.isNotEmpty() }?.map {
                            Owners(
                                userId = it
                            )
                        }, type = "GENERAL")
                )
            }
            MsgOperationAction.TO_TEXT -> {
                activity.actionPop.model?.let {
                    // 判断是否需要转文字
                    if (it.fileUrl.isNullOrEmpty()) {
                        ToastUtils.showShort("暂未检测到可转文字的内容")
                        return
                    }
                    // 判断消息 id 是否为空
                    if (it.id.isNullOrEmpty()) {
                        ToastUtils.showShort("暂未检测到可转文字的内容")
                        return
                    } else {
                        val adapter = activity.binding.chatList.bindingAdapter
                        // 更新状态
                        (adapter.models?.get(activity.actionPop.index.intOrZero()) as? ImChatMsgModel)?.let { msg ->
                            msg.isDurationVoiceToText = true
                            adapter.notifyItemChanged(activity.actionPop.index.intOrZero())
                        }
                        // 发起请求
                        activity.viewModel.voiceToText(
                            sourcesUrl = it.fileUrl.orEmpty(),
                            id = it.id.orEmpty(),
                            position = activity.actionPop.index.intOrZero(),
                            content = it.messageDerivedResp?.voiceText
                        )
                    }
                }
            }
            MsgOperationAction.COLLECT -> {
                // A one-element id list is sent, and a missing id becomes an empty string.
                activity.viewModel.messageCollectSave(ImMessageIdListReq(msgIdList = mutableListOf(activity.actionPop.model?.id.orEmpty())))
            }
            MsgOperationAction.MULTI_CHOOSE -> {
                // Selection is reset first. The rest runs only when toggleMode is false, and setChecked is
                // called only with a non-null index.
                activity.resetSelection()
                val adapter = activity.binding.chatList.bindingAdapter
                if (!adapter.toggleMode) {
                    // Toggling enters selection mode, and the message that opened the popup is
                    // then pre-checked.
                    adapter.toggle()
                    activity.actionPop.index?.let {
                        adapter.setChecked(it, true)
                    }
                }
            }
            MsgOperationAction.REVOCATION -> {
                activity.actionPop.model?.let {
                    it.id?.let { id ->
                        val shouldShowDialog = activity.canRevoke && chatMsg.senderId != WygUserManager.instanceLazy.getImUserId()
                        if (shouldShowDialog) {
                            val dialog = DownloadDialog()
                            dialog.setTitle("提示")
                            dialog.setContent("撤回后将不可恢复，是否确定撤回？")
                            // Touching outside the dialog does not close it. The negative button
                            // only dismisses, and the positive button dismisses and then retracts
                            // the captured id.
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.setDismissMethod(NoOpAction)
                            dialog.setPositiveButtonTitle("确定")
                            dialog.setNegativeButtonMethod(DismissDialogAction)
                            dialog.setPositiveButtonMethod(DismissAndCallback { activity.viewModel.retractMessage(id) })
                            dialog.show(activity.supportFragmentManager, "revocation")
                        } else {
                            activity.viewModel.retractMessage(id)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
