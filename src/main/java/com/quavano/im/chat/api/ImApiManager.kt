package com.quavano.im.chat.api

import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.model.im.req.ImSetReceiveMsgReq
import com.quavano.model.im.req.ImSetRequestChannelReq
import com.quavano.model.im.req.ImSetShowPhoneReq
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow, so no request is sent until the flow is collected, and every
 * new collection sends it again.
 */
class ImApiManager {

    /**
     * One client in the companion is shared by all ImApiManager instances.
     */
    companion object {
        // Shared client that runs every IM request
        private val instance = BaseClient()
    }

    /**
     * im 设置是否接受消息
     */
    fun setIsReceiveMsg(req: ImSetReceiveMsgReq) = flow {
        // Emits a single value per collection, the result of requestData.
        emit(instance.requestData {
            ApiServicesFactory.instance.getImService().setIsReceiveMsg(req)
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
        emit(instance.requestData { ApiServicesFactory.instance.getImService().setGroupMemberNoticeAndTop(req) })
    }


    /**
     * 响应客户端的会话请求
     */
    fun setRequestChannel(
        imUserId: String,
        requestChannels: List<String>
    ) =
        flow {
            emit(instance.requestData {
                // The request body is built from the arguments only when the flow is collected.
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


}
