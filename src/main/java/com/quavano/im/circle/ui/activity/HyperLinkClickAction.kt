/*
 * Opens a trend's hyperlink through SchemeRouter after making sure it starts with an http or https
 * scheme. It records a link click for the header link view when the activity's send flag is
 * non-null, using the trend id and source.
 */
package com.quavano.im.circle.ui.activity

import app.jump.SchemeRouter
import app.tracking.ElementClickTracker
import com.quavano.model.circle.entity.resp.HyperLinkInfoResp
import java.util.regex.Matcher
import java.util.regex.Pattern

class HyperLinkClickAction : Function0<Unit> {
    private val linkInfo: HyperLinkInfoResp
    private val activity: TrendDetailActivity

    constructor(linkInfo: HyperLinkInfoResp, activity: TrendDetailActivity) {
        this.linkInfo = linkInfo
        this.activity = activity
    }

    override fun invoke() {
        val protocol = "[hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://"

        // Links that do not start with a protocol get "https://" in front
        val patternHttp: Pattern = Pattern.compile(protocol)
        val matcher: Matcher = patternHttp.matcher(linkInfo.hyperLinkUrl)

        var url: String? = null

        if (matcher.find() && matcher.start() == 0) {
            url = linkInfo.hyperLinkUrl
        } else {
            url = "https://" + linkInfo.hyperLinkUrl
        }

        if (null != url) {
            SchemeRouter.open(activity, url)
            // Tracking depends on send being non-null, not on its value; a null source is reported
            // as an empty position.
            if (activity.send != null) {
                ElementClickTracker.trackViewAppClick(
                    view = activity.headerBinding.trendDetail.link,
                    name = "链接点击",
                    id = activity.trend?.id,
                    url = url,
                    position = activity.source ?: ""
                )
            }
        }
    }
}
