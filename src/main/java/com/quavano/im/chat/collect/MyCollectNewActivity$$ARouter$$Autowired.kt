/*
 * Fills MyCollectNewActivity's route fields on ARouter injection. isFromChat reads a boolean extra
 * with its current value as the default. The forward name and logo keep their values when the
 * extras or the keys are missing.
 */
package com.quavano.im.chat.collect

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into MyCollectNewActivity's @Autowired fields, as ARouter.inject expects. */
class `MyCollectNewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as MyCollectNewActivity
        substitute.isFromChat = substitute.intent.getBooleanExtra("extra_key_is_from_chat", substitute.isFromChat)
        substitute.forwardName = substitute.intent.extras?.getString("extra_key_forward_name", substitute.forwardName) ?: substitute.forwardName
        substitute.forwardLogo = substitute.intent.extras?.getString("extra_key_forward_logo", substitute.forwardLogo) ?: substitute.forwardLogo
    }
}
