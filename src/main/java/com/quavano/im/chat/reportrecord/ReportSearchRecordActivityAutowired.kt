/*
 * Copies the "groupId" string extra from a ReportSearchRecordActivity's intent into its groupId
 * field. When the intent has no extras or no such key, the current value stays, and a non-activity
 * argument fails the cast.
 */
package com.quavano.im.chat.reportrecord

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportSearchRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = `object` as ReportSearchRecordActivity
        substitute.groupId =
            if ( null == substitute.intent.extras)
                substitute.groupId
            else
                substitute.intent.extras!!.getString("groupId", substitute.groupId)
    }
}
