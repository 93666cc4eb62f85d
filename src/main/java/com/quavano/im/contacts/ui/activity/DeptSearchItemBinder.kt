/*
 * Binds one DeptSearchResp row in the colleague search list. It sets the avatar and the name,
 * colouring the first match of the activity's keyword, and fills a nested list of department names
 * that shows one entry until the model's expand flag is set. The arrow icon toggles that flag
 * behind a one-second throttle kept in the shared ClickThrottle fields. The checkbox state comes
 * from the current-user, existing-member, deleted and selected states, and checkbox taps go to the
 * activity. All state lives on the model, so notifyItemChanged rebinds the row to show changes.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.resp.DeptSearchResp
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle

internal class DeptSearchItemBinder(
    private val activity:NewSearchCreateActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<DeptSearchResp>()
        val binding = holder.getBinding<ImItemMyColleagueBinding>()
        //姓名
        IMAvatarUtils.setAvatar(binding.logo,model.userName,model.avatar)

        // A null userName is shown as empty text, and empty text never contains a non-empty
        // keyword, so no highlight is applied.
        var name = model.userName ?: ""
        // Because contains has already passed, indexOf finds the first match; later matches stay
        // uncoloured.
        if (activity.keyword.isNotEmpty() && name.contains(activity.keyword)) {
            val start = name.indexOf(activity.keyword)
            if(start != -1){
                // Three spans cover the text before the match, the match and the rest. Example:
                // name "abcde" with keyword "bc" gives start 1, so 0..1 is dark, 1..3 is blue and
                // 3..5 is dark.
                binding.name.text = SpannableStringBuilder(name).apply {
                    setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        0,
                        start,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        start,
                        start + activity.keyword.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                        start + activity.keyword.length,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }else{
                binding.name.text = name
            }
        }else{
            binding.name.text = name
        }
        //人员列表
        binding.remarkList.linear().setup {
            addType<TenantEmployeeInfo>(R.layout.im_item_my_colleague_remark)
            onBind {
                getModel<TenantEmployeeInfo>().apply{
                    findView<TextView>(R.id.remark).text = deptName
                }
            }
        }
        // A collapsed row keeps only the first entry: size 3 gives subList(0, 1) and size 0 gives
        // subList(0, 0). A null list stays null.
        binding.remarkList.models = if (model.expand.booleanOrFalse) model.tenantEmployeeInfos else model.tenantEmployeeInfos?.subList(0,model.tenantEmployeeInfos?.size.intOrZero.coerceAtMost(1))
        // The up icon means expanded and the down icon means collapsed, matching the list chosen
        // above.
        binding.moreIcon.background = holder.context.resources.getDrawable(
            if (model.expand.booleanOrFalse) R.mipmap.icon_top
            else R.mipmap.icon_bottom2
        )
        // The arrow appears only when there is more than one entry, because a single entry is
        // already fully shown when collapsed.
        binding.moreIcon.setVisibleOrGone(model.tenantEmployeeInfos?.size.intOrZero > 1)
        // 展开/收起，1 秒内重复点击忽略
        binding.moreIcon.setOnClickListener(object : View.OnClickListener {
            // The row's icon is the throttle key; a click whose hash differs from the last
            // recorded view counts as new.
            private val anchor = binding.moreIcon

            override fun onClick(v: View) {
                // A first click on a different view always passes and records that view. Repeat
                // clicks on the same view pass only after more than 1000 ms since the last
                // accepted click. Example: on one icon, taps at 0 ms and 800 ms leave the second
                // ignored, and a tap at 1200 ms passes.
                if (anchor.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = anchor.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                } else {
                    return
                }
                // Flips the stored flag, with null counting as false, then rebinds the row so the
                // list, icon and arrow visibility are worked out again.
                model.expand = !model.expand.booleanOrFalse
                adapter.notifyItemChanged(holder.modelPosition)
            }
        })

        val checkBox = binding.selectBox
        // The checkbox is always shown, and the branches below run in order. The current user is
        // disabled and unchecked, except in SELECT_SINGLE mode, where it falls through to the
        // later checks. An existing member is disabled and checked, and a deleted user is disabled
        // and unchecked. Only the remaining rows are clickable and mirror model.select.
        checkBox.setVisible()
        // 设置 CheckBox 的状态和可点击性
        when {
            // 当前用户处理
            model.userStatusResp?.imUserId == WygUserManager.getInstanceLazy().getImUserId() && activity.createType != CreateType.SELECT_SINGLE-> {
                binding.rootContainer.isClickable = false
                checkBox.isEnabled = false
                checkBox.isChecked = false
            }
            // 已存在的成员处理
            model.groupMemberInnerExistResp?.isExist.booleanOrFalse -> {
                binding.rootContainer.isClickable = false
                checkBox.isEnabled = false
                checkBox.isChecked = true
            }
            // 被删除的用户处理
            model.userStatusResp?.isDelete.booleanOrFalse -> {
                binding.rootContainer.isClickable = false
                checkBox.isEnabled = false
                checkBox.isChecked = false
            }
            // 普通用户处理
            else -> {
                binding.rootContainer.isClickable = true
                checkBox.isEnabled = true
                checkBox.isChecked = model.select  // 根据选中状态设置 CheckBox
            }
        }
        // Checkbox taps reach the same activity.onItemClick as row clicks, using the current model
        // position; a disabled checkbox gets no clicks.
        checkBox.setOnClickListener {
            activity.onItemClick(model, holder.modelPosition)
        }
    }
}
