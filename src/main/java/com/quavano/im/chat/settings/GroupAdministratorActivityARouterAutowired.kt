/*
 * Injects the "groupId" intent extra into `GroupAdministratorActivity`. It fetches ARouter's
 * serialization service, casts the target, and keeps the existing `groupId` when the extras or the
 * key are missing.
 */
package com.quavano.im.chat.settings

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `GroupAdministratorActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    (target as GroupAdministratorActivity).also { substitute ->
      substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
    }
  }
}
