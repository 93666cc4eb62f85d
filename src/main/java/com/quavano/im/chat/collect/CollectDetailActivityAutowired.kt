/*
 * Injects the "messageId" intent extra into CollectDetailActivity. It keeps the field's current
 * value when the intent has no extras or lacks that key.
 */
package com.quavano.im.chat.collect

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CollectDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Casting to CollectDetailActivity throws for any other object.
    val substitute = `object` as CollectDetailActivity
    substitute.messageId = if (substitute.intent.extras == null) substitute.messageId
      else substitute.intent.extras!!.getString("messageId", substitute.messageId)
  }
}
