/*
 * Fills the @Autowired field of WorkBenchFragmentHeaderLayout: ARouter calls inject with the
 * layout, which receives the PersonalService provider looked up by type.
 */
package com.quavano.workbench.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.module.arouter.provider.personal.PersonalService

class `WorkBenchFragmentHeaderLayout$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed anything other than a WorkBenchFragmentHeaderLayout.
        val substitute = target as WorkBenchFragmentHeaderLayout
        substitute.personalService =
            ARouter.getInstance().navigation(PersonalService::class.java)
    }
}
