/*
 * Checks two coordinate strings and opens the map navigation route with them plus two optional
 * extra strings.
 */
package com.quavano.im.chat.detail

import com.blankj.utilcode.util.ToastUtils
import app.routes.Routes

/**
 * 位置导航处理
 *
 * @description 负责处理聊天中的位置导航请求
 */
object LocationNavigator: (String?, String?, String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?, p3: String?, p4: String?) {
        // A null or empty coordinate returns silently, while a coordinate that is exactly "0.0"
        // shows an error toast instead.
        if (p1.isNullOrEmpty() || p2.isNullOrEmpty()) return
        if (p1 == "0.0" || p2 == "0.0"){
            ToastUtils.showShort("位置信息有误")
            return
        }
        Routes.MapNavigationRoute.build(p1.toDouble(), p2.toDouble(), p3, p4)
            .navigation()
    }

}
