package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.model.circle.entity.resp.SaveInfoMainResp

/**
 * Fills ServiceMainTrendActivity's @Autowired field from the "info" extra that
 * CircleRoutes.ServiceMainTrendRoute puts in; ARouter finds this class by its name.
 */
class `ServiceMainTrendActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val substitute = `object` as ServiceMainTrendActivity
        substitute.saveInfo = substitute.intent.getParcelableExtra<SaveInfoMainResp>("info")
    }
}
