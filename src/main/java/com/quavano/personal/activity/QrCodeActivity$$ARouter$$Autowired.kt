/*
 * Sets five QrCodeActivity fields from intent extras with the same names during ARouter injection.
 * A field whose extra is absent, or whose intent carries no extras at all, keeps the value it
 * already had.
 */
package com.quavano.personal.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into QrCodeActivity's @Autowired fields, as ARouter.inject expects. */
class `QrCodeActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // The cast throws for a null target or any object that is not a QrCodeActivity.
        val substitute = target as QrCodeActivity
        substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url
        substitute.companyName = substitute.intent.extras?.getString("companyName", substitute.companyName) ?: substitute.companyName
        substitute.personalInfo = substitute.intent.extras?.getString("personalInfo", substitute.personalInfo) ?: substitute.personalInfo
        substitute.username = substitute.intent.extras?.getString("username", substitute.username) ?: substitute.username
        substitute.avatar = substitute.intent.extras?.getString("avatar", substitute.avatar) ?: substitute.avatar
    }
}
