/*
 * A dialog pinned below a caller-given y offset lists tenants, narrows them by a typed keyword and
 * passes the tapped tenant to queryAction. onCreate sets the dialog style, onCreateView inflates
 * and binds the layout, wires the empty area to dismiss and calls setupData, and onStart sizes the
 * window. The search watcher refills filteredList from tenantList and redraws the RecyclerView.
 * Selection is kept in each tenant's isSelect flag, and dismissAction runs whenever the dialog
 * goes away.
 */
package com.quavano.workbench.view

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import throttle.ClickThrottle
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.model.workbench.dto.FilterTenantVo
import com.quavano.module.base.BaseDialogFragment
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbDialogFragmentFilterTenantBinding
import com.quavano.workbench.databinding.WbItemFilterBinding
import colors.ColorResolver
import util.ScreenMetrics

/**
 * 租户筛选弹窗
 */
class WorkBenchFilterTenantDialogFragment(
    filterResp: MutableList<FilterTenantVo> = mutableListOf(),
    locationY: Int = 0,
    showCount: Boolean = false,
    dismissAction: () -> Unit = {},
    queryAction: (FilterTenantVo) -> Unit = {}

) : BaseDialogFragment() {

    private lateinit var binding: WbDialogFragmentFilterTenantBinding

    private var selectedPosition = 0

    // This is the caller's own list, so isSelect changes made here show up on the caller's
    // objects.
    private val tenantList = filterResp
    private val offsetY = locationY

    private val showCount = showCount

    private val dismissAction = dismissAction
    private val queryAction = queryAction

    // Holds the same FilterTenantVo objects as tenantList, so a flag set through one list is seen
    // through the other.
    private var filteredList: MutableList<FilterTenantVo> = mutableListOf()
    // The trimmed current query. When it is empty, nothing is filtered and onBind adds no
    // highlight.
    private var searchKeyword = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        prepareLayout()
        val view = inflater.inflate(R.layout.wb_dialog_fragment_filter_tenant, container, false)
        binding = WbDialogFragmentFilterTenantBinding.bind(view)
        val emptyView = binding.wbDialogFilterTenantEmpty
        emptyView.setOnClickListener {
            // 同一个 View 1000ms 内的重复点击忽略
            if (emptyView.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = emptyView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
            }
        }
        setupData()
        return view
    }

    override fun onStart() {
        super.onStart()
        // With no window there is nothing to size yet.
        dialog?.window ?: return
        dialog?.window?.run {
            attributes.apply {
                dialog?.setCanceledOnTouchOutside(true)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The window fills the screen below the anchor. For example, with a screen height
                // of 2400 and offsetY 300, the window is 2100 tall and starts at y 300 under TOP
                // gravity.
                this.height = ScreenMetrics.getScreenHeight() - offsetY
                x = 0
                y = offsetY
                gravity = Gravity.TOP
                // The edited params are assigned back so the window applies them.
                this@run.attributes = this
            }
            setCancelable(true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether it comes from the empty-area tap, a touch outside or a
        // cancel.
        dismissAction.invoke()
    }

    fun prepareLayout() {

    }

    // initViews runs first so that the watcher and adapter are built before the full tenant list
    // is copied into filteredList.
    fun setupData() {
        initViews()
        filteredList.addAll(tenantList)
    }


    fun initViews() {
        binding.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString()?.trim()
                // Input that is blank or only whitespace, such as "  ", counts as no query: the
                // full list comes back and the clear icon hides.
                if (s.isNullOrEmpty() || keyword?.isEmpty() == true) {
                    searchKeyword = ""
                    filteredList.clear()
                    filteredList.addAll(tenantList)
                    binding.imSearchIconClose.setGone()
                } else {
                    filteredList.clear()
                    searchKeyword = s?.toString()!!.trim()
                    binding.imSearchIconClose.setVisible()
                    // The match is a case-sensitive substring test on tenantName, and a null name
                    // never matches. For example, "Ab" matches "XAbY" but not "xaby".
                    filteredList.addAll(tenantList.filter {
                        (it.tenantName?.contains(searchKeyword)).booleanOrFalse
                    }.toMutableList())
                }
                // The empty-state view shows only when no tenant matches.
                binding.elWidgetEmptyView.setVisibleOrGone(filteredList.isEmpty())
                binding.wbDialogFilterTenantRv.bindingAdapter.notifyDataSetChanged()
            }
        })
        // Setting the text to "" fires the watcher, which restores the full list.
        binding.imSearchIconClose.setOnClickListener {
            searchKeyword = ""
            binding.imSearchEt.setText("")
        }
        binding.wbDialogFilterTenantRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = setup {
                addType<FilterTenantVo>(R.layout.wb_item_filter)
                onFastClick(R.id.filter_layout) {
                    val item = getModel<FilterTenantVo>(modelPosition)
                    // The old flag is read before the reset below, so tapping an already selected
                    // tenant clears it and leaves nothing selected.
                    val isSelect = item.isSelect
                    tenantList.forEach {
                        it.isSelect = false
                    }
                    // Every filtered entry with the tapped tenantId gets the inverted flag, and
                    // all other entries are cleared.
                    filteredList.forEach {
                        if (it.tenantId == item.tenantId) {
                            it.isSelect = !isSelect
                        } else {
                            it.isSelect = false
                        }
                    }
                    selectedPosition = modelPosition
                    binding.wbDialogFilterTenantRv.bindingAdapter.notifyDataSetChanged()
                    // This is called on every tap, including one that deselected the tenant.
                    queryAction(item)
                }
                onBind {
                    val binding = getBinding<WbItemFilterBinding>()
                    val item = getModel<FilterTenantVo>(modelPosition)
                    // The colour depends on the row: one for selected rows, another when count is
                    // above zero, and a third when count is zero or null, since intOrZero maps
                    // null to 0.
                    val color = if (item.isSelect) {
                        Color.parseColor("#3369FF")
                    } else {
                        if (item.count.intOrZero > 0) {
                            Color.parseColor("#1D2129")
                        } else {
                            Color.parseColor("#9CA3AF")
                        }
                    }

                    binding.tvCount.let {
                        it.setTextColor(color)
                        it.setVisible()
                        // A null count shows as "(0)".
                        it.text = "(${item.count.intOrZero})"
                        // The setVisible above is overridden here, so the count's final visibility
                        // follows showCount alone.
                        it.setVisibleOrGone(showCount)
                    }
                    (item.tenantName.toString()).let { str ->
                        if (searchKeyword.isNotEmpty() && str.contains(searchKeyword)) {
                            // Only the first occurrence of the keyword is highlighted, using three
                            // spans: the text before it, the match, and the rest. For example,
                            // with the name "North Hub" and the keyword "Hub", the index is 6 and
                            // the spans cover 0–6, 6–9 and 9–9.
                            val searchKeyIndex = str.indexOf(searchKeyword)
                            if (searchKeyIndex != -1) {
                                val spannableStr = SpannableStringBuilder(str)
                                spannableStr.setSpan(
                                    ForegroundColorSpan(
                                        if (item.isSelect) ColorResolver.getColor(R.color.wyg_color_primary)
                                        else ColorResolver.getColor(R.color.wyg_color_text_primary_dark)
                                    ),
                                    0,  // 起始位置
                                    searchKeyIndex,  // 结束位置
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                spannableStr.setSpan(
                                    ForegroundColorSpan(
                                        context.resources.getColor(R.color.wyg_color_primary)
                                    ),
                                    searchKeyIndex,  // 起始位置
                                    searchKeyIndex + searchKeyword.length,  // 结束位置
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                spannableStr.setSpan(
                                    ForegroundColorSpan(
                                        if (item.isSelect) ColorResolver.getColor(R.color.wyg_color_primary)
                                        else ColorResolver.getColor(R.color.wyg_color_text_primary_dark)
                                    ),
                                    searchKeyIndex + searchKeyword.length,  // 起始位置
                                    str.length,  // 结束位置
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                                binding.tvText.text = spannableStr
                            } else {
                                binding.tvText.setText(str)
                            }
                        } else {
                            binding.tvText.setText(str)
                        }
                    }
                    // Selected rows show the right-hand icon and a separate background, so the
                    // row's state is visible even without a search.
                    binding.ivRight.setVisibleOrGone(item.isSelect)
                    binding.filterLayout.setBackgroundResource(
                        if (item.isSelect) R.drawable.bg_radius_blue2_6 else R.drawable.im_bg_radius_white_8
                    )
                }
            }
        }.models = filteredList
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the TopDialog theme applies
        // to the dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TopDialog)
    }
}
