package com.quavano.webview

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills WygWebViewActivity's @Autowired fields from its intent, as ARouter's inject(this) asks. */
class `WygWebViewActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as WygWebViewActivity
        substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url
    }
}
