/*
 * When invoked, makes sure the card's content link starts with a scheme and hands it to
 * SchemeRouter.
 */
package com.quavano.im.circle.ui.activity

import com.quavano.model.contact.entity.req.CardInfo
import java.util.regex.Pattern
import app.jump.SchemeRouter

/**
 * 卡片点击：链接不以 http:// 或 https:// 开头时补上 https://，再打开该链接。
 */
internal class OpenCardLinkLambda(
    private val info: CardInfo,
    private val activity: AddTrendActivity
) : () -> Unit {

    override fun invoke() {
        if (info.appContentUrl == null) return
        val buildUrl = Pattern.compile("[hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://")
            .matcher(info.appContentUrl)
        val url = if (buildUrl.find() && buildUrl.start() == 0) info.appContentUrl
        else "https://${info.appContentUrl}"
        if (url != null) {
            SchemeRouter.open(activity, url)
        }
    }
}
