/*
 * Copies the deptId and deptCode extras from an EmployeeDepartActivity's launch intent into its
 * fields, keeping each field's current value when the extras or the key are missing.
 */
package com.quavano.oa.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmployeeDepartActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other object.
        val substitute = `object` as EmployeeDepartActivity
        substitute.deptId = substitute.intent.extras?.getString("deptId", substitute.deptId) ?: substitute.deptId
        substitute.deptCode = substitute.intent.extras?.getString("deptCode", substitute.deptCode) ?: substitute.deptCode
    }
}
