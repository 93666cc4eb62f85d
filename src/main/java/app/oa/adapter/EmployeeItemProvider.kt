/*
 * Binds an OrgTreeItem into the item_employee row under view type 2 and shows only the item name
 * with the left and right icons.
 */
package app.oa.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.oa.R
import com.quavano.model.oa.dto.OrgTreeItem

class EmployeeItemProvider : BaseItemProvider<OrgTreeItem>() {
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.item_employee

    override fun convert(helper: BaseViewHolder, item: OrgTreeItem) {
        // Every visibility is set on each bind, so the row shows the department layout even if the
        // view was last used another way.
        helper.setVisible(R.id.right_iv, true)
        helper.setGone(R.id.avatar_aiv, true)
        helper.setGone(R.id.employee_name_tv, true)
        helper.setVisible(R.id.left_iv, true)
        helper.setVisible(R.id.depart_ame_tv, true)
        helper.setGone(R.id.avatar_name_tv, true)
        helper.setText(R.id.depart_ame_tv, item.name)
    }
}
