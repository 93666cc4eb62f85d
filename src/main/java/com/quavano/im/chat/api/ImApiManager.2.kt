package com.quavano.im.chat.api

import com.quavano.model.im.req.ImGroupAvatarReq
import com.quavano.model.im.req.ImGroupForbiddenSettingReq
import com.quavano.model.im.req.ImGroupSettingReq
import com.quavano.model.im.req.ImGroupTransferReq
import com.quavano.model.im.req.ImUpdateGroupNameReq
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow, so no request is sent until it is collected, and every new
 * collection sends the request again.
 */
object ImApiManager {

    /**
     * One client is shared by all the group requests made through this object.
     */
    private val baseClient = BaseClient()


    /**
     * 转让群主
     */
    fun transferLeader(req: ImGroupTransferReq) = flow {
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
}
