package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter 按类名查找此注入器，为 CardCompanyActivity 注入路由参数 tenantId。
 * The field keeps its current value when the intent lacks the key.
 */
class `CardCompanyActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as CardCompanyActivity
        val extras = substitute.intent.extras ?: return
        substitute.tenantId = extras.getString("tenantId", substitute.tenantId)
    }
}
