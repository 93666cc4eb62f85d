/*
 * Shows a dialog pinned to the top of the window at a given vertical offset. It lists the tenants
 * passed in, with franchise lists nested under them that can be expanded, and a header that
 * mirrors the first visible tenant. A search mode asks SwitchViewModel for matches and highlights
 * the keyword in each result. Every row click goes through getTenantStatus and then calls
 * selectAction with the status string, tenantId and enterpriseId. The views are built in
 * onCreateView, and the window is sized in onStart.
 */
package com.quavano.module.dialog

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.model.personal.Tenant
import com.quavano.model.personal.TenantType
import com.quavano.module.R
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.databinding.BaseDialogSwitchTenantBinding
import com.quavano.module.databinding.DialogItemItemTenantListBinding
import com.quavano.module.databinding.DialogItemTenantListBinding
import com.quavano.module.net.api.SwitchViewModel
import com.quavano.module.util.EntAvatarUtils
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.common.VerifyStatusBinder
import throttle.ClickThrottle
import util.ScreenMetrics

/**
 * The list, the offset and the callback arrive only through the constructor, not through
 * arguments, so none of them survive recreation by the system.
 */
class SwitchTenantDialogFragment(private val tenantList: List<Tenant>, private val locationY: Int = 0, var selectAction: (status: String, tenantId: String, enterpriseId: String?) -> Unit = { _: String, _: String, _: String? -> }) : BaseDialogFragment() {
    // The system recreates fragments through this no-argument constructor, which yields an empty
    // list and a no-op callback; onCreate then dismisses that copy.
    constructor() : this(emptyList())

    private lateinit var binding: BaseDialogSwitchTenantBinding
    // Shared with the host activity, so the search results it publishes come from the
    // activity-scoped model.
    private val viewModel: SwitchViewModel by activityViewModels()
    // Holds the trimmed query of the last search request; the search row binder reads it to decide
    // what to highlight.
    private var searchKeyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TopDialog)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.base_dialog_switch_tenant, container, false)
        // binding must be assigned before initViews runs, since every setup step reads from it.
        binding = BaseDialogSwitchTenantBinding.bind(view)

        initViews()

        return view
    }

    // Window attributes can only be set once the dialog exists, which is why sizing happens here
    // and not in onCreateView.
    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        val window = dialog!!.window ?: return
        val layoutParams = dialog!!.window?.attributes ?: return
        dialog!!.setCanceledOnTouchOutside(true)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fills the screen below the offset; for example, a 2400 px screen with locationY 300
        // gives a 2100 px tall window placed at y = 300.
        layoutParams.height = ScreenMetrics.getScreenHeight() - locationY
        layoutParams.x = 0
        layoutParams.y = locationY
        layoutParams.gravity = Gravity.TOP
        window.attributes = layoutParams
        isCancelable = true
    }

    private fun initViews() {
        //判断是否自动展开
        tenantList.forEach {
            // Pre-expands any tenant whose franchise list already holds a checked franchise, so
            // the current selection is visible when the dialog opens.
            if (!it.franchiseList.isNullOrEmpty() && it.franchiseList?.firstOrNull { franchise -> franchise.checked } != null) {
                it.expand = true
            }
        }

        initRecyclerView()

        binding.imSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text made only of spaces counts as empty, so the normal list comes back and no
                // search is run.
                if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                    binding.imSearchIconClose.setGone()
                    binding.dialogTenantRv.setVisible()
                    binding.dialogTenantSearchPl.setGone()
                } else {
                    binding.imSearchIconClose.setVisible()
                    // autoRefresh fires the onRefresh handler below, which sends the request; each
                    // non-blank edit therefore starts a new search.
                    binding.dialogTenantSearchPl.autoRefresh()
                    binding.dialogTenantRv.setGone()
                    binding.dialogTenantSearchPl.setVisible()
                }
            }
        })

        // Clearing the text goes through afterTextChanged, which restores the normal list.
        binding.imSearchIconClose.setOnClickListener {
            binding.imSearchEt.setText("")
        }

        val emptyView = binding.dialogTenantEmpty
        emptyView.setOnClickListener {
            //防止1秒内重复点击
            if (emptyView.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = emptyView.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            dismiss()
        }

        // The request is only sent here; the result comes back through the tenantList observer,
        // which ends the refresh.
        binding.dialogTenantSearchPl.onRefresh {
            if (binding.imSearchEt.text.toString().trim().isEmpty()) {
                binding.dialogTenantSearchPl.finishRefresh()
            } else {
                // Saved before the request so that result rows bound later are highlighted with
                // this exact query.
                searchKeyword = binding.imSearchEt.text.toString().trim()
                // Clears old results at once so they don't stay on screen while the new request
                // runs.
                binding.dialogTenantSearchRv.models = emptyList<Tenant>()
                viewModel.appAcquireTenantFranchiseList(binding.imSearchEt.text.toString().trim())
            }
        }.setEnableLoadMore(false)

        // Hides the keyboard when a touch starts or moves on the list; returning false lets the
        // list still scroll and handle clicks.
        binding.dialogTenantRv.setOnTouchListener { _, event ->
            if (event != null && (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN)) {
                KeyboardUtils.hideSoftInput(binding.imSearchEt)
            }
            false
        }

        binding.dialogTenantSearchRv.setOnTouchListener { _, event ->
            if (event != null && (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN)) {
                KeyboardUtils.hideSoftInput(binding.imSearchEt)
            }
            false
        }

        // Keeps the header above the list in step with the first visible tenant. This works
        // because dialogTenantRv's models are exactly tenantList, so adapter positions index
        // tenantList directly.
        binding.dialogTenantRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                // NO_POSITION occurs when the list is empty, and indexing tenantList with it would
                // throw.
                if (visibleItemPosition != RecyclerView.NO_POSITION) {
                    // The franchise area under the header shows only when that tenant is expanded.
                    binding.tenantItemClCl.setVisibleOrGone(tenantList[visibleItemPosition].expand.booleanOrFalse())
                    binding.tenantItemCl.background = if (tenantList[visibleItemPosition].checked) {
                        resources.getDrawable(R.drawable.base_gray_bg_radius_8)
                    } else {
                        resources.getDrawable(R.drawable.base_gray_bg_radius2_8)
                    }
                    //设置头像
                    EntAvatarUtils.setAvatar(binding.tenantItemLogoIv, tenantList[visibleItemPosition].tenantName, tenantList[visibleItemPosition].avatar ?: "", 8f, tenantList[visibleItemPosition].kind != TenantType.PERSON.name)
                    //设置当前租户名称
                    binding.tenantItemNameTv.text = tenantList[visibleItemPosition].tenantName

                    //设置认证图标
                    VerifyStatusBinder.bindVerifyStatus(tenantList[visibleItemPosition], binding.tenantItemCheckIv, tenantList[visibleItemPosition].checked, binding.llVerifyStatus)

                    //展开
                    binding.tenantItemExpandCl.setVisibleOrGone(!tenantList[visibleItemPosition].franchiseList.isNullOrEmpty())
                    val expandView = binding.tenantItemExpandCl
                    // The listener is replaced on every scroll, so it always captures the position
                    // that was first visible at the most recent scroll.
                    expandView.setOnClickListener {
                        //防止1秒内重复点击
                        if (expandView.hashCode() != ClickThrottle.lastViewHash) {
                            ClickThrottle.lastViewHash = expandView.hashCode()
                        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                            return@setOnClickListener
                        }
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        // Toggles the same Tenant object that the list row uses; the notify
                        // rebinds the row so it shows or hides its franchises.
                        tenantList[visibleItemPosition].expand = !tenantList[visibleItemPosition].expand
                        binding.dialogTenantRv.bindingAdapter.notifyItemChanged(visibleItemPosition)
                    }
                }
            }
        })

        // Bound to the view lifecycle so that no results arrive after the view is destroyed.
        viewModel.tenantList.observe(viewLifecycleOwner) {
            binding.dialogTenantSearchPl.finishRefresh()
            // A null or empty result shows the empty search state, but the list models are still
            // replaced.
            if (it.isNullOrEmpty()) {
                binding.dialogTenantSearchEmpty.setVisible()
            } else {
                binding.dialogTenantSearchEmpty.setGone()
            }
            binding.dialogTenantSearchRv.models = it
        }
    }

    /**
     * 租户列表
     */
    private fun initRecyclerView() {
        binding.dialogTenantRv.layoutManager = LinearLayoutManager(requireContext())
        // The main list. Each tenant row carries its own nested RecyclerView for franchises.
        binding.dialogTenantRv.adapter = binding.dialogTenantRv.setup {
            addType<Tenant>(R.layout.dialog_item_tenant_list)
            onBind {
                val itemBinding = getBinding<DialogItemTenantListBinding>()
                val model = getModel<Tenant>()
                //设置样式
                itemBinding.tenantItemCl.background = if (model.checked) {
                    binding.dialogTenantRv.resources.getDrawable(R.drawable.base_gray_bg_radius_8)
                } else {
                    binding.dialogTenantRv.resources.getDrawable(R.drawable.base_item_bg_selector)
                }
                //企业名称
                EntAvatarUtils.setAvatar(itemBinding.tenantItemLogoIv, model.tenantName, model.avatar ?: "", 8f, model.kind != TenantType.PERSON.name)
                itemBinding.tenantItemNameTv.text = model.tenantName
                //认证图标
                VerifyStatusBinder.bindVerifyStatus(model, itemBinding.tenantItemCheckIv, model.checked, itemBinding.llVerifyStatus)
                itemBinding.tenantItemExpandCl.setVisibleOrGone(!model.franchiseList.isNullOrEmpty())
                val expandView = itemBinding.tenantItemExpandCl
                expandView.setOnClickListener {
                    //防止1秒内重复点击
                    if (expandView.hashCode() != ClickThrottle.lastViewHash) {
                        ClickThrottle.lastViewHash = expandView.hashCode()
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                        return@setOnClickListener
                    }
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    // Changes the model in place; notifyItemChanged rebinds the row, which
                    // rebuilds the nested list with or without franchises.
                    model.expand = !model.expand
                    notifyItemChanged(modelPosition)
                }

                //分店列表
                itemBinding.tenantItemRv.linear().setup {
                    addType<Tenant>(R.layout.dialog_item_item_tenant_list)
                    onBind {
                        val innerItemBinding = getBinding<DialogItemItemTenantListBinding>()
                        val franchise = getModel<Tenant>(modelPosition)
                        //设置样式
                        innerItemBinding.tenantItemCl.background = if (franchise.checked) {
                            binding.dialogTenantRv.resources.getDrawable(R.drawable.base_gray_bg_radius_8)
                        } else {
                            binding.dialogTenantRv.resources.getDrawable(R.drawable.base_item_bg_selector)
                        }
                        //企业名称
                        EntAvatarUtils.setAvatar(innerItemBinding.tenantItemLogoIv, franchise.tenantName, franchise.avatar ?: "", 8f, franchise.kind != TenantType.PERSON.name)
                        // Hides the connecting line on the last franchise; with 3 franchises,
                        // positions 0 and 1 keep the line and position 2 (2 + 1 == 3) drops it.
                        if ((modelPosition + 1) == model.franchiseList?.size) {
                            innerItemBinding.lineVertical2.setGone()
                        } else {
                            innerItemBinding.lineVertical2.setVisible()
                        }
                        innerItemBinding.tenantItemNameTv.text = franchise.tenantName
                        //认证图标
                        VerifyStatusBinder.bindVerifyStatus(franchise, innerItemBinding.tenantItemCheckIv, franchise.checked, innerItemBinding.llVerifyStatus)
                    }
                    // A franchise click reports the franchise's own ids and status, not those of
                    // its parent tenant.
                    onClick(R.id.root) {
                        selectAction(
                            getTenantStatus(getModel<Tenant>()),
                            getModel<Tenant>().tenantId,
                            getModel<Tenant>().enterpriseId
                        )
                    }
                }

                //判断是否需要展开
                itemBinding.tenantItemRv.models = if (model.expand) {
                    (model.franchiseList ?: emptyList())
                } else {
                    ArrayList()
                }
            }
            // A click on a tenant row reports that tenant itself, whether it is expanded or not.
            onClick(R.id.root) {
                selectAction(
                    getTenantStatus(getModel<Tenant>()),
                    getModel<Tenant>().tenantId,
                    getModel<Tenant>().enterpriseId
                )
            }
        }
        // Must share its list instance with tenantList, because the scroll header and expand
        // toggles index tenantList by adapter position.
        binding.dialogTenantRv.models = tenantList
        // The search list uses the same row layout, but with no nesting and no expand control.
        binding.dialogTenantSearchRv.linear().setup {
            addType<Tenant>(R.layout.dialog_item_tenant_list)
            onBind {

                val itemBinding = getBinding<DialogItemTenantListBinding>()
                val model = getModel<Tenant>()
                itemBinding.tenantItemCl.background = if (model.checked) {
                    resources.getDrawable(R.drawable.base_gray_bg_radius_8)
                } else {
                    resources.getDrawable(R.drawable.base_gray_bg_radius2_8)
                }
                //设置企业名称
                //设置头像
                EntAvatarUtils.setAvatar(itemBinding.tenantItemLogoIv, model.tenantName, model.avatar ?: "", 8f, model.kind != TenantType.PERSON.name)
                val tenantName = model.tenantName
                // The match is case-sensitive, and only the first occurrence is highlighted.
                if (searchKeyword.isNotEmpty() && tenantName.contains(searchKeyword)) {
// 要高亮显示的文本的起始位置
                    val startIndex = tenantName.indexOf(searchKeyword)
                    if (startIndex != -1) {
                        val spannableString = SpannableStringBuilder()
                        spannableString.append(tenantName)
                        val red = ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark))
                        // Three spans colour the text: the part before the match, the match in the
                        // primary colour, and the rest. For "Acme Foods" with query "Foods",
                        // startIndex is 5, the match spans 5..10 and the tail 10..10 is empty.
                        spannableString.setSpan(red, 0, startIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                        val green = ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_primary))
                        spannableString.setSpan(green, startIndex, startIndex + searchKeyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                        val blue = ForegroundColorSpan(context.resources.getColor(R.color.wyg_color_text_primary_dark))
                        spannableString.setSpan(blue, startIndex + searchKeyword.length, tenantName.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                        itemBinding.tenantItemNameTv.text = spannableString
                    } else {
                        itemBinding.tenantItemNameTv.text = tenantName
                    }
                } else {
                    itemBinding.tenantItemNameTv.text = tenantName
                }
                VerifyStatusBinder.bindVerifyStatus(model, itemBinding.tenantItemCheckIv, model.checked, itemBinding.llVerifyStatus)
                // Search results can't expand, so the expand control is always hidden.
                itemBinding.tenantItemExpandCl.setGone()
            }
            onClick(R.id.root) {
                selectAction(
                    getTenantStatus(getModel<Tenant>(modelPosition)),
                    getModel<Tenant>(modelPosition).tenantId,
                    getModel<Tenant>(modelPosition).enterpriseId
                )
            }
        }
    }

    /**
     * 获取租户状态
     */
    fun getTenantStatus(model: Tenant): String {
        // Falls back to "PERMISSION" for every branch that fails a permission check.
        var status = "PERMISSION"
        // A PERSON tenant maps only to PCLAIM, PCERTIFICATED or PUNCERTIFICATED, whatever its
        // permission flag is.
        if (model.kind == TenantType.PERSON.name) {
            // 个体
            if (model.authStatus == "CERTIFIED") {
                status = if (model.isClaim.booleanOrFalse()) {
                    "PCLAIM"//已认领
                } else {
                    "PCERTIFICATED"//已认证
                }
            } else {
                status = "PUNCERTIFICATED"//未认证
            }
        } else {
            // 企业
            if (model.authStatus == "CERTIFIED") {
                // For a certified enterprise, a claim wins; otherwise
                // isClaimAndCertifiedPermission decides between "ECERTIFICATED" and "PERMISSION".
                status = if (model.isClaim.booleanOrFalse()) {
                    "ECLAIM"//已认领
                } else {
                    if (model.isClaimAndCertifiedPermission) {
                        "ECERTIFICATED"//已认证
                    } else {
                        "PERMISSION"
                    }

                }
            } else {
                // For an enterprise that is not certified, with permission it is "EUNDERWAY" while
                // isUnderWay is true, else "EUNCERTIFICATED"; e.g. permission true and isUnderWay
                // false gives "EUNCERTIFICATED". Without permission it is "PERMISSION".
                status = if (model.isClaimAndCertifiedPermission) {
                    if (model.isUnderWay) {
                        "EUNDERWAY"//审核中
                    } else {
                        "EUNCERTIFICATED"//认证未通过
                    }
                } else {
                    "PERMISSION"
                }

            }
        }
        // This string is the first argument that selectAction receives from every row click.
        return status
    }
}
