/*
 * Throttled toggle for the fragment's multi-select mode; each passing tap flips the mode, updates
 * the button text, limit and member list, then shows or hides the bottom bar and redraws the list.
 */
package com.quavano.im.chat.detail.at

import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.quavano.im.databinding.ImDialogFragmentChooseAtUserBinding
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle

internal class MultiSelectToggleClickListener(
    private val anchor: View,
    private val interval: Long,
    private val fragment: ChatAtChooseDialogFragment,
    private val binding: ImDialogFragmentChooseAtUserBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Entering multi-select sets selectLimit to 20 and removes the first member whose imUserId
        // is ALL; leaving sets it to 23 and puts that entry back at index 0, labelled with
        // fragment.total, unless one already exists.
        fun toggleMultiSelect(fragment: ChatAtChooseDialogFragment) {
            fragment.isMultiSelect = !fragment.isMultiSelect
            fragment.binding.moreSelectMember.text = if (fragment.isMultiSelect) "取消多选" else "多选"
            if (fragment.isMultiSelect) {
                fragment.selectLimit = 20
                val allMember = fragment.members.firstOrNull { it.imUserId == "ALL" }
                allMember?.let { fragment.members.remove(it) }
            } else {
                fragment.selectLimit = 23
                if (fragment.members.firstOrNull { it.imUserId == "ALL" } == null)
                    fragment.members.add(0, GroupMemberResp(memberName = "所有人(${fragment.total})", imUserId = "ALL"))
            }
        }

        when {
            anchor.hashCode() != ClickThrottle.lastHash -> {
                ClickThrottle.lastHash = anchor.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                toggleMultiSelect(fragment)
            }

            System.currentTimeMillis() - ClickThrottle.lastTime > interval -> {
                ClickThrottle.lastTime = System.currentTimeMillis()
                toggleMultiSelect(fragment)
            }

            else -> return
        }
        // Runs only for passing taps, since the throttled branch returns early;
        // notifyDataSetChanged makes the rows redraw after members changed.
        fragment.binding.llChooseMemberBottom.setVisibleOrGone(fragment.isMultiSelect)
        binding.rvAtList.bindingAdapter.notifyDataSetChanged()
    }
}
