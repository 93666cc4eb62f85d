package com.quavano.oa.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmployeeTrackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as EmployeeTrackActivity
        // Missing extras, a missing key or a null value keep the field's current value.
        substitute.employeeId = substitute.intent.extras?.getString("employeeId", substitute.employeeId) ?: substitute.employeeId
        substitute.name = substitute.intent.extras?.getString("name", substitute.name) ?: substitute.name
        substitute.postName = substitute.intent.extras?.getString("postName", substitute.postName) ?: substitute.postName
    }
}
