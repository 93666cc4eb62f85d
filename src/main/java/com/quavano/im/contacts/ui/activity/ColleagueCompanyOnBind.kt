package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo

/**
 * 功能:多个公司展示绑定逻辑
 *
 * */
internal object ColleagueCompanyOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
  override fun invoke(holder: BindingAdapter.BindingViewHolder) {
    val listItem = holder.getModel<TenantEmployeeInfo>()
    val findViewBinding= holder.viewBinding
    val binding = if (findViewBinding == null) ImItemColleagueCompanyBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as ImItemColleagueCompanyBinding
                    else findViewBinding as ImItemColleagueCompanyBinding
    if(findViewBinding == null){
      holder.viewBinding = binding
    }
    // Department names are joined with "/", so A and B under company Co show as "Co-A/B". No "/"
    // is added while the string is empty, so a blank leading name is skipped.
    // 拼接部门名称
    var deptInfoStr=""
    listItem.employeeDeptInfos?.forEach { deptDTO ->
      deptInfoStr += if (deptInfoStr.isEmpty()) {
        deptDTO.deptName ?: ""
      } else {
        "/" + (deptDTO.deptName ?: "")
      }
    }
    // 判断是否需要拼接，缺少部门名称不需要拼接
    // 公司名 + 部门链路
    binding.itemColleagueCompanyName.setText(
      if (deptInfoStr.isEmpty()) listItem.companyName else listItem.companyName + "-" + deptInfoStr
    )
  }
}
