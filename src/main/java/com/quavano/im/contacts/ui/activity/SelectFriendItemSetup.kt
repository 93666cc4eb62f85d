/*
 * Configures a BRV binding adapter for group-user search results, binding each
 * GroupUserResultRecord row with an avatar, a name whose keyword match is colored, a horizontal
 * label list and a collapsible list of group names. The activity supplies the current keyword and
 * receives row taps through openGroupUserInfo. Expansion state lives on the record's own expand
 * field, and toggling it makes the adapter rebind that row.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemSelectFriendNew2Binding
import com.quavano.model.contact.entity.resp.GroupUserResultRecord
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.clickWithTrigger
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

class SelectFriendItemSetup(
    val activity: SearchContactsNewActivity,
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * Registers the row type, its bind logic and its root click on the given adapter, so it must
     * run once, when the list is set up.
     */
    override fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
        with(adapter) {

            addType<GroupUserResultRecord>(R.layout.im_item_select_friend_new2)

            onBind {
                val item = getModel<GroupUserResultRecord>()
                val binding = getBinding<ImItemSelectFriendNew2Binding>()
                IMAvatarUtils.setAvatar(binding.logo, item.userResp?.userName, item.userResp?.avatar)

                val userName = item.userResp?.userName.orEmpty()
                // 高亮显示与搜索关键字匹配的部分
                if (activity.keyword.isNotEmpty() && userName.contains(activity.keyword)) {
                    // Only the first occurrence is highlighted; for example, name "Alice Wong" and
                    // keyword "Wong" give index 6 and length 4, so the spans cover [0,6) dark,
                    // [6,10) blue and an empty [10,10) dark.
                    val index = userName.indexOf(activity.keyword)
                    if (index != -1) {
                        binding.name.text = SpannableStringBuilder().apply {
                            append(userName)
                            val length = activity.keyword.length
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                0,
                                index,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                                index,
                                index + length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                index + length,
                                userName.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    } else
                        binding.name.text = userName
                } else {
                    binding.name.text = userName
                }
                // The nested label adapter is set up again on every bind, and the label row is
                // hidden when labelList is null or empty, because intOrZero turns a null size into
                // 0.
                binding.labelRv.linear(RecyclerView.HORIZONTAL).setup(LabelTextSetup)
                binding.labelRv.models = item.labelList
                binding.labelRv.setVisibleOrGone(item.labelList?.size.intOrZero() > 0)

                binding.groupRv.linear().setup {
                    addType<String>(R.layout.im_item_colleague_company)
                    onBind(ColleagueCompanyBinder)
                    // The handler captures the record bound here, so a tap on any group row refers
                    // to this outer item.
                    onClick(R.id.root, GroupUserClickHandler(activity, item))
                }
                // 未展开时只显示第一个分组
                binding.groupRv.models =
                    if (!item.expand.booleanOrFalse() && item.groupNameList?.isNotEmpty().booleanOrFalse()) item.groupNameList?.subList(
                        0,
                        1
                    ) else item.groupNameList
                // Collapsed rows show only the first group, so ["A","B","C"] shows ["A"] until
                // expanded, and the icon reflects which state is shown.
                binding.moreIcon.background =
                    if (item.expand.booleanOrFalse()) context.resources.getDrawable(R.mipmap.icon_top) else
                        context.resources.getDrawable(R.mipmap.icon_bottom2)
                // The toggle appears only with two or more groups, since with one group both
                // states show the same list.
                binding.moreIcon.setVisibleOrGone(item.groupNameList?.size.intOrZero() > 1)

                binding.moreIcon.clickWithTrigger(1000) {
                    // A null expand counts as collapsed, so the first tap expands;
                    // notifyItemChanged reruns onBind to refresh the group list and icon.
                    item.expand = !item.expand.booleanOrFalse()
                    adapter.notifyItemChanged(modelPosition)
                }

            }
            onClick(R.id.root) {
                // The model is read at click time from the tapped position, not captured during
                // bind.
                val m = getModel<GroupUserResultRecord>()
                activity.openGroupUserInfo(m)
            }

        }
    }
}
