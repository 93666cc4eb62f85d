/*
 * Binds one row of a contact-picking list whose items may be SelectUserResp,
 * SearchContactsListResp, GroupMemberResp or SearchBeforeAddFriendResp. Because T is unchecked,
 * the concrete type is chosen at runtime. organizationType and selectModule are fixed at
 * construction. Together they decide whether the checkbox is shown and which entries are locked
 * out. searchKey is the only mutable state and drives name highlighting for search results. Most
 * branches write clickability, enabled and checked state in both directions, so a recycled row
 * does not keep the previous item's state. Taps on the row, checkbox and add-friend icon go to the
 * base adapter's child-click listener.
 */
package com.quavano.im.contacts.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.contact.entity.resp.SearchBeforeAddFriendResp
import com.quavano.model.contact.entity.resp.SearchContactsListResp
import com.quavano.model.contact.entity.resp.SelectUserResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setVisible

/**
 * Both constructor values are read on every bind and never change, so switching mode means
 * building a new adapter.
 */
class SelectFriendAdapter<T>(
    val organizationType: OrganizationType,
    val selectModule: Int
) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_select_friend) {

    /**
     * Assigning a key, even the same value, rebinds every row through notifyDataSetChanged so
     * highlighted names follow the current query. An empty key turns highlighting off.
     */
    var searchKey: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Registering these ids lets the base adapter forward taps on the whole row, the checkbox
        // and the add-friend icon to its child-click listener.
        addChildClickViewIds(
            R.id.item_select_friend_cl,
            R.id.item_select_friend_select_bt,
            R.id.item_select_friend_add_friend_iv,
        )

    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val select = holder.getView<CheckBox>(R.id.item_select_friend_select_bt)

        // && binds tighter than ||, so the checkbox is shown for SELECT, CREATE and AT always, and
        // for FORWARD only when selectModule is non-zero. For example, FORWARD with selectModule 0
        // leaves the checkbox at whatever visibility the layout or a prior bind gave it.
        if (selectModule != 0 && organizationType == OrganizationType.FORWARD
            || organizationType == OrganizationType.SELECT
            || organizationType == OrganizationType.CREATE
            || organizationType == OrganizationType.AT
        ) {
            select.setVisible()
        }
        when {
            // Items of any other type fall through this when and get only the checkbox visibility
            // set above.
            item is SelectUserResp -> {
                when (organizationType) {
                    // In SELECT mode, people whose isGroupMember flag is set are shown but locked:
                    // the row is not clickable and the checkbox is disabled and unchecked.
                    OrganizationType.SELECT -> {
                        if (item.isGroupMember.booleanOrFalse()) {
                            holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                false
                            select.isEnabled = false
                            select.isChecked = false
                        } else {
                            holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                true
                            select.isEnabled = true
                            select.isChecked = item.select
                        }
                    }
                    OrganizationType.FORWARD -> {
                        // With selectModule 0 this branch writes nothing, so clickability and
                        // checkbox state stay as the layout or the previous bind left them.
                        if (selectModule != 0) {
                            // Only entries whose isForward flag is set can be picked as forward
                            // targets; every other entry is locked.
                            if (!item.isForward.booleanOrFalse()) {
                                holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                    false
                                select.isEnabled = false
                                select.isChecked = false
                            } else {
                                holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                    true
                                select.isEnabled = true
                                select.isChecked = item.select
                            }
                        }
                    }
                    OrganizationType.CREATE -> {
                        // When creating, the signed-in user, matched by comparing imUserId with
                        // WygUserManager.instance.imUserId, cannot be picked.
                        if (item.imUserId == WygUserManager.instance.imUserId) {
                            holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                false
                            select.isEnabled = false
                            select.isChecked = false
                        } else {
                            holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                true
                            select.isEnabled = true
                            select.isChecked = item.select
                        }
                    }
                    else -> {
                        // Other modes such as AT leave every user selectable, and the checkbox
                        // mirrors item.select.
                        holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                            true
                        select.isEnabled = true
                        select.isChecked = item.select
                    }
                }
                holder.setText(R.id.item_select_friend_name, item.userName)
                // Of the four item types, only SelectUserResp fills the remark line, using
                // tenantName.
                holder.setText(R.id.item_select_friend_remark, item.tenantName)

                IMAvatarUtils.setAvatar(
                    holder.getView(R.id.item_select_friend_logo),
                    item.userName,
                    item.avatar
                )
            }
            item is SearchContactsListResp -> {
                when (organizationType) {
                    OrganizationType.SELECT -> {
                        if (item.isGroupMember.booleanOrFalse()) {
                            holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                false
                            select.isEnabled = false
                            select.isChecked = false
                        } else {
                            holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                true
                            select.isEnabled = true
                            select.isChecked = item.select
                        }
                    }
                    OrganizationType.FORWARD -> {
                        // Unlike SelectUserResp, forwarding a search result writes no enabled
                        // state and no lock. The row is made clickable and the checkbox reflects
                        // item.select.
                        if (selectModule != 0) {
                            holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                true
                            select.isChecked = item.select
                        }
                    }
                    OrganizationType.CREATE -> {
                        if (item.imUserId == WygUserManager.instance.imUserId) {
                            holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                false
                            select.isEnabled = false
                            select.isChecked = false
                        } else {
                            holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                                true
                            select.isEnabled = true
                            select.isChecked = item.select
                        }
                    }
                    else -> {
                        holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                            true
                        select.isEnabled = true
                        select.isChecked = item.select
                    }
                }
                item.let {
                    // The label prefers name, then userName, then an empty string. For example, a
                    // null name with userName "Li" gives "Li".
                    val name = if (it.name.isNullOrEmpty()) it.userName ?: "" else it.name
                    // Highlight the part of the name that matches the search key
                    if (searchKey.isNotEmpty()) {
                        // Matching is case-sensitive, and only the first occurrence of the key is
                        // coloured.
                        if (name!!.contains(searchKey)) {
                            // For the name "Wang Lei" and the key "Lei", start is 5 and end is 8.
                            // The spans are then grey 0–5, blue 5–8 and an empty grey span 8–8.
                            val start = name.indexOf(searchKey)
                            val end = start + searchKey.length

                            if (start != -1) {
                                // Three spans cover the whole text, so the parts that don't match
                                // get the grey colour explicitly rather than the TextView's
                                // default.
                                val builder = SpannableStringBuilder()
                                builder.append(name)
                                builder.setSpan(
                                    ForegroundColorSpan(
                                        context.resources.getColor(R.color.im_666666)
                                    ), 0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                builder.setSpan(
                                    ForegroundColorSpan(
                                        context.resources.getColor(R.color.im_2A59F2)
                                    ),
                                    start,
                                    end,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                builder.setSpan(
                                    ForegroundColorSpan(
                                        context.resources.getColor(R.color.im_666666)
                                    ),
                                    end,
                                    name.length,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                holder.setText(
                                    R.id.item_select_friend_name,
                                    builder
                                )
                            } else {
                                holder.setText(R.id.item_select_friend_name, name)
                            }
                        } else {
                            holder.setText(R.id.item_select_friend_name, name)
                        }
                    } else {
                        holder.setText(R.id.item_select_friend_name, name)
                    }
                    // Search results never show the remark line.
                    holder.setVisible(R.id.item_select_friend_remark, isVisible = false)

                    // The avatar is set on every bind (without one, the name's placeholder), so a
                    // reused row drops the last picture. The label uses the same name fallback but
                    // without the "" default.
                    IMAvatarUtils.setAvatar(
                        holder.getView(R.id.item_select_friend_logo),
                        if (it.name.isNullOrEmpty()) it.userName else it.name,
                        item.avatar
                    )
                }
            }
            item is GroupMemberResp -> {
                holder.setText(R.id.item_select_friend_name, item.memberName)
                // The signed-in user cannot pick themselves from a member list; every other member
                // follows item.select.
                if (item.imUserId == WygUserManager.instance.imUserId) {
                    holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                        false
                    select.isEnabled = false
                    select.isChecked = false
                } else {
                    holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                        true
                    select.isEnabled = true
                    select.isChecked = item.select
                }

                holder.setVisible(R.id.item_select_friend_remark, isVisible = false)

                IMAvatarUtils.setAvatar(
                    holder.getView(R.id.item_select_friend_logo),
                    item.memberName,
                    item.memberAvatar
                )
            }
            item is SearchBeforeAddFriendResp -> {
                holder.setText(R.id.item_select_friend_name, item.userName)
                holder.setVisible(R.id.item_select_friend_remark, isVisible = false)
                // In SELECT mode, a lookup result acts as a pickable person. The add-friend icon
                // is hidden and existing group members are locked.
                if (organizationType == OrganizationType.SELECT) {
                    holder.setVisible(R.id.item_select_friend_add_friend_iv, isVisible = false)
                    if (item.isGroupMember.booleanOrFalse()) {
                        holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                            false
                        select.isEnabled = false
                        select.isChecked = false
                    } else {
                        holder.getView<ConstraintLayout>(R.id.item_select_friend_cl).isClickable =
                            true
                        select.isEnabled = true
                        select.isChecked = item.select
                    }
                } else {
                    // Outside SELECT the row offers adding instead. The icon shows only when
                    // isFriend is not set, and the checkbox state is not written.
                    holder.setVisible(
                        R.id.item_select_friend_add_friend_iv,
                        isVisible = !item.isFriend.booleanOrFalse()
                    )
                }

                IMAvatarUtils.setAvatar(
                    holder.getView(R.id.item_select_friend_logo),
                    item.userName,
                    item.avatar
                )
            }
        }
    }
}
