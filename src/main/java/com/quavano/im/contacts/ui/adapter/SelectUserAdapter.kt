/*
 * Renders rows of a selected-users dialog from Triple items. In each item, third is the avatar and
 * second is itself a Triple of name, type code and extra text. The type code chooses a department
 * row, a company row or a group row with a member count. The extra text fills either the
 * department name or a group-type tag. Each bind hides the tag view and sets the visibility of
 * every view its branch uses, and taps on the remove control go to the child-click listener.
 */
package com.quavano.im.contacts.ui.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.format.TagStyler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.im.R
import com.quavano.im.contacts.utils.IMAvatarUtils

class SelectUserAdapter<T> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.im_item_select_user_dialog) {

    init {
        // Registering this id sends taps on the remove control to the base adapter's child-click
        // listener.
        addChildClickViewIds(
            R.id.item_select_user_dialog_remove
        )
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // Items that are not a Triple are left unbound.
        when (item) {
            is Triple<*, *, *> -> {
                // The cast is unchecked. item.second must be a Triple whose first two parts are
                // non-null Strings, and item.third must be a non-null String, or the bind fails at
                // the point of use.
                val second = item.second as Triple<String, String, String?>
                // Logs the inner triple at error level on every bind.
                Log.e("TAG", "convert: $second")
                // The group-type tag is hidden first; only the member-count branch may style it
                // again.
                holder.getView<View>(R.id.wtv_group_type).visibility = View.GONE
                IMAvatarUtils.setAvatar(
                    holder.getView(R.id.item_select_user_dialog_logo),
                    second.first,
                    item.third as String
                )

                // "-1" marks a department entry, "-2" a company entry, anything else is a member count
                if (second.second == "-1") {
                    // Department rows show no count and use the department icon.
                    holder.getView<TextView>(R.id.item_select_user_dialog_count).visibility = View.GONE

                    holder.getView<ImageView>(R.id.item_select_user_dialog_dept_iv)
                        .setBackground(context.getDrawable(R.mipmap.group_member_dept_icon))
                    // The bottom strip with its icon and name appears only when there is extra
                    // text to show.
                    if (second.third.isNullOrEmpty()) {
                        holder.getView<ImageView>(R.id.item_select_user_dialog_dept_iv).visibility = View.GONE
                        holder.getView<TextView>(R.id.item_select_user_dialog_dept_name).visibility = View.GONE
                        holder.getView<ConstraintLayout>(R.id.item_select_user_dialog_bootom_cl)
                            .visibility = View.GONE
                    } else {
                        holder.getView<ConstraintLayout>(R.id.item_select_user_dialog_bootom_cl)
                            .visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.item_select_user_dialog_dept_iv)
                            .visibility = View.VISIBLE
                        holder.getView<TextView>(R.id.item_select_user_dialog_dept_name)
                            .visibility = View.VISIBLE
                        holder.setText(
                            R.id.item_select_user_dialog_dept_name,
                            second.third
                        )
                    }
                } else if (second.second == "-2") {
                    // Company rows follow the same rules as department rows, but with the company
                    // icon.
                    holder.getView<TextView>(R.id.item_select_user_dialog_count).visibility = View.GONE

                    holder.getView<ImageView>(R.id.item_select_user_dialog_dept_iv)
                        .setBackground(context.getDrawable(R.mipmap.icon_company))
                    if (second.third.isNullOrEmpty()) {
                        holder.getView<ImageView>(R.id.item_select_user_dialog_dept_iv).visibility = View.GONE
                        holder.getView<TextView>(R.id.item_select_user_dialog_dept_name).visibility = View.GONE
                        holder.getView<ConstraintLayout>(R.id.item_select_user_dialog_bootom_cl)
                            .visibility = View.GONE
                    } else {
                        holder.getView<ConstraintLayout>(R.id.item_select_user_dialog_bootom_cl)
                            .visibility = View.VISIBLE
                        holder.getView<ImageView>(R.id.item_select_user_dialog_dept_iv)
                            .visibility = View.VISIBLE
                        holder.getView<TextView>(R.id.item_select_user_dialog_dept_name)
                            .visibility = View.VISIBLE
                        holder.setText(
                            R.id.item_select_user_dialog_dept_name,
                            second.third
                        )
                    }
                } else {
                    // A count of "0" hides both the bottom strip and the count. For example, "12"
                    // shows the strip with the text "12人".
                    holder.getView<ConstraintLayout>(R.id.item_select_user_dialog_bootom_cl)
                        .visibility = if (second.second != "0") View.VISIBLE else View.GONE
                    holder.getView<TextView>(R.id.item_select_user_dialog_dept_name).visibility = View.GONE
                    holder.getView<ImageView>(R.id.item_select_user_dialog_dept_iv).visibility = View.GONE
                    holder.getView<TextView>(R.id.item_select_user_dialog_count)
                        .visibility = if (second.second != "0") View.VISIBLE else View.GONE
                    holder.setText(
                        R.id.item_select_user_dialog_count,
                        "${second.second}人"
                    )

                    // Here a non-empty third value is a group-type tag handed to TagStyler, not a
                    // department name.
                    if (!second.third.isNullOrEmpty()){
                        TagStyler.styleGroupTypeTag(
                            holder.getView(R.id.wtv_group_type),
                            second.third
                        )
                    }
                }
                // The name is set last, for all three kinds of row.
                holder.setText(R.id.item_select_user_dialog_name, second.first)
            }
        }
    }
}
