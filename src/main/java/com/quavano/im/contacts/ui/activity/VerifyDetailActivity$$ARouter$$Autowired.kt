/*
 * Fills a VerifyDetailActivity's requestId and title from the extras of its launching intent, and
 * leaves each field at its current value when the matching extra is missing.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VerifyDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    public override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as VerifyDetailActivity
        // When the intent has no extras bundle at all, requestId keeps its value instead of being
        // read from a null bundle.
        substitute.requestId = if (null != substitute.getIntent().getExtras()) substitute.getIntent()
            .getExtras()!!.getString("requestId", substitute.requestId) else substitute.requestId
        substitute.title = substitute.getIntent().getIntExtra("title", substitute.title)
    }
}
