/*
 * Shows a screen with two tabbed company lists, an inner one and an outer one. Each list has its
 * own refresh layout, recycler, empty view and page counter. Search text, load-more and refresh
 * requests go to the view model with the keyword and a page number. The list LiveData observers
 * write the results back into the matching recycler and advance that list's counter. Tapping an
 * inner item opens company info directly, while tapping an outer item asks the view model for
 * member status, and the memberStatusLive observer then either navigates or shows a TipDialog.
 */
package com.quavano.im.contacts_new.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts_new.request.ContactNewViewModel
import com.quavano.im.databinding.ImActivityMyCompanyNewBinding
import com.quavano.model.contact.entity.resp.MyCompanyOuterResp
import com.quavano.model.contact.entity.resp.MyCompanyResp
import com.quavano.model.im.resp.ChatType
import com.quavano.module.dialog.TipDialog
import com.quavano.view.kotlinextension.orFalse
import com.quavano.view.kotlinextension.setGone
import app.routes.ContactNewRoutes.CompanyInfoRoute
import app.routes.ImRoutes.ChatRoute
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/contact_new/MyCompanyNewActivity")
class MyCompanyNewActivity : ImBaseActivity() {
    private lateinit var binding: ImActivityMyCompanyNewBinding
    val viewModel: ContactNewViewModel by viewModels()
    /**
     * The inner and outer lists each keep their own page counter, written by that list's response.
     */
    private var page = 1
    private var outerPage = 1
    internal var searchKeyword = ""
    private var dataLoaded = false
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }
    fun initObserver(){
        // A non-empty user id opens a single chat through the chat route; null or empty values are
        // ignored.
        viewModel.singleImUserIdLive.observe(this){
            if (!it.isNullOrEmpty()) {
                ChatRoute.buildPostcard(it, ChatType.CHAT.name, "").navigation()
            }
        }
        viewModel.memberStatusLive.observe(this){
            if (it == null) return@observe
            // The pair's second value is a nullable flag: null does nothing, true leads on to
            // company info (straight away or after a tip dialog), and false shows a tip dialog
            // with no logo, no operation area and an empty callback.
            it.second?.let { it1 ->
                if (it1.orFalse()) {
                    //判断是否可外部展示
                    if (it.first.externalShow.orFalse()) {//可外部展示
                        CompanyInfoRoute.build(it.first.tenantId, it.first.name)
                            .navigation()
                    } else {
                        showDialog(this.resources.getString(R.string.im_tip_out_show), true, true) {
                            // Only this path adds companyName as an extra, and navigation waits
                            // until the dialog's positive button is pressed.
                            CompanyInfoRoute.build(it.first.tenantId, it.first.name).withString("companyName",it.first.name)
                                .navigation()
                        }
                    }
                } else {
                    showDialog(this.resources.getString(R.string.im_tip_member), false, false) {}
                }
            }
        }

        viewModel.companyListLive.observe(this) {
            // The empty view is hidden first on every response, so it shows only when one of the
            // branches below asks for it again.
            binding.emptyLayout.setGone()
            if (it == null) {
                // A null response ends a first-page load with a failed finish, while a later page
                // shows the layout's error state; either way the empty view is then configured and
                // shown.
                if (page == 1) binding.refreshLayout.finish(false)
                else binding.refreshLayout.showError()
                binding.emptyLayout.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.emptyLayout, null)
                return@observe
            }
            // 以接口返回的当前页为准
            page = it.current
            // Example: current=1 with 20 records replaces the models, keeps load-more open and
            // leaves page at 2 for the next load-more. Current=1 with 12 records also leaves page
            // at 2 but stops further loading. An empty list on a later page reaches the else
            // branch, appends nothing and stops loading.
            when {
                it.records.isEmpty() && page == 1 -> {

                    binding.refreshLayout.finish()
                    binding.innerRecycler.models = emptyList()
                    binding.emptyLayout.setConfigResources(
                        R.string.empty_view_no_data_common,
                        R.mipmap.im_industry_no_data
                    )
                    showEmptyWithListener(binding.emptyLayout, null)
                }

                else -> {
                    if (page == 1) {
                        binding.innerRecycler.models = it.records
                        hideEmpty(binding.emptyLayout)
                    } else {
                        binding.innerRecycler.addModels(it.records)
                    }
                    // Fewer than 20 records is taken as the last page, so 20 acts as the expected
                    // page size.
                    if (it.records.size < 20)
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else
                        binding.refreshLayout.showContent()
                    // Incrementing after the copy from it.current makes page the number that the
                    // next load-more sends.
                    page++
                }
            }
        }

        viewModel.companyOuterListLive.observe(this) {
            // Mirrors the inner observer, using outerPage, outerRecycler, outerRefreshLayout and
            // outerEmptyLayout in place of the inner ones.
            binding.outerEmptyLayout.setGone()
            if (it == null) {
                if (outerPage == 1) binding.outerRefreshLayout.finish(false)
                else binding.outerRefreshLayout.showError()
                binding.outerEmptyLayout.setConfigResources(
                    R.string.empty_view_no_data_common,
                    R.mipmap.im_industry_no_data
                )
                showEmptyWithListener(binding.outerEmptyLayout, null)
                return@observe
            }
            // 以接口返回的当前页为准
            outerPage = it.current
            when {
                it.records.isEmpty() && outerPage == 1 -> {

                    binding.outerRefreshLayout.finish()
                    binding.outerRecycler.models = emptyList()
                    binding.outerEmptyLayout.setConfigResources(
                        R.string.empty_view_no_data_common,
                        R.mipmap.im_industry_no_data
                    )
                    showEmptyWithListener(binding.outerEmptyLayout, null)
                }

                else -> {
                    if (outerPage == 1) {
                        binding.outerRecycler.models = it.records
                        hideEmpty(binding.outerEmptyLayout)
                    } else {
                        binding.outerRecycler.addModels(it.records)
                    }
                    if (it.records.size < 20)
                        binding.outerRefreshLayout.finishLoadMoreWithNoMoreData()
                    else
                        binding.outerRefreshLayout.showContent()
                    outerPage++
                }
            }
        }

    }
    /**
     * Builds and shows a TipDialog that closes on an outside touch. The positive button dismisses
     * it before running callback, and closing it any other way runs nothing.
     */
    fun showDialog(
        content: String,
        showLogo: Boolean,
        showOpera: Boolean,
        callback: () -> Unit
    ) {
        val c = TipDialog()
        c.setFragmentManager(supportFragmentManager)
        c.setContent(content)
        c.setShowLogo(showLogo)
        c.setShowOperation(showOpera)
        c.setPositiveButtonTitle("知道了")
        c.setCanceledOnTouchOutside(true)
        c.setDismissMethod {

        }
        c.setPositiveButtonMethod { _, _ ->
            c.dismiss()
            callback()
        }
        c.show()
    }
    override fun initView(rootView: View) {
        // binding must be assigned here before initObserver runs at the end, because the observers
        // and listeners read it.
        binding = ImActivityMyCompanyNewBinding.bind(rootView)
        with(binding) {
            binding.searchBar.imSearchEt.hint = "请输入企业名称"
            searchBar.imSearchEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        searchBar.imSearchIconClose.visibility = GONE
                    } else {
                        searchBar.imSearchIconClose.visibility = VISIBLE
                    }
                    searchKeyword = s.toString()
                    // Each edit reloads only the current tab's list, the inner one until the outer
                    // tab is chosen. The typed text is stored in searchKeyword, which the refresh and
                    // load-more handlers send.
                    if (!outerTabText.isSelected){
                        page = 1
                        viewModel.getMyCompanyInnerList(searchKeyword, page)
                    }else{
                        outerPage = 1
                        viewModel.getMyCompanyOuterList(searchKeyword, outerPage)
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            // Clearing the text fires afterTextChanged, which hides this icon and reloads the
            // current tab's first page with an empty keyword.
            searchBar.imSearchIconClose.setOnClickListener {
                searchBar.imSearchEt.setText("")
            }
            // Pull-to-refresh is disabled, so onRefresh runs only if triggered from code.
            // Load-more sends page, which the observer has already moved on to the next page
            // number.
            refreshLayout.onRefresh {
                page = 1
                viewModel.getMyCompanyInnerList(searchKeyword, page)
            }.onLoadMore {
                viewModel.getMyCompanyInnerList(searchKeyword, page)
            }.setEnableRefresh(false).setEnableLoadMore(true)

            outerRefreshLayout.onRefresh {
                outerPage = 1
                viewModel.getMyCompanyOuterList(searchKeyword, outerPage)
            }.onLoadMore {
                viewModel.getMyCompanyOuterList(searchKeyword, outerPage)
            }.setEnableRefresh(false).setEnableLoadMore(true)
            // Switching tabs only swaps the selection, the icons and which refresh layout is
            // visible, without reloading either list; a click on the tab that is already selected
            // does nothing.
            innerTabText.setOnClickListener {
                if (!innerTabText.isSelected) {
                    innerTabIcon.visibility = VISIBLE
                    innerTabText.isSelected = true
                    outerTabIcon.visibility = GONE
                    outerTabText.isSelected = false
                    refreshLayout.visibility = VISIBLE
                    outerRefreshLayout.visibility = GONE
                }
            }
            outerTabText.setOnClickListener {
                if (!outerTabText.isSelected) {
                    outerTabText.isSelected = true
                    innerTabText.isSelected = false
                    outerTabIcon.visibility = VISIBLE
                    innerTabIcon.visibility = GONE
                    outerRefreshLayout.visibility = VISIBLE
                    refreshLayout.visibility = GONE
                }
            }
            // Inner items open company info at once, using the bound model's tenantId and name.
            innerRecycler.linear().setup {
                addType<MyCompanyResp>(R.layout.im_item_my_company_new2)
                onBind {
                    CompanyItemBinder(this@MyCompanyNewActivity).invoke(this)
                    itemView.setOnClickListener {
                        CompanyInfoRoute.build(getModel<MyCompanyResp>().tenantId, getModel<MyCompanyResp>().name)
                            .navigation()
                    }
                }
                onClick(R.id.root) {

                }
            }
            // Outer items do not navigate here; a tap asks the view model for the member status of
            // the bound MyCompanyOuterResp.
            outerRecycler.linear().setup {
                addType<MyCompanyOuterResp>(R.layout.im_item_my_company_new2)
                onBind {
                    CompanyItemOnBind(this@MyCompanyNewActivity).invoke(this)
                    itemView.setOnClickListener {
                        viewModel.getMemberStatus(getModel<MyCompanyOuterResp>())
                    }
                }
                onClick(R.id.root) {

                }
            }
        }
        initObserver()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }


    override fun hasToolbar(): Boolean {
        // Sets up the back icon and the title, then hides the toolbar, and still returns true.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            finish()
        }
        setToolbarTitle(R.string.im_my_company)
        setToolbarVisible(false)
        return true
    }

    /**
     * Both lists reload, each with its own page value.
     */
    override fun refresh() {
        viewModel.getMyCompanyInnerList("", page)
        viewModel.getMyCompanyOuterList("", outerPage)
    }

    override fun getLayoutId(): Int = R.layout.im_activity_my_company_new
}
