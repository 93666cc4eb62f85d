package com.quavano.module.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies intent extras into MapSearchActivity fields. Each field's current value is the default,
 * so a missing extra leaves that field unchanged.
 */
class `MapSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: MapSearchActivity = target as MapSearchActivity
        // Extra keys differ from field names: "scope" fills searchRadius and "source" fills
        // sourceType.
        substitute.searchRadius = substitute.getIntent().getIntExtra("scope", substitute.searchRadius)
        substitute.targetLongitude = substitute.getIntent().getDoubleExtra("lng", substitute.targetLongitude)
        substitute.targetLatitude = substitute.getIntent().getDoubleExtra("lat", substitute.targetLatitude)
        // With no extras bundle or no "address" entry, initialAddress keeps its value.
        substitute.initialAddress = substitute.getIntent().extras?.getString("address") ?: substitute.initialAddress
        substitute.canDrag = substitute.getIntent().getBooleanExtra("canDrag", substitute.canDrag)
        substitute.sourceType = substitute.getIntent().getIntExtra("source", substitute.sourceType)
    }
}
