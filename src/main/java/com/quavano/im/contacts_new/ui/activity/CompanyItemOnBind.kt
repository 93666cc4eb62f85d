/*
 * Fills one company row from its MyCompanyOuterResp model and reads the activity only for its
 * current searchKeyword. Each bind reuses or creates the row's view binding, sets the logo through
 * EntAvatarUtils, then builds the name text. The name gets a colour highlight on the keyword match
 * and, for mark "FRANCHISE", a rounded purple "外部合作公司" label after it. It then writes the staff
 * and location line and fills a horizontal nested list of tag strings drawn by LabelTextOnBind.
 * The keyword is read when the row is bound, so a row shows the keyword as it was at its last
 * bind.
 */
package com.quavano.im.contacts_new.ui.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.ImItemMyCompanyNew2Binding
import com.quavano.model.contact.entity.resp.MyCompanyOuterResp
import com.quavano.module.util.EntAvatarUtils
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setVisibleOrGone
import valrovex.span.RoundBackgroundSpan

internal class CompanyItemOnBind(private val activity: MyCompanyNewActivity) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val data = holder.getModel<MyCompanyOuterResp>()
        // 首次绑定时通过反射创建 ViewBinding 并缓存到 holder
        val itemBinding: ImItemMyCompanyNew2Binding = if (holder.viewBinding == null) {
            // The static method "bind" taking the item View is found by reflection; if no such method
            // exists, getMethod throws NoSuchMethodException.
            val binding = ImItemMyCompanyNew2Binding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemMyCompanyNew2Binding
            // Caching lets a recycled holder skip the reflective lookup on later binds. The cast
            // in the else branch assumes the holder's binding was created here.
            holder.viewBinding = binding
            binding
        } else {
            holder.viewBinding as ImItemMyCompanyNew2Binding
        }

        itemBinding.itemMyCompanyLogo.run {
            EntAvatarUtils.setAvatar(
                this,
                data.name,
                data.avatar,
                8f,
                true
            )
        }

        // A null name becomes empty, so the keyword check below fails and the row takes the plain
        // or label-only branch.
        val name = data.name ?: ""
        // Matching is case-sensitive, and only the first occurrence is highlighted because
        // startIndex comes from indexOf.
        if (activity.searchKeyword.isNotEmpty() && name.contains(activity.searchKeyword)) {
            val startIndex = name.indexOf(activity.searchKeyword)
            if (startIndex != -1) {   // 如果存在则高亮显示
                val spannableString = SpannableStringBuilder()
                spannableString.append(name).run {
                    // Three colour spans cover the name: the text before the match, the match
                    // itself and the text after it. Example: name "ABC公司" with keyword "C公" gives
                    // the ranges [0,2), [2,4) and [4,5). The flags make each span's end inclusive,
                    // so text later appended at name.length is taken into whichever span ends
                    // there.
                    setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_666666)),
                        0,
                        startIndex,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                        startIndex,
                        startIndex + activity.searchKeyword.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(holder.context.resources.getColor(R.color.im_666666)),
                        startIndex + activity.searchKeyword.length,
                        name.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                if (data.mark == "FRANCHISE") {
                    val str = "$name  外部合作公司"
                    val spanBg = RoundBackgroundSpan(
                        Color.WHITE,
                        Color.parseColor("#FF9458F7"),
                        1.roundToInt(),
                        8.roundToInt(),
                        4.roundToInt()
                    )
                    // str mirrors the builder's text after the append below. The label therefore
                    // starts at name.length + 2, e.g. 7 for a 5-character name, unless the name
                    // already contains the label text, in which case indexOf finds that earlier
                    // copy.
                    val startLabelIndex =
                        str.indexOf("外部合作公司")
                    // 6 is the character length of "外部合作公司".
                    val endLabelIndex = startLabelIndex + 6
                    // The label must be appended before setSpan, because a span range has to lie
                    // within the builder's current text.
                    spannableString.append("  外部合作公司")
                    spannableString.setSpan(
                        spanBg,
                        startLabelIndex,
                        endLabelIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    itemBinding.tvCompanyName.text = spannableString
                } else {
                    itemBinding.tvCompanyName.text = spannableString
                }
            } else {
                if (data.mark == "FRANCHISE") {
                    val str = "$name  外部合作公司"
                    val spanBg = RoundBackgroundSpan(
                        Color.WHITE,
                        Color.parseColor("#FF9458F7"),
                        1.roundToInt(),
                        8.roundToInt(),
                        4.roundToInt()
                    )
                    val spannableString = SpannableString(str)
                    val startIndex =
                        str.indexOf("外部合作公司")
                    val endIndex = startIndex + 6
                    spannableString.setSpan(
                        spanBg,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    itemBinding.tvCompanyName.text = spannableString
                } else {
                    itemBinding.tvCompanyName.text = name
                }

            }
        } else {
            if (data.mark == "FRANCHISE") {
                val str = "$name  外部合作公司"
                val spanBg = RoundBackgroundSpan(
                    Color.WHITE,
                    Color.parseColor("#FF9458F7"),
                    1.roundToInt(),
                    8.roundToInt(),
                    4.roundToInt()
                )
                val spannableString = SpannableString(str)
                val startIndex = str.indexOf("外部合作公司")
                val endIndex = startIndex + 6
                spannableString.setSpan(
                    spanBg,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                itemBinding.tvCompanyName.text = spannableString
            } else {
                itemBinding.tvCompanyName.text = name
            }
        }
        // When only one of province or city is set, the missing one is left empty.
        // Example output: "120人 | P—C".
        itemBinding.tvCompanyInfo.text = buildString {
            val province = data.province
            val city = data.city
            // Example: 120 staff with neither province nor city gives "120人".
            if (province.isNullOrEmpty() && city.isNullOrEmpty()) {
                append(data.empNum)
                append('人')
            } else {
                append(data.empNum)
                append("人")
                append(" | ")
                append(province.orEmpty())
                append('—')
                append(city.orEmpty())
            }
        }

        // This runs on every bind of the row, so the nested list's setup is repeated each time.
        // Its String items use the label layout and LabelTextOnBind.
        itemBinding.itemMyCompanyRv.linear(RecyclerView.HORIZONTAL).setup {
            addType<String> { R.layout.im_item_label_text }
            onBind(LabelTextOnBind)
        }


        // A null or empty tagList hides the nested list. models is still assigned below, even when
        // tagList is null.
        itemBinding.itemMyCompanyRv.setVisibleOrGone((data.tagList?.isNotEmpty() == true))

        itemBinding.itemMyCompanyRv.models = data.tagList
    }
}
