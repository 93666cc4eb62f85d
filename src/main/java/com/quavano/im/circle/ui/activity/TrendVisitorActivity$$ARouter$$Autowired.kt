package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into TrendVisitorActivity's @Autowired fields, as ARouter.inject expects. */
class `TrendVisitorActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as TrendVisitorActivity
        substitute.userId = substitute.intent.extras?.getString("user_id", substitute.userId) ?: substitute.userId
    }
}
