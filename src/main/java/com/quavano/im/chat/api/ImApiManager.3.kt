package com.quavano.im.chat.api

import monitor.Monitored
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
import com.quavano.model.im.req.ImGroupAvatarReq
import com.quavano.model.im.req.ImGroupDeleteAdminReq
import com.quavano.model.im.req.ImGroupDescReq
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.req.ImGroupDissolveReq
import com.quavano.model.im.req.ImGroupForbiddenSettingReq
import com.quavano.model.im.req.ImGroupSettingReq
import com.quavano.model.im.req.ImGroupTransferReq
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
import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.model.im.req.ImSetReceiveMsgReq
import com.quavano.model.im.req.ImSetShowPhoneReq
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.req.ImUpdateFriendNickReq
import com.quavano.model.im.req.ImUpdateGroupNameReq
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
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Single entry point for the chat endpoints. Every method wraps one service call in
 * NetServiceCreator.requestAsFlow and returns the resulting Flow unchanged, with no caching,
 * retries or argument checks added here.
 */
object ImApiManager : BaseClient() {

    fun getArtcToken(requestBody: ImArtcTokenReq): Flow<ImArtcTokenResp> {
        // The same-named call inside the block resolves to the receiver that requestAsFlow
        // supplies, not to this object. Renaming a wrapper without renaming the service method, or
        // the other way round, breaks that pairing.
        return NetServiceCreator.requestAsFlow { getArtcToken(requestBody) }
    }

    fun getEmojiSchema(req: List<SchemaEmojiReq>): Flow<List<SchemaEmojiResp>> {
        return NetServiceCreator.requestAsFlow { getEmojiSchema(req) }
    }

    /**
     * Returns a MutableList, unlike getEmojiSchema, so collectors may modify the emitted list in
     * place.
     */
    fun getEmojiInfoBySchema(req: EmojiImageReq): Flow<MutableList<SchemaEmojiResp>> {
        return NetServiceCreator.requestAsFlow { getEmojiInfoBySchema(req) }
    }

    fun getChatList(requestBody: ImChatListReq): Flow<ImChatListResp> {
        return NetServiceCreator.requestAsFlow { getChatList(requestBody) }
    }

    fun getChatListCount(requestBody: ImChatListCountReq): Flow<List<ImChatListCountResp>> {
        return NetServiceCreator.requestAsFlow { getChatListCount(requestBody) }
    }

    fun getChatMsgList(requestBody: ImChatMsgListReq): Flow<ImChatMsgListResp> {
        return NetServiceCreator.requestAsFlow { getChatMsgList(requestBody) }
    }

    fun getFriendDetail(imFriendDetailReq: ImFriendDetailReq): Flow<ImChatFriendDetailResp> {
        return NetServiceCreator.requestAsFlow { getFriendDetail(imFriendDetailReq) }
    }

    fun getImUserId(): Flow<String> {
        return NetServiceCreator.requestAsFlow { getImUserId() }
    }

    fun getGroupDetail(imGroupDetailReq: ImGroupDetailReq): Flow<ImChatGroupDetailResp> {
        return NetServiceCreator.requestAsFlow { getGroupDetail(imGroupDetailReq) }
    }

    /**
     * The group id is forwarded as a plain String. An empty id is not rejected here.
     */
    fun getChatByGroupId(imGroupId: String): Flow<ImChatListMsgModel> {
        return NetServiceCreator.requestAsFlow { getChatByGroupId(imGroupId) }
    }

    fun atListAndAckSequence(imGroupId: String): Flow<ImAtListAndAckSequenceResp> {
        return NetServiceCreator.requestAsFlow { atListAndAckSequence(imGroupId) }
    }

    fun positionMessage(imPositionMessageReq: ImPositionMessageReq): Flow<MutableList<ImChatMsgModel>> {
        return NetServiceCreator.requestAsFlow { positionMessage(imPositionMessageReq) }
    }

    fun chatCreate(imChatCreateReq: ImChatCreateReq): Flow<ImChatCreateResp> {
        return NetServiceCreator.requestAsFlow { chatCreate(imChatCreateReq) }
    }

    fun getChatTab(): Flow<ArrayList<ChatTabResp>> {
        return NetServiceCreator.requestAsFlow { getChatTab() }
    }

    fun chatCreateTodo(imChatCreateTodoReq: ImChatCreateTodoReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { chatCreateTodo(imChatCreateTodoReq) }
    }

    /**
     * The payload type is Any, so collectors can only rely on something being emitted, not on its
     * shape. The same applies to the other Flow<Any> wrappers here.
     */
    fun addOrUpdate(dialogueAddOrUpdateReq: DialogueAddOrUpdateReq): Flow<Any> {
        return NetServiceCreator.requestAsFlow { addOrUpdate(dialogueAddOrUpdateReq) }
    }

    fun retractMessage(messageId: String): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow { retractMessage(messageId) }
    }

    fun messageAck(imMessageAckReq: ImMessageAckReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { messageAck(imMessageAckReq) }
    }

    /**
     * The element type is nullable, so a collector can receive null and must handle it rather than
     * assume a message.
     */
    fun getReplyMessageDetail(req: ImReplyMessageDetailReq): Flow<ImChatMsgModel?> {
        return NetServiceCreator.requestAsFlow { getReplyMessageDetail(req) }
    }

    /**
     * Removal and saving take the same ImMessageIdListReq. Which action happens depends only on
     * which wrapper is called, not on the request contents.
     */
    fun messageCollectRemove(req: ImMessageIdListReq): Flow<Any> {
        return NetServiceCreator.requestAsFlow { messageCollectRemove(req) }
    }

    fun messageCollectSave(req: ImMessageIdListReq): Flow<Any> {
        return NetServiceCreator.requestAsFlow { messageCollectSave(req) }
    }

    fun deleteMessage(deleteReq: ImChatDeleteReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { deleteMessage(deleteReq) }
    }

    fun clearChat(req: ImChatClearReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { clearChat(req) }
    }

    fun clearChatMsg(req: ImChatClearMessageReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { clearChatMsg(req) }
    }

    fun modifyRemark(req: ImUpdateFriendNickReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { modifyRemark(req) }
    }

    fun getShowSendResumeButton(imGroupId: String): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow { getShowSendResumeButton(imGroupId) }
    }

    fun getTodoPath(url: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { getTodoPath(url) }
    }

    fun sendResume(req: SendResumeReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow { sendResume(req) }
    }

    fun updateGroupAvatar(imGroupAvatarReq: ImGroupAvatarReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { updateGroupAvatar(imGroupAvatarReq) }
    }

    fun updateGroupName(req: ImUpdateGroupNameReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { updateGroupName(req) }
    }

    fun updateNickInGroup(req: ImUpdateNickInGroupReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { updateNickInGroup(req) }
    }

    fun updateGroupSetting(req: ImGroupSettingReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { updateGroupSetting(req) }
    }

    fun updateGroupForbiddenSetting(req: ImGroupForbiddenSettingReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow { updateGroupForbiddenSetting(req) }
    }

    fun groupDescSetting(imGroupDescReq: ImGroupDescReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow { groupDescSetting(imGroupDescReq) }
    }

    /**
     * Each element pairs one multipart file part with the map of extra form fields sent alongside
     * it. The list is forwarded as is, so an empty list reaches the service unchanged.
     */
    fun putOssFile(partList: List<Pair<MultipartBody.Part, Map<String, RequestBody>>>): Flow<List<ImChatPutOssFileResp>> {
        return NetServiceCreator.requestAsFlow { putOssFile(partList) }
    }

    fun memberLeaveGroup(req: ImLeaveGroupReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { memberLeaveGroup(req) }
    }

    fun systemMessageProcess(req: ImSystemMsgProcessReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { systemMessageProcess(req) }
    }

    fun saveAttention(imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { saveAttention(imUserId) }
    }

    /**
     * The flag comes first and the user id second, matching the service call. The other auto-join
     * and privacy setters follow the same order.
     */
    fun setAutoJoinSchoolGroup(isAutoJoin: Boolean, imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { setAutoJoinSchoolGroup(isAutoJoin, imUserId) }
    }

    fun setAutoJoinIndustryGroup(isAutoJoin: Boolean, imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { setAutoJoinIndustryGroup(isAutoJoin, imUserId) }
    }

    fun setIsAutoJoinFellowGroup(isAutoJoin: Boolean, imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { setIsAutoJoinFellowGroup(isAutoJoin, imUserId) }
    }

    /**
     * Takes a Boolean toggle, whereas saveBlock/removeBlock and saveBlockOther/removeBlockOther
     * use separate add and remove calls.
     */
    fun setBlack(black: Boolean, imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { setBlack(black, imUserId) }
    }

    fun saveBlockOther(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { saveBlockOther(userId) }
    }

    fun saveBlock(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { saveBlock(userId) }
    }

    fun removeAttention(imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { removeAttention(imUserId) }
    }

    fun removeBlockOther(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { removeBlockOther(userId) }
    }

    fun removeBlock(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { removeBlock(userId) }
    }

    fun getRecordTab(isGroup: Boolean): Flow<ArrayList<ChatRecordTabResp>> {
        return NetServiceCreator.requestAsFlow { getRecordTab(isGroup) }
    }

    /**
     * 搜索聊天记录
     */
    fun searchChatRecords(imSearchChatMsgListReq: ImSearchChatMsgListReq): Flow<ImSearchChatMsgListResp> {
        return NetServiceCreator.requestAsFlow { searchChatRecords(imSearchChatMsgListReq) }
    }


    fun getImageList(req: ImImageListReq): Flow<List<ImImageListResp>> {
        return NetServiceCreator.requestAsFlow { getImageList(req) }
    }

    fun punchIn(req: ImPunchInReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow { punchIn(req) }
    }

    fun getGroupAdmin(imGroupId: String): Flow<List<GroupMemberResp>> {
        return NetServiceCreator.requestAsFlow { getGroupAdmin(imGroupId) }
    }

    fun transferLeader(param: ImGroupTransferReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { transferLeader(param) }
    }

    fun saveAdmin(param: ImGroupAddAdminReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { saveAdmin(param) }
    }

    fun deleteAdmin(param: ImGroupDeleteAdminReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { deleteAdmin(param) }
    }

    fun dissolveGroup(req: ImGroupDissolveReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { dissolveGroup(req) }
    }

    fun searchReportRecords(imReportRecordReq: ImReportRecordReq): Flow<ImChatMsgListResp> {
        return NetServiceCreator.requestAsFlow { searchReportRecords(imReportRecordReq) }
    }

    fun addCommonPhrases(@Monitored req: ImCommonPhrasesAddReq): Flow<ImCommonPhrase> {
        return NetServiceCreator.requestAsFlow { addCommonPhrases(req) }
    }

    fun editCommonPhrases(@Monitored req: ImCommonPhrasesEditReq): Flow<Boolean > {
        return NetServiceCreator.requestAsFlow { editCommonPhrases(req) }
    }

    fun deleteCommonPhrases(@Monitored req: ImCommonPhrasesDeleteReq): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow { deleteCommonPhrases(req) }
    }

    fun getCommonPhrasesList(@Monitored req: ImCommonPhrasesListReq): Flow<ImCommonPhraseListResp> {
        return NetServiceCreator.requestAsFlow { getCommonPhrasesList(req) }
    }

    fun messageCollectList(req: ImMessageCollectListReq): Flow<ImMessageCollectListResp> {
        return NetServiceCreator.requestAsFlow { messageCollectList(req) }
    }

    fun phoneApply(@Monitored req: ImPhoneApplyReq): Flow<Any> {
        return NetServiceCreator.requestAsFlow { phoneApply(req) }
    }

    fun exchangePhoneApprove(@Monitored req: ImExchangePhoneApprove): Flow<Any> {
        return NetServiceCreator.requestAsFlow { exchangePhoneApprove(req) }
    }

    fun getChangeFilePath(): Flow<ChangePathResp> {
        return NetServiceCreator.requestAsFlow { getChangeFilePath() }
    }

    fun saveFiles(req: ImOssSaveFilesReq): Flow<ImOssSaveFileResp> {
        return NetServiceCreator.requestAsFlow { saveFiles(req) }
    }

    fun saveShare(req: SaveShareReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { saveShare(req) }
    }

    fun getBlackList(req: ImBlackListReq): Flow<ImBlackListResp> {
        return NetServiceCreator.requestAsFlow { getBlackList(req) }
    }

    /**
     * Paged call: limit and offset go through untouched, with no range check on limit. offset may
     * be null, and that null is passed on rather than replaced.
     */
    fun getMaskList(limit: Int, offset: String?): Flow<ImMaskListResp> {
        return NetServiceCreator.requestAsFlow { getMaskList(limit, offset) }
    }

    fun deleteMask(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { deleteMask(userId) }
    }

    /**
     * Shares ImMaskListResp and the limit/offset paging shape with getMaskList, so the same
     * page-handling code can read both.
     */
    fun getNoSeeMyDynamicList(limit: Int, offset: String?): Flow<ImMaskListResp> {
        return NetServiceCreator.requestAsFlow { getNoSeeMyDynamicList(limit, offset) }
    }

    fun deleteNoSeeMyDynamic(userId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { deleteNoSeeMyDynamic(userId) }
    }

    fun setIsReceiveMsg(req: ImSetReceiveMsgReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { setIsReceiveMsg(req) }
    }

    /**
     * Shares ImSetNoticeAndTopReq with setFriendNoticeAndTop below. Only the chosen method decides
     * which endpoint receives it.
     */
    fun setNoticeAndTop(req: ImSetNoticeAndTopReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { setNoticeAndTop(req) }
    }

    fun setFriendNoticeAndTop(req: ImSetNoticeAndTopReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { setFriendNoticeAndTop(req) }
    }

    fun setIsShowPhone(req: ImSetShowPhoneReq): Flow<String> {
        return NetServiceCreator.requestAsFlow { setIsShowPhone(req) }
    }

    fun setIsGroupApprove(isGroupApprove: Boolean, imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { setIsGroupApprove(isGroupApprove, imUserId) }
    }

    fun setIsApprove(isApprove: Boolean, imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { setIsApprove(isApprove, imUserId) }
    }

    fun setIsNamePhoneSearch(namePhoneSearch: Boolean, imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { setIsNamePhoneSearch(namePhoneSearch, imUserId) }
    }

    fun setIsRcvStrangerMsg(isRcvStrangerMsg: Boolean, imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { setIsRcvStrangerMsg(isRcvStrangerMsg, imUserId) }
    }

    /**
     * Parameter order differs from the service call: this wrapper takes the channel list first,
     * but the inner call passes imUserId first. Keep the swap if either signature changes, since a
     * mismatch only compiles if both are Strings.
     */
    fun setRequestChannel(requestChannels: MutableList<String>, imUserId: String): Flow<String> {
        return NetServiceCreator.requestAsFlow { setRequestChannel(imUserId, requestChannels) }
    }

    /**
     * funcName is passed through verbatim as the switch key, and the Flow emits that switch's
     * Boolean state.
     */
    fun getAppFuncSwitch(funcName: String): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow { getAppFuncSwitch(funcName) }
    }

    /**
     * sourcesUrl and id are passed in the same order the service call takes them.
     */
    fun parseVoice(sourcesUrl: String, id: String): Flow<ImParseVoiceResp> {
        return NetServiceCreator.requestAsFlow { parseVoice(sourcesUrl, id) }
    }

    fun logOffAccount(): Flow<Boolean> {
        return NetServiceCreator.requestAsFlow { logOffAccount() }
    }

}
