/*
 * Fills a BaseActivity's popupService with the PopupService instance that ARouter's navigation
 * lookup returns; initSwitchView triggers this.
 */
package com.quavano.module.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.module.arouter.enterprise.PopupService

class `BaseActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(obj: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if anything other than a BaseActivity is passed in.
        obj as BaseActivity
        obj.popupService = ARouter.getInstance().navigation(
            PopupService::class.java)
    }
}
