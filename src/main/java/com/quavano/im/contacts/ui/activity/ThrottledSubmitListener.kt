/*
 * Submit click listener that applies the same ClickThrottle rule as the other listeners. It then
 * hands a copy of the selected members to CommonStatusManager, together with the activity's roomId
 * and type.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.im.req.ImSelectListReq
import throttle.ClickThrottle

/**
 * 防止快速点击
 */
class ThrottledSubmitListener(
    val target: View,
    val delayMillis: Long,
    val activity: VideoAddMemberActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val clickThrottle = ClickThrottle.instance
        if (target.hashCode() != clickThrottle.lastHashCode) {
            clickThrottle.lastHashCode = target.hashCode()
            clickThrottle.lastClickTime = System.currentTimeMillis()
        } else {
            // A repeat tap on the same view within delayMillis of the last accepted one returns
            // early, so nothing is submitted and the recorded time stays unchanged.
            if (System.currentTimeMillis() - clickThrottle.lastClickTime > delayMillis) {
                clickThrottle.lastClickTime = System.currentTimeMillis()
            }else{
                return
            }
        }
        CommonStatusManager.getInstance().setVideoUsers(
            CommonStatusManager.getInstance().getSelectedCopy() as ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>,
            activity.roomId,
            activity.type
        )

    }
}
