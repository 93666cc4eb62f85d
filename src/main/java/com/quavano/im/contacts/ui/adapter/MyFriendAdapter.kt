/*
 * Binds two row kinds into one friend-list layout: MyFriendResp contacts under letter headers, and
 * MobileFriendResp phone contacts with a registration badge and add, added or invite button. Each
 * kind first hides what the other shows, since holders are recycled between them. Afterwards, type
 * and selectModule decide whether the selection checkbox appears. Add, select, row and invite taps
 * go to the child click listener registered in init.
 */
package com.quavano.im.contacts.ui.adapter

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.model.contact.entity.enum_.FriendType
import com.quavano.model.contact.entity.resp.MobileFriendResp
import com.quavano.model.contact.entity.resp.MyFriendResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

/**
 * convert reads type on every bind, so changing it reaches rows only as they are next bound.
 */
class MyFriendAdapter<T>(var type: FriendType, val selectModule: Int,
                         var showLetter: Boolean = true) : BaseQuickAdapter<T, BaseViewHolder>(
    R.layout.im_item_my_friend
) {

    init {

        addChildClickViewIds(R.id.item_my_friend_add_iv)
        addChildClickViewIds(R.id.item_my_friend_select_bt)
        addChildClickViewIds(R.id.item_my_friend_cl)
        addChildClickViewIds(R.id.item_my_friend_invite_iv)

    }

    /**
     * Returns the position of the first item whose uppercased pinyin starts with firstLetter,
     * scanning from position 0, or -1 if none does. Each item it reaches is cast to MyFriendResp.
     * Example: pinyin "an", "bo", "bei" with 'B' gives 1.
     */
    fun findPositionByLetter(firstLetter: Char): Int {

        val count = itemCount

        for (i in 0..<count) {

            val item = getItem(i)

            val pinyin = (item as MyFriendResp).pinyin.uppercase()

            if (pinyin[0] == firstLetter) {

                return i

            }

        }

        return -1

    }

    override fun convert(holder: BaseViewHolder, item: T) {

        val view = holder.getView<CheckBox>(R.id.item_my_friend_select_bt)
        val addBt = holder.getView<Button>(R.id.item_my_friend_add_iv)
        val registerTV = holder.getView<TextView>(R.id.item_my_friend_register)
        val phoneTV = holder.getView<TextView>(R.id.item_my_friend_phone)
        val haveAddIvTv = holder.getView<Button>(R.id.item_my_friend_have_add_iv)
        val inviteIv = holder.getView<Button>(R.id.item_my_friend_invite_iv)
        val line = holder.getView<View>(R.id.item_my_friend_line)

        if (item is MyFriendResp) {

            // Hide the views only phone-contact rows use, since this holder may last have shown
            // one.
            inviteIv.setGone()
            phoneTV.setGone()
            haveAddIvTv.setGone()
            registerTV.setGone()
            addBt.setGone()
            line.setGone()

            IMAvatarUtils.setAvatar(
                holder.getView(R.id.item_my_friend_logo), item.userName, item.avatar
            )
            holder.setText(R.id.item_my_friend_name, item.userName)
            holder.setText(R.id.item_my_friend_remark, item.tenantName)

            // With pinyin "an", "bo", "bei", this is 1 for both "bo" and "bei", so only "bo" gets
            // the header; this relies on equal initials sitting next to each other.
            val firstChar = findPositionByLetter(item.pinyin.uppercase()[0])

            val letterTV = holder.getView<TextView>(R.id.item_my_friend_letter)

            // The letter header is shown only on the first item of its letter group
            if (firstChar == getItemPosition(item)) {

                letterTV.setVisible()
                holder.setText(R.id.item_my_friend_letter, item.pinyin.uppercase())

            } else {

                letterTV.setGone()

            }

            view.isChecked = item.select

        } else if (item is MobileFriendResp) {

            line.setGone()
            holder.getView<TextView>(R.id.item_my_friend_letter).setGone()
            registerTV.setVisible()
            phoneTV.setVisible()

            phoneTV.text = item.phone.toString()

            // Registered contacts get a green badge, others a yellow one; text, colour and
            // background are all set so no state from a recycled row is left.
            if (item.isRegistered.booleanOrFalse()) {
                registerTV.text = "已注册"
                registerTV.setTextColor(context.resources.getColor(R.color.im_4DAA6C))
                registerTV.background =
                    context.resources.getDrawable(R.drawable.im_bg_radius_stroke_green2_4)
            } else {
                registerTV.text = "未注册"
                registerTV.setTextColor(context.resources.getColor(R.color.im_FFA338))
                registerTV.background =
                    context.resources.getDrawable(R.drawable.im_bg_radius_stroke_yellow_4)
            }

            // Exactly one of add, added and invite is visible. For example, isRegistered true and
            // isFriend false shows add and hides the other two, while isRegistered false shows
            // only invite.
            addBt.visibility = if (item.isRegistered.booleanOrFalse() && !item.isFriend
                    .booleanOrFalse()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            haveAddIvTv.visibility = if (item.isRegistered.booleanOrFalse() && item.isFriend
                    .booleanOrFalse()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            inviteIv.visibility = if (item.isRegistered.booleanOrFalse()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            IMAvatarUtils.setAvatar(
                holder.getView(R.id.item_my_friend_logo), item.userName, item.avatar
            )
            holder.setText(R.id.item_my_friend_name, item.userName)
            holder.setText(R.id.item_my_friend_remark, item.tenantName)

        }

        // Runs after either item branch and decides only the checkbox: selection flows show it,
        // while MOBILE and COMMON hide it.
        when (type) {

            FriendType.FORWARD, FriendType.SELECT, FriendType.AT, FriendType.CREATE -> {

                // FORWARD with selectModule 0 hides the checkbox; FORWARD with selectModule 1, or
                // SELECT with 0, shows it.
                if (selectModule == 0 && type == FriendType.FORWARD) {
                    view.setGone()
                } else {
                    view.setVisible()
                }

            }

            FriendType.MOBILE, FriendType.COMMON -> view.setGone()

        }

    }

}
