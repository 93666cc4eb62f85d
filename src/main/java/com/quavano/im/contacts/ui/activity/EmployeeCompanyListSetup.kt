/*
 * Registers the colleague-company item layout for TenantEmployeeInfo models on a BRV
 * BindingAdapter. On each bind it writes the company name, followed by the employee's department
 * names, into the item's text view.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/*
同事列表配置
 */
object EmployeeCompanyListSetup : Function2<BindingAdapter, RecyclerView, Unit>{
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // The TenantEmployeeInfo class is checked at runtime: an interface type goes into
        // interfacePool, anything else into typePool, and either way every such model gets this
        // layout.
        if(Modifier.isInterface(TenantEmployeeInfo::class.java.modifiers)) setup.interfacePool[typeOf<TenantEmployeeInfo>()] = { R.layout.im_item_colleague_company } else setup.typePool[typeOf<TenantEmployeeInfo>()] = { R.layout.im_item_colleague_company }
        setup.onBind {
            val data = this.getModel<TenantEmployeeInfo>()
            // The binding is created once per holder by reflectively calling the static
            // bind(View), then cached in viewBinding and reused on rebinds.
            val binding = if (this.viewBinding == null) ImItemColleagueCompanyBinding::class.java.getMethod("bind", View::class.java).invoke(null, this.itemView).let { it as ImItemColleagueCompanyBinding }.also { this.viewBinding = it } else this.viewBinding as ImItemColleagueCompanyBinding
            var deptNames = ""
            data.employeeDeptInfos?.forEach{
                // While the string is still empty a name is added bare, and after that each name
                // gets a "/" prefix; null names count as empty. Example: departments A and B give
                // "A/B".
                deptNames+=if(deptNames.isEmpty())it.deptName.orEmpty(
                    
                ) else "/${it.deptName.orEmpty()}"
            }
            // Example: company X with departments A and B shows "X-A/B"; a null or empty
            // department list shows just X.
            binding.tvCompanyName.text = if (deptNames.isEmpty()) data.companyName else "${data.companyName}-$deptNames"
        }

    }
}
