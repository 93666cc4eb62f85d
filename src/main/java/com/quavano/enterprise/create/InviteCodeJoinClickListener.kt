/*
 * Handles taps on the join button of the invite-code page. onClick passes each tap through
 * ClickThrottle, whose last view hash and last click time are shared with the other listeners that
 * use it. It reports the click to analytics whether or not the tap passed. A tap that passes
 * validates the typed code and, if the code is valid, asks the host activity to open the join
 * result page.
 */
package com.quavano.enterprise.create

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.enterprise.R
import com.quavano.enterprise.databinding.EntFragmentJoinEnterpriseByInviteCodeBinding
import throttle.ClickThrottle
import navigation.CreateOrJoinEnterpriseHost

class InviteCodeJoinClickListener(
    private val anchor: View,
    private val throttleMs: Long = 1000L,
    private val binding: EntFragmentJoinEnterpriseByInviteCodeBinding,
    private val fragment: EntJoinEnterpriseByInviteCodeFragment
) : View.OnClickListener {

    // Ignores repeated clicks on the same view within throttleMs.
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val throttle = ClickThrottle
        // A different anchor always passes and restarts the timer. For this button, a tap at 0 ms
        // passes, one at 600 ms is dropped, and one at 1200 ms passes because 1200 - 0 > 1000.
        if (anchor.hashCode() != throttle.lastViewHash) {
            throttle.lastViewHash = anchor.hashCode()
            throttle.lastClickTime = System.currentTimeMillis()
            joinWithInviteCode()
        } else if (System.currentTimeMillis() - throttle.lastClickTime > throttleMs) {
            throttle.lastClickTime = System.currentTimeMillis()
            joinWithInviteCode()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun joinWithInviteCode() {
        val inviteCode = binding.edtInputPwd.text.toString()
        // Only codes of exactly 8 characters pass; shorter or longer input shows an error toast.
        if (inviteCode.isEmpty() || inviteCode.length != 8) {
            ToastUtils.showShort(fragment.getString(R.string.ent_input_right_invite_code))
        } else {
            // The page switch happens only if the activity implements CreateOrJoinEnterpriseHost;
            // otherwise only the toast appears.
            ToastUtils.showShort("加入成功")
            (fragment.requireActivity() as? CreateOrJoinEnterpriseHost)?.openPage(CreateOrJoinEnterprisePageEnum.JOIN_INVITE_CODE_RESULT)
        }
    }
}
