/*
 * Binds one tag key string per row into a single TextView. Each bind attaches a small leading icon
 * and sets a left margin that depends on whether the row is first. It then maps the key to a
 * display string, where known keys resolve to string resources and anything else falls back to
 * fixed text.
 */
package com.quavano.workbench

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import valrovex.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.module.base.BaseApplication
import com.quavano.view.kotlinextension.roundToInt

class TagAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag) {
    override fun convert(
        holder: BaseViewHolder,
        item: String
    ) {
        // Marks the holder non-recyclable, so RecyclerView does not put it back in its pool for
        // reuse by other rows.
        holder.setIsRecyclable(false)
        val drawable =
            BaseApplication.getInstance().resources.getDrawable(com.quavano.enterprise.R.mipmap.ent_icon_already_verify, null)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to an 11
        // by 11 square from DensityUtils.dpToPx; without them the icon would not appear.
        drawable.setBounds(0, 0, DensityUtils.dpToPx(11f), DensityUtils.dpToPx(11f))
        holder.getView<TextView>(R.id.text_tag_ce).setCompoundDrawables(drawable, null, null, null)
        //非首个标签设置左边距
        if (getItemPosition(item) > 0) {
            (holder.getView<TextView>(R.id.text_tag_ce).layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                4.roundToInt()
        } else {
            (holder.getView<TextView>(R.id.text_tag_ce).layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                0
        }
        // Keys are matched case-sensitively; an unrecognized one reaches else and shows fixed
        // fallback text instead of an empty label.
        when (item) {
            "TRAVEL" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_travel)
            }
            "WALLET" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_wallet)
            }
            "AL_TICKET" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_al_ticket)
            }
            "ESIGN_ALL" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_esign_all)
            }
            "COMMON" -> {
                holder.setText(R.id.text_tag_ce, R.string.tag_common)
            }
            else -> {
                holder.setText(R.id.text_tag_ce, "已认证")
            }
        }
    }
}
