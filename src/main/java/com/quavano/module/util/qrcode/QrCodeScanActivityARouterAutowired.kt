package com.quavano.module.util.qrcode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.quavano.module.arouter.provider.im.ImProviderService
import router.RouteHub

class `QrCodeScanActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = RouteHub.getInstance().navigation(SerializationService::class.java)
    val substitute = target as QrCodeScanActivity
    substitute.imProviderService = RouteHub.getInstance().navigation(ImProviderService::class.java)
  }
}
