/*
 * Configures the search-results list that shows other contacts: each OtherContactsResultRecord is
 * bound into a friend row layout. Binding loads the avatar, colours the user name so that the
 * first match of the activity's current keyword stands out, and fills a nested horizontal list of
 * labels and the tenant name. Clicking a row's root hands that row's record back to the activity
 * to open the contact's details. The keyword is read from the activity at bind time, so rows show
 * a new keyword only after they are bound again.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyFriendNewBinding
import com.quavano.model.contact.entity.resp.OtherContactsResultRecord
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * As a (BindingAdapter, RecyclerView) -> Unit, an instance can be passed wherever the adapter's
 * setup block is expected, and it keeps the activity for keyword lookups and click handling.
 */
class OtherContactsSetup(val activity: SearchContactsNewActivity) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        with(adapter) {
            addType<OtherContactsResultRecord>(R.layout.im_item_my_friend_new)
            onBind {
                val searchRecord = getModel<OtherContactsResultRecord>()
                // The binding is created reflectively once and cached on the holder
                val viewBinding = viewBinding as ImItemMyFriendNewBinding?
                    ?: (ImItemMyFriendNewBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, itemView) as ImItemMyFriendNewBinding).also {
                        viewBinding = it
                    }
                val logoView = viewBinding.itemMyFriendLogo
                val userName = searchRecord.userResp?.userName
                IMAvatarUtils.setAvatar(logoView, userName, searchRecord.userResp?.avatar)
                // A missing user or name gives an empty string, which the non-empty keyword check
                // then sends to the plain-text branch.
                var contactNickNameStr = searchRecord.userResp?.userName ?: ""
                //搜索的关键字匹配
                contactNickNameStr.let { text: String ->
                    run {
                        val keyword = activity.keyword
                        // For the name "Zhang Wei" and keyword "Wei", indexOf gives 6, so the
                        // spans are 0–6 dark, 6–9 highlighted and 9–9 dark. Only the first
                        // occurrence is coloured.
                        if (keyword.isNotEmpty() && contactNickNameStr.contains(keyword)) {
                            val startHighlight: Int = text.indexOf(keyword)
                            if (startHighlight != -1) {
                                val spannableString = SpannableStringBuilder()
                                spannableString.append(contactNickNameStr)
                                // 关键字前部分
                                val endBeforeKeyword = startHighlight
                                // When the keyword starts the name, endBeforeKeyword is 0 and this
                                // span is empty.
                                spannableString.setSpan(
                                    ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                    0,
                                    endBeforeKeyword,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                // 高亮关键字

                                val endIndex = startHighlight + keyword.length
                                spannableString.setSpan(
                                    ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                                    startHighlight,
                                    endIndex,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                // 关键字后部分
                                spannableString.setSpan(
                                    ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                    endIndex,
                                    text.length,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                viewBinding.itemMyFriendName.setText(spannableString)
                            } else {
                                viewBinding.itemMyFriendName.setText(contactNickNameStr)
                            }

                        } else {
                            viewBinding.itemMyFriendName.setText(contactNickNameStr)
                        }
                    }
                }


                // Each bind sets up the layout manager and the adapter on the nested label list
                // again before its models are assigned.
                viewBinding.itemMyFriendRemarkRv.linear(RecyclerView.HORIZONTAL)
                    .setup(LabelTextSetup)
                viewBinding.itemMyFriendRemarkRv.models = searchRecord.labelList
                // The label list is shown only when it has at least one entry. A null list gives a
                // null size, which goes through intOrZero before the comparison.
                viewBinding.itemMyFriendRemarkRv.setVisibleOrGone(searchRecord.labelList?.size.intOrZero() > 0)
                viewBinding.itemMyFriendTenant.setText(searchRecord.userResp?.tenantName.toString())

            }
            // getModel here resolves to the clicked row's own record, so the activity receives the
            // contact that was tapped.
            onClick(R.id.root) { item ->
                activity.openOtherContactInfo(
                    getModel<OtherContactsResultRecord>()
                )
            }
        }

    }

}
