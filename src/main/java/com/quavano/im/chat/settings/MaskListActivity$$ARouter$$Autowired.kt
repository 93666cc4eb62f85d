package com.quavano.im.chat.settings

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into MaskListActivity's @Autowired fields, as ARouter.inject expects. */
class `MaskListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as MaskListActivity
        substitute.listType = substitute.intent.getIntExtra("type", substitute.listType)
    }
}
