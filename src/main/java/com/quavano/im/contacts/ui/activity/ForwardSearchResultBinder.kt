/*
 * Fills one row of the forward search list for NewSearchForwardActivity. The type of the bound
 * model picks the branch: friend, colleague, flexible staff, approval person or group, and each
 * branch reads its own binding and fields. Every branch shows a name with the first case-sensitive
 * match of the activity's keyword in blue, keeps the checkbox in step with the record's select
 * flag, and sends checkbox clicks to activity.onRecordClick. The colleague, flexible-staff and
 * approval branches also fill a nested list, which shows only its first entry unless the record is
 * expanded.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemGroupNewBinding
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.im.databinding.ImItemSelectFriendNewBinding
import com.quavano.model.contact.entity.enum_.SelectType
import com.quavano.model.contact.entity.resp.ApprovalResultRecord
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import com.quavano.model.contact.entity.resp.FlexStaffResultRecord
import com.quavano.model.contact.entity.resp.FriendResultRecord
import com.quavano.model.contact.entity.resp.GroupResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.TagStyler

/**
 * Binds one search result row; the layout depends on the record type and the
 * search keyword is highlighted inside the shown name.
 */
internal class ForwardSearchResultBinder(
    private val activity: NewSearchForwardActivity,
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    /**
     * Runs on every bind. Holders are recycled, so each branch sets text, check state, visibility
     * and listeners on each call instead of relying on earlier state.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // A record whose type is not listed below matches no branch, and the recycled views keep
        // what they last showed.
        val data = holder.getModel<Any>()
        Log.e(activity.className, "initView: $data")
        when (data) {
            is FriendResultRecord -> {
                // The binding type must match the layout the adapter inflated for
                // FriendResultRecord. In this layout d is the name, b the tenant line and f the
                // checkbox.
                val binding = holder.getBinding<ImItemSelectFriendNewBinding>()
                IMAvatarUtils.setAvatar(binding.c, data.userName, data.avatar)
                val userName = data.userName.orEmpty()
                // Highlighting needs a non-empty keyword that the name contains; contains is
                // case-sensitive here. An empty keyword or no match shows the plain name.
                if (activity.keyword.isNotEmpty() && userName.contains(activity.keyword)) {
                    val index = userName.indexOf(activity.keyword)
                    if (index != -1) {
                        // Three spans cover the whole name: dark before the match, blue on the
                        // match, dark after it. For the name abcde and the keyword cd, indexOf
                        // gives 2, so the spans are 0–2, 2–4 and 4–5. Only the first occurrence is
                        // coloured, and a match at the end leaves the last span empty.
                        val spannableString = SpannableStringBuilder().apply {
                            append(userName)
                            // SPAN_EXCLUSIVE_INCLUSIVE gives text inserted at a span's end that
                            // span's colour.
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                0,
                                index,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                                index,
                                index + activity.keyword.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                index + activity.keyword.length,
                                userName.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                        }
                        // The builder goes to the TextView as a CharSequence, so the colour spans
                        // show.
                        binding.d.text = spannableString
                    } else {
                        binding.d.text = userName
                    }
                } else {
                    binding.d.text = userName
                }
                binding.b.text = data.tenantName.toString()
                // The check state comes from the record on each bind, because a recycled checkbox
                // keeps the state of the row it last showed.
                binding.f.isChecked = data.select
                // The checkbox is shown only when the activity's selectModule equals the ordinal
                // of SelectType.MULTIPLE; in any other mode it is gone, not just invisible.
                binding.f.setVisibleOrGone(activity.selectModule == SelectType.MULTIPLE.ordinal)
                // A checkbox click hands the record to the activity, and this row never changes
                // data.select itself; the click is then reported to the Sensors autotrack helper.
                binding.f.setOnClickListener {
                    activity.onRecordClick(data)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }

            is ColleagueResultRecord -> {
                // Colleagues use ImItemMyColleagueBinding: b is the avatar, d the name, e the
                // nested list of tenant entries, c the expand toggle and f the checkbox. The
                // flexible-staff and approval branches reuse this layout.
                val binding = holder.getBinding<ImItemMyColleagueBinding>()
                Log.e(activity.className, "initView: $data---${data.userName}")
                IMAvatarUtils.setAvatar(binding.b, data.userName, data.avatar)
                val userName = data.userName.orEmpty()
                // Same keyword highlight as the friend branch, applied to the colleague's name.
                if (activity.keyword.isNotEmpty() && userName.contains(activity.keyword)) {
                    val index = userName.indexOf(activity.keyword)
                    if (index != -1) {
                        val spannableString = SpannableStringBuilder().apply {
                            append(userName)
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                0,
                                index,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                                index,
                                index + activity.keyword.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                index + activity.keyword.length,
                                userName.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                        }
                        binding.d.text = spannableString
                    } else {
                        binding.d.text = userName
                    }
                } else {
                    binding.d.text = userName
                }

                // This runs on every bind, so the nested list gets a new linear layout manager and
                // a new adapter each time. ColleagueRemarkSetup configures that nested adapter.
                binding.e.linear().setup(ColleagueRemarkSetup)
                // Collapsed rows only show the first entry
                binding.e.models = if (data.expand.booleanOrFalse) data.tenantEmployeeInfos else data.tenantEmployeeInfos?.take(1)
                // The toggle icon follows the same expand flag that trims the list: icon_top when
                // expanded, icon_bottom2 when collapsed. A null flag counts as collapsed through
                // booleanOrFalse.
                binding.c.background =
                    holder.context.resources.getDrawable(
                        if (data.expand.booleanOrFalse) {
                            R.mipmap.icon_top
                        } else {
                            R.mipmap.icon_bottom2
                        },
                    )
                // The toggle appears only with two or more entries; a null list counts as 0
                // through intOrZero. Example: three entries, collapsed, show one nested row and
                // the toggle.
                binding.c.setVisibleOrGone(data.tenantEmployeeInfos?.size.intOrZero > 1)
                // A new listener is set on every bind, so it holds the record, adapter and holder
                // now bound to this row, and gets 1000 ms as its interval.
                binding.c.setOnClickListener(
                    ColleagueRecordClickListener(
                        binding.c,
                        1000L,
                        model = data,
                        adapter = adapter,
                        holder = holder,
                    ),
                )
                // Checkbox handling matches the friend branch: shown only in multiple-select mode,
                // checked from data.select, with clicks forwarded to the activity and tracked.
                binding.f.setVisibleOrGone(activity.selectModule == SelectType.MULTIPLE.ordinal)
                binding.f.isChecked = data.select
                binding.f.setOnClickListener {
                    activity.onRecordClick(data)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            is FlexStaffResultRecord -> {
                // Flexible-staff rows use the colleague layout; only the nested list's source and
                // its setup differ.
                val binding = holder.getBinding<ImItemMyColleagueBinding>()
                Log.e(activity.className, "initView: $data---${data.userName}")

                IMAvatarUtils.setAvatar(binding.b, data.userName, data.avatar)
                val userName = data.userName.orEmpty()
                // Same name highlight as in the branches above.
                if (activity.keyword.isNotEmpty() && userName.contains(activity.keyword)) {
                    val index = userName.indexOf(activity.keyword)
                    if (index != -1) {
                        val spannableString = SpannableStringBuilder().apply {
                            append(userName)
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                0,
                                index,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                                index,
                                index + activity.keyword.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                index + activity.keyword.length,
                                userName.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                        }
                        binding.d.text = spannableString
                    } else {
                        binding.d.text = userName
                    }
                } else {
                    binding.d.text = userName
                }

                // The nested list shows flexStaffProjectList entries, configured by
                // FlexStaffRemarkSetup and rebuilt on each bind.
                binding.e.linear().setup(FlexStaffRemarkSetup)
                // Collapsed rows only show the first entry
                binding.e.models = if (data.expand.booleanOrFalse) data.flexStaffProjectList else data.flexStaffProjectList?.take(1)
                binding.c.background =
                    holder.context.resources.getDrawable(
                        if (data.expand.booleanOrFalse) {
                            R.mipmap.icon_top
                        } else {
                            R.mipmap.icon_bottom2
                        },
                    )
                // The toggle shows only when flexStaffProjectList has more than one entry; a null
                // list hides it.
                binding.c.setVisibleOrGone(data.flexStaffProjectList?.size.intOrZero > 1)
                // Built again on each bind with this record, the adapter and the holder, like the
                // colleague toggle.
                binding.c.setOnClickListener(
                    FlexStaffRecordClickListener(
                        binding.c,
                        1000L,
                        model = data,
                        adapter = adapter,
                        holder = holder,
                    ),
                )
                binding.f.setVisibleOrGone(activity.selectModule == SelectType.MULTIPLE.ordinal)
                binding.f.isChecked = data.select
                binding.f.setOnClickListener {
                    activity.onRecordClick(data)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            is ApprovalResultRecord -> {
                // Approval rows follow the flexible-staff shape, using approvalProjectList and
                // ApprovalRemarkSetup.
                val binding = holder.getBinding<ImItemMyColleagueBinding>()
                Log.e(activity.className, "initView: $data---${data.userName}")

                IMAvatarUtils.setAvatar(binding.b, data.userName, data.avatar)
                val userName = data.userName.orEmpty()
                if (activity.keyword.isNotEmpty() && userName.contains(activity.keyword)) {
                    val index = userName.indexOf(activity.keyword)
                    if (index != -1) {
                        val spannableString = SpannableStringBuilder().apply {
                            append(userName)
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                0,
                                index,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                                index,
                                index + activity.keyword.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                index + activity.keyword.length,
                                userName.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                        }
                        binding.d.text = spannableString
                    } else {
                        binding.d.text = userName
                    }
                } else {
                    binding.d.text = userName
                }
                // Collapsed shows the first approvalProjectList entry and expanded shows them all;
                // a null list gives the nested list null models.
                binding.e.linear().setup(ApprovalRemarkSetup)
                // Collapsed rows only show the first entry
                binding.e.models = if (data.expand.booleanOrFalse) data.approvalProjectList else data.approvalProjectList?.take(1)
                binding.c.background =
                    holder.context.resources.getDrawable(
                        if (data.expand.booleanOrFalse) {
                            R.mipmap.icon_top
                        } else {
                            R.mipmap.icon_bottom2
                        },
                    )

                // The toggle shows only when approvalProjectList has two or more entries.
                binding.c.setVisibleOrGone(data.approvalProjectList?.size.intOrZero > 1)
                binding.c.setOnClickListener(
                    ApprovalRecordClickListener(
                        binding.c,
                        1000L,
                        model = data,
                        adapter = adapter,
                        holder = holder,
                    ),
                )
                // Same checkbox rule as the other branches: multiple-select mode only, state from
                // data.select.
                binding.f.setVisibleOrGone(activity.selectModule == SelectType.MULTIPLE.ordinal)
                binding.f.isChecked = data.select
                binding.f.setOnClickListener {
                    activity.onRecordClick(data)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            is GroupResultRecord -> {
                // Groups use ImItemGroupNewBinding, where c is the name, d the checkbox, e the
                // member count and g the group-type tag, so the view names differ from the people
                // layouts.
                val binding = holder.getBinding<ImItemGroupNewBinding>()
                Log.e(activity.className, "initView: $data---${data.name}")
                // A null or empty name falls back to the fixed label 群聊 for both the avatar and
                // the title, so the keyword is matched against that label too.
                IMAvatarUtils.setAvatar(
                    binding.b,
                    if (data.name.isNullOrEmpty()) "群聊" else data.name.toString(),
                    data.avatarUrl,
                )
                val groupName = if (data.name.isNullOrEmpty()) "群聊" else data.name.toString()
                // Same highlight as for people, run on groupName and written to c.
                if (activity.keyword.isNotEmpty() && groupName.contains(activity.keyword)) {
                    val index = groupName.indexOf(activity.keyword)
                    if (index != -1) {
                        val spannableString = SpannableStringBuilder().apply {
                            append(groupName)
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                0,
                                index,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                                index,
                                index + activity.keyword.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                            setSpan(
                                ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                index + activity.keyword.length,
                                groupName.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                            )
                        }
                        binding.c.text = spannableString
                    } else {
                        binding.c.text = groupName
                    }
                } else {
                    binding.c.text = groupName
                }
                binding.d.isChecked = data.select
                binding.d.setVisibleOrGone(activity.selectModule == SelectType.MULTIPLE.ordinal)
                // The tag view g is left to TagStyler, which gets the record's groupType.
                TagStyler.styleGroupTypeTag(binding.g, data.groupType)
                // The count reads as the total followed by 人; for example, a total of 12 gives
                // 12人. The view e is gone when total is null, so that text is not seen then.
                binding.e.text = "${data.total}人"
                binding.e.setVisibleOrGone(data.total != null)
                // Checkbox clicks reach activity.onRecordClick and are tracked, as in the other
                // branches.
                binding.d.setOnClickListener {
                    activity.onRecordClick(data)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }
}
