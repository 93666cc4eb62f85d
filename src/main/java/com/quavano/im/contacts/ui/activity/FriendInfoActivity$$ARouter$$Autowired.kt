package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter 按类名查找此注入器，为 FriendInfoActivity 注入路由参数（imUserId、imGroupId）。
 * A field keeps its current value when the intent lacks the key.
 */
class `FriendInfoActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as FriendInfoActivity
        val extras = substitute.intent.extras ?: return
        substitute.imUserId = extras.getString("imUserId", substitute.imUserId)
        substitute.imGroupId = extras.getString("imGroupId", substitute.imGroupId)
    }
}
