/*
 * Click handler for system-notice cards: hands the bound SystemNoticeRecord to the activity's
 * openRecord, whatever view id triggered it.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder

/**
 * 系统通知 的 卡片点击逻辑
 */
internal class SystemNoticeOnClick(val activity: SearchImAllActivity) :
            Function2<BindingViewHolder, Int, Unit> {
            override fun invoke(holder: BindingViewHolder, viewId: Int) {
                activity.openRecord(holder.getModel())

            }
        }
