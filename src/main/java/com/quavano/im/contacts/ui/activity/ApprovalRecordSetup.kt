/*
 * Configures a list adapter that shows ApprovalResultRecord rows for NewSearchForwardActivity.
 * Each row gets an avatar, a name with the search keyword highlighted, and a nested list of
 * approval projects that shows only the first project until the row is expanded. The nested list
 * is set up with ApprovalProjectSetup. An expand icon, a multi-select checkbox and the row itself
 * are also bound. Both the checkbox and a tap on the row root send the record to
 * activity.toggleRecord. The activity's keyword and selectModule are read at bind time, so
 * changing them only shows on rows that are bound again.
 */
package com.quavano.im.contacts.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.model.contact.entity.enum_.SelectType
import com.quavano.model.contact.entity.resp.ApprovalResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

internal class ApprovalRecordSetup(
    private val activity: NewSearchForwardActivity,
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * Sends the checkbox click to activity.toggleRecord first, then reports the click to the
     * analytics auto-tracker with the view that was tapped.
     */
    @SensorsDataInstrumented
    private fun onRecordClick(approvalResultRecord: ApprovalResultRecord, view: View) {
        activity.toggleRecord(approvalResultRecord)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        bindingAdapter.addType<ApprovalResultRecord>(R.layout.im_item_my_colleague)
        bindingAdapter.onBind {
            val record = getModel<ApprovalResultRecord>()
            val itemBinding = getBinding<ImItemMyColleagueBinding>()
            itemBinding.apply {
                IMAvatarUtils.setAvatar(logo, record.userName, record.avatar)
                // A null userName becomes an empty string, which never contains a non-empty
                // keyword, so it falls through to plain text.
                val fullText = record.userName ?: ""
                // Highlight the search keyword inside the name
                if (activity.keyword.isNotEmpty() && fullText.contains(activity.keyword)) {
                    // indexOf finds only the first match. For example, the name "Li Wei Wei" with
                    // keyword "Wei" gives index 3, so 0..3 is dark, 3..6 is blue and 6..10 is
                    // dark; the second "Wei" stays dark.
                    val index = fullText.indexOf(activity.keyword)
                    if (index != -1) {
                        name.text = SpannableStringBuilder(fullText).apply {
                            this.setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                0,
                                index,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            this.setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                                index,
                                index + activity.keyword.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            this.setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                index + activity.keyword.length,
                                fullText.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    } else {
                        name.text = fullText
                    }
                } else {
                    name.text = fullText
                }
                remarkList.linear()
                    .setup(ApprovalProjectSetup)
                // When collapsed, only the first approval project is shown. For example, 3
                // projects show 1 while collapsed and 3 once expanded; a null list gives null
                // models.
                remarkList.models =
                    if (record.expand.booleanOrFalse) {
                        record.approvalProjectList
                    } else {
                        record.approvalProjectList?.take(1)
                    }

                // The icon's drawable follows the expand flag.
                moreIcon.background = context.resources.getDrawable(
                    if (record.expand.booleanOrFalse) {
                        R.mipmap.icon_top
                    } else {
                        R.mipmap.icon_bottom2
                    }
                )
                // The icon appears only with two or more projects, because a single project is
                // already fully shown; a null list counts as 0.
                moreIcon.setVisibleOrGone(record.approvalProjectList?.size.intOrZero > 1)
                // A new listener is attached on every bind and gets a 1000 ms delay, the record,
                // the adapter and this row's holder.
                moreIcon.setOnClickListener(
                    ApprovalClickListener(
                        moreIcon,
                        1000L,
                        record,
                        bindingAdapter,
                        this@onBind
                    )
                )
                // The checkbox is shown only when selectModule equals the ordinal of
                // SelectType.MULTIPLE; a null selectModule hides it.
                if(activity.selectModule!=null&&activity.selectModule==SelectType.MULTIPLE.ordinal){
                    selectBox.setVisibleOrGone(true)
                }else{
                    selectBox.setVisibleOrGone(false)
                }
                // The checked state is reset from record.select on every bind, so the box shows
                // the model state rather than the checkbox's own toggle.
                selectBox.isChecked = record.select
                selectBox.setOnClickListener {
                    onRecordClick(record, it)
                }

            }
        }
        // A tap on the row root also toggles the record, but unlike the checkbox path it makes no
        // analytics tracking call.
        bindingAdapter.onClick(R.id.root) {
            activity.toggleRecord(getModel())
        }
    }

}
