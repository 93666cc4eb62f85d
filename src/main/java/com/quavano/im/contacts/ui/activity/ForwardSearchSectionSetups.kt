/*
 * Each setup function returns a lambda that registers one row type and layout on a BindingAdapter,
 * binds each row from its model, and sends taps on R.id.root to the activity's matching toggle
 * method. The colleague, approval and flex-staff lists share the colleague row layout and fill it
 * through bindPersonRow, differing only in the tag they pass. The friend list uses its own layout
 * and hands binding to FriendBinder.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.resp.ApprovalResultRecord
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.model.contact.entity.resp.FlexStaffResultRecord
import com.quavano.model.contact.entity.resp.FriendResultRecord
import com.quavano.view.kotlinextension.setVisibleOrGone

/*
 * The lists of the forward search's 综合 sections (SearchResultBindAction): each shows its first hits in the rows of
 * its own tab, and a tap on one picks it as there (toggleXxxRecord, which redraws the 综合 list).
 */
internal fun ColleagueListSetup(activity: NewSearchForwardActivity): (BindingAdapter, RecyclerView) -> Unit = { setup, _ ->
    setup.addType<ColleagueResultRecord>(R.layout.im_item_my_colleague)
    setup.onBind {
        val record = getModel<ColleagueResultRecord>()
        // A leader gets an empty tag, which shows the tag view with the layout's own text. Any
        // other colleague gets null, which hides the tag view.
        bindPersonRow(setup, if (record.isLeader) "" else null, record.identitiesName, record.userName, record.avatar, record.select)
    }
    setup.onClick(R.id.root) { activity.toggleColleagueRecord(getModel()) }
}

internal fun ApprovalListSetup(activity: NewSearchForwardActivity): (BindingAdapter, RecyclerView) -> Unit = { setup, _ ->
    setup.addType<ApprovalResultRecord>(R.layout.im_item_my_colleague)
    setup.onBind {
        val record = getModel<ApprovalResultRecord>()
        // Every approval row shows this fixed tag text in place of the layout's own.
        bindPersonRow(setup, "AI审批", record.identitiesName, record.userName, record.avatar, record.select)
    }
    setup.onClick(R.id.root) { activity.toggleApprovalRecord(getModel()) }
}

internal fun FlexStaffListSetup(activity: NewSearchForwardActivity): (BindingAdapter, RecyclerView) -> Unit = { setup, _ ->
    setup.addType<FlexStaffResultRecord>(R.layout.im_item_my_colleague)
    setup.onBind {
        val record = getModel<FlexStaffResultRecord>()
        // Every flex-staff row shows this fixed tag text, as approval rows do with theirs.
        bindPersonRow(setup, "灵活用工", record.identitiesName, record.userName, record.avatar, record.select)
    }
    setup.onClick(R.id.root) { activity.toggleFlexStaffRecord(getModel()) }
}

/**
 * Friend rows skip bindPersonRow and are bound by FriendBinder instead.
 */
internal fun FriendListSetup(activity: NewSearchForwardActivity): (BindingAdapter, RecyclerView) -> Unit = { setup, _ ->
    setup.addType<FriendResultRecord>(R.layout.im_item_select_friend_new)
    setup.onBind(FriendBinder(activity))
    setup.onClick(R.id.root) { activity.toggleFriendRecord(getModel()) }
}

/** A person's row as the tab binds it: the tag (null: none, empty: the layout's own word), names, avatar and check mark. */
private fun BindingAdapter.BindingViewHolder.bindPersonRow(setup: BindingAdapter, tag: String?, dept: String?, name: String?, avatar: String?, select: Boolean) {
    // Only null hides the tag, so an empty tag still shows the view.
    findView<TextView>(R.id.im_item_my_colleague_approve_tv).setVisibleOrGone(tag != null)
    // Text is written only for a non-empty tag, so an empty tag keeps whatever text the layout
    // already holds.
    if (!tag.isNullOrEmpty()) findView<TextView>(R.id.im_item_my_colleague_approve_tv).text = tag
    findView<TextView>(R.id.im_item_my_colleague_department_name_tv).text = dept
    findView<TextView>(R.id.im_item_my_colleague_name_tv).text = name
    IMAvatarUtils.setAvatar(findView(R.id.im_item_my_colleague_img), name, avatar)
    // The check view is always made visible, and only its icon changes with the selection.
    findView<ImageView>(R.id.im_item_my_colleague_choose).setVisibleOrGone(true)
    findView<ImageView>(R.id.im_item_my_colleague_choose).setImageResource(if (select) R.mipmap.im_group_choose_ensure_icon else R.mipmap.im_group_choose_circle_icon)
    // The divider shows only on the row whose position equals the last model index. With three
    // models and no header, only the row at position 2 shows it.
    findView<View>(R.id.im_item_all_line).setVisibleOrGone(layoutPosition == setup.modelCount - 1)
}
