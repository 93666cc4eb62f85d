/*
 * Binds each attendance record node into a list row showing its start time, sort number, red
 * marker, a nested list of business punch entries, and the count and expand state of its child
 * records. The nested list is rebuilt on every bind through the setup builder and gets one entry
 * when collapsed or all entries when expanded. Tapping the business toggle flips entIsExpanded on
 * the node and redraws the whole outer adapter, so convert reads the new flag. Tapping the row
 * itself expands or collapses the node's children through the node adapter.
 */
package com.quavano.oa.adapter.provider

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.quavano.model.oa.dto.OaBusinessPunchInfo
import com.quavano.model.oa.dto.OaRecordNode
import com.quavano.oa.R
import com.quavano.oa.databinding.OaItemTrackRecordBinding
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.chad.library.adapter.base.entity.node.BaseNode
import throttle.ClickThrottle
import com.chad.library.adapter.base.provider.BaseNodeProvider

class RecordProvider : BaseNodeProvider() {
    /**
     * The node adapter routes nodes of view type 0 to this provider.
     */
    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.item_record

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast is unchecked, so any other BaseNode routed here throws ClassCastException.
        val oaRecordNode = item as OaRecordNode
        helper.setText(
            R.id.start_time_tv,
            context.resources.getString(R.string.oa_start_time, oaRecordNode.locateTime)
        )
        val ivBg = helper.getView<ImageView>(R.id.number_bg_iv)
        // Every row gets the same solid color drawable as the number background.
        ivBg.setImageDrawable( ColorDrawable(context.resources.getColor(R.color.oa_three_color)) )
        helper.setText(R.id.number_tv, oaRecordNode.sortNum.toString())
        helper.setVisible(R.id.right_red_iv, oaRecordNode.isRed)

        val businessPunchInfoList = oaRecordNode.businessPunchInfoList
        // A null or empty list hides the whole enterprise section; with exactly one entry the
        // toggle is hidden, because collapsing would hide nothing.
        if (businessPunchInfoList.isNullOrEmpty()) {
            helper.getView<View>(R.id.enterprise_ll).setGone()
        } else {
            if (oaRecordNode.businessPunchInfoList.size == 1) {
                helper.getView<View>(R.id.ent_list_visible_ll).setGone()
            } else {
                helper.getView<View>(R.id.ent_list_visible_ll).setVisible()
            }

            // The listener is replaced on each bind and captures the current node, so a recycled
            // view toggles the node it now shows.
            helper.getView<View>(R.id.ent_list_visible_ll).setOnClickListener(
                ThrottledClickListener(
                    helper.getView(R.id.ent_list_visible_ll), 1000, oaRecordNode, this
                )
            )
            // The label and icon follow the current flag, so after a toggle and redraw they show
            // the opposite action.
            if (oaRecordNode.entIsExpanded) {
                helper.setText(
                    R.id.ent_list_visible_tv,
                    context.resources.getString(R.string.oa_ent_put)
                )
                helper.setBackgroundResource(R.id.ent_list_visible_iv, R.drawable.ic_expand_less)
            } else {
                helper.setText(
                    R.id.ent_list_visible_tv,
                    context.resources.getString(R.string.oa_ent_expanded)
                )
                helper.setBackgroundResource(R.id.ent_list_visible_iv, R.drawable.ic_expand)
            }
            helper.getView<View>(R.id.enterprise_ll).setVisible()

            // The nested adapter is set up again on every bind instead of being reused.
            val mAdapter = helper.getView<RecyclerView>(R.id.ent_list_rv).linear().setup {
                addType<OaBusinessPunchInfo>(R.layout.oa_item_track_record)
                onBind {
                    val itemData: OaBusinessPunchInfo = getModel<OaBusinessPunchInfo>()
                    itemData.apply {
                        val binding = getBinding<OaItemTrackRecordBinding>()
                        binding.enterpriseNameView.text = businessName

                        //是否已签到
                        binding.signStatusView.setVisibleOrGone(isPunch == 1)
                        //签到时间
                        binding.signTimeView.setVisibleOrGone(isPunch == 1)
                        // The text is set even when the view is hidden, and it falls back to an
                        // empty time when punchInfo or created is null.
                        binding.signTimeView.text =
                            "签到时间：${punchInfo?.created.orEmpty()}"
                        binding.signDistanceView.text = distanceStr

                    }
                }
            }
            // Collapsed shows only the first entry
            mAdapter.models = businessPunchInfoList.take(if (oaRecordNode.entIsExpanded) oaRecordNode.businessPunchInfoList.size else 1)
        }
        // A node whose childNode is null throws here.
        val childNode = item.childNode!!
        val size = childNode.size
        if (size > 0) {
            helper.setVisible(R.id.num_record_tv, true)
            helper.setVisible(R.id.expand_tv, true)
            helper.setVisible(R.id.expand_iv, true)
            helper.setText(
                R.id.num_record_tv,
                context.resources.getString(R.string.oa_number_record, childNode.size.toString())
            )
            // This is reached only when children exist, and it throws if details is empty or its
            // first element is null.
            helper.setText(
                R.id.position_tv,
                context.resources.getString(
                    R.string.oa_position,
                    oaRecordNode.details[0]!!.attendanceLocation
                )
            )
            // isExpanded is the node adapter's own flag, toggled by onClick below.
            if (oaRecordNode.isExpanded) {
                helper.setText(R.id.expand_tv, context.resources.getString(R.string.oa_put_away))
                helper.setBackgroundResource(R.id.expand_iv, R.drawable.ic_expand_less)
            } else {
                helper.setText(R.id.expand_tv, context.resources.getString(R.string.oa_expanded))
                helper.setBackgroundResource(R.id.expand_iv, R.drawable.ic_expand)
            }
        } else {
            helper.setGone(R.id.num_record_tv, true)
            helper.setGone(R.id.expand_tv, true)
            helper.setGone(R.id.expand_iv, true)
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        // A null adapter makes the tap a no-op.
        getAdapter()?.expandOrCollapse(position)
    }

    // Ignores repeated clicks on the same view within delayMillis
    class ThrottledClickListener(
        private val targetView: View, private val delayMillis: Long,
        private var node: OaRecordNode, private val provider: RecordProvider
    ) : View.OnClickListener {
        /**
         * The throttle state in ClickThrottle is shared by all listeners. A click on a different
         * view always passes and becomes the new reference. A repeat click on the same view passes
         * only after delayMillis: with 1000, clicks at 0 and 1200 ms toggle, while one at 600 ms
         * is ignored.
         */
        override fun onClick(view: View) {
            val code = targetView.hashCode()
            if (code != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = code
                ClickThrottle.lastTime = System.currentTimeMillis()
                node.entIsExpanded = !node.entIsExpanded
                // A full data set change rebinds every row, so convert rebuilds this row's nested
                // list with the new flag.
                provider.getAdapter()?.notifyDataSetChanged()
            } else if (System.currentTimeMillis() - ClickThrottle.lastTime > delayMillis) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                node.entIsExpanded = !node.entIsExpanded
                provider.getAdapter()?.notifyDataSetChanged()
            }
        }

    }
}
