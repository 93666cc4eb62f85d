package com.quavano.im.chat.settings

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into ImCardPersonActivity's @Autowired fields, as ARouter.inject expects. */
class `ImCardPersonActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ImCardPersonActivity
        substitute.showLabel = substitute.intent.getBooleanExtra("isShowLabel", substitute.showLabel ?: false)
    }
}
