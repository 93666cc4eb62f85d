/*
 * Copies launch extras into the trend detail activity's fields under the keys trendId, current,
 * userId, send and source. Each field's present value is the default, so a missing extra leaves
 * the field unchanged.
 */
package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this class by its name, so the name must stay as it is.
class `TrendDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is not a TrendDetailActivity.
        val substitute = target as TrendDetailActivity
        // A null extras bundle falls to the elvis and keeps the old trendId; getString also
        // returns that default when the key is absent.
        substitute.trendId = substitute.intent.extras?.getString(
            "trendId",
            substitute.trendId
        ) ?: substitute.trendId
        // current and send must already be non-null before inject runs, because their values
        // become the defaults for the int and boolean extras through !!.
        substitute.current =
            substitute.intent.getIntExtra("current", substitute.current!!)
        substitute.userId = substitute.intent.extras?.getString(
            "userId",
            substitute.userId
        ) ?: substitute.userId
        substitute.send =
            substitute.intent.getBooleanExtra("send", substitute.send!!)
        substitute.source = substitute.intent.extras?.getString(
            "source",
            substitute.source
        ) ?: substitute.source
    }
}
