/*
 * Click handler for file cards: passes the bound FileRecord to the activity's openRecord and
 * ignores which view id was clicked.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder

/**
 * 文件 的 卡片点击逻辑
 */
internal class FileOnClick(val activity: SearchImAllActivity) :
    Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, viewId: Int) {
        activity.openRecord(holder.getModel())
    }

}
