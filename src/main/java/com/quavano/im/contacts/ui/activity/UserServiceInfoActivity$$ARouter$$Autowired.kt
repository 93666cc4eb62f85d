package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.model.circle.entity.resp.MyCircleInfoResp

/** Copies the route's extras into UserServiceInfoActivity's @Autowired fields, as ARouter.inject expects. */
class `UserServiceInfoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as UserServiceInfoActivity
        substitute.circleInfo = substitute.intent.getParcelableExtra<MyCircleInfoResp>("circleInfo")
    }
}
