/*
 * Binds one colleague search row. It joins the employee's department names and shows the leader
 * badge. It sets the company line and its line limit from the captured search model's expand flag,
 * then fills a nested horizontal list of post labels through PostLabelSetup.
 */
package com.quavano.im.contacts.ui.activity

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.databinding.ImItemColleagueCompany2Binding
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisibleOrGone

class ColleagueCardBind(private val model: Any) : Function1<BindingViewHolder, Unit> {

    override fun invoke(holder: BindingViewHolder) {
        val colleague = holder.getModel<TenantEmployeeInfo>()
        val binding = holder.getBinding<ImItemColleagueCompany2Binding>()
        var deptNames = ""
        var isDeptLeader = false
        colleague.employeeDeptInfos?.forEach {
            // A "/" is added only once deptNames is non-empty, and a null deptName adds nothing,
            // so ["Sales","HR"] gives "Sales/HR" and [null,"HR"] gives "HR".
            deptNames += if(deptNames.isEmpty()){ "${it.deptName ?: ""}" }else{ "/${it.deptName ?: ""}" }
            // One leader department is enough to show the badge; a null flag counts as false.
            if(it.isDeptLeader.booleanOrFalse()) isDeptLeader = true
        }
        binding.deptLeaderTv.setVisibleOrGone(isDeptLeader)
        val companyText =
            if (deptNames.isEmpty()) colleague.companyName else "${colleague.companyName}-$deptNames"
        binding.companyNameTv.text = companyText
        // The expand flag is read from the model as DeptSearchResp, otherwise as
        // ColleagueResultRecord; when it is set the text shows up to 20 lines, otherwise one line
        // ending in an ellipsis.
        binding.companyNameTv.maxLines = if (((model as? DeptSearchResp)?.expand ?: (model as ColleagueResultRecord).expand).booleanOrFalse()) 20 else 1
        binding.companyNameTv.ellipsize = TextUtils.TruncateAt.END

        //岗位标签
        binding.imItemColleagueRemarkRv.linear(RecyclerView.HORIZONTAL).setup(PostLabelSetup)
        binding.imItemColleagueRemarkRv.models = colleague.employeePostInfos
    }
}
