/*
 * Fills the @Autowired canVideo field of CameraManagerActivity from the launching intent's extras
 * when ARouter injects it. With no extras at all the activity keeps its declared default, and a
 * missing key keeps the current value.
 */
package com.quavano.im.camera

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 通过类名查找此注入类，类名不可更改
class `CameraManagerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CameraManagerActivity
        val bundle = substitute.intent.extras ?: return
        substitute.canVideo = bundle.getBoolean("canVideo", substitute.canVideo)
    }
}
