package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into TrendAttentionActivity's @Autowired fields, as ARouter.inject expects. */
class `TrendAttentionActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as TrendAttentionActivity
        substitute.attentionType = substitute.intent.extras?.getString("type", substitute.attentionType) ?: substitute.attentionType
    }
}
