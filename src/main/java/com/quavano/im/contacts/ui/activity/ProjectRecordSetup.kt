/*
 * Sets up a BindingAdapter to list ApprovalMemberResultRecord rows on the contact search screen.
 * Each row shows an avatar, the user name with the activity's current keyword highlighted, the
 * first project's name and that project's labels in a nested horizontal list. The keyword is read
 * at bind time, so rows must be rebound to reflect a new keyword. Taps on the "more" view or the
 * row root hand the record back to the activity.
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
import com.quavano.im.databinding.ImItemContactProjectBinding
import com.quavano.model.contact.entity.resp.ApprovalMemberResultRecord
import com.quavano.view.kotlinextension.setVisibleOrGone

private class ProjectRecordSetup(private val activity: SearchContactsNewActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<ApprovalMemberResultRecord>(R.layout.im_item_contact_project)

        adapter.onBind {
            val model = getModel<ApprovalMemberResultRecord>()
            val binding = getBinding<ImItemContactProjectBinding>()
            IMAvatarUtils.setAvatar(
                binding.imItemContactProjectLogo,
                model.userName,
                model.avatar
            )
            binding.projectIcon.background = context.resources.getDrawable(R.mipmap.icon_project_new)
            val content = model.userName ?: ""
            // Only the first occurrence is coloured. For example, with "Zhang Wei" and keyword
            // "Wei", index is 6, giving dark 0–6, blue 6–9 and an empty dark span 9–9.
            if (activity.keyword.isNotEmpty() && content.contains(activity.keyword))   {
                val index = content.indexOf(activity.keyword)
                if (index != -1) {
                    val spannableBuilder = SpannableStringBuilder()
                    spannableBuilder.append(content)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        0, index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                        index, index + activity.keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        index + activity.keyword.length, content.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                    binding.userNameText.text = spannableBuilder
                } else {
                    binding.userNameText.text = content
                }
            } else {
                binding.userNameText.text = content
            }
            // Falling back to an empty string clears text left over from a recycled row.
            binding.projectNameText.text = model.approvalProjectList?.firstOrNull()?.projectName ?: ""

            // The view is hidden only when projectQuantity is exactly 1, so a null or zero count
            // still shows it.
            binding.imItemContactProjectMoreTv.setVisibleOrGone(model.projectQuantity != 1)
            binding.imItemContactProjectMoreTv.throttleClick {
                (activity as SearchContactsNewActivity).viewModel.tempStoreProjectList = model.approvalProjectList ?: return@throttleClick
                activity.forwardProjectListActivity(model)
            }
            val rvTab = binding.imItemContactProjectRemarkRv
            // The nested list is set up again on every bind of the row.
            rvTab.linear(RecyclerView.HORIZONTAL)
                .setup(
                    RemarkRecyclerSetup
                )
            // Only the first project's labels are shown. An empty list replaces labels from a
            // recycled row.
            rvTab.models = model.approvalProjectList?.firstOrNull()?.labelList ?: arrayListOf()
        }
        // The handler is registered once for all rows and resolves the model of the tapped row.
        adapter.onClick(R.id.root) {
            val model = this.getModel<ApprovalMemberResultRecord>()
            activity.forwardApprovalMemberClick(model)
        }
    }
}
