/*
 * Copies the route's group id and QR-code flag from the intent extras into GroupIntroActivity.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills GroupIntroActivity's @Autowired fields from the route's extras ("imGroupId", "isQrcode"). */
class `GroupIntroActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as GroupIntroActivity
        // With no extras bundle, inject returns early and neither field changes.
        val extras = substitute.intent.extras ?: return
        substitute.groupId = extras.getString("imGroupId", substitute.groupId)
        // A null qrCode is read as false here, so after extras are present the field is never
        // null.
        substitute.qrCode = extras.getBoolean("isQrcode", substitute.qrCode ?: false)
    }
}
