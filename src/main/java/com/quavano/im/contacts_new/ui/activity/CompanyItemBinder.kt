/*
 * Binds one company row: it loads the logo through EntAvatarUtils, renders the name, builds the
 * staff-count and address line, and fills a horizontal tag list. The search keyword is read from
 * the owning activity at bind time, so each bind uses whatever keyword the activity holds then.
 * The name takes one of three forms: coloured runs around the first keyword match, a rounded badge
 * label appended after the name when relation is FRANCHISE, or plain text.
 */
package com.quavano.im.contacts_new.ui.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.ImItemMyCompanyNew2Binding
import com.quavano.model.contact.entity.resp.MyCompanyResp
import com.quavano.module.util.EntAvatarUtils
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setVisibleOrGone
import valrovex.span.RoundBackgroundSpan

/**
 * Keeps the activity only to read its searchKeyword while binding.
 */
internal class CompanyItemBinder(private val activity: MyCompanyNewActivity) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<MyCompanyResp>()
        val binding =
            holder.getBinding<ImItemMyCompanyNew2Binding>()

        EntAvatarUtils.setAvatar(binding.itemMyCompanyLogo, model.name, model.avatar,8f,true)

        // A null name becomes empty, so the contains, indexOf and length calls below never see
        // null.
        val name = model.name.orEmpty()
        val keyword = activity.searchKeyword

        // Highlighting needs a non-empty keyword found in the name; contains is called without
        // ignoreCase, so the match is case-sensitive.
        if (keyword.isNotEmpty() && name.contains(keyword)) {
            val startIndex = name.indexOf(keyword)
            if (startIndex != -1) {
                val spannableString = SpannableStringBuilder()
                spannableString.append(name)
                // Three spans cover the whole name: grey before the match, blue on it, grey after
                // it. For name "ABCD" and keyword "BC", startIndex is 1, giving grey [0,1), blue
                // [1,3) and grey [3,4).
                spannableString.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_666666)),
                    0,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_2A59F2)),
                    startIndex,
                    startIndex + activity.searchKeyword.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(holder.context.resources.getColor(R.color.im_666666)),
                    startIndex + activity.searchKeyword.length,
                    name.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // For FRANCHISE rows the label is appended after two spaces. Its offset is looked
                // up in allName, which holds the same text the builder ends up with.
                if (model.relation == "FRANCHISE") {
                    val allName = name +"  外部合作公司"
                    val roundBackgroundSpan = RoundBackgroundSpan(
                        Color.WHITE,
                        Color.parseColor("#FF9458F7"),
                        1.roundToInt(),
                        8.roundToInt(),
                        4.roundToInt()
                    )
                    val nameStart =
                        allName.indexOf("外部合作公司")
                    // the label must be part of the text before it can be spanned
                    spannableString.append("  外部合作公司")
                    // The end offset adds 6, which is the label's character count. For the
                    // four-character name "Acme", the label starts at 6 (the name plus two
                    // spaces), so the badge covers [6,12).
                    spannableString.setSpan(
                        roundBackgroundSpan,
                        nameStart,
                        nameStart + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvCompanyName.text = spannableString
                } else {
                    binding.tvCompanyName.text = spannableString
                }
            } else {
                // 不包含关键字，直接显示所有文字
                if (model.relation == "FRANCHISE") {
                    val allName = name +"  外部合作公司"
                    val spannableNameString = SpannableString(allName)
                    val nameRoundBackgroundSpan = RoundBackgroundSpan(
                        Color.WHITE,
                        Color.parseColor("#FF9458F7"),
                        1.roundToInt(),
                        8.roundToInt(),
                        4.roundToInt()
                    )
                    val nameStart =
                        allName.indexOf("外部合作公司")
                    spannableNameString.setSpan(
                        nameRoundBackgroundSpan,
                        nameStart,
                        nameStart + 6,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvCompanyName.text = spannableNameString
                } else {
                    binding.tvCompanyName.text = name
                }
            }
        } else {
            // 关键字为空或不包含关键字，直接显示所有文字
            if (model.relation == "FRANCHISE") {
                // Without highlighting, a FRANCHISE name still gets the badge, set on a fixed
                // SpannableString of the name plus the label. Other names are shown as plain text.
                val allName = name +"  外部合作公司"
                val spannableNameString = SpannableString(allName)
                val nameRoundBackgroundSpan = RoundBackgroundSpan(
                    Color.WHITE,
                    Color.parseColor("#FF9458F7"),
                    1.roundToInt(),
                    8.roundToInt(),
                    4.roundToInt()
                )
                val nameStart =
                    allName.indexOf("外部合作公司")
                spannableNameString.setSpan(
                    nameRoundBackgroundSpan,
                    nameStart,
                    nameStart + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvCompanyName.text = spannableNameString
            } else {
                binding.tvCompanyName.text = name
            }
        }
        // Shows the employee count followed by 人, and adds " | address" only when the address is
        // non-empty; for example, empNum 12 with no address gives "12人".
        if (model.address.isNullOrEmpty()) {
            binding.tvCompanyInfo.setText("${model.empNum}人")
        } else {
            binding.tvCompanyInfo.setText("${model.empNum}人 | ${model.address}")
        }
        // Sets up the tags as a horizontal list of String items, each bound through
        // LabelTextOnBind.
        binding.itemMyCompanyRv.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.im_item_label_text)
            onBind {
                LabelTextOnBind(this)
            }
        }
        // Hidden when tagList is null or empty; models is assigned tagList in either case.
        binding.itemMyCompanyRv.setVisibleOrGone(!model.tagList.isNullOrEmpty())
        binding.itemMyCompanyRv.models = model.tagList

    }

}
