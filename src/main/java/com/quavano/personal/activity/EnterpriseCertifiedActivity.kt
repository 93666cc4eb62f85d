/*
 * Shows a paged, pull-to-refresh list of certified enterprises for the routed tenantId and opens a
 * detail page for certified entries. initView wires the toolbar, list and adapter and starts a
 * refresh at once. refresh() observes certifiedInfo. The shared pageNum decides whether each
 * result replaces the list or is appended to it. tenantId is injected by ARouter in onPrepareData
 * and read each time a page is requested.
 */
package com.quavano.personal.activity

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.personal.EnterpriseCertifiedVO
import com.quavano.model.personal.body.EnterpriseListBody
import com.quavano.module.base.BaseActivity
import com.quavano.personal.R
import com.quavano.personal.adapter.CertifiedEnterpriseAdapter
import com.quavano.personal.databinding.ActivityEnterpriseCertifiedBinding
import com.quavano.personal.viewmodel.EnterpriseViewModel
import app.routes.PersonalRoutes
import com.alibaba.android.arouter.launcher.ARouter

// 企业认证列表
@Route(path = "/personal/enterpriseCertifiedActivity")
class EnterpriseCertifiedActivity : BaseActivity() {
    @JvmField
    @Autowired
    var tenantId = "";

    private val viewModel: EnterpriseViewModel by viewModels() //企业Model
    private lateinit var mAdapter: CertifiedEnterpriseAdapter<EnterpriseCertifiedVO.Record>
    /**
     * The page index starts at 1 and is written by the refresh and load-more callbacks. The
     * observer reads it to tell a first page, which replaces the list, from a later page, which is
     * appended.
     */
    private var pageNum = 1

    private lateinit var binding: ActivityEnterpriseCertifiedBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_enterprise_certified
    }

    override fun initView(view: View) {
        binding = ActivityEnterpriseCertifiedBinding.bind(view)
        binding.tbToolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
        binding.bodySrv.layoutManager = LinearLayoutManager(this@EnterpriseCertifiedActivity)
        mAdapter = CertifiedEnterpriseAdapter()
        binding.bodySrv.adapter = mAdapter

        // Resetting pageNum to 1 makes the observer replace the list. The autoRefresh() chained
        // onto this call runs the callback right away, so page 1 loads without a pull.
        binding.pageRefreshLayout.onRefresh {
            pageNum = 1
            requireViewModel().requestCertifiedList(
                EnterpriseListBody(
                    page = 1,
                    tenantId = tenantId
                )
            )
        }.autoRefresh() // 设置下拉刷新


        binding.pageRefreshLayout.onLoadMore { // 设置加载更多，表示到达页码的时候需要干的事情
            // pageNum is incremented before the request, so after page 1 the first load-more asks
            // for page 2.
            pageNum++
            requireViewModel().requestCertifiedList(
                EnterpriseListBody(
                    page = pageNum,
                    tenantId = tenantId
                )
            )
        } // 设置加载更多

        mAdapter.setOnItemClickListener { a, v, p -> onItemClick(a, v, p) } // 设置条目点击事件

    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Fills tenantId from the intent extras through the generated syringe.
        ARouter.getInstance().inject(this@EnterpriseCertifiedActivity)
        setupImmersiveBar()
    }

    override fun refresh() { // 设置数据
        viewModel.certifiedInfo.observe(this) { res ->
            if (pageNum == 1) {
                // Page 1 replaces the adapter data and only ends the refresh spinner.
                mAdapter.setList(res.records)
                binding.pageRefreshLayout.finishRefresh()
            } else {
                // Builds a new list of the existing records plus the new ones, because setList
                // replaces the adapter data.
                val records:MutableList<EnterpriseCertifiedVO.Record> = mutableListOf()
                records.addAll(mAdapter.data)
                records.addAll(res.records)
                mAdapter.setList(records)
                //比较本页记录数与每页条数
                if (res.records.size < res.size) {
                    // With a page size of 10, a page of 7 records marks the end and stops further
                    // load-more; exactly 10 records keeps load-more enabled.
                    binding.pageRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.pageRefreshLayout.finishLoadMore()
                }
            }
        }

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val item = mAdapter.data[pos] as EnterpriseCertifiedVO.Record
        // authStatus is uppercased, so lowercase values still match. Only CERTIFIED navigates;
        // every other status does nothing.
        when (item.authStatus.uppercase()) {
            "CERTIFIED" -> {
                // The detail route gets the name, the license code and the legal person; a null
                // code or legal person becomes an empty string.
                PersonalRoutes.EnterpriseCertifiedDetail.build(item.name, "", item.licenseUnifiedCode ?: "", "", item.legalPerson ?: "").navigation()
            }
            "FAILD" -> {
            }
            else -> {
            }
        }
    }


    @SensorsDataInstrumented
    private fun onBackClick(it: View) {
        // Finishes first, then reports the click to Sensors Data analytics.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun requireViewModel(): EnterpriseViewModel {
        return viewModel
    }
}
