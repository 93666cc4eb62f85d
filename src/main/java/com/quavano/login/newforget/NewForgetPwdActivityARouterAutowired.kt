/*
 * Copies the "phone" and "editable" intent extras onto a NewForgetPwdActivity, keeping each
 * field's current value when its extra is absent.
 */
package com.quavano.login.newforget

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewForgetPwdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as NewForgetPwdActivity
        val intent = target.intent
        // With no extras bundle at all, phone is left unchanged.
        target.phone = if (null == intent.extras) target.phone else intent.extras!!.getString("phone", target.phone)
        target.editable = intent.getBooleanExtra("editable", target.editable!!)
    }
}
