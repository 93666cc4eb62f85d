/*
 * Calls the contact service's memberStatus endpoint and returns the BaseResp unchanged.
 * getMemberStatus passes it through dealData to get the Boolean.
 */
package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.module.net.retrofit.resp.BaseResp

/*
* 会员状态查询
* */
suspend fun memberStatusRequest(
): BaseResp<Boolean> {
    return ContactNewApiServicesFactory.instance.getContactNewService().memberStatus()
}
