/*
 * Binds one group search result row: the avatar, the member count, the name with the search
 * keyword highlighted, a type tag, and a checkbox. The checkbox is shown only in multiple
 * selection mode and mirrors the model's select flag. Tapping the checkbox calls toggleRecord on
 * the activity.
 */
package com.quavano.im.contacts.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemGroupNewBinding
import com.quavano.model.contact.entity.enum_.SelectType
import com.quavano.model.contact.entity.resp.GroupResultRecord
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.TagStyler

class GroupItemBind(private val activity: NewSearchForwardActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<GroupResultRecord>()
        val bind = holder.getBinding<ImItemGroupNewBinding>()
        // Logs the model and its name on every bind, using the activity's className as the tag.
        Log.e(
            activity.className,
            "initView: " + model + "---" + model.name,
            null
        )
        // This fallback name is used when the group name is empty, and the avatar call below uses
        // the same fallback text.
        var nickName = "群聊"
        IMAvatarUtils.setAvatar(bind.imItemGroupNewLogo, if (TextUtils.isEmpty(model.name)) "群聊" else model.name.toString(), model.avatarUrl)
        if (!TextUtils.isEmpty(model.name)) {
            nickName = model.name.toString()
        }
        bind.imItemGroupNewSubtitle.text = "${model.total}人"
        //判断是否需要高亮搜索关键字
        if (activity.keyword.length > 0) {
            if (nickName.contains(activity.keyword)) {
                // Only the first match is coloured. For example, nickName "Team A Team" with
                // keyword "Team" gives first 0, so 0–0 is an empty black span, 0–4 is blue and
                // 4–11 is black.
                val first = nickName.indexOf(activity.keyword)
                // Because contains already passed, indexOf returns a non-negative index here.
                if (first != -1) {
                    val style = SpannableStringBuilder()
                    style.append(nickName)
                    //黑 0-first
                    style.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(
                                R.color.wyg_color_text_primary_dark
                            )
                        ), 0, first, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    //蓝 first-first + keyword.length
                    style.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(
                                R.color.im_2A59F2
                            )
                        ), first, first + activity.keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    //黑 first + keyword.length-nickName.length
                    style.setSpan(
                        ForegroundColorSpan(
                            holder.context.resources.getColor(
                                R.color.wyg_color_text_primary_dark
                            )
                        ),
                        first + activity.keyword.length,
                        nickName.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    bind.imItemGroupNewName.text = (style)
                } else {
                    bind.imItemGroupNewName.text = (nickName)
                }
            } else {
                bind.imItemGroupNewName.text = (nickName)
            }
        } else {
            bind.imItemGroupNewName.text = (nickName)
        }

       // The checkbox shows only when selectModule equals the MULTIPLE ordinal, and a null
       // selectModule hides it.
       bind .imItemGroupNewSelectBt.setVisibleOrGone(activity.selectModule != null && activity.selectModule == SelectType.MULTIPLE.ordinal)

        // The checked state is reset from the model on every bind, so a reused row does not keep
        // the previous record's state.
        bind .imItemGroupNewSelectBt.isChecked = model.select

        TagStyler.styleGroupTypeTag(bind.itemMyGroupNewType, model.groupType)

        // The listener captures this bind's model, and each rebind replaces it with the current
        // row's record.
        bind.imItemGroupNewSelectBt.setOnClickListener {
            activity.toggleRecord(model)
        }
    }

}
