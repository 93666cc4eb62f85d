/*
 * Sets up a RecyclerView adapter that shows FlexStaffResultRecord rows on the forward search
 * screen. It reads the search keyword, the selection mode and the toggle action from the owning
 * activity. Each row shows an avatar and a name with the keyword colored. It also shows a nested
 * project list, cut to its first entry until the row is expanded, and a checkbox that appears only
 * in multiple-selection mode. Tapping the row or its checkbox calls the activity's toggleRecord,
 * while the expand icon flips the model's expand flag and rebinds that row.
 */
package com.quavano.im.contacts.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.model.contact.entity.enum_.SelectType
import com.quavano.model.contact.entity.resp.FlexStaffResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.onClick
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * Works as the function passed to BRV's setup, so invoke gets that list's adapter and
 * RecyclerView.
 */
internal class ForwardRecordSetup(private val activity: NewSearchForwardActivity) : ((BindingAdapter, RecyclerView) -> Unit) {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<FlexStaffResultRecord>(R.layout.im_item_my_colleague)
        adapter.onBind {
            val model = getModel<FlexStaffResultRecord>()

            val vd = getBinding<ImItemMyColleagueBinding>()

            IMAvatarUtils.setAvatar(vd.logo, model.userName, model.avatar)
            val contactName = model.userName.orEmpty()
            // Only the first match is colored. For example, "Zhang Wei" with keyword "Wei" gives
            // start 6: characters 0 to 6 stay dark, 6 to 9 turn blue, and the last span, 9 to 9,
            // is empty.
            if (activity.keyword.isNotEmpty() && contactName.contains(activity.keyword)) {
                val start = contactName.indexOf(activity.keyword)
                if (start != -1) {
                    val matcherSpannableStringBuilder = SpannableStringBuilder()
                    matcherSpannableStringBuilder.append(contactName)
                    matcherSpannableStringBuilder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        0,
                        start,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    matcherSpannableStringBuilder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                        start,
                        start + activity.keyword.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    matcherSpannableStringBuilder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        start + activity.keyword.length,
                        contactName.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    vd.name.text = matcherSpannableStringBuilder
                } else {
                    vd.name.text = contactName
                }
            } else {
                vd.name.text = contactName
            }

            // The nested list is set up again and its models replaced on every bind, so a recycled
            // row never keeps the previous record's projects.
            vd.remarkList.linear().setup(FlexStaffProjectSetup)
            // When collapsed, minOf(1, size) keeps an empty list empty and cuts a three-project
            // list to one. A null list passes null through.
            vd.remarkList.models =
                if (model.expand.booleanOrFalse) model.flexStaffProjectList else model.flexStaffProjectList?.let {
                    it.subList(0, minOf(1, it.size))
                }
            vd.moreIcon.background = context.resources.getDrawable(
                if (model.expand.booleanOrFalse) R.mipmap.icon_top else R.mipmap.icon_bottom2
            )
            // A null project list counts as size zero, so the icon shows only when there are at
            // least two projects.
            vd.moreIcon.setVisibleOrGone(model.flexStaffProjectList?.size.intOrZero > 1)
            vd.moreIcon.onClick(1_000) {
                // Toggle between the first project and the full project list
                model.expand = !model.expand
                // Rebinding this position runs onBind again, which picks the visible projects and
                // the icon image from the new expand value.
                adapter.notifyItemChanged(modelPosition)
            }
            vd.selectBox.setVisibleOrGone(activity.selectModule == SelectType.MULTIPLE.ordinal)
            vd.selectBox.isChecked = model.select
            vd.selectBox.setOnClickListener {
                activity.toggleRecord(model)
            }
        }
        // A tap on the row root calls the same toggleRecord as the checkbox, whatever the
        // selection mode.
        adapter.onClick(R.id.root) {
            val model = getModel<FlexStaffResultRecord>()
            activity.toggleRecord(model)
        }
    }
}
