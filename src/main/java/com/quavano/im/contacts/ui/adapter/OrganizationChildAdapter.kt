/*
 * Binds DeptResp rows for one organization, with behaviour fixed by the OrganizationType given at
 * construction. In COMMON mode a subtitle linking to the department's group is clickable and is
 * shown only when the department has a group id. In other modes the subtitle is always hidden.
 */
package com.quavano.im.contacts.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.contact.entity.resp.DeptResp

class OrganizationChildAdapter<T : Any>(val type: OrganizationType) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_organization_child) {

    init {
        // Row container clicks always reach the item-child listener. Subtitle clicks are
        // registered only in COMMON mode, the only mode in which the subtitle can be visible.
        addChildClickViewIds(R.id.organization_child_cl)
        if (type == OrganizationType.COMMON){
            addChildClickViewIds(R.id.organization_child_subtitle)
        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        when (item) {
            is DeptResp -> {
                holder.setText(R.id.organization_child_title, item.deptName)
                if (type == OrganizationType.COMMON){
                    holder.setVisible(R.id.organization_child_subtitle, item.imGroupId.isNotEmpty())
                    // The department named 组织架构 gets the organization label and logo. Every other
                    // department gets the child label and logo.
                    holder.setText(R.id.organization_child_subtitle, if (item.deptName == "组织架构") "查看组织群" else "查看部门群")
                    holder.setBackgroundResource(R.id.organization_child_logo, if (item.deptName == "组织架构") R.mipmap.im_organization_logo else R.mipmap.im_org_child_logo)
                }else{
                    holder.setVisible(R.id.organization_child_subtitle, false)
                    holder.setBackgroundResource(R.id.organization_child_logo, if (item.deptName == "组织架构") R.mipmap.im_organization_logo else R.mipmap.im_org_child_logo)
                }
            }
        }
    }
}
