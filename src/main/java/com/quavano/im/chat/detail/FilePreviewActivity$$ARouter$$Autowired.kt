/*
 * Fills six String fields of FilePreviewActivity from the launching intent's extras. Each key
 * matches its field name, and each field keeps its current value when its extra is absent. The
 * cast throws ClassCastException for any other target.
 */
package com.quavano.im.chat.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into FilePreviewActivity's @Autowired fields, as ARouter.inject expects. */
class `FilePreviewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as FilePreviewActivity
        // getString with a default returns that default when the key is missing or mapped to null,
        // so the elvis only takes effect when extras itself is null.
        substitute.fileType = substitute.intent.extras?.getString("fileType", substitute.fileType) ?: substitute.fileType
        substitute.fileName = substitute.intent.extras?.getString("fileName", substitute.fileName) ?: substitute.fileName
        substitute.size = substitute.intent.extras?.getString("size", substitute.size) ?: substitute.size
        substitute.fileUrl = substitute.intent.extras?.getString("fileUrl", substitute.fileUrl) ?: substitute.fileUrl
        substitute.fileFormat = substitute.intent.extras?.getString("fileFormat", substitute.fileFormat) ?: substitute.fileFormat
        substitute.createTime = substitute.intent.extras?.getString("createTime", substitute.createTime) ?: substitute.createTime
    }
}
