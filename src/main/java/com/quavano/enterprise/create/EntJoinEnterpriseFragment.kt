package com.quavano.enterprise.create

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.enterprise.R
import com.quavano.enterprise.adapter.EnterpriseApplyStatus
import com.quavano.enterprise.adapter.setupEnterpriseSearch
import com.quavano.enterprise.databinding.EntFragmentJoinEnterpriseBinding
import com.quavano.model.enterprise.body.AddEnterpriseReq
import com.quavano.model.enterprise.body.SearchEnterpriseReq
import com.quavano.model.personal.EnterpriseInfoVO
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import navigation.CreateOrJoinEnterpriseHost
import throttle.ClickThrottle

/**
 * 加入企业页
 */
class EntJoinEnterpriseFragment : EntCreateOrJoinEnterpriseBaseFragment() {

    /**
     * Shared with the host activity: searches and join requests go out through it, and their
     * results come back through the two LiveData objects observed in onViewCreated.
     */
    private val viewModel by activityViewModels<EnterpriseViewModel>()

    private lateinit var binding: EntFragmentJoinEnterpriseBinding

    /**
     * Stays at Int.MAX_VALUE until beforeContentCreate reads the integer resource, so until then
     * onTextChanged never truncates.
     */
    private var maxKeywordLength = Int.MAX_VALUE

    /**
     * The last trimmed query submitted with the IME search action; refresh and load-more reuse it,
     * so they repeat that search rather than whatever the field currently holds.
     */
    private var keyword = ""

    /**
     * The page to request next: it is set to 1 before a first-page request and becomes the
     * response's current plus one after a successful response, so load-more reads the value left
     * by the last response.
     */
    var currentPage = 1

    /**
     * Sets the toolbar title as a side effect, then keeps the base class's enabled decision.
     */
    override fun isToolbarEnabled(): Boolean {
        setToolbarTitle(R.string.ent_title_bar_center_join_enterprise)
        return super.isToolbarEnabled()
    }

    override fun getLayoutId2(): Int = R.layout.ent_fragment_join_enterprise

    override fun beforeContentCreate() {
        super.beforeContentCreate()
        // The maximum keyword length comes from a resource, so it can change without editing this
        // class.
        maxKeywordLength = resources.getInteger(R.integer.ent_search_key_word_max_length)
    }

    override fun initContent(view: View) {
        // Binding must be assigned first because all three init methods read it; initSearchBar's
        // reset leaves the list hidden and the join-option container shown.
        binding = EntFragmentJoinEnterpriseBinding.bind(view)
        initSearchBar()
        initRecyclerView()
        buildEnterprise()
    }

    private fun initRecyclerView() {
        // The apply callback passes the adapter position through addEnterprise so the
        // addEnterpriseResultView observer can update that same row; the user name falls back to
        // an empty string when no user info is available.
        binding.recyclerView.setupEnterpriseSearch(
            onItemContainerClick = {
            },
            onItemApplyClick = { pos, item ->
                viewModel.addEnterprise(
                    pos,
                    AddEnterpriseReq(
                        name = WygUserManager.instanceLazy.getUserInfo()?.personalInfoVo?.username ?: "",
                        reason = "星河APP搜索加入",
                        tenantId = item.tenantId
                    )
                )
            }
        )
        // Refresh resets currentPage to 1 and asks for page 1; the response's current value then
        // sets it.
        binding.refreshLayout.onRefresh {
            currentPage = 1
            viewModel.getEnterpriseSearchResult(
                SearchEnterpriseReq(
                    name = keyword,
                    page = 1,
                    size = 20
                )
            )
        }.onLoadMore {
            // currentPage was already advanced by the previous response, so after page 1 loads
            // this asks for page 2.
            viewModel.getEnterpriseSearchResult(
                SearchEnterpriseReq(
                    name = keyword,
                    page = currentPage,
                    size = 20
                )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchBar() {
        resetSearchBar()
        binding.searchEnterpriseEdit.configureShape {
            it.setCornerRadius(4.roundToInt())
            it.setFillColor(Color.parseColor("#CCF4F6F9"))
        }
        // Returning false lets the EditText still handle the touch (focus, cursor); every touch
        // re-enters search mode.
        binding.searchEnterpriseEdit.setOnTouchListener { _, event ->
            enterSearchMode()
            false
        }
        val tvCancel = binding.cancel
        // 同一控件 1 秒内的重复点击不响应
        tvCancel.setOnClickListener {
            // ClickThrottle's hash and time are global, not per view: a click on a different view
            // always passes and takes over the record, while a repeat on the same view passes only
            // after 1000 ms, e.g. clicks at 0, 600 and 1200 ms run, are ignored and run.
            if (tvCancel.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = tvCancel.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                resetSearchBar()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                resetSearchBar()
            }
        }
        binding.searchEnterpriseEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val len = s.toString().length
                when {
                    // setText with the truncated text fires onTextChanged again at exactly the
                    // limit, and that call moves the cursor to the end; e.g. a 25-character paste
                    // with limit 20 is cut to 20 and shows the toast once.
                    len > maxKeywordLength -> {
                        binding.searchEnterpriseEdit.setText(
                            s.subSequence(0, maxKeywordLength)
                        )
                        ToastUtils.showShort(R.string.ent_edt_search_key_word_max_length, maxKeywordLength)
                    }
                    // Also reached when typing stops exactly at the limit.
                    len == maxKeywordLength -> {
                        binding.searchEnterpriseEdit.setSelection(s.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.searchEnterpriseEdit.setOnEditorActionListener { _, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    KeyboardUtils.hideSoftInput(binding.searchEnterpriseEdit)
                    currentPage = 1
                    // The trim drops spaces and any control characters at either end; an all-blank
                    // entry leaves keyword empty.
                    keyword =
                        binding.searchEnterpriseEdit.text?.toString()?.trim { it <= ' ' } ?: ""
                    // An empty keyword sends no request and only puts focus back on the field;
                    // keyword is still overwritten with the empty string.
                    if (keyword.isEmpty()) {
                        binding.searchEnterpriseEdit.requestFocus()
                    } else {
                        viewModel.getEnterpriseSearchResult(
                            SearchEnterpriseReq(
                                name = keyword,
                                page = currentPage,
                                size = 20
                            )
                        )
                    }
                    // Consumes the search action; any other action returns false so the default
                    // editor handling runs.
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Restores the non-search layout: the list and the no-data view are hidden and the join
     * options are shown. Clearing the text fires onTextChanged with length 0, which matches
     * neither branch. keyword and currentPage keep their values.
     */
    private fun resetSearchBar() {
        binding.refreshLayout.setGone()
        binding.container.setVisible()
        binding.cancel.setGone()
        binding.noData.setGone()
        binding.searchEnterpriseEdit.setText("")
        binding.searchEnterpriseEdit.isCursorVisible = false
        KeyboardUtils.hideSoftInput(binding.searchEnterpriseEdit)
    }

    /**
     * The list stays hidden here and appears only when a search response arrives.
     */
    private fun enterSearchMode() {
        binding.searchEnterpriseEdit.isCursorVisible = true
        binding.cancel.setVisible()
        binding.container.setGone()
    }

    /**
     * Adds two option rows to the container; each row's click goes through the shared
     * ClickThrottle state.
     */
    private fun buildEnterprise() {
        binding.container.addView(
            SingleLineItem(binding.container.context).apply {
                setText("企业邀请码加入")
                setOnClickListener {
                    if (this@apply.hashCode() != ClickThrottle.lastViewHash) {
                        ClickThrottle.lastViewHash = this@apply.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        // Navigation happens only when the host activity implements
                        // CreateOrJoinEnterpriseHost; any other activity ignores the click.
                        when (requireActivity()) {
                            is CreateOrJoinEnterpriseHost -> {
                                (requireActivity() as CreateOrJoinEnterpriseHost).openPage(CreateOrJoinEnterprisePageEnum.JOIN_INVITE_CODE)
                            }
                        }
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        when (requireActivity()) {
                            is CreateOrJoinEnterpriseHost -> {
                                (requireActivity() as CreateOrJoinEnterpriseHost).openPage(CreateOrJoinEnterprisePageEnum.JOIN_INVITE_CODE)
                            }
                        }
                    }
                }
            }
        )
        binding.container.addView(
            SingleLineItem(binding.container.context).apply {
                setText("扫描企业二维码加入")
                setOnClickListener {
                    if (this@apply.hashCode() != ClickThrottle.lastViewHash) {
                        ClickThrottle.lastViewHash = this@apply.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                    }
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // it.first is the position sent with the join request; the model is changed in place to
        // HAS_APPLY and notifyItemChanged redraws that row before the search-result page opens.
        viewModel.addEnterpriseResultView.observe(viewLifecycleOwner) {
            binding.recyclerView.bindingAdapter.getModel<EnterpriseInfoVO>(it.first).apply {
                joinStatus = EnterpriseApplyStatus.HAS_APPLY.name
            }
            binding.recyclerView.bindingAdapter.notifyItemChanged(it.first)
            when (requireActivity()) {
                is CreateOrJoinEnterpriseHost -> {
                    (requireActivity() as CreateOrJoinEnterpriseHost).openPage(CreateOrJoinEnterprisePageEnum.JOIN_BY_SEARCH_RESULT)
                }
            }
        }
        viewModel.searchResultView.observe(viewLifecycleOwner) {
            // A null result marks a failed request: currentPage still holds 1 after a refresh or
            // search, so the refresh is finished as failed, while a load-more leaves it at 2 or
            // more, so only the load-more is finished as failed.
            if (it == null) {
                when {
                    isFirstPage() -> {
                        binding.refreshLayout.finish(false)
                    }
                    else -> {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }
                return@observe
            }
            // 分页数据
            currentPage = it.current
            // currentPage was just set from the response, so this test uses the page the server
            // returned. An empty first page clears the list and shows the no-data view instead of
            // the list.
            if (it.records.isEmpty() && isFirstPage()) {
                binding.refreshLayout.finish()
                binding.recyclerView.models = listOf()
                binding.noData.setVisible()
                binding.refreshLayout.setGone()
                return@observe
            }
            binding.refreshLayout.setVisible()
            if (isFirstPage()) {
                binding.noData.setGone()
                binding.recyclerView.models = it.records
            } else {
                binding.recyclerView.addModels(it.records)
            }
            // 20 matches the requested page size, so a short page is the last one. E.g. 7 records
            // ends paging; exactly 20 on the last page allows one more load-more, whose empty page
            // 2 adds nothing and then ends paging.
            if (it.records.size < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.showContent()
            }
            // Advances to the next page, e.g. current 1 becomes 2 for the next load-more.
            currentPage += 1
        }
    }

    /**
     * Before a response is handled this reflects the requested page; after currentPage is set from
     * the response it reflects the returned page.
     */
    private fun isFirstPage() = currentPage == 1
}
