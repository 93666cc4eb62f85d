/*
 * Picks and shows a leave-group dialog from the group's relationship attribute, throttled through
 * the shared ClickThrottle state. SCHOOLMATE, FELLOW and ACCOMPANY go to the activity's own exit
 * dialog. COMPANY and DEPT get the leave-company dialog with a LeaveCompanyGroupHandler. Any other
 * value gets the plain quit dialog with a QuitGroupHandler. Both throttle branches make the same
 * choice, and every click is tracked for analytics.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import app.chat.notify.GroupDialogs
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.GroupRelationshipType
import throttle.ClickThrottle

class RelationshipClickListener (private val targetView: View, private val delay: Long, private val activity: GroupInfoActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Repeated clicks on the same view are ignored until [delay] ms have passed
        if (targetView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            val group = activity.getGroupAttr()
            // The attribute is compared with enum constant names exactly, case included, so
            // "fellow" in lower case falls through to the quit dialog.
            if(group==GroupRelationshipType.SCHOOLMATE.name ||group==GroupRelationshipType.FELLOW.name || group==GroupRelationshipType.ACCOMPANY.name){
                activity.showExitGroupDialog()
            } else {
                if(group==GroupRelationshipType.COMPANY.name || group==GroupRelationshipType.DEPT.name){
                    // Each click builds a new handler bound to this activity.
                    val dialog = GroupDialogs.createLeaveCompanyGroupDialog(activity, LeaveCompanyGroupHandler(
                        activity
                    )
                    )
                    dialog.show()
                }else{
                    val dialog = GroupDialogs.createQuitGroupDialog(activity, QuitGroupHandler(
                        activity
                    )
                    )
                    dialog.show()
                }
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delay) {
            // A repeat on the same view within delay ms skips this branch and opens nothing. A
            // repeat at exactly delay ms is also skipped.
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            val group = activity.getGroupAttr()
            if(group==GroupRelationshipType.SCHOOLMATE.name ||group==GroupRelationshipType.FELLOW.name || group==GroupRelationshipType.ACCOMPANY.name){
                activity.showExitGroupDialog()
            }  else {
                if(group==GroupRelationshipType.COMPANY.name || group==GroupRelationshipType.DEPT.name){
                    val dialog = GroupDialogs.createLeaveCompanyGroupDialog(activity, LeaveCompanyGroupHandler(
                        activity
                    )
                    )
                    dialog.show()
                }else{
                    val dialog = GroupDialogs.createQuitGroupDialog(activity, QuitGroupHandler(
                        activity
                    )
                    )
                    dialog.show()
                }
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
