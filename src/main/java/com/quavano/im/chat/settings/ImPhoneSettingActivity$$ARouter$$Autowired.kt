/*
 * Reads three Boolean extras into ImPhoneSettingActivity, each keyed by its field name. A missing
 * extra keeps the field's value, with null read as false, so all three fields are non-null after
 * inject.
 */
package com.quavano.im.chat.settings

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into ImPhoneSettingActivity's @Autowired fields, as ARouter.inject expects. */
class `ImPhoneSettingActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ImPhoneSettingActivity
        substitute.showPhoneColleague = substitute.intent.getBooleanExtra("showPhoneColleague", substitute.showPhoneColleague ?: false)
        substitute.showPhoneFriend = substitute.intent.getBooleanExtra("showPhoneFriend", substitute.showPhoneFriend ?: false)
        substitute.showPhoneStranger = substitute.intent.getBooleanExtra("showPhoneStranger", substitute.showPhoneStranger ?: false)
    }
}
