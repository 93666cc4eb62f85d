package com.quavano.webview

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills FilePreviewWebViewActivity's @Autowired fields from its intent, as ARouter's inject(this) asks. */
class `FilePreviewWebViewActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as FilePreviewWebViewActivity
        val extras = substitute.intent.extras ?: return
        substitute.url = extras.getString("url", substitute.url)
        substitute.fileEntity = extras.getParcelable("file") ?: substitute.fileEntity
    }
}
