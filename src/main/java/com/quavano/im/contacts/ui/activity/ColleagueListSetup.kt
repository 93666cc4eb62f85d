/*
 * Configures the colleague list adapter: MyProjectMemberResp rows use the im_item_my_colleague
 * layout, MyColleagueSetup binds them, and taps on the root view go to ItemClickHandler, each
 * given the same activity.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.MyProjectMemberResp

/**
 * 我的同事列表
 */
internal class ColleagueListSetup(private val activity: NewSearchCreateActivity) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<MyProjectMemberResp>(R.layout.im_item_my_colleague)
        setup.onBind(MyColleagueSetup(activity, setup))
        setup.onClick(
            R.id.root,
            ItemClickHandler(activity)
        )
    }
}
