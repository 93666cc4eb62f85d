/*
 * Fills UserTrendActivity's routed fields userId, info and formWork from its launching intent.
 * userId and formWork keep their current values when the extras are absent.
 */
package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.alibaba.android.arouter.launcher.ARouter

class `UserTrendActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a UserTrendActivity.
        val substitute = `object` as UserTrendActivity

        val extras = substitute.intent.extras
        // With no extras bundle, userId stays unchanged; getString also falls back to it when the
        // "userId" key is missing.
        substitute.userId = if (extras == null) substitute.userId else extras.getString("userId", substitute.userId)
        val info = substitute.intent.getParcelableExtra<SaveInfoMainResp>("info")
        // info is always overwritten, so a missing "info" extra resets it to null.
        if (null != info) {
            substitute.info = info
        } else {
            substitute.info = null
        }
        // formWork keeps its current value when "form_work" is absent.
        val formWork = substitute.intent.getBooleanExtra("form_work", substitute.formWork)
        substitute.formWork = formWork
    }
}
