package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupNewReq
import com.quavano.model.contact.entity.req.MyFriendNewReq
import com.quavano.model.contact.entity.req.MyProjectEngineerReq
import com.quavano.model.contact.entity.req.MyProjectScientificReq
import com.quavano.model.contact.entity.resp.GroupNewResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.model.contact.entity.resp.MyGroupNewResp
import com.quavano.model.contact.entity.resp.MyProjectEngineerResp
import com.quavano.model.contact.entity.resp.MyProjectScientificResp
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Singleton; every request below goes through the one BaseClient held here.
 */
object HttpRequestManager {
    val instance: BaseClient = BaseClient()
    val baseClient: BaseClient get() = instance

    /**
     * 获取当前用户的好友列表
     */
    fun getMyFriend(param: MyFriendNewReq): Flow<CommonPageResp<MyFriendResp>> {
        // The flow is cold: nothing is sent until it is collected, and each new collection sends
        // the request again. It emits one value; anything thrown by requestData reaches the
        // collector instead of an emission.
        return flow {
            emit(instance.requestData { ContactNewApiServicesFactory.instance.getContactNewService().getMyFriend(param) })
        }
    }

    /**
     * 获取当前用户的群聊列表
     */
    fun getMyGroup(param: GroupNewReq): Flow<GroupNewResp> {
        // Same cold, single-emission pattern as getMyFriend, but the result is a plain
        // GroupNewResp rather than a paged CommonPageResp.
        return flow {
            emit(instance.requestData { ContactNewApiServicesFactory.instance.getContactNewService().getMyGroup(param) })
        }
    }

    /**
     * 根据当前用户查询群详情
     */
    fun getOneGroup(param: GroupNewReq): Flow<CommonPageResp<MyGroupNewResp>> {
        return flow {
            emit(instance.requestData { ContactNewApiServicesFactory.instance.getContactNewService().getOneGroup(param) })
        }
    }


    /**
     *获取当前用户的项目列表(总工-领教)
     */
    fun getProjectByEngineer(param: MyProjectEngineerReq): Flow<CommonPageResp<MyProjectEngineerResp>> {
        return flow {
            emit(instance.requestData { ContactNewApiServicesFactory.instance.getContactNewService().getProjectByEngineer(param) })
        }
    }

    /**
     *获取当前用户的项目列表
     */
    fun getProjectByScientific(param: MyProjectScientificReq): Flow<CommonPageResp<MyProjectScientificResp>> {
        return flow {
            emit(instance.requestData { ContactNewApiServicesFactory.instance.getContactNewService().getProjectByScientific(param) })
        }
    }
}
