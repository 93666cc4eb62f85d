/*
 * Copies filePath, isVideo, width, height and duration from the launching intent's extras into
 * CameraPlayerActivity when ARouter injects it. Each missing key keeps the field's current value;
 * when that value is null, the flag falls back to false and the numbers fall back to 0. With no
 * extras at all, nothing is set.
 */
package com.quavano.im.camera

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 通过类名查找此注入类，类名不可更改
class `CameraPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CameraPlayerActivity
        val bundle = substitute.intent.extras ?: return
        substitute.filePath = bundle.getString("filePath", substitute.filePath)
        substitute.isVideo = bundle.getBoolean("isVideo", substitute.isVideo ?: false)
        substitute.width = bundle.getInt("width", substitute.width ?: 0)
        substitute.height = bundle.getInt("height", substitute.height ?: 0)
        substitute.duration = bundle.getInt("duration", substitute.duration ?: 0)
    }
}
