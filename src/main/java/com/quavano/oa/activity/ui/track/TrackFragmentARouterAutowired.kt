/*
 * Fills TrackFragment's Autowired field for ARouter. inject casts the target and sets
 * personalService from ARouter's service lookup, and it also stores the serialization service.
 */
package com.quavano.oa.activity.ui.track

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.module.arouter.provider.personal.PersonalService

open class `TrackFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is null or not a TrackFragment makes this cast throw.
        val substitute = target as TrackFragment
        substitute.personalService =
            ARouter.getInstance().navigation(PersonalService::class.java)
    }
}
