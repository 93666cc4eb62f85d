/*
 * Shows an expandable list of organizations, and each row holds its own nested list of departments
 * built with OrganizationChildAdapter. An organization's open flag drives the arrow rotation, the
 * nested list's visibility and which of two divider lines appears. Department clicks from a nested
 * list go through the companion's onChildItemClick. It calls the shared mclick listener with
 * onDeptClick for a row or onGroupClick for a subtitle. personalService is filled by the ARouter
 * injector class, not by this class.
 */
package com.quavano.im.contacts.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.contact.entity.resp.DeptResp
import com.quavano.model.contact.entity.resp.OrganizationResp
import com.quavano.module.arouter.provider.personal.PersonalService
import kotlin.jvm.JvmField

/**
 * click becomes the initial clickListener. type is passed to every nested child adapter, so it
 * decides whether group subtitles show.
 */
class OrganizationParentAdapter<T : Any>(click: ClickListener, val type: OrganizationType) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_organization_parent) {

    /**
     * 个人信息
     */
    @JvmField
    @Autowired
    var personalService: PersonalService? = null

    init {
        addChildClickViewIds(R.id.organization_parent_cl)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        when (item) {
            is OrganizationResp -> {
                // mclick is a single static listener shared by every instance. Each bind and each
                // child click overwrites it with this adapter's listener, so a child click reaches
                // the adapter that owns the row.
                mclick = clickListener
                holder.setText(R.id.organization_parent_title, item.tenantName)
                // The arrow is rotated 270 degrees when open and 90 degrees when closed.
                holder.getView<ImageView>(R.id.organization_parent_right).rotation = if (item.open) 270f else 90f
                holder.getView<IMAvatarImageView>(R.id.organization_parent_logo).apply {
                    IMAvatarUtils.setAvatar(this, item.tenantName, item.avatar ?: "", true)
                }
                val parentCyRv = holder.getView<RecyclerView>(R.id.organization_parent_cy).apply {
                    visibility = if (item.open) View.VISIBLE else View.GONE
                    layoutManager = LinearLayoutManager(context)
                }
                // Exactly one of the two divider lines is visible: the first when open, the second
                // when closed.
                holder.getView<LinearLayout>(R.id.organization_parent_line).visibility = if (item.open) View.VISIBLE else View.GONE
                holder.getView<LinearLayout>(R.id.organization_parent_line2).visibility = if (item.open) View.GONE else View.VISIBLE
                // A new child adapter and layout manager are created on every bind, and the
                // adapter holds item.list. Click positions index that same list.
                parentCyRv.adapter = OrganizationChildAdapter<DeptResp>(type).apply {
                    setNewInstance(item.list)
                    setOnItemChildClickListener { adapter, view, position ->
                        mclick = this@OrganizationParentAdapter.clickListener
                        onChildItemClick(item, adapter, view, position)
                    }
                }
            }
        }
    }

    companion object {
        lateinit var mclick: ClickListener
        /**
         * Maps the clicked view id to a callback. position comes from the child adapter and
         * indexes item.list. Other view ids are ignored.
         */
        private fun onChildItemClick(item: OrganizationResp, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                R.id.organization_child_cl -> {
                    mclick.onDeptClick(item.list[position])
                }

                R.id.organization_child_subtitle -> {
                    item.list[position].let { mclick.onGroupClick(it) }
                }
            }
        }
    }

    interface ClickListener {
        fun onDeptClick(entity: DeptResp)
        fun onGroupClick(entity: DeptResp)
    }

    /**
     * Reassignable. The next bind or child click copies the new value into mclick.
     */
    var clickListener: ClickListener = click
}
