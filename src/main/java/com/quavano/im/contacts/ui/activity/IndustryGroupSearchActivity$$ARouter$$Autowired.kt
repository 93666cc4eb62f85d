/*
 * Copies launch extras into an IndustryGroupSearchActivity passed to inject. lat and lon are read
 * as doubles. provinceCode and the cityCode extra (stored in lonText) are read as strings. Each
 * field keeps its current value when its extra is missing.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IndustryGroupSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as IndustryGroupSearchActivity
        substitute.lat = substitute.intent.getDoubleExtra("lat", substitute.lat!!)
        substitute.lon = substitute.intent.getDoubleExtra("lon", substitute.lon!!)
        // String extras are read only when the intent carries an extras bundle; with no bundle,
        // provinceCode and lonText stay untouched.
        substitute.provinceCode = if (null == substitute.intent.extras) substitute.provinceCode else substitute.intent.extras!!
            .getString("provinceCode", substitute.provinceCode)
        substitute.lonText = if (null == substitute.intent.extras) substitute.lonText else substitute.intent.extras!!
            .getString("cityCode", substitute.lonText)
    }
}
