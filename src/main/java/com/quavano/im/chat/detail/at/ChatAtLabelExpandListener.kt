/*
 * Toggles a group member row in the @-mention chooser between showing all of its labels and only
 * the first labelPosition of them. Each accepted click flips resp.labelExpand, rotates the arrow
 * icon, swaps the nested list's models and refreshes its adapter. The list comes from labelList
 * when fragment.isOuter() is true and from postList otherwise. The throttle state lives in
 * ClickThrottle and is shared with any other caller of it.
 */
package com.quavano.im.chat.detail.at

import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.databinding.ImItemGroupMemberForAtBinding
import com.quavano.model.contact.entity.resp.GroupMemberResp
import throttle.ClickThrottle

class ChatAtLabelExpandListener(
    private val anchorView: View,
    private val throttleMillis: Long,
    private val resp: GroupMemberResp,
    private val itemBinding: ImItemGroupMemberForAtBinding,
    private val fragment: ChatAtChooseDialogFragment,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A click on a different view always goes through; repeated clicks on the same view are throttled.
        if (anchorView.hashCode() != ClickThrottle.lastViewHash()) {
            // Recording the hash and time before toggling starts the throttle window for the next
            // click on this view.
            ClickThrottle.saveLastViewHash(anchorView.hashCode())
            ClickThrottle.saveLastClickTime(System.currentTimeMillis())
            resp.labelExpand = !resp.labelExpand
            // The icon reads 0 degrees when collapsed and 180 degrees when expanded.
            itemBinding.imItemGroupMemberLabelIv.rotation = if (!resp.labelExpand) 0f else 180f
            when {
                // Collapsed shows a prefix: with 7 labels and labelPosition 3, only the first 3
                // are shown. subList throws if labelPosition is negative or larger than the list,
                // and a null list gives null models.
                !resp.labelExpand -> {
                    if (fragment.isOuter()) {
                        itemBinding.imItemGroupMemberLabelRv.models =
                            resp.labelList?.subList(
                                0,
                                resp.labelPosition
                            )
                    } else {
                        itemBinding.imItemGroupMemberLabelRv.models =
                            resp.postList?.subList(
                                0,
                                resp.labelPosition
                            )
                    }
                }

                // Expanded shows the whole list.
                fragment.isOuter() -> itemBinding.imItemGroupMemberLabelRv.models = resp.labelList
                else -> itemBinding.imItemGroupMemberLabelRv.models = resp.postList
            }
            // The models were replaced wholesale, so the adapter is told that its full data set
            // changed.
            itemBinding.imItemGroupMemberLabelRv.bindingAdapter.notifyDataSetChanged()
        } else {
            // The comparison is strict. With throttleMillis 500 and the last click at 1000, a
            // click at 1400 or 1500 is ignored and a click at 1501 is accepted.
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > throttleMillis) {
                ClickThrottle.saveLastClickTime(System.currentTimeMillis())
                resp.labelExpand = !resp.labelExpand
                itemBinding.imItemGroupMemberLabelIv.rotation = if (!resp.labelExpand) 0f else 180f
                when {
                    !resp.labelExpand -> {
                        if (fragment.isOuter()) {
                            itemBinding.imItemGroupMemberLabelRv.models =
                                resp.labelList?.subList(
                                    0,
                                    resp.labelPosition
                                )
                        } else {
                            itemBinding.imItemGroupMemberLabelRv.models =
                                resp.postList?.subList(
                                    0,
                                    resp.labelPosition
                                )
                        }
                    }

                    fragment.isOuter() -> itemBinding.imItemGroupMemberLabelRv.models = resp.labelList
                    else -> itemBinding.imItemGroupMemberLabelRv.models = resp.postList
                }
                itemBinding.imItemGroupMemberLabelRv.bindingAdapter.notifyDataSetChanged()
            }
        }
        // This runs for ignored clicks too, so every tap is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
