/*
 * Binds one colleague row in the member-picker list. It colors the activity's search keyword
 * inside the member's name, shows the member's projects either collapsed to one entry or fully
 * expanded, and decides whether the row can be selected. Expand state is stored on the model
 * itself, and the arrow click flips it and asks the same adapter to rebind the row, so this code
 * redraws it. Selection is handed back to the activity through onItemSelected, along with the
 * row's model position.
 */
package com.quavano.im.contacts.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.model.contact.entity.resp.ApprovalProjectList
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.onPreventDoubleClick
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * 同事列表 item 的绑定逻辑：高亮搜索关键字、展示项目列表并处理选中状态。
 */
internal class MyColleagueBinder(
    private val activity: VideoSearchAddMemberActivity,
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val resp = holder.getModel<MyProjectMemberResp>()
        val binding = holder.getBinding<ImItemMyColleagueBinding>()

        IMAvatarUtils.setAvatar(binding.logo, resp.userName, resp.avatar)
        val name = resp.userName.orEmpty()
        if (activity.keyword.isNotEmpty() && name.contains(activity.keyword)) {
            // Only the first occurrence is colored. For example, with name "Zhang Wei" and keyword
            // "Wei", start is 6: characters 0..6 get the dark text color, 6..9 get the accent
            // color, and the trailing span 9..9 is empty.
            val start = name.indexOf(activity.keyword)
            if (start != -1) {
                val spannableString = SpannableStringBuilder(name)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                    start, start + activity.keyword.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                    start + activity.keyword.length, name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.name.text = spannableString
            } else {
                binding.name.text = name
            }
        } else {
            binding.name.text = name

        }
        // The nested project list is set up again on every bind of the outer row. Each entry shows
        // its project name and the same fixed project icon.
        binding.remarkList.linear().setup {
            addType<ApprovalProjectList>(R.layout.im_item_colleague_company)
            onBind {
                val model = getModel<ApprovalProjectList>()
                val binding = getBinding<ImItemColleagueCompanyBinding>()
                binding.itemColleagueCompanyName.text = model.projectName
                binding.itemColleagueCompanyIcon.background = context.resources.getDrawable(R.mipmap.icon_project_new)
            }
        }
        // A collapsed row shows at most the first project. With 3 projects, coerceAtMost(1) yields
        // subList(0, 1). An empty list yields subList(0, 0), and a null list leaves the models
        // null.
        binding.remarkList.models = if (resp.expand.booleanOrFalse) {
            resp.approvalProjectList
        } else {
            resp.approvalProjectList?.subList(
                0, (resp.approvalProjectList?.size.intOrZero.coerceAtMost(1))
            )
        }
        binding.moreIcon.background = holder.context.resources.getDrawable(
            if (resp.expand.booleanOrFalse) {
                R.mipmap.icon_top
            }else{
                R.mipmap.icon_bottom2
            }
        )
        // The arrow appears only when there is something hidden, that is, when there is more than
        // one project.
        binding.moreIcon.setVisibleOrGone(
            resp.approvalProjectList?.size.intOrZero > 1)

        // The flag is written to the model so it outlives view recycling. notifyItemChanged then
        // reruns this binder, which updates both the list length and the arrow icon.
        binding.moreIcon.onPreventDoubleClick {
            resp.expand = !resp.expand.booleanOrFalse
            adapter.notifyItemChanged(holder.modelPosition)
        }
        binding.selectBox.setVisible()

        //圈选
        if (resp.userStatusResp?.imUserId== WygUserManager.instanceLazy.imUserId){
            //自己不可选中
            binding.rootContainer.isClickable = false
            // The checks run in order, so the current user's own row stays unchecked even if that
            // user is also already in the group.
            binding.selectBox.isEnabled = false
            binding.selectBox.isChecked = false
        } else if (resp.groupMemberInnerExistResp?.isExist.booleanOrFalse) {
            //已在群聊中不可选中
            binding.rootContainer.isClickable = false
            binding.selectBox.isEnabled = false
            binding.selectBox.isChecked = true
        } else if (resp.userStatusResp?.isDelete.booleanOrFalse) {
            //账号已注销不可选中
            binding.rootContainer.isClickable = false
            binding.selectBox.isEnabled = false
            binding.selectBox.isChecked = false
        }
        else {
            // Only this branch reads the model's select flag. Rows locked by an earlier branch
            // show a fixed checked state instead.
            binding.rootContainer.isClickable = true
            binding.selectBox.isEnabled = true
            binding.selectBox.isChecked = resp.select
        }
        // The activity receives the model and its current position and owns the selection change
        // that follows.
        binding.selectBox.setOnClickListener {
            activity.onItemSelected(resp, holder.modelPosition)
        }
    }
}
