/*
 * Fills one colleague row of NewSearchForwardActivity's list from a ColleagueResultRecord. The row
 * shows an avatar, the name with the search keyword coloured, a nested list of tenant entries that
 * collapses to the first one, an expand icon and a select box. The view binding is looked up once
 * per holder and cached in bind.viewBinding, so later binds of the same holder skip the reflective
 * call. The expand state lives in the model's expand flag, which the next bind reads to choose
 * both the list and the icon. Ticking the box goes through onColleagueSelectClick, which passes
 * the record to the activity before reporting the click to the Sensors Data tracker.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.model.contact.entity.enum_.SelectType
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * The activity supplies the keyword, the select mode and the click target; the adapter is only
 * passed on to ExpandToggleClickListener.
 */
internal class ColleagueBinder(
    private val activity: NewSearchForwardActivity,
    private val adapter: BindingAdapter
) : (BindingViewHolder) -> Unit {
    override fun invoke(bind: BindingViewHolder) {
                    val model = bind.getModel<ColleagueResultRecord>()
                    // The binding's static bind method is looked up by its shrunk name
                    val binding =
                        bind.viewBinding as ImItemMyColleagueBinding?
                            ?: (ImItemMyColleagueBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, bind.itemView) as ImItemMyColleagueBinding)
                                .also { bind.viewBinding = it }

                    IMAvatarUtils.setAvatar(binding.logo, model.userName, model.avatar)
                    val nameStr = model.userName ?: ""
                    // Only the first occurrence is coloured. For example, name abcde with keyword
                    // cd gives index 2 and three spans: 0–2 dark, 2–4 im_2A59F2, and 4–5 dark. A
                    // keyword at index 0 leaves the first span empty.
                    if (NewSearchForwardActivity.getKeyword(activity).isNotEmpty() && nameStr.contains(NewSearchForwardActivity.getKeyword(activity))) {
                        val index = nameStr.indexOf(NewSearchForwardActivity.getKeyword(activity))
                        if (index != -1) {
                            val style = SpannableStringBuilder()
                            style.append(nameStr)
                                .apply {
                                    // SPAN_EXCLUSIVE_INCLUSIVE lets each span grow over text
                                    // inserted at its end.
                                    setSpan(
                                        ForegroundColorSpan(
                                            bind.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                                        ),
                                        0,
                                        index,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    setSpan(
                                        ForegroundColorSpan(bind.context.resources.getColor(R.color.im_2A59F2)),
                                        index,
                                        index + NewSearchForwardActivity.getKeyword(activity).length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    setSpan(
                                        ForegroundColorSpan(
                                            bind.context.resources.getColor(R.color.wyg_color_text_primary_dark)
                                        ),
                                        index + NewSearchForwardActivity.getKeyword(activity).length,
                                        nameStr.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                            binding.name.text = style
                        } else {
                            binding.name.text = nameStr
                        }
                    } else {
                        binding.name.text = nameStr
                    }

                    // The nested list is set up again on every bind, and clicks on its rows go to
                    // RemarkClickHandler.
                    binding.remarkList.linear().setup(NewSearchForwardActivity.RemarkClickHandler)
                    // A collapsed row shows only the first tenant entry, if any. A null list
                    // binds null.
                    binding.remarkList.models =
                        if (model.expand.booleanOrFalse) {
                            model.tenantEmployeeInfos
                        } else {
                            model.tenantEmployeeInfos?.take(1)
                        }
                    // icon_top marks an expanded row and icon_bottom2 a collapsed one.
                    binding.moreIcon.background = bind.context.resources.getDrawable(
                        if (model.expand.booleanOrFalse) {
                            R.mipmap.icon_top
                        } else {
                            R.mipmap.icon_bottom2
                        }
                    )
                    // With a single entry, take(1) already shows everything, so the toggle appears
                    // only when there are two or more entries.
                    binding.moreIcon.setVisibleOrGone(model.tenantEmployeeInfos?.size.intOrZero > 1)
                    // The listener receives the icon, the value 1000, the model, the adapter and
                    // the holder. Whatever it changes in model.expand takes effect when this
                    // method binds the row again.
                    binding.moreIcon.setOnClickListener(NewSearchForwardActivity.ExpandToggleClickListener(binding.moreIcon, 1000, model, adapter, bind))

            // The box is visible only when the activity's selectModule equals the ordinal of
            // SelectType.MULTIPLE. In every other mode it is gone but still bound.
            binding.selectBox.setVisibleOrGone(activity.selectModule == SelectType.MULTIPLE.ordinal)
            // The checked state is taken from model.select on each bind, so a reused holder shows
            // the current record's state and not the previous record's.
            binding.selectBox.isChecked = model.select
            binding.selectBox.setOnClickListener {
                onColleagueSelectClick(activity, model, it)
            }
    }
    companion object {
        /**
         * Hands the record to activity.onColleagueRecordClick first, then reports the view click
         * to SensorsDataAutoTrackHelper.
         */
        @SensorsDataInstrumented
        fun onColleagueSelectClick(
            activity: NewSearchForwardActivity,
            model: ColleagueResultRecord,
            view: View
        ) {
            activity.onColleagueRecordClick(model)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
