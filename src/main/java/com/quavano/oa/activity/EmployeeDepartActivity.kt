/*
 * Shows one level of the organisation tree as a single list of department rows and employee rows,
 * with pull-to-refresh and paged loading. initView wires up the list, the click routing and the
 * refresh layout. onPrepareData fills deptId and deptCode from the launch intent, and refresh asks
 * the view model for the departments under deptCode and observes treeList. The page field is
 * shared by the refresh callbacks, requestEmployees and the treeList observer, which uses it to
 * decide whether an emission replaces, prepends to or appends to the adapter data.
 */
package com.quavano.oa.activity

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.oa.body.AdminEmployeeBody
import com.quavano.model.oa.body.EmployeeBody
import com.quavano.module.base.BaseActivity
import com.quavano.oa.R
import com.quavano.oa.adapter.EmployeeMultiAdapter
import com.quavano.oa.databinding.ActivityEmployeeDepartBinding
import com.quavano.oa.viewmodel.AttendanceTrackViewModel
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dp
import com.quavano.model.oa.dto.OrgTreeItem
import app.routes.OaRoutes

/**
 * desc   : 部门员工轨迹
 *
 */
@Route(path = "/oa/employeeTrajectory")
class EmployeeDepartActivity : BaseActivity() {


    private val viewModel: AttendanceTrackViewModel by viewModels()
    private lateinit var binding: ActivityEmployeeDepartBinding

    private lateinit var mAdapter: EmployeeMultiAdapter

    /**
     * Current employee page, starting at 1. Refresh resets it to 1 and load-more increments it
     * before each request.
     */
    private var page = 1

    @Autowired
    @JvmField
    var deptId = ""

    @Autowired
    @JvmField
    var deptCode = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_employee_depart
    }

    override fun initView(rootView: View) {
        binding = ActivityEmployeeDepartBinding.bind(rootView)
        mAdapter = EmployeeMultiAdapter()
        binding.apply {
            tbToolbar.setNavigationOnClickListener { finish() }
            rvList.layoutManager = LinearLayoutManager(this@EmployeeDepartActivity)
            rvList.adapter = mAdapter
            // Rows with itemType 1 open that employee's track, and rows with itemType 2 open the
            // department trajectory route with that row's deptId and deptCode. Any other type does
            // nothing.
            mAdapter.setOnItemClickListener { _, _, position ->
                val entity = mAdapter.data[position]
                when (entity.itemType) {
                    // 员工
                    1 -> {
                        LogUtils.e(className, "点击员工")
                        val departName = if (TextUtils.isEmpty(entity.deptName)) {
                            ""
                        } else {
                            entity.deptName
                        }
                        // The subtitle joins department and position with a slash. For example,
                        // "Sales" and "Lead" give "Sales/Lead", an empty department gives "/Lead",
                        // and an empty position gives just "Sales".
                        val positionName = if (TextUtils.isEmpty(entity.position)) {
                            ""
                        } else {
                            "/" + entity.position
                        }
                        OaRoutes.EmployeeTrack.buildWithName(
                            entity.employeeId,
                            entity.name,
                            "$departName$positionName"
                        ).navigation()
                    }
                    // 部门
                    2 -> {
                        OaRoutes.EmployeeTrajectory.buildWithDept(
                            entity.deptId,
                            entity.deptCode
                        ).navigation()
                    }
                }
            }

            page.onRefresh {
                // Inside binding.apply a bare page means the refresh layout binding.page, so the
                // activity's counter needs the qualified name.
                this@EmployeeDepartActivity.page = 1
                requestEmployees()
            }.autoRefresh()
            page.onLoadMore {
                this@EmployeeDepartActivity.page++
                requestEmployees()
            }

            searchLayout.configureShape {
                it.fillColor = searchLayout.resources.getColor(R.color.wyg_color_page_bg)
                it.cornerRadius = 4.dp.toFloat()
            }
            searchLayout.setOnClickListener { OaRoutes.EmployeeSearch.build().navigation() }
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this, false).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init()
    }

    override fun refresh() {
        viewModel.getDepartLists(deptCode)
        viewModel.treeList.observe(this) {
            synchronized(this@EmployeeDepartActivity) {
                // Skips any emission that arrives before initView has created the adapter.
                if (::mAdapter.isInitialized) {
                    mAdapter.run {
                        // On page 1 with rows already shown, an emission that starts with a
                        // department has its converted departments inserted at the top. Otherwise
                        // the existing department rows are kept and everything else is replaced by
                        // the emission. With an empty adapter the converted emission becomes the
                        // whole list.
                        if (page == 1) {
                            if (data.size > 0) {
                                if (it.isNotEmpty() && it[0].itemType == 2) {
                                    addData(0, convertDepartChildren(it))
                                } else {
                                    setNewData((data.filter { item -> item.itemType == 2 } + it).toMutableList())
                                }
                            } else {
                                setNewData(convertDepartChildren(it).toMutableList())
                            }
                            binding.page.finish()
                        } else {
                            addData(it)
                            // A page shorter than 20 rows is taken as the last one, so load-more
                            // is switched off.
                            if (it.size < 20) {
                                binding.page.finishLoadMoreWithNoMoreData()
                            } else {
                                binding.page.showContent()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理部门列表
     */
    private fun convertDepartChildren(listData: List<OrgTreeItem>): List<OrgTreeItem> {
        // When deptCode is set and the first item is a department with children, those children
        // become flat department rows, with label copied to name and id to deptId. For example,
        // one root with children A and B yields the two rows A and B, and the root itself is
        // dropped.
        if (!TextUtils.isEmpty(deptCode) && listData.isNotEmpty()) {
            val departList = listData.first().children
            if (departList?.isNotEmpty() == true && listData.first().itemType == 2) {
                val departItems = mutableListOf<OrgTreeItem>()
                departList.forEach {
                    val item = OrgTreeItem()
                    item.itemType = 2
                    item.name = it.label
                    item.deptCode = it.deptCode
                    item.children = it.children
                    item.deptId = it.id
                    departItems.add(item)
                }
                return departItems
            }
        }
        // 指定部门编码时只展示其子部门
        return if (deptCode.isNotEmpty() && listData.firstOrNull()?.itemType == 2) ArrayList() else listData
    }

    /**
     * 申请员工数据
     */
    private fun requestEmployees() {
        // Without a deptId, the general employee list is requested with no field filter. Otherwise
        // the admin list is restricted to that single department.
        if (TextUtils.isEmpty(deptId)) {
            viewModel.getEmployeeLists(
                EmployeeBody(
                    fields = arrayListOf(), page = page
                )
            )
        } else {
            viewModel.getAdminEmployeeLists(
                AdminEmployeeBody(
                    deptIds = arrayListOf(deptId), page = page
                )
            )
        }
    }

}
