/*
 * Binds an OaDetail node into the item_detail row of a node-based list adapter under view type 1.
 * convert casts the node, fills a time line and a position line from formatted string resources,
 * then shows or hides the remark line. The remark decides the colour of all three lines.
 */
package app.oa.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.model.oa.dto.OaDetail
import com.quavano.oa.R
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

class DetailItemProvider : BaseNodeProvider() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.item_detail

    override fun convert(helper: BaseViewHolder, item: BaseNode) {

        // The cast throws if a node of another type is routed to view type 1.
        val info = item as OaDetail

        // The first format argument is one of two labels, chosen by isEnd, and the second is
        // locateTime.
        helper.setText(
            R.id.start_time_tv,
            context.resources.getString(
                R.string.oa_record_time,
                if (info.isEnd) "结束" else "记录",
                info.locateTime
            )
        )

        helper.setText(
            R.id.position_tv,
            context.resources.getString(R.string.oa_position, info.attendanceLocation)
        )

        // Both branches set all three text colours, so a reused row never keeps the colours of an
        // earlier item.
        if (!TextUtils.isEmpty(info.remark)) {
            helper.setVisible(R.id.mark_tv, true)
            helper.setText(
                R.id.mark_tv,
                context.resources.getString(R.string.oa_mark, info.remark)
            )
            helper.setTextColor(R.id.mark_tv, context.resources.getColor(R.color.wyg_color_primary))
            helper.setTextColor(R.id.position_tv, context.resources.getColor(R.color.wyg_color_primary))
            helper.setTextColor(R.id.start_time_tv, context.resources.getColor(R.color.wyg_color_primary))
        } else {
            // Gone, not just hidden, so the remark line takes no space when the remark is null or
            // empty.
            helper.setGone(R.id.mark_tv, true)
            helper.setTextColor(R.id.mark_tv, context.resources.getColor(R.color.wyg_color_text_primary_dark))
            helper.setTextColor(R.id.position_tv, context.resources.getColor(R.color.wyg_color_text_primary_dark))
            helper.setTextColor(R.id.start_time_tv, context.resources.getColor(R.color.wyg_color_text_primary_dark))
        }
    }
}
