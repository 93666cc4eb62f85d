/*
 * Fills a MapActivity's title, longitude and latitude from its intent's "title", "lng" and "lat"
 * extras, and leaves each field unchanged when its extra is missing.
 */
package com.quavano.module.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MapActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MapActivity
        // With no extras bundle the title keeps its value, and getString's default covers a
        // missing key.
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
        substitute.longitude = substitute.intent.getDoubleExtra("lng", substitute.longitude)
        substitute.latitude = substitute.intent.getDoubleExtra("lat", substitute.latitude)
    }
}
