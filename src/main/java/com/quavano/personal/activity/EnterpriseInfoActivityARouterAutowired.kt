/*
 * Copies the "enterpriseId" extra into EnterpriseInfoActivity.companyName. The field keeps its
 * current value when the extras or the key are absent. Casting the target throws for any other
 * type.
 */
package com.quavano.personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `EnterpriseInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EnterpriseInfoActivity

        substitute.companyName =
            substitute.getIntent().getExtras()?.getString("enterpriseId", substitute.companyName) ?: substitute.companyName
    }
}
