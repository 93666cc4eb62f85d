package com.quavano.module.map

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into MapNavigationActivity's @Autowired fields, as ARouter.inject expects. */
class `MapNavigationActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as MapNavigationActivity
        substitute.longitude = substitute.intent.getDoubleExtra("lng", substitute.longitude)
        substitute.latitude = substitute.intent.getDoubleExtra("lat", substitute.latitude)
        substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
        substitute.address = substitute.intent.extras?.getString("address", substitute.address) ?: substitute.address
    }
}
