/*
 * Wraps the IM backend calls as cold Kotlin Flows on a singleton that extends BaseClient. Each
 * public function builds a flow that, when collected, passes a suspend lambda calling an
 * ApiServicesFactory service method to requestData and emits the one value it yields. Many calls
 * also have a suspend *Request helper that returns the raw BaseResp envelope instead of a flow.
 * instance and baseClient both return the object itself, so every call reaches the same
 * requestData. getChatTab and getRecordTab make no network call and emit fixed tab lists, and
 * putOssFile runs several uploads in a row before emitting their results together.
 */
package com.quavano.im.chat.api

import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.model.im.req.ImSetReceiveMsgReq
import com.quavano.model.im.req.ImSetRequestChannelReq
import com.quavano.model.im.req.ImSetShowPhoneReq
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.flow
import com.quavano.model.im.req.ImGroupAvatarReq
import com.quavano.model.im.req.ImGroupForbiddenSettingReq
import com.quavano.model.im.req.ImGroupSettingReq
import com.quavano.model.im.req.ImGroupTransferReq
import com.quavano.model.im.req.ImUpdateGroupNameReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.req.DialogueAddOrUpdateReq
import com.quavano.model.im.req.EmojiImageReq
import com.quavano.model.im.req.ImArtcTokenReq
import com.quavano.model.im.req.ImBlackListReq
import com.quavano.model.im.req.ImChatClearMessageReq
import com.quavano.model.im.req.ImChatClearReq
import com.quavano.model.im.req.ImChatCreateReq
import com.quavano.model.im.req.ImChatCreateTodoReq
import com.quavano.model.im.req.ImChatDeleteReq
import com.quavano.model.im.req.ImChatListCountReq
import com.quavano.model.im.req.ImChatListReq
import com.quavano.model.im.req.ImChatMsgListReq
import com.quavano.model.im.req.ImCommonPhrasesAddReq
import com.quavano.model.im.req.ImCommonPhrasesDeleteReq
import com.quavano.model.im.req.ImCommonPhrasesEditReq
import com.quavano.model.im.req.ImCommonPhrasesListReq
import com.quavano.model.im.req.ImExchangePhoneApprove
import com.quavano.model.im.req.ImFriendDetailReq
import com.quavano.model.im.req.ImGroupAddAdminReq
import com.quavano.model.im.req.ImGroupDeleteAdminReq
import com.quavano.model.im.req.ImGroupDescReq
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.req.ImGroupDissolveReq
import com.quavano.model.im.req.ImImageListReq
import com.quavano.model.im.req.ImLeaveGroupReq
import com.quavano.model.im.req.ImMessageAckReq
import com.quavano.model.im.req.ImMessageCollectListReq
import com.quavano.model.im.req.ImMessageCollectListResp
import com.quavano.model.im.req.ImMessageIdListReq
import com.quavano.model.im.req.ImOssSaveFilesReq
import com.quavano.model.im.req.ImPhoneApplyReq
import com.quavano.model.im.req.ImPositionMessageReq
import com.quavano.model.im.req.ImPunchInReq
import com.quavano.model.im.req.ImReplyMessageDetailReq
import com.quavano.model.im.req.ImReportRecordReq
import com.quavano.model.im.req.ImSearchChatMsgListReq
import com.quavano.model.im.req.ImUpdateFriendNickReq
import com.quavano.model.im.req.ImUpdateNickInGroupReq
import com.quavano.model.im.req.SaveShareReq
import com.quavano.model.im.req.SchemaEmojiReq
import com.quavano.model.im.req.SendResumeReq
import com.quavano.model.im.resp.ChangePathResp
import com.quavano.model.im.resp.ChatRecordTabResp
import com.quavano.model.im.resp.ChatTabResp
import com.quavano.model.im.resp.ImArtcTokenResp
import com.quavano.model.im.resp.ImAtListAndAckSequenceResp
import com.quavano.model.im.resp.ImBlackListResp
import com.quavano.model.im.resp.ImChatCreateResp
import com.quavano.model.im.resp.ImChatFriendDetailResp
import com.quavano.model.im.resp.ImChatGroupDetailResp
import com.quavano.model.im.resp.ImChatListCountResp
import com.quavano.model.im.resp.ImChatListMsgModel
import com.quavano.model.im.resp.ImChatListResp
import com.quavano.model.im.resp.ImChatMsgListResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.ImChatPutOssFileResp
import com.quavano.model.im.resp.ImCommonPhrase
import com.quavano.model.im.resp.ImCommonPhraseListResp
import com.quavano.model.im.resp.ImImageListResp
import com.quavano.model.im.resp.ImMaskListResp
import com.quavano.model.im.resp.ImOssSaveFileResp
import com.quavano.model.im.resp.ImParseVoiceResp
import com.quavano.model.im.resp.ImSearchChatMsgListResp
import com.quavano.model.im.resp.SchemaEmojiResp
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.quavano.module.net.retrofit.resp.BaseResp
import com.quavano.model.im.req.ChatSearchEnum
import com.quavano.im.R
import com.quavano.model.im.resp.RecordSearchEnum

/**
 * The object declares no mutable state of its own. Each function either builds a flow or forwards
 * to a service method, so any shared state lives in BaseClient.
 */
object ImApiManager : BaseClient() {

    // Shared client that runs every IM request
    val instance: ImApiManager get() = this

    /**
     * Returns the same object as instance, typed as BaseClient, so functions written with
     * baseClient.requestData and those written with instance.requestData reach one and the same
     * object.
     */
    val baseClient: BaseClient get() = this

    // 设置是否接收消息
    /**
     * im 设置是否接受消息
     */
    fun setIsReceiveMsg(req: ImSetReceiveMsgReq) = flow {
        // The request is forwarded unchanged. Because flow is cold, the service call runs only
        // when the returned flow is collected, and it runs again on each new collection.
        emit(instance.requestData {
            ApiServicesFactory.instance.getImService().setReceiveMsg(req)
        })
    }

    /**
     * im 设置是否显示手机号
     */
    fun setIsShowPhone(req: ImSetShowPhoneReq) = flow {
        emit(instance.requestData { ApiServicesFactory.instance.getImService().setShowPhone(req) })
    }

    /**
     * 设置群成员免打扰和置顶
     */
    fun setNoticeAndTop(req: ImSetNoticeAndTopReq) = flow {
        // Group-member mute and pin settings share ImSetNoticeAndTopReq with setFriendNoticeAndTop
        // below, but each goes to its own service method.
        emit(instance.requestData { ApiServicesFactory.instance.getImService().setGroupMemberNoticeAndTop(req) })
    }

    /**
     * 响应客户端的会话请求
     */
    fun setRequestChannel(
        requestChannels: List<String>,
        imUserId: String
    ) =
        flow {
            // Builds ImSetRequestChannelReq from the two arguments, with imUserId first and the
            // channel list second, so callers never construct the request object themselves.
            emit(instance.requestData {
                ApiServicesFactory.instance.getImService()
                    .setRequestChannel(ImSetRequestChannelReq(imUserId, requestChannels))
            })
        }

    /**
     * 接口功能： 用于系统消息处理
     */
    fun systemMessageProcess(req: ImSystemMsgProcessReq) =
        flow {
            emit(instance.requestData {
                ApiServicesFactory.instance.getImService().processSystemMessage(req)
            })
        }

    /**
     * 转让群主
     */
    fun transferLeader(req: ImGroupTransferReq) = flow {
        // Reaches the service through the imService property on ApiServicesFactory rather than
        // instance.getImService(). The request still goes through this object's requestData.
        emit(baseClient.requestData { ApiServicesFactory.imService.transferGroup(req) })
    }

    /**
     * 修改群头像
     */
    fun updateGroupAvatar(imGroupAvatarReq: ImGroupAvatarReq) = flow {
        emit(baseClient.requestData {
            ApiServicesFactory.imService.modifyGroupAvatar(imGroupAvatarReq)
        })
    }

    /**
     * 禁言设置
     */
    fun updateGroupForbiddenSetting(req: ImGroupForbiddenSettingReq) = flow {
        emit(baseClient.requestData { ApiServicesFactory.imService.setGroupForbiddenSetting(req) })
    }

    /**
     * 修改群名
     */
    fun updateGroupName(req: ImUpdateGroupNameReq) = flow {
        emit(baseClient.requestData { ApiServicesFactory.imService.modifyGroupName(req) })
    }

    /**
     * 设置群设置
     */
    fun updateGroupSetting(req: ImGroupSettingReq) = flow {
        emit(baseClient.requestData { ApiServicesFactory.imService.setGroupSetting(req) })
    }

    /**
     * 获取aRtc会话token
     */
    fun getArtcToken(
        requestBody:ImArtcTokenReq
    ): Flow<ImArtcTokenResp> =  flow {
        // The declared Flow<ImArtcTokenResp> return type matches the payload type of the BaseResp
        // that artcTokenRequest returns. requestData is what turns that envelope into the emitted
        // value.
        emit(
            ImApiManager.instance.requestData {
                artcTokenRequest(requestBody)
            }
        )
    }

    /**
     * aRtc会话
     */
    internal suspend fun artcTokenRequest(req: ImArtcTokenReq): BaseResp<ImArtcTokenResp> {
            // Returns the whole BaseResp envelope, not just its payload, so code inside the module
            // can inspect the response without going through getArtcToken's flow.
            return ApiServicesFactory.instance.getImService().getAliyunRtcToken(req)
        }

    fun getEmojiSchema(req: List<SchemaEmojiReq>): Flow<List<SchemaEmojiResp>> {
        return flow {
            // emojiSchemaRequest's declared result is nullable, while the flow's element type is a
            // non-null list, so the emitted list is whatever requestData yields for that envelope.
            val newsListJson = ImApiManager.instance.requestData { emojiSchemaRequest(req) }
            emit(newsListJson)
        }
    }

    /**
     * Sends the whole list of schema requests as one body and returns the possibly null envelope
     * unchanged.
     */
    suspend fun emojiSchemaRequest(req: List<SchemaEmojiReq>): BaseResp<List<SchemaEmojiResp>>? {
        return ApiServicesFactory.instance.getImService().getEmojiSchemasByIds(req)
    }

    fun getEmojiInfoBySchema(req: EmojiImageReq): Flow<List<SchemaEmojiResp>> {
        return flow {
            // Same pattern as getEmojiSchema, but the request holds an EmojiImageReq instead of a
            // list, and the service returns emoji data looked up by schema.
            val newsListJson = ImApiManager.instance.requestData { emojiInfoBySchemaRequest(req) }
            emit(newsListJson)
        }
    }

    suspend fun emojiInfoBySchemaRequest(req: EmojiImageReq): BaseResp<List<SchemaEmojiResp>> {
        return ApiServicesFactory.instance.getImService().getEmojiInfoBySchema(req)
    }

        /**
         * Emits one ImChatListResp page per collection. The list request is forwarded as the body
         * with no paging state kept here.
         */
        fun getChatList(requestBody: ImChatListReq):Flow<ImChatListResp> {
        return flow {

                emit(ImApiManager.instance.requestData {
                    ApiServicesFactory.instance.getImService().getChatList(requestBody)
                })
        }
    }

        /**
         * Counts come from the service's chat-type info call as a list of ImChatListCountResp, one
         * collection giving one list.
         */
        fun getChatListCount(requestBody: ImChatListCountReq):Flow<List<ImChatListCountResp>> {
        return flow {

                emit(ImApiManager.instance.requestData {
                    ApiServicesFactory.instance.getImService().getChatTypeInfo(requestBody)
                })
        }
    }

    fun getChatMsgList(req: ImChatMsgListReq): Flow<ImChatMsgListResp> {
        return flow {
            // Message history is fetched page by page through chatMsgListRequest. The paging
            // values travel inside ImChatMsgListReq and are not tracked by this object.
            val newsListJson = ImApiManager.instance.requestData { chatMsgListRequest(req) }
            emit(newsListJson)
        }
    }

    suspend fun chatMsgListRequest(req: ImChatMsgListReq): BaseResp<ImChatMsgListResp>? {
        return ApiServicesFactory.instance.getImService().getMessageHistoryPage(req)
    }

    /**
     * Internal to the module. It emits the friend detail payload for the given request and does no
     * caching, so each collection asks the server again.
     */
    internal fun getFriendDetail(req: ImFriendDetailReq): Flow<ImChatFriendDetailResp> = flow {
        emit(
            ImApiManager.instance.requestData {
                ApiServicesFactory.instance.getImService().getFriendDetail(req)
            }
        )
    }

    /**
     * 目前是imUserId
     * @return Flow<String> imUserId
     */
    fun getImUserId(): Flow<String> = flow {
        // Takes no arguments, so the id is taken entirely from the server's answer and emitted as
        // a String.
        emit(
            ImApiManager.instance.requestData {
                getImUserIdRequest()
            }
        )
    }

    /**
     * Gives module code the raw, possibly null envelope for the same call that getImUserId wraps.
     */
    internal suspend fun getImUserIdRequest(): BaseResp<String>? {
        return ApiServicesFactory.instance.getImService().getImUserId()
    }

    internal fun getGroupDetail(req: ImGroupDetailReq): Flow<ImChatGroupDetailResp> = flow {
        emit(
            ImApiManager.instance.requestData {
                ApiServicesFactory.instance.getImService().getGroupDetail(req)
            }
        )
    }

        /**
         * imGroupId goes straight into the service call, and this code makes no check for a blank
         * id.
         */
        fun getChatByGroupId(imGroupId: String) : Flow<ImChatListMsgModel> {
        return flow {

                emit(ImApiManager.instance.requestData {
                    ApiServicesFactory.instance.getImService().getChatByGroupId(imGroupId)
                })
        }
    }

    /**
     * The emitted type is inferred from getAtListAndAckSequenceRequest, which itself takes its
     * type from the service method's declaration.
     */
    internal fun atListAndAckSequence(imGroupId: String) = flow {
        emit(ImApiManager.instance.requestData { getAtListAndAckSequenceRequest(imGroupId) })
    }

    /**
     * 获取 @ 列表以及 ack sequence
     */
    internal suspend fun getAtListAndAckSequenceRequest(imGroupId: String) = ApiServicesFactory.instance.getImService().getAtListAndAckSequence(imGroupId)

    /**
     * The explicit type argument on flow fixes the emitted value as a list of ImChatMsgModel, the
     * messages the server returns for the given position request.
     */
    fun positionMessage(imPositionMessageReq: ImPositionMessageReq) = flow<List<ImChatMsgModel>> {
        emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().getPositionMessages(imPositionMessageReq) })
    }

    /**
     * The result type is inferred from createChatRequest and the service's createChat declaration,
     * so changing that service method changes what this flow emits.
     */
    internal fun chatCreate(req: ImChatCreateReq) = flow {
        emit(ImApiManager.instance.requestData { createChatRequest(req) })
    }

    /**
     * 创建会话
     */
    internal suspend fun createChatRequest(req: ImChatCreateReq) = ApiServicesFactory.instance.getImService().createChat(req)

    fun getChatTab(): Flow<ArrayList<ChatTabResp>> {
        return flow {
            // Builds the chat-list filter tabs locally with no network call. A new list is made on
            // each collection, so a caller that changes the emitted list does not affect later
            // collections.
            val list = arrayListOf<ChatTabResp>()
            // ALL ("全部") comes first and is the only tab built with true as the last argument.
            // UNREAD ("未读") and AT_ME ("@我") get false, and all three get 0 as the third argument.
            list.add(ChatTabResp(ChatSearchEnum.ALL, "全部", 0, true))
            list.add(ChatTabResp(ChatSearchEnum.UNREAD, "未读", 0, false))
            list.add(ChatTabResp(ChatSearchEnum.AT_ME, "@我", 0,false))
            emit(list)
        }
    }

    fun chatCreateTodo(req: ImChatCreateTodoReq) = flow {
    	// Calls ApiServicesFactory.getImService() directly, without going through .instance, then
    	// runs through this object's requestData like the others.
    	emit(ImApiManager.instance.requestData {
    		ApiServicesFactory.getImService().saveTodo(req)
    	})
    }

    internal fun dialogueAddOrUpdate(req: DialogueAddOrUpdateReq) = flow {
        emit(ImApiManager.instance.requestData { addOrUpdateDialogueRequest(req) })
    }

    /**
     * 添加/修改话术
     */
    internal suspend fun addOrUpdateDialogueRequest(req: DialogueAddOrUpdateReq) = ApiServicesFactory.instance.getImService().addOrUpdateDialogue(req)

    /**
     * 撤回聊天消息
     * @param messageId String 聊天消息表id
     * @return Flow<Boolean>
     */
    internal fun retractMessage(messageId: String): Flow<Boolean> = flow {
        // Sends only the message id string. The emitted Boolean is the payload of the server's
        // answer.
        emit(
            baseClient.requestData {
                ApiServicesFactory.imService.retractMessage(messageId)
            }
        )
    }

    /**
     * 消息接收反馈
     */
    fun messageAck(imMessageAckReq: ImMessageAckReq): Flow<String> = flow {
        // The acknowledgement is sent once per collection, so collecting the same flow twice sends
        // the acknowledgement request twice.
        val data = ImApiManager.instance.requestData {
            ApiServicesFactory.instance.getImService().ackMessage(imMessageAckReq)
        }
        emit(data)
    }

    fun getReplyMessageDetail(req: ImReplyMessageDetailReq): Flow<ImChatMsgModel> = flow {
        emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().getReplyMessageDetail(req) })
    }

    /**
     * 消息取消收藏
     */
    fun messageCollectRemove(req: ImMessageIdListReq): Flow<Any> = flow {
        // Removal and saving of collected messages both take ImMessageIdListReq, so one id-list
        // request can drive either call. The result is emitted as Any.
        val data = ImApiManager.instance.requestData {
            ApiServicesFactory.instance.getImService().removeCollectedMessages(req)
        }
        emit(data)
    }

    fun messageCollectSave(req: ImMessageIdListReq) = flow<Any> {
        emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().saveCollectedMessages(req) })
    }

    fun deleteMessage(deleteReq: ImChatDeleteReq) = flow {
        // Holds the payload in a local only to emit it, with no change in between.
        val result = ImApiManager.baseClient.requestData {
            ApiServicesFactory.instance.getImService().deleteMessage(deleteReq)
        }

        emit(result)
    }

    fun clearChat(req: ImChatClearReq) = flow {
        // Clearing a whole chat and clearing its messages use separate request types and service
        // methods, clearChat and clearMessages.
        emit(ImApiManager.instance.requestData {
            ApiServicesFactory.getImService().clearChat(req)
        })
    }

    fun clearChatMsg(req: ImChatClearMessageReq) = flow {
        emit(ImApiManager.instance.requestData {
            ApiServicesFactory.getImService().clearMessages(req)
        })
    }

    fun modifyRemark(req: ImUpdateFriendNickReq) = flow<String> {
        emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().modifyFriendRemark(req) })
    }

    //进入团队后获取“发送简历”按钮是否需要展示
    fun getShowSendResumeButton(imGroupId: String?): Flow<Boolean> =
        flow {
            // imGroupId is nullable and is forwarded as is, null included.
            emit(
                ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().isShowResumeButton(imGroupId) }
            )
        }

    fun getTodoPath(url: String): Flow<String> {
        return flow {
            emit(ImApiManager.instance.requestData {
                // Uses the workbench module's ApiServiceFactory instead of ApiServicesFactory, yet
                // still runs through this object's requestData. The url goes in unchanged and a
                // path string comes back.
                com.quavano.workbench.api.ApiServiceFactory.getWorkBenchApiService().getTodoPath(url)
            })
        }
    }

    fun sendResume(req: SendResumeReq): Flow<Boolean> {
        return flow {
            emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().sendResume(req) })
        }
    }

    internal fun updateNickInGroup(req: ImUpdateNickInGroupReq): Flow<String> = flow {
        emit(ImApiManager.instance.requestData { updateNickInGroupRequest(req) })
    }

    internal suspend fun updateNickInGroupRequest(req: ImUpdateNickInGroupReq):
            BaseResp<String>? {
        // Changes the member's remark inside a group through modifyGroupMemberRemark, unlike
        // modifyRemark above, which changes a friend's remark.
        return ApiServicesFactory.instance.getImService().modifyGroupMemberRemark(req)
    }

    fun setGroupDesc(imGroupDescReq: ImGroupDescReq): Flow<Boolean> =
        flow {
            emit(
                ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().setGroupDesc(imGroupDescReq) }
            )
        }

    /**
     * 上传文件
     */
    internal fun putOssFile(partList: List<Pair<MultipartBody.Part, Map<String, RequestBody>>>) =
        flow {
            // Collects one entry per part pair in input order. An empty partList emits an empty
            // list without any request.
            val list = mutableListOf<ImChatPutOssFileResp?>()
            // Uploads run one after another inside the flow, not in parallel, each through its own
            // requestData call with the file part first and the map of extra form fields second.
            // For example, three pairs give three uploads in sequence and one emitted list of
            // three results.
            partList.forEach {
                list.add(
                    instance.requestData {
                        ApiServicesFactory.instance.getImService().putOssFile(it.first, it.second)
                    }
                )
            }
            // Emitted once, after the last upload returns, so collectors see the full list and
            // never a partial one.
            emit(list)
        }

    /**
     * 离开群
     */
    fun memberLeaveGroup(req: ImLeaveGroupReq): Flow<String> = flow {
        val data = ImApiManager.instance.requestData {
            ApiServicesFactory.instance.getImService().leaveGroup(req)
        }
        emit(data)
    }

    /**
     * 关注聊天人
     * @param imUserId String 聊天人id
     * @return Flow<String>
     */
    internal fun saveAttention(imUserId: String): Flow<String> = flow {
        emit(
            baseClient.requestData {
                ApiServicesFactory.imService.saveUserAttention(imUserId)
            }
        )
    }

    fun setAutoJoinSchoolGroup(isAutoJoin: Boolean, imUserId: String): Flow<String> {
        return flow {
            // The school-group switch goes to setAutoJoinSchoolGroup. The industry-group switch
            // below goes to the service's setAutoJoin method, so the two flags are stored by
            // different endpoints.
            emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().setAutoJoinSchoolGroup(isAutoJoin, imUserId) })
        }
    }

    fun setAutoJoinIndustryGroup(isAutoJoin: Boolean, imUserId: String): Flow<String> {
        return flow {
            emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().setAutoJoin(isAutoJoin, imUserId) })
        }
    }

    fun setIsAutoJoinFellowGroup(isAutoJoin: Boolean, imUserId: String): Flow<String> = flow {
        // The explicit <String> type argument on requestData fixes the payload type to the String
        // the flow emits.
        emit(ImApiManager.instance.requestData<String> {
            ApiServicesFactory.instance.getImService().setAutoJoinFellowGroup(
                isAutoJoin, imUserId
            )
        })
    }

    /**
     * Makes the same service call as setIsAutoJoinFellowGroup but returns the raw envelope instead
     * of a flow.
     */
    internal suspend fun setIsAutoJoinFellowGroupRequest(isAutoJoin: Boolean, imUserId: String): BaseResp<String> {
        return ApiServicesFactory.instance.getImService().setAutoJoinFellowGroup(isAutoJoin, imUserId)
    }

    internal fun setBlack(black: Boolean, imUserId: String): Flow<String> {
        return flow {
            emit(ImApiManager.instance.requestData {
                setBlackRequest(black, imUserId)
            })
        }
    }

    internal suspend fun setBlackRequest(black: Boolean, imUserId: String): BaseResp<String> {
        // The flag picks the path segment: true sends "save" and false sends "remove", so one
        // service method both adds to and removes from the blacklist. For example, setBlack(false,
        // id) calls getUserBlackByPath("remove", id).
        val path = if (black) "save"
        else "remove"
        return ApiServicesFactory.instance.getImService().getUserBlackByPath(path, imUserId)
    }

    fun saveBlockOther(userId: String): Flow<String> =
        flow { emit(ImApiManager.instance.requestData { saveBlockOtherRequest(userId) }) }

    /**
     * Blocking the other user and blocking for oneself are separate service calls, saveBlockOther
     * here and saveBlock below, each with a flow and a raw-envelope helper.
     */
    suspend fun saveBlockOtherRequest(userId: String): BaseResp<String>? {
        return ApiServicesFactory.instance.getImService().saveBlockOther(userId)
    }

    fun saveBlock(userId: String): Flow<String> =
        flow { emit(ImApiManager.instance.requestData { saveBlockRequest(userId) }) }

    suspend fun saveBlockRequest(userId: String): BaseResp<String>? {
        return ApiServicesFactory.instance.getImService().saveBlock(userId)
    }

    /**
     * 删除关注
     */
    fun removeAttention(imUserId: String) = flow {
        emit(
            instance.requestData {
                // Undoes saveAttention for the same imUserId. The result type is inferred from the
                // service method.
                ApiServicesFactory.instance.getImService().removeUserAttention(imUserId)
            }
        )
    }

    internal fun removeBlockOther(userId: String): Flow<String> = flow {
        emit(
            baseClient.requestData {
                // Uses the service's removeBlockOther, while deleteNoSeeMyDynamic further down
                // uses removeBlockOtherById for a similar user id.
                ApiServicesFactory.imService.removeBlockOther(userId)
            }
        )
    }

    /**
     * 取消屏蔽聊天人
     * @param userId String
     * @return Flow<String>
     */
    internal fun removeBlock(userId: String): Flow<String> = flow {
        emit(
            baseClient.requestData {
                removeBlockRequest(userId)
            }
        )
    }

    /**
     * Uses removeBlockById, while deleteMask further down calls the service's removeBlock with a
     * user id.
     */
    internal suspend fun removeBlockRequest(userId: String): BaseResp<String>? =
        ApiServicesFactory.instance.getImService().removeBlockById(userId)

    /**
     * The element type is nullable, but this flow always emits a non-null list. The list is built
     * locally with no network call.
     */
    fun getRecordTab(isGroup: Boolean): Flow<ArrayList<ChatRecordTabResp>?> = flow {
        emit(
            ArrayList<ChatRecordTabResp>()
                .also {
                    // Group chats get five tabs in this order: member, media, link, file, robot.
                    // Each pairs a RecordSearchEnum value, a display label and a mipmap icon
                    // resource.
                    if (isGroup) {
                        it.add(
                            ChatRecordTabResp(
                                RecordSearchEnum.MEMBER,
                                "群成员",
                                R.mipmap.im_record_member
                            )
                        )
                        it.add(
                            ChatRecordTabResp(
                                RecordSearchEnum.MEDIA,
                                "图片/视频",
                                R.mipmap.im_record_img
                            )
                        )
                        it.add(
                            ChatRecordTabResp(
                                RecordSearchEnum.LINK,
                                "链接",
                                R.mipmap.im_record_link
                            )
                        )
                        it.add(
                            ChatRecordTabResp(
                                RecordSearchEnum.FILE,
                                "文件",
                                R.mipmap.im_record_file
                            )
                        )
                        it.add(
                            ChatRecordTabResp(
                                RecordSearchEnum.ROBOT,
                                "机器人",
                                R.mipmap.im_record_robot
                            )
                        )
                    } else {
                        // One-to-one chats get three tabs with no member or robot entry, in the
                        // order media, file, link. In the group branch, link comes before file.
                        it.add(
                            ChatRecordTabResp(
                                RecordSearchEnum.MEDIA,
                                "图片/视频",
                                R.mipmap.im_record_img
                            )
                        )
                        it.add(
                            ChatRecordTabResp(
                                RecordSearchEnum.FILE,
                                "文件",
                                R.mipmap.im_record_file
                            )
                        )
                        it.add(
                            ChatRecordTabResp(
                                RecordSearchEnum.LINK,
                                "链接",
                                R.mipmap.im_record_link
                            )
                        )
                    }
                }
        )
    }

    // 搜索聊天记录
    fun searchChatRecords(imSearchChatMsgListReq: ImSearchChatMsgListReq): Flow<ImSearchChatMsgListResp> {
        return flow {
            emit(ImApiManager.instance.requestData { searchChatRecordsRequest(imSearchChatMsgListReq) })
        }
    }

    /**
     * Search criteria travel inside ImSearchChatMsgListReq. The raw, possibly null envelope is
     * returned unchanged for callers that want it without a flow.
     */
    suspend fun searchChatRecordsRequest(req: ImSearchChatMsgListReq): BaseResp<ImSearchChatMsgListResp>? {
        return ApiServicesFactory.instance.getImService().searchChatMessages(req)
    }

    fun getImageList(req: ImImageListReq): Flow<List<ImImageListResp>> = flow {
        emit(
            ImApiManager.instance.requestData<List<ImImageListResp>> {
                // Image and video items come from the service's scrollMessages call. The explicit
                // type argument fixes the emitted list type.
                imageListRequest(req)
            }
        )
    }

    suspend fun imageListRequest(req: ImImageListReq): BaseResp<List<ImImageListResp>>? =
        ApiServicesFactory.instance.getImService().scrollMessages(req)

    internal fun punchIn(req: ImPunchInReq) = flow {
        emit(
            instance.requestData {
                // The check-in request is sent once per collection. searchReportRecords reads the
                // resulting check-in messages back separately.
                ApiServicesFactory.instance.getImService().checkInReport(req)
            }
        )
    }

    internal fun getGroupAdmin(imGroupId: String): Flow<List<GroupMemberResp>> = flow {
        emit(
            ImApiManager.instance.requestData {
                // Emits the admin list as GroupMemberResp entries for the given group id.
                // saveAdmin and deleteAdmin change that list.
                ApiServicesFactory.instance.getImService().listGroupAdmins(imGroupId)
            }
        )
    }

    internal fun saveAdmin(param: ImGroupAddAdminReq): Flow<String> = flow {
        emit(
            baseClient.requestData {
                ApiServicesFactory.imService.addGroupAdmin(param)
            }
        )
    }

    fun deleteAdmin(param: ImGroupDeleteAdminReq) = flow {
        emit(ImApiManager.instance.requestData {
            ApiServicesFactory.getImService().deleteGroupAdmin(param)
        })
    }

    fun dissolveGroup(req: ImGroupDissolveReq) = flow {
        // Dissolving a group is one request whose payload is emitted without change. Its type is
        // inferred from the service method.
        val result = ImApiManager.baseClient.requestData {
            ApiServicesFactory.instance.getImService().dissolveGroup(req)
        }
        emit(result)
    }

    fun searchReportRecords(imReportRecordReq: ImReportRecordReq): Flow<ImChatMsgListResp?> {
        return flow {
            // Reuses ImChatMsgListResp, the same page type getChatMsgList emits, so the same
            // message-list handling can read check-in report results.
            emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().searchCheckInReportMessages(imReportRecordReq) })
        }
    }

    internal fun addCommonPhrases(req: ImCommonPhrasesAddReq) = flow {
        emit(ImApiManager.instance.requestData { addCommonPhrasesRequest(req) })
    }

    /**
     * 添加常用语
     */
    internal suspend fun addCommonPhrasesRequest(req: ImCommonPhrasesAddReq) = ApiServicesFactory.instance.getImService().addCommonPhrase(req)

    fun editCommonPhrases(req: ImCommonPhrasesEditReq): Flow<Boolean> = flow {
        emit(
            ImApiManager.instance.requestData {
                // Editing goes through editCommonPhraseRequest and emits its Boolean payload.
                // Adding and deleting phrases use their own request types.
                editCommonPhraseRequest(req)
            }
        )
    }

    internal suspend fun editCommonPhraseRequest(req: ImCommonPhrasesEditReq): BaseResp<Boolean>? {
            return ApiServicesFactory.instance.getImService().editCommonPhrase(req)
    }

    fun deleteCommonPhrases(req: ImCommonPhrasesDeleteReq) = flow {
    	emit(ImApiManager.instance.requestData {
    		ApiServicesFactory.getImService().deleteCommonPhrase(req)
    	})
    }

    fun getCommonPhrasesList(req: ImCommonPhrasesListReq): Flow<ImCommonPhraseListResp> {
        return flow {
            // Phrase pages come from getCommonPhrasePage. Paging values live in
            // ImCommonPhrasesListReq, not in this object.
            val newsListJson = ImApiManager.instance.requestData { commonPhrasesListRequest(req) }
            emit(newsListJson)
        }
    }

    suspend fun commonPhrasesListRequest(req: ImCommonPhrasesListReq): BaseResp<ImCommonPhraseListResp> {
        return ApiServicesFactory.instance.getImService().getCommonPhrasePage(req)
    }

    /**
     * 消息收藏列表
     */
    fun messageCollectList(req: ImMessageCollectListReq): Flow<ImMessageCollectListResp?> = flow {
        // The request object is unpacked into separate keyword, limit, offset and type arguments
        // for the service, so adding a field to ImMessageCollectListReq has no effect until it is
        // passed here too.
        val data = ImApiManager.instance.requestData {
            ApiServicesFactory.instance.getImService().getCollectedMessages(
                keyword = req.keyword,
                limit = req.limit,
                offset = req.offset,
                type = req.type
            )
        }
        emit(data)
    }

    fun phoneApply(req: ImPhoneApplyReq) = flow<Any> {
        // Applying for a phone exchange and approving one below are separate calls with separate
        // request types. Both emit Any.
        emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().applyPhoneExchange(req) })
    }

    fun exchangePhoneApprove(approve: ImExchangePhoneApprove): Flow<Any> = flow {
        emit(
            ImApiManager.instance.requestData {
                exchangePhoneApproveRequest(approve)
            }
        )
    }

    /**
     * Raw-envelope form of the approval call that exchangePhoneApprove wraps.
     */
    internal suspend fun exchangePhoneApproveRequest(approve: ImExchangePhoneApprove): BaseResp<Any>? {
        return ApiServicesFactory.instance.getImService().approvePhoneExchange(approve)
    }

        fun getChangeFilePath():Flow<ChangePathResp> {
        return flow {

                emit(ImApiManager.instance.requestData {
                    // Takes no input. The file URL list comes entirely from the server and is
                    // emitted as one ChangePathResp.
                    ApiServicesFactory.instance.getImService().getFileUrlList()
                })
        }
    }

    fun saveFiles(req: ImOssSaveFilesReq): Flow<ImOssSaveFileResp> =
        flow { emit(ImApiManager.instance.requestData { saveFilesRequest(req) }) }

    /**
     * Saving uploaded file records is a separate step from putOssFile's upload, with its own
     * request type and result.
     */
    suspend fun saveFilesRequest(req: ImOssSaveFilesReq): BaseResp<ImOssSaveFileResp> {
        return ApiServicesFactory.instance.getImService().saveFiles(req)
    }

    fun saveShare(req: SaveShareReq): Flow<String> =
        flow { emit(ImApiManager.instance.requestData { saveShareRequest(req) }) }

    suspend fun saveShareRequest(req: SaveShareReq): BaseResp<String>? {
        // Returns the possibly null envelope for a share-save request. saveShare emits only the
        // String payload.
        return ApiServicesFactory.instance.getImService().saveShare(req)
    }

       fun getBlackList(req: ImBlackListReq):Flow<ImBlackListResp> {
        return flow {

                // Emits one blacklist page per collection. Paging values are inside
                // ImBlackListReq.
                emit(ImApiManager.instance.requestData {
                    ApiServicesFactory.instance.getImService().getBlackListPage(req)
                })
        }
    }

    /**
     * 黑名单列表
     */
    internal suspend fun blackListRequest(req: ImBlackListReq): BaseResp<ImBlackListResp> {
            // Same service call that getBlackList makes, returned as the raw envelope instead of a
            // flow.
            return ApiServicesFactory.instance.getImService().getBlackListPage(req)
        }

    fun getMaskList(limit: Int, offset: String?): Flow<ImMaskListResp> = flow {
        emit(
            ImApiManager.instance.requestData<ImMaskListResp> {
                // limit and the nullable offset string are forwarded unchanged to getBlockList,
                // with a null offset passed through as null.
                maskListRequest(limit,offset)
            }
        )
    }

    suspend fun maskListRequest(limit: Int, offset: String?): BaseResp<ImMaskListResp>? = ApiServicesFactory.instance.getImService().getBlockList(limit,offset)

    fun deleteMask(userId: String) = flow {
        val result = ImApiManager.baseClient.requestData {
            // Calls the service's removeBlock with the user id, unlike removeBlock in this object,
            // which goes through removeBlockById.
            ApiServicesFactory.instance.getImService().removeBlock(userId)
        }

        emit(result)
    }

    fun getNoSeeMyDynamicList(limit: Int,offset: String?): Flow<ImMaskListResp> = flow {
        emit(
            ImApiManager.instance.requestData<ImMaskListResp> {
                // Same paging arguments as getMaskList, but the list comes from
                // getBlockedOtherList and uses the same ImMaskListResp page type.
                noSeeMyDynamicListRequest(limit,offset)
            }
        )
    }

    suspend fun noSeeMyDynamicListRequest(limit: Int, offset: String?): BaseResp<ImMaskListResp>? = ApiServicesFactory.instance.getImService().getBlockedOtherList(limit,offset)

    fun deleteNoSeeMyDynamic(userId: String) = flow {
        val result = ImApiManager.baseClient.requestData {
            // Uses removeBlockOtherById, whereas removeBlockOther above calls the service's
            // removeBlockOther.
            ApiServicesFactory.instance.getImService().removeBlockOtherById(userId)
        }
        emit(result)
    }

    internal fun setFriendNoticeAndTop(req: ImSetNoticeAndTopReq): Flow<String> {
        return flow {
            emit(ImApiManager.instance.requestData {
                setFriendNoticeAndTopRequest(req)
            })
        }
    }

    /**
     * Friend mute and pin share ImSetNoticeAndTopReq with setNoticeAndTop but go to
     * setFriendNoticeAndTop. The raw envelope is returned for in-module callers.
     */
    internal suspend fun setFriendNoticeAndTopRequest(req: ImSetNoticeAndTopReq): BaseResp<String>? {
        return ApiServicesFactory.instance.getImService().setFriendNoticeAndTop(req)
    }

    // 设置群聊人是是否需要审核
    fun setIsGroupApprove(isGroupApprove: Boolean, imUserId: String): Flow<String> = flow {
        // The flag and the user id are passed as two separate arguments, not a request body, in
        // that order.
        emit(ImApiManager.instance.requestData<String> {
            ApiServicesFactory.instance.getImService().setGroupApprove(isGroupApprove, imUserId)
        })
    }

    internal fun setIsApprove(isApprove: Boolean, imUserId: String): Flow<String> {
        return flow {
            emit(ImApiManager.instance.requestData {
                setIsApproveRequest(isApprove, imUserId)
            })
        }
    }

    /**
     * Approval setting for this user through setApprove, separate from the group-approval flag
     * above. It returns the raw envelope.
     */
    internal suspend fun setIsApproveRequest(isApprove: Boolean, imUserId: String): BaseResp<String> {
        return ApiServicesFactory.instance.getImService().setApprove(isApprove, imUserId)
    }

    // 设置是以姓名手机号是否可以搜索到
    fun setIsNamePhoneSearch(namePhoneSearch: Boolean, imUserId: String): Flow<String> = flow {
        emit(ImApiManager.instance.requestData<String> {
            // Same two-argument shape as the other switches: the Boolean first, then imUserId.
            ApiServicesFactory.instance.getImService().setNamePhoneSearch(
                namePhoneSearch, imUserId
            )
        })
    }

    // 设置是否能够接受陌生人信息
    fun setIsRcvStrangerMsg(isRcvStrangerMsg: Boolean, imUserId: String): Flow<String> = flow {
        // Stranger-message setting, again sent as the Boolean followed by imUserId, with the
        // String payload emitted.
        emit(ImApiManager.instance.requestData<String> {
            ApiServicesFactory.instance.getImService().setRcvStrangerMsg(
                isRcvStrangerMsg, imUserId
            )
        })
    }

    /**
     * 后台配置开关
     */
    fun getAppFuncSwitch(funcName: String):Flow<Boolean> = flow {
        emit(
            ImApiManager.instance.requestData {
                // The function name string is forwarded unchanged, and the Boolean payload tells
                // the caller whether that switch is on.
                appFuncSwitchRequest(funcName)
            }
        )
    }

    internal suspend fun appFuncSwitchRequest(funcName: String): BaseResp<Boolean> {
            return ApiServicesFactory.instance.getImService().getAppFuncSwitch(funcName)
        }

    fun parseVoice(sourcesUrl: String, id: String) = flow<ImParseVoiceResp> {
        // The source URL and the id are passed in that order to recognizeSpeech. The explicit flow
        // type fixes the emitted value as ImParseVoiceResp.
        emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().recognizeSpeech(sourcesUrl, id) })
    }

    /**
     * 注销
     */
    fun logOff(): Flow<Boolean> = flow {
        // Sign-out runs once per collection of this flow, and the Boolean payload of the server's
        // answer is emitted.
        val data = ImApiManager.instance.requestData {
            ApiServicesFactory.instance.getImService().signOut()
        }
        emit(data)
    }
}
