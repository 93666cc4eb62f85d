/*
 * Copies the coordinates and address from the intent into IndustryGroupActivity.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into IndustryGroupActivity's @Autowired fields, as ARouter.inject expects. */
class `IndustryGroupActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as IndustryGroupActivity
        // When "lat" is absent, a null latitude becomes 0.0, so the field is never null after
        // inject.
        substitute.latitude = substitute.intent.getDoubleExtra("lat", substitute.latitude ?: 0.0)
        substitute.longitude = substitute.intent.getDoubleExtra("lon", substitute.longitude ?: 0.0)
        // A missing bundle or a null stored value leaves the address unchanged.
        substitute.address = substitute.intent.extras?.getString("address", substitute.address) ?: substitute.address
    }
}
