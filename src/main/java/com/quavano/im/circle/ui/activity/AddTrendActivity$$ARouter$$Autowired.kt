/*
 * Fills AddTrendActivity's fields from the launching intent when ARouter injection runs. The two
 * parcelable extras overwrite their fields outright. Each string extra keeps the field's current
 * value when its key, or the whole extras bundle, is absent.
 */
package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddTrendActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?){
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var activity: AddTrendActivity = target as AddTrendActivity
        activity.attachment = activity.intent.getParcelableExtra("attachment")
        activity.mediaInfo = activity.intent.getParcelableExtra("mediaInfo")
        // Two fallbacks keep the current value: the default passed to getString covers a missing
        // key, and the elvis covers a null intent or null extras, so an absent "text" leaves
        // inputText as it was.
        activity.inputText = activity.intent?.extras?.getString("text", activity.inputText)?: activity.inputText
        activity.officialUserId = activity.intent?.extras?.getString("sendToOfficialUserId", activity.officialUserId)?: activity.officialUserId
        activity.jsonContent = activity.intent?.extras?.getString("json_content", activity.jsonContent)?: activity.jsonContent
    }

}
