/*
 * Registers the item_title layout under view type 3 for OrgTreeItem rows. convert binds nothing,
 * so the row shows the layout as inflated.
 */
package app.oa.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.oa.R
import com.quavano.model.oa.dto.OrgTreeItem

class TitleItemProvider : BaseItemProvider<OrgTreeItem>() {
    override val itemViewType: Int = 3
    override val layoutId: Int = R.layout.item_title
    override fun convert(helper: BaseViewHolder, item: OrgTreeItem) {

    }
}
