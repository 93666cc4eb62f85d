/*
 * Binds group-search result rows into a BRV BindingAdapter, reading the activity's keyword and
 * createType at bind time and sending selections back through its onItemClick. invoke registers
 * the row layout, then an onBind callback that draws the avatar, colours the name around the
 * keyword match, fills a nested list of group names that can collapse to one entry, and sets the
 * check box from the row's state. The expand flag lives on the model itself, so toggling it and
 * rebinding that position redraws the row. The check box and the root view both forward to the
 * same activity callback.
 */
package com.quavano.im.contacts.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.debouncingOnClick
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.visible
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * Implements Function2 over an adapter and a RecyclerView; only the adapter is used here.
 */
internal class GroupSearchSetup(private val activity: NewSearchCreateActivity) :
    Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(bindingAdapter: BindingAdapter, list: RecyclerView) {
        // 初始化多类型列表
        bindingAdapter.addType<GroupSearchResp>(R.layout.im_item_my_colleague)
        // 绑定条目数据
        bindingAdapter.onBind {
            val model = getModel<GroupSearchResp>()
            // 首次绑定时通过反射创建 ViewBinding 并缓存到 ViewHolder
            val binding = (viewBinding ?: (ImItemMyColleagueBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, itemView) as ImItemMyColleagueBinding).also {
                viewBinding = it
            }) as ImItemMyColleagueBinding
            // 头像
            val userBean = model.userResp
            IMAvatarUtils.setAvatar(binding.logo, userBean?.userName, userBean?.avatar)
            // 姓名
            val text1 = model.userResp?.userName ?: ""
            // Plain text is set exactly when the highlight block below is skipped, so every bind
            // writes the name once.
            if (activity.keyword.isEmpty() || !text1.contains(activity.keyword)) {
                binding.name.setText(text1)
            }

            //高亮关键字
            if (activity.keyword.isNotEmpty() && text1.contains(activity.keyword)) {
                // Three colour spans cover the whole name, for example name "abcde" with keyword
                // "cd" gives index 2, so [0,2) is dark, [2,4) is blue and [4,5) is dark; only the
                // first occurrence is highlighted.
                text1.indexOf(activity.keyword).let {
                    if (it != -1) {
                        val builder: SpannableStringBuilder = SpannableStringBuilder()
                        builder.append(text1)
                        builder.setSpan(
                            ForegroundColorSpan(
                                context.resources.getColor(R.color.wyg_color_text_primary_dark)
                            ), 0, it,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        );
                        builder.setSpan(
                            ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                            it,
                            it + activity.keyword.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        );
                        builder.setSpan(
                            ForegroundColorSpan(
                                context.resources.getColor(R.color.wyg_color_text_primary_dark)
                            ),
                            it + activity.keyword.length,
                            text1.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        );
                        binding.name.setText(builder)
                    } else {
                        binding.name.setText(text1)
                    }
                }
            }

            // 分组
            val remarkList = binding.remarkList
            // The nested list is configured on every bind as a linear list whose rows show each
            // group name string in tv_name.
            remarkList.linear().setup {
                addType<String> { R.layout.im_item_group_list_name }
                onBind { findView<TextView>(R.id.tv_name).text = getModel<String>() }
            }

            // Collapsed rows show at most the first name: 3 names give subList(0, 1), 0 names give
            // an empty list, and a null list stays null.
            remarkList.models = if (model.expand.booleanOrFalse()) {
                model.groupNameList
            } else {
                model.groupNameList?.subList(
                    0,
                    model.groupNameList?.size.intOrZero().coerceAtMost(1)
                )
            }
            // 展开收缩按钮
            val moreIcon = binding.moreIcon
            moreIcon.background =
                context.resources.getDrawable(if (model.expand.booleanOrFalse()) R.mipmap.icon_top else R.mipmap.icon_bottom2)
            // The toggle appears only with more than one group name, since with one or none the
            // collapsed and expanded lists are the same.
            moreIcon.setVisibleOrGone(model.groupNameList?.size.intOrZero() > 1)
            // Flipping expand on the model and rebinding this adapter position re-runs onBind,
            // which redraws the names and the arrow icon; clicks are debounced with a 1000 ms
            // interval.
            moreIcon.debouncingOnClick(1000) {
                model.expand = !model.expand.booleanOrFalse()
                bindingAdapter.notifyItemChanged(bindingAdapterPosition)
            }

            // 选择栏
            val selectBox = binding.selectBox
            selectBox.visible()

            // Order matters here. The current user outside single-select mode is checked first and
            // shown disabled and unchecked, even if also an existing member. Existing members are
            // locked as checked and deleted users as unchecked. Only the remaining rows are
            // clickable and mirror the model's select flag.
            if (model.userResp?.userStatusResp?.imUserId == WygUserManager.getInstanceLazy().imUserId && activity.createType != CreateType.SELECT_SINGLE) {
                binding.rootContainer.isClickable = false
                selectBox.isEnabled = false
                selectBox.isChecked = false
            } else if (model.groupMemberInnerExistResp?.isExist.booleanOrFalse()) {
                binding.rootContainer.isClickable = false
                selectBox.isEnabled = false
                selectBox.isChecked = true
            }else if (model.userResp?.userStatusResp?.isDelete.booleanOrFalse()) {
                binding.rootContainer.isClickable = false
                selectBox.isEnabled = false
                selectBox.isChecked = false
            } else {
                binding.rootContainer.isClickable = true
                selectBox.isEnabled = true
                selectBox.isChecked = model.select.booleanOrFalse()
            }

            // Forwards the row model and its model position to the activity, the same call the
            // root click below makes.
            selectBox.setOnClickListener {
                activity.onItemClick(model,modelPosition)
            }
        }
        //为某个控件添加点击事件
        bindingAdapter.onClick(R.id.root) {
            activity.onItemClick(getModel(),modelPosition)
        }
    }
}
