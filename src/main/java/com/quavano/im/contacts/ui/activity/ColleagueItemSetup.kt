/*
 * Fills a result list with one row per employer of a colleague record and opens the colleague's
 * details when a row is tapped. An instance is passed as the setup function for a BindingAdapter.
 * Each bound row shows the company name joined with the department path, a leader badge, and a
 * nested horizontal list of post labels. The record's expand flag sets how many lines the company
 * name may take, so a row only changes its layout after it is bound again.
 */
package com.quavano.im.contacts.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompany2Binding
import com.quavano.im.databinding.ImItemLabelText2Binding
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.model.contact.entity.resp.EmployeePostInfo
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisibleOrGone

class ColleagueItemSetup(
    private val model: ColleagueResultRecord,
    private val activity: SearchContactsNewActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * Registers the row layout, then the bind logic, then the root click handler on the adapter it
     * is given; the RecyclerView argument is not used.
     */
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<TenantEmployeeInfo>(R.layout.im_item_colleague_company2)
        setup.onBind {
            val tenantEmployee = getModel<TenantEmployeeInfo>()
            // The binding is created once per holder through its static bind method and cached
            val bindingAny = if (viewBinding == null) {
                ImItemColleagueCompany2Binding::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as ImItemColleagueCompany2Binding
            } else {
                viewBinding as ImItemColleagueCompany2Binding
            }
            viewBinding = bindingAny

            // Department path joined with "/", and whether the employee leads any of them
            var dept = ""
            var isDeptLeader = false
            val employeeDeptInfos = tenantEmployee.employeeDeptInfos
            if (employeeDeptInfos != null) {
                for (employeeDeptInfo in employeeDeptInfos) {
                    // A slash goes in front of every name except the first, so departments "Sales"
                    // and "East" give "Sales/East"; a null name still adds a slash.
                    dept += if (dept.isEmpty()) {
                        employeeDeptInfo.deptName.orEmpty()
                    } else {
                        "/${employeeDeptInfo.deptName.orEmpty()}"
                    }
                    // The leader badge shows if any one department marks the employee as leader.
                    if (employeeDeptInfo.isDeptLeader.booleanOrFalse) isDeptLeader = true
                }
            }

            bindingAny.deptLeaderTv.setVisibleOrGone(isDeptLeader)

            // With company "X" and path "Sales/East" the text is "X-Sales/East"; with no
            // departments it is just the company name.
            bindingAny.companyNameTv.text = if (dept.isEmpty()) {
                tenantEmployee.companyName
            } else {
                "${tenantEmployee.companyName}-$dept"
            }
            // The flag comes from the outer record, so every company row of that record expands or
            // collapses together.
            bindingAny.companyNameTv.maxLines = if (model.expand.booleanOrFalse) 20 else 1
            bindingAny.companyNameTv.ellipsize = TextUtils.TruncateAt.END
            val rv = bindingAny.imItemColleagueRemarkRv
            // Setup runs again on every bind of the outer row, rebuilding the nested adapter
            // before its models are replaced.
            rv.linear(RecyclerView.HORIZONTAL).setup {
                addType<EmployeePostInfo>(R.layout.im_item_label_text2)
                onBind {
                    val employeePostInfo = getModel<EmployeePostInfo>()
                    val bindingAny = if (viewBinding == null) {
                        ImItemLabelText2Binding::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as ImItemLabelText2Binding
                    } else {
                        viewBinding as ImItemLabelText2Binding
                    }
                    viewBinding = bindingAny

                    bindingAny.labelText.text = employeePostInfo.postName
                }
            }
            rv.models = tenantEmployee.employeePostInfos
        }

        // Every company row opens the same outer record rather than the tapped company entry.
        setup.onClick(R.id.root) {
            activity.openColleagueInfo(model)
        }
    }
}
