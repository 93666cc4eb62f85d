/*
 * ARouter injector for OrganizationParentAdapter: inject looks up the PersonalService provider and
 * assigns it to the adapter's personalService field.
 */
package com.quavano.im.contacts.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.module.arouter.provider.personal.PersonalService

class `OrganizationParentAdapter$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target is cast without a check, so passing any other object throws
        // ClassCastException.
        val substitute: OrganizationParentAdapter<*> = target as OrganizationParentAdapter<*>
        substitute.personalService = ARouter.getInstance().navigation(PersonalService::class.java)
    }
}
