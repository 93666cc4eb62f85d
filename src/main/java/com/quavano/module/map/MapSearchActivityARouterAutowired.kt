/*
 * Copies launch extras into a MapSearchActivity, acting as ARouter's ISyringe for it.
 */
package com.quavano.module.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MapSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Fetches the serialization service from ARouter on each inject.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a MapSearchActivity, or the cast throws.
        val substitute: MapSearchActivity = target as MapSearchActivity
        // Each read passes the field's current value as its default, so a missing extra leaves the
        // preset value, e.g. no "scope" extra keeps scope as it was.
        substitute.scope = substitute.getIntent().getIntExtra("scope", substitute.scope)
        substitute.lng = substitute.getIntent().getDoubleExtra("lng", substitute.lng)
        substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat)
        // With no extras bundle or no "address" entry, address keeps its value.
        substitute.address = substitute.getIntent().extras?.getString("address") ?: substitute.address
        substitute.canDrag = substitute.getIntent().getBooleanExtra("canDrag", substitute.canDrag)
        substitute.source = substitute.getIntent().getIntExtra("source", substitute.source)
    }
}
