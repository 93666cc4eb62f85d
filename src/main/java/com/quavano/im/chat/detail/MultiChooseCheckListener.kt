package com.quavano.im.chat.detail

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.im.resp.MsgContentType
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * Implements a three-argument function type so it can be passed directly as a row's check
 * callback; the adapter supplies the tapped model and the RecyclerView supplies the list that is
 * scanned for checked items.
 */
class MultiChooseCheckListener(
    private val adapter: BindingAdapter,
    private val recyclerView: RecyclerView
) : (Int, Boolean, Boolean) -> Unit {
    /**
     * position must be a valid adapter index holding an ImChatMsgModel, since getModel is asked
     * for that type; each call reposts the keys, so observers receive the full state after this
     * toggle rather than a change relative to the last one.
     */
    override fun invoke(position: Int, checked: Boolean, visibility: Boolean) {
        Log.e("TAG", "setupChatMsgList: 11111111${checked}", null)
        val msgModel = adapter.getModel<ImChatMsgModel>(position)
        // Setting the flag before the scan below means that, when adapter is the one attached to
        // recyclerView, the tapped message's new state is already counted in checkedList.
        msgModel.checked = checked
        // Rebinds only the tapped row so its check box shows the stored flag.
        adapter.notifyItemChanged(position)
        // Keeps only ImChatMsgModel entries whose checked flag is true and drops models of any
        // other type; for example [message A checked, a non-message item, message B unchecked,
        // message C checked] yields [A, C], size 2, which lands in the all-true branch.
        val checkedList = recyclerView.bindingAdapter.models?.mapNotNull {
            if (it is ImChatMsgModel) {
                if (it.checked) {
                    it
                } else null
            } else null
        } as ArrayList<ImChatMsgModel>
        Log.e("TAG", "setupChatMsgList: ${checkedList}--${checkedList.size}", null)
        // For zero and for two or more selections the branch depends on the count alone; only a
        // single selection looks at the message itself.
        when {
            // Nothing checked: all five actions, delete included, are disabled.
            checkedList.isEmpty() -> {
                LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                    .post(false)
                LiveEventBus.get<Boolean>("im_event_collect_enable")
                    .post(false)
                LiveEventBus.get<Boolean>("im_event_forward_enable")
                    .post(false)
                LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                    .post(false)
                LiveEventBus.get<Boolean>(
                    "im_event_delete_enable"
                ).post(false)
            }

            // Exactly one checked message: delete is always enabled, and the other four keys are
            // decided by applyType first and by contentType second.
            checkedList.size == 1 -> {
                LiveEventBus.get<Boolean>("im_event_delete_enable")
                    .post(true)
                if (checkedList[0].applyType?.isNotEmpty() == true && checkedList[0].applyType == MsgApplyType.FORWARD.name) {
                    LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                        .post(true)
                    LiveEventBus.get<Boolean>("im_event_collect_enable")
                        .post(true)
                    LiveEventBus.get<Boolean>("im_event_forward_enable")
                        .post(true)
                    LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                        .post(false)
                } else if (checkedList[0].applyType?.isNotEmpty() == true && checkedList[0].applyType == MsgApplyType.REPLY.name) {
                    // For a reply, contentType is compared as a string against enum names; any
                    // content type not listed below, null included, disables all four actions.
                    when (checkedList[0].contentType) {
                        MsgContentType.TEXT.name, MsgContentType.LINK.name -> {
                            if (checkedList[0].isAutoReply.booleanOrFalse()) {
                                LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                    .post(false)
                                LiveEventBus.get<Boolean>("im_event_collect_enable")
                                    .post(false)
                                LiveEventBus.get<Boolean>("im_event_forward_enable")
                                    .post(true)
                                LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                    .post(true)
                            } else {
                                LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                    .post(true)
                                LiveEventBus.get<Boolean>("im_event_collect_enable")
                                    .post(true)
                                LiveEventBus.get<Boolean>("im_event_forward_enable")
                                    .post(true)
                                LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                    .post(true)
                            }
                        }

                        MsgContentType.RICH_TEXT.name, MsgContentType.CARD_LINK.name, MsgContentType.CARD_LINK_LIST.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(true)
                        }

                        else -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(false)
                        }
                    }
                } else if (checkedList[0].applyType?.isNotEmpty() == true) {
                    // Any other apply type disables every action except delete
                    LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                        .post(false)
                    LiveEventBus.get<Boolean>("im_event_collect_enable")
                        .post(false)
                    LiveEventBus.get<Boolean>("im_event_forward_enable")
                        .post(false)
                    LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                        .post(false)
                } else {
                    when (checkedList[0].contentType) {
                        // These plain content types get every action.
                        MsgContentType.TEXT.name, MsgContentType.LINK.name, MsgContentType.IMG.name, MsgContentType.SHARE_TREND.name, MsgContentType.FILE.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(true)
                        }

                        MsgContentType.EMOJI.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(true)
                        }

                        // A call record allows none of the four actions, only delete.
                        MsgContentType.CALL.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(false)
                        }

                        MsgContentType.CARD_LINK.name, MsgContentType.CARD_LINK_LIST.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(true)
                        }

                        // A location can only be forwarded and merge-forwarded.
                        MsgContentType.LOCATION.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(true)
                        }

                        // Shared personal, enterprise and official-account cards can only be
                        // forwarded and merge-forwarded.
                        MsgContentType.SHARE_PERSONAL_CARD.name, MsgContentType.SHARE_ENTERPRISE_CARD.name, MsgContentType.SHARE_OFFICIAL_ACCOUNT.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(true)
                        }

                        MsgContentType.VIDEO_NEW.name, MsgContentType.RICH_TEXT.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(true)
                        }

                        MsgContentType.CHECK_IN_REPORT.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(true)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(false)
                        }

                        // These types allow only delete.
                        MsgContentType.POST.name, MsgContentType.RESUME.name, MsgContentType.PHONE.name, MsgContentType.STRUCTUAL.name, MsgContentType.VOICE_NEW.name -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(false)
                        }

                        else -> {
                            LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_collect_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_forward_enable")
                                .post(false)
                            LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                                .post(false)
                        }
                    }
                }
            }

            else -> {
                // Two or more checked messages enable every action whatever their types or apply
                // types, so a mix that includes, say, a CALL message still enables forward.
                LiveEventBus.get<Boolean>("im_event_create_todo_enable")
                    .post(true)
                LiveEventBus.get<Boolean>("im_event_collect_enable")
                    .post(true)
                LiveEventBus.get<Boolean>("im_event_forward_enable")
                    .post(true)
                LiveEventBus.get<Boolean>("im_event_merge_forward_enable")
                    .post(true)
                LiveEventBus.get<Boolean>(
                    "im_event_delete_enable"
                ).post(true)
            }
        }
    }
}
