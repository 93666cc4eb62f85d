/*
 * Shows the result screen after a join request: the subtitle fills a string resource with the
 * current user's masked mobile number, and the confirm button closes the whole activity. The
 * button is debounced through the same global ClickThrottle fields as the rows of the chooser
 * page.
 */
package com.quavano.enterprise.create

import android.view.View
import androidx.fragment.app.activityViewModels
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.R
import com.quavano.enterprise.databinding.EntFragmentJoinEnterpriseApplyResultBinding
import com.quavano.module.manager.WygUserManager
import privacy.PhoneMasker
import throttle.ClickThrottle

internal class EntJoinEnterpriseApplyResultFragment : EntCreateOrJoinEnterpriseBaseFragment() {

    private lateinit var binding: EntFragmentJoinEnterpriseApplyResultBinding

    val viewModel: EnterpriseViewModel by activityViewModels()

    /**
     * Sets the toolbar title as a side effect, then keeps the base class's answer on whether the
     * toolbar shows.
     */
    override fun isToolbarEnabled(): Boolean {
        setToolbarTitle(R.string.ent_title_bar_center_join_enterprise)
        return super.isToolbarEnabled()
    }

    override fun initContent(view: View) {
        binding = EntFragmentJoinEnterpriseApplyResultBinding.bind(view)

        binding.apply {
            // A null user, personal info or mobile falls through to empty input before masking, so
            // format always receives a non-null argument.
            tvSubTitle.text = getString(R.string.ent_apply_enterprise_result)
                .format(PhoneMasker.mask(WygUserManager.getInstance().userInfo?.personalInfoVo?.mobile ?: ""))

            // The throttle key is btnConfirm's hash; finish ends the activity rather than just
            // this fragment.
            btnConfirm.setOnClickListener {
                // 1秒内重复点击同一视图时忽略
                if (btnConfirm.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = btnConfirm.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    requireActivity().finish()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    requireActivity().finish()
                }
            }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.ent_fragment_join_enterprise_apply_result
    }
}
