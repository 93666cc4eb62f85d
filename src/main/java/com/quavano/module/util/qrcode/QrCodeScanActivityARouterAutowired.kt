/*
 * Fills QrCodeScanActivity's autowired field. inject casts its target to that activity, then
 * assigns the ImProviderService that ARouter navigation finds.
 */
package com.quavano.module.util.qrcode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.module.arouter.provider.im.ImProviderService
import com.alibaba.android.arouter.launcher.ARouter

class `QrCodeScanActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as QrCodeScanActivity
    // This may be null when no provider is registered.
    substitute.imProviderService = ARouter.getInstance().navigation(ImProviderService::class.java)
  }
}
