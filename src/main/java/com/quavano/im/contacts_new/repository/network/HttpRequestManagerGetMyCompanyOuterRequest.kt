/*
 * Sends the outer-organization query to the contact service's myCompanyOuter endpoint and returns
 * the BaseResp-wrapped page unchanged.
 */
package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.MyCompanyOuterReq
import com.quavano.model.contact.entity.resp.MyCompanyOuterResp
import com.quavano.module.net.retrofit.resp.BaseResp

/*
* 查询我的所在组织(外部)
*/
suspend fun myCompanyOuterRequest(
    req: MyCompanyOuterReq
): BaseResp<CommonPageResp<MyCompanyOuterResp>> {
    // The service is looked up from the factory singleton on every call instead of being kept in a
    // field.
    return ContactNewApiServicesFactory.instance.getContactNewService()
        .myCompanyOuter(req)
}
