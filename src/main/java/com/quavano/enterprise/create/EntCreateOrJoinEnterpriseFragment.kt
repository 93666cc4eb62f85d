/*
 * Builds the first page of the create-or-join flow: two tappable rows, one to create and one to
 * join an enterprise or team, each opening the matching guide page on the host activity.
 * initContent binds the inflated layout, clears its container and adds one
 * CreateOrAddEnterpriseItem per OperationType. Each row lays out its own title and icon in code
 * and sets its text and image through refresh. Clicks are debounced through the shared
 * ClickThrottle fields, so that state is global across views rather than kept per row.
 */
package com.quavano.enterprise.create

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.R
import com.quavano.enterprise.databinding.EntFragmentCreateOrJoinEnterpriseBinding
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import colors.ColorResolver
import util.DrawableResolver
import throttle.ClickThrottle
import navigation.CreateOrJoinEnterpriseHost

internal class EntCreateOrJoinEnterpriseFragment : EntCreateOrJoinEnterpriseBaseFragment() {

    private lateinit var binding: EntFragmentCreateOrJoinEnterpriseBinding

    val viewModel: EnterpriseViewModel by activityViewModels()

    /**
     * Selects what a row shows: refresh maps TYPE_CREATE to the create icon and text and TYPE_ADD
     * to the join ones.
     */
    enum class OperationType {
        TYPE_CREATE,
        TYPE_ADD
    }

    override fun initContent(view: View) {
        binding = EntFragmentCreateOrJoinEnterpriseBinding.bind(view)

        binding.apply {
            // Clearing first means a repeated initContent on the same view does not stack
            // duplicate rows.
            container.removeAllViews()
            container.addView(CreateOrAddEnterpriseItem(requireContext(), OperationType.TYPE_CREATE).apply {
                // Inside this listener this is the row itself, so its hashCode is the throttle
                // key. Example: a tap at 0 ms opens the guide; a second tap on the same row at 500
                // ms is dropped since 500 is not over 1000; a tap at 1200 ms passes. A tap on the
                // join row at any moment passes, because its hash differs, and it then takes over
                // lastViewHash.
                setOnClickListener {
                    // 1秒内重复点击同一视图时忽略
                    if (this.hashCode() != ClickThrottle.lastViewHash) {
                        // A different view resets both fields, so the one-second window restarts
                        // from this tap.
                        ClickThrottle.lastViewHash = this.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val activity = requireActivity()
                        // Throttle state is already updated here, so if the activity is not a
                        // CreateOrJoinEnterpriseHost the tap is used up and nothing opens.
                        if (activity is CreateOrJoinEnterpriseHost)  {
                            activity.openPage(CreateOrJoinEnterprisePageEnum.GUIDE_CREATE)
                        }
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val activity = requireActivity()
                        if (activity is CreateOrJoinEnterpriseHost)  {
                            activity.openPage(CreateOrJoinEnterprisePageEnum.GUIDE_CREATE)
                        }
                    }
                }
            })
            container.addView(CreateOrAddEnterpriseItem(requireContext(), OperationType.TYPE_ADD).apply {
                // Same throttling as the create row, but opens GUIDE_JOIN.
                setOnClickListener {
                    // 1秒内重复点击同一视图时忽略
                    if (this.hashCode() != ClickThrottle.lastViewHash) {
                        ClickThrottle.lastViewHash = this.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val activity = requireActivity()
                        if (activity is CreateOrJoinEnterpriseHost)  {
                            activity.openPage(CreateOrJoinEnterprisePageEnum.GUIDE_JOIN)
                        }
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        val activity = requireActivity()
                        if (activity is CreateOrJoinEnterpriseHost)  {
                            activity.openPage(CreateOrJoinEnterprisePageEnum.GUIDE_JOIN)
                        }
                    }
                }
            })
        }
    }

    /**
     * One bordered row of the chooser: a title with a trailing arrow on the left and an
     * illustration on the right, both inside a ConstraintLayout that is added to this FrameLayout.
     */
    inner class CreateOrAddEnterpriseItem(context: Context, type: OperationType) : FrameLayout(context) {

        private val titleView: TextView
        private val iconView: ImageView
        private val container: ConstraintLayout = ConstraintLayout(context)
        private var addIconRes = R.mipmap.ent_icon_add_enterprise
        private var createIconRes = R.mipmap.ent_icon_create_enterprise

        init {
            titleView = TextView(context).apply {
                // Generated ids are needed because ConstraintSet addresses children by id.
                id = View.generateViewId()
                setTextColor(ColorResolver.getColor(R.color.wyg_color_text_primary_dark))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // The arrow goes in the right-hand compound drawable slot, so it trails the text
                // with a small gap.
                val drawable = DrawableResolver.resolve(R.mipmap.ent_icon_arrow_right_black)
                setCompoundDrawables(null, null, drawable, null)
                compoundDrawablePadding = 6.roundToInt()
            }
            iconView = ImageView(context).apply {
                id = View.generateViewId()
            }

            // Both children are added before the ConstraintSet is applied, since applyTo works on
            // the container's existing children.
            container.addView(titleView)
            container.addView(iconView)

            // 约束iconView与titleView
            ConstraintSet().apply {
                clone(this)
                // The icon is pinned right, top and bottom with the same 84 height as the row, so
                // it fills the row's right side vertically.
                constrainWidth(iconView.id, 120.roundToInt())
                constrainHeight(iconView.id, 84.roundToInt())
                connect(iconView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                connect(iconView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                connect(iconView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)

                // The title wraps its text and sits 24 in from the left; being tied to both top
                // and bottom centres it vertically.
                constrainWidth(titleView.id, ConstraintSet.WRAP_CONTENT)
                constrainHeight(titleView.id, ConstraintSet.WRAP_CONTENT)
                connect(titleView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 24.roundToInt())
                connect(titleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                connect(titleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            }.applyTo(container)

            // The row spans the parent width at a fixed 84 height, and the 24 bottom margin spaces
            // consecutive rows apart.
            LayoutParams(LayoutParams.MATCH_PARENT, 84.roundToInt()).apply {
                bottomMargin = 24.roundToInt()
            }.also {
                addView(container, it)
            }

            // Runs last so titleView, iconView and container are all set up before refresh touches
            // them.
            refresh(type)
        }

        /**
         * Sets image and text for the given type, then reapplies the rounded, stroked, filled
         * background, so it can also be called later to switch a row between types.
         */
        fun refresh(type: OperationType) {
            when(type) {
                OperationType.TYPE_CREATE -> {
                    iconView.setImageResource(createIconRes)
                    titleView.text = "创建企业/团队"
                }
                OperationType.TYPE_ADD -> {
                    iconView.setImageResource(addIconRes)
                    titleView.text = "加入企业/团队"
                }
            }
            container.configureShape {
                it.clearBackground()
                    .setCornerRadius(8.roundToInt())
                    .setStroke(1.roundToInt(), Color.parseColor("#E5E6EB"))
                    .setFillColor(Color.parseColor("#FDFDFD"))
                    .apply()
            }
        }
    }

    /**
     * Returns this page's layout; initContent binds view with the matching generated binding,
     * which expects this layout's root.
     */
    override fun getLayoutId2(): Int {
        return R.layout.ent_fragment_create_or_join_enterprise
    }
}
