/*
 * Declares an ARouter provider that requests a location, given a Context and a Handler.
 */
package com.quavano.module.arouter.utils

import android.content.Context
import android.os.Handler
import com.alibaba.android.arouter.facade.template.IProvider

interface LocationProvider:IProvider {
    fun requestLocation(context: Context, myHandler: Handler)
}
