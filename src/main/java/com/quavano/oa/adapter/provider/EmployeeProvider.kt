/*
 * Binds the employee row of the org tree, answering to view type 1. It hides the side icons and
 * department name, then shows the employee name and an avatar. The avatar is a blue gradient with
 * rounded corners, and its text is the name's tail.
 */
package com.quavano.oa.adapter.provider

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.oa.R
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.model.oa.dto.OrgTreeItem

class EmployeeProvider : BaseItemProvider<OrgTreeItem>() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_employee

    override fun convert(helper: BaseViewHolder, item: OrgTreeItem) {
        // The layout also holds department-style views, so each bind hides them explicitly.
        helper.setGone(R.id.left_iv, true)
        helper.setGone(R.id.depart_ame_tv, true)
        helper.setGone(R.id.right_iv, true)
        helper.setVisible(R.id.employee_name_tv, true)
        helper.setVisible(R.id.avatar_name_tv, true)
        val avatarView = helper.getView<ImageView>(R.id.avatar_aiv)

        avatarView.visibility = View.VISIBLE
        avatarView.configureShape {
            it.setGradientColors(intArrayOf(Color.parseColor("#376AF6"), Color.parseColor("#5882F5")))
            it.setCornerRadius(8.roundToInt())
        }
        // Avatar shows at most the last two characters of the name
        val avatarText =
            item.name.substring(if (item.name.length > 2) item.name.length - 2 else 0)
        helper.setText(R.id.avatar_name_tv, avatarText)
        // The full name goes to its own view beside the shortened avatar text.
        helper.setText(R.id.employee_name_tv, item.name)
    }
}
