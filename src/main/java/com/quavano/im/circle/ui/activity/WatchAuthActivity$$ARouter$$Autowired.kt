/*
 * Copies the "visibleType" int extra from the launching intent into WatchAuthActivity.visibleType,
 * using the field's current value as the default when the extra is absent.
 */
package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WatchAuthActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation( SerializationService::class.java)

        // The target must be a non-null WatchAuthActivity, or the `!!` throws.
        val substitute = `object` as WatchAuthActivity?
        substitute!!.visibleType = substitute.intent.getIntExtra("visibleType", substitute.visibleType)
    }


}
