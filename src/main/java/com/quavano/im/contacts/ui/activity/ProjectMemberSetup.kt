/*
 * Registers MyProjectMemberResp rows with the colleague layout. Binding is delegated to
 * ProjectMemberOnBind, which gets the activity and the adapter. Root taps send the clicked model
 * and position to activity.onItemSelected.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.MyProjectMemberResp

internal class ProjectMemberSetup(private val activity: VideoSearchAddMemberActivity) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<MyProjectMemberResp>(R.layout.im_item_my_colleague)
        setup.onBind(ProjectMemberOnBind(activity, setup))
        setup.onClick(R.id.root) {
            activity.onItemSelected(getModel(), modelPosition)
        }
    }
}
