/*
 * On click, opens a message's link through SchemeRouter, throttled by the same shared
 * ClickThrottle rule as the other record click listeners. A null or empty link shows a toast
 * instead. Otherwise tab_win=true and a token from the user manager are appended to the link,
 * joined with ? or & depending on whether the link already contains a ?.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.module.manager.WygUserManager
import app.jump.SchemeRouter
import throttle.ClickThrottle
import util.ResourceUtils

/**
 * 带防抖的点击：同一 View 在间隔时间内的重复点击会被忽略。
 */
class LinkClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val link: String?,
    private val holder : BindingAdapter.BindingViewHolder
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(clickedView: View) {

        val clickedViewHash = targetView.hashCode()

        if (clickedViewHash != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            if (link.isNullOrEmpty()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.im_tip_link_empty))
            } else {
                val context = holder.context
                // For example, p becomes p?tab_win=true&token=T and p?x=1 becomes
                // p?x=1&tab_win=true&token=T, where T is tokenFor(link). The check looks for a ?
                // anywhere in the link.
                SchemeRouter.open(context,if (!link.contains("?")){
                    "$link?tab_win=true&token=${WygUserManager.instanceLazy.tokenFor(link)}"
                }else {
                    "$link&tab_win=true&token=${WygUserManager.instanceLazy.tokenFor(link)}"
                })
            }
        } else {
            // 是同一个 View，判断时间间隔
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > intervalMillis) {
                // An accepted repeat click runs the same branch as a first click, so both copies
                // must change together when the link format changes.
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // 符合间隔要求，执行你的点击逻辑
                if (link.isNullOrEmpty()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.im_tip_link_empty))
                } else {
                    val context = holder.context
                    SchemeRouter.open(context,if (!link.contains("?")){
                        "$link?tab_win=true&token=${WygUserManager.instanceLazy.tokenFor(link)}"
                    }else {
                        "$link&tab_win=true&token=${WygUserManager.instanceLazy.tokenFor(link)}"
                    })
                }
            }
        }

        // Tracking runs for every click, including the ones the throttle ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
    }
}
