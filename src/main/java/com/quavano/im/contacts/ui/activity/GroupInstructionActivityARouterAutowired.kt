/*
 * Copies intent extras into a GroupInstructionActivity for ARouter: the "groupId" and "desc"
 * strings and the "edit" boolean. Each keeps the field's current value when its extra is missing.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupInstructionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GroupInstructionActivity
		// getString returns the given default for a missing key, and ?: covers null extras.
		substitute.groupId = substitute.intent.extras?.getString("groupId",substitute.groupId) ?: substitute.groupId
		substitute.description = substitute.intent.extras?.getString("desc",substitute.description) ?: substitute.description
		substitute.editMode = substitute.intent.getBooleanExtra("edit",substitute.editMode)
  }
}
