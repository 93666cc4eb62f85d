/*
 * Sets up the colleague search list over GroupSearchResp items. Each row gets an avatar, a name
 * with the activity's keyword coloured, a nested list of group names, an expand toggle and a
 * selection checkbox. The expanded state is stored on the model itself; the toggle flips it and
 * asks the adapter to rebind that row, which redraws the nested list and the icon. Selection is
 * locked for the current user, for people already in the group and for deleted users. Both
 * checkbox taps and root taps go to the activity's onItemSelected.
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
import com.quavano.im.databinding.ImItemMyColleagueBinding
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.kotlinextension.throttleClick

/**
 * 我的同事列表的item绑定
 */
internal class VideoSearchColleagueSetup(val activity:VideoSearchAddMemberActivity): (BindingAdapter, RecyclerView) -> Unit {
    /**
     * The adapter is configured inside with(adapter), so calls such as addType, onBind and
     * notifyItemChanged act on it. Inside onBind, context, getPosition and modelPosition belong to
     * the holder being bound.
     */
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        with(adapter) {
            addType<GroupSearchResp>(R.layout.im_item_my_colleague)
            onBind {
                val model = getModel<GroupSearchResp>()
                val binding = getBinding<ImItemMyColleagueBinding>()

                IMAvatarUtils.setAvatar(binding.logo, model.userResp?.userName, model.userResp?.avatar)
                val name = model.userResp?.userName ?: ""
                // This follows the same rule as the recent-contact rows: it is case-sensitive, and
                // only the first occurrence of the keyword is coloured; a null userName becomes ""
                // and is never highlighted.
                if (activity.keyword.isNotEmpty() && name.contains(activity.keyword)) {
                    val spannableString = SpannableStringBuilder()
                    val startIndex = name.indexOf(activity.keyword)
                    if (startIndex != -1) {
                        spannableString.append(name).apply {
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                0,
                                startIndex,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            ) // 默认的文本颜色
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.im_2A59F2)),
                                startIndex,
                                startIndex + activity.keyword.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            ) // 高亮关键词
                            setSpan(
                                ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark)),
                                startIndex + activity.keyword.length,
                                name.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )  // 默认文本颜色
                        }
                        binding.name.text = spannableString
                    } else {
                        binding.name.text = name
                    }
                } else {
                    binding.name.text = name
                }


                // The nested RecyclerView is given a layout manager and adapter on every bind
                // before its models are replaced.
                binding.remarkList.linear().setup(RemarkListSetup)
                // When collapsed, at most the first name is shown. Three names give subList(0, 1),
                // an empty list gives subList(0, 0), and a null list stays null.
                binding.remarkList.models =
                    if(model.expand.booleanOrFalse) {
                        model.groupNameList
                    }else{
                        model.groupNameList?.subList(0, model.groupNameList?.size.intOrZero.coerceAtMost(1))
                    }

                // The icon shows which way the list can toggle, up when expanded and down when
                // collapsed.
                binding.moreIcon.background = if(model.expand.booleanOrFalse){
                    context.resources.getDrawable(R.mipmap.icon_top)
                } else{
                    context.resources.getDrawable(R.mipmap.icon_bottom2)
                }
                // The toggle appears only when there are at least two group names, because with
                // one or none the collapsed and expanded views are the same.
                binding.moreIcon.setVisibleOrGone(model.groupNameList?.size.intOrZero > 1)

                // Flipping the flag on the model and notifying the row makes this onBind run
                // again, so the visible slice and the icon follow the new state.
                binding.moreIcon.throttleClick {
                    model.expand = !model.expand.booleanOrFalse
                    notifyItemChanged(getPosition())
                }

                binding.selectBox.setVisible()
                // A null user or status never matches here, so it falls through to the membership
                // check.
                if (model.userResp?.userStatusResp?.imUserId == WygUserManager.instanceLazy.imUserId) {
                    binding.rootContainer.isClickable = false
                    binding.selectBox.isEnabled = false
                    binding.selectBox.isChecked = false //默认不选

                } else {
                    // The checks run in order, so an existing member shows checked even if they
                    // are also marked deleted.
                    if (model.groupMemberInnerExistResp?.isExist.booleanOrFalse) {
                        binding.rootContainer.isClickable = false
                        binding.selectBox.isEnabled = false
                        binding.selectBox.isChecked = true //默认选中
                    } else {
                        if (model.userResp?.userStatusResp?.isDelete.booleanOrFalse) { //已经删除
                            binding.rootContainer.isClickable = false
                            binding.selectBox.isEnabled = false
                            binding.selectBox.isChecked = false //默认不选中
                        } else {
                            binding.rootContainer.isClickable = true
                            binding.selectBox.isEnabled = true
                            // A null select shows as unchecked.
                            binding.selectBox.isChecked = model.select.booleanOrFalse
                        }
                    }
                }

                binding.selectBox.setOnClickListener {
                    activity.onItemSelected(model, modelPosition) //选中/取消
                }

            }
            // This handles taps on the view with id root, reporting the row's model and position
            // to the activity in the same way as the checkbox.
            onClick(R.id.root){
                activity.onItemSelected(getModel(), modelPosition) //选中/取消
            }
        }
    }
}
