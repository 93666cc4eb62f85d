package com.quavano.oa.activity

import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.routes.OaRoutes
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.model.oa.body.AdminEmployeeBody
import com.quavano.module.base.BaseActivity
import com.quavano.oa.R
import com.quavano.oa.adapter.SearchItemAdapter
import com.quavano.oa.databinding.ActivityEmployeeSearchBinding
import com.quavano.oa.viewmodel.AttendanceTrackViewModel

/**
 * 员工轨迹-搜索员工：按姓名搜索可查看的员工，点击进入其轨迹
 */
@Route(path = "/oa/employeeSearchActivity")
class EmployeeSearchActivity : BaseActivity() {

    private val viewModel: AttendanceTrackViewModel by viewModels()
    private lateinit var binding: ActivityEmployeeSearchBinding
    private val adapter = SearchItemAdapter().apply { updateSearchContent("") }

    override fun getLayoutId(): Int = R.layout.activity_employee_search

    override fun initView(rootView: View) {
        binding = ActivityEmployeeSearchBinding.bind(rootView)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.cancelTv.setOnClickListener { finish() }
        binding.delIv.setOnClickListener { binding.searchContentEt.setText("") }
        binding.searchContentEt.doAfterTextChanged { search(it?.toString()?.trim().orEmpty()) }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            OaRoutes.EmployeeTrack.buildWithName(item.employeeId, item.name, item.postName ?: "").navigation()
        }
    }

    override fun refresh() {
        viewModel.treeList.observe(this) { if (binding.searchContentEt.text.isNullOrBlank()) adapter.setList(null) else adapter.setList(it) }
    }

    private fun search(keyword: String) {
        adapter.updateSearchContent(keyword)
        if (keyword.isEmpty()) {
            adapter.setList(null)
        } else {
            viewModel.getAdminEmployeeLists(AdminEmployeeBody(page = 1, name = keyword, deptIds = emptyList()))
        }
    }
}
