/*
 * Sends the organization query to the contact service's myCompany endpoint and returns the
 * BaseResp-wrapped page unchanged. getMyCompany passes it through dealData.
 */
package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.MyCompanyReq
import com.quavano.model.contact.entity.resp.MyCompanyResp
import com.quavano.module.net.retrofit.resp.BaseResp

/*
* 查询我的所在组织
*/
suspend fun myCompanyRequest(
    req: MyCompanyReq
): BaseResp<CommonPageResp<MyCompanyResp>> {
    // The MyCompanyReq goes to the service exactly as given, with no paging or checks added here.
    return ContactNewApiServicesFactory.instance.getContactNewService().myCompany(req)
}
