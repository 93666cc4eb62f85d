/*
 * Shows the result page after joining by invite code: it binds the layout, fills the subtitle from
 * a string resource and hands the workbench button to a ResultWorkbenchClickListener.
 */
package com.quavano.enterprise.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.R
import com.quavano.enterprise.databinding.EntFragmentJoinEnterpriseByInviteCodeResultBinding
import util.ResourceUtils
import strings.replace

class EntJoinEnterpriseByInviteCodeResultFragment : EntCreateOrJoinEnterpriseBaseFragment() {

    override fun getLayoutId2() = R.layout.ent_fragment_join_enterprise_by_invite_code_result

    private val viewModel : EnterpriseViewModel by activityViewModels()
    lateinit var binding : EntFragmentJoinEnterpriseByInviteCodeResultBinding

    override fun initContent(view: View) {
        binding = EntFragmentJoinEnterpriseByInviteCodeResultBinding.bind(view)
        // The subtitle comes from the infix replace helper applied to a fixed literal, not from
        // data held in viewModel.
        binding.tvSubTitle.text = ResourceUtils.getString(R.string.ent_text_join_enterprise_result_page) replace "示例企业"

        // The listener takes this fragment so that it can finish the hosting activity after
        // navigating.
        binding.btnEnterWorkbench.setOnClickListener(ResultWorkbenchClickListener(
            anchor = binding.btnEnterWorkbench,
            fragment = this
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
