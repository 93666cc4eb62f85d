/*
 * Shows one employee's location track for a single day on a map, with a slide-up panel that lists
 * the track records. Route arguments are injected into the three fields and the views are wired in
 * initView. refresh queries today's track and observes trackData; each result replaces
 * recordNodeList, sets flags on each node and adds one marker per node to aMap. The date arrows
 * clear the map and list, then query again for the date the helper returns. The MapView is kept
 * alive by passing each activity lifecycle callback on to it.
 */
package com.quavano.oa.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.OaRoutes
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.oa.body.QueryListBody
import com.quavano.model.oa.dto.OaRecordNode
import com.quavano.module.base.BaseActivity
import com.quavano.oa.R
import com.quavano.oa.adapter.RecordAdapter
import com.quavano.oa.databinding.ActivityEmployeeTrackBinding
import com.quavano.oa.databinding.IncludeTrackDetailBinding
import com.quavano.oa.viewmodel.AttendanceTrackViewModel
import oa.ui.DateHandler
import oa.ui.MapHelper
import oa.ui.MarkerHelper
import oa.ui.RecordViewHelper
import util.DateFormatUtils
import valrovex.util.DensityUtils
import util.ScreenMetrics

@Route(path = "/oa/employeeTrackActivity")
class EmployeeTrackActivity : BaseActivity() {

    /**
     * Filled by ARouter.inject in onPrepareData; if the route omits it, the empty default is sent
     * unchanged with every track query.
     */
    @Autowired
    @JvmField
    var employeeId: String = ""

    @Autowired
    @JvmField
    var name: String = ""

    @Autowired
    @JvmField
    var postName: String = ""

    private lateinit var binding: ActivityEmployeeTrackBinding

    // 缓存当天的所有轨迹数据与其子节点
    private var recordNodeList: List<OaRecordNode> = emptyList()

    /**
     * Scoped to this activity, so trackData and its observer share the activity's lifecycle.
     */
    private val viewModel: AttendanceTrackViewModel by viewModels()

    private lateinit var aMap: AMap

    private lateinit var mAdapter: RecordAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_employee_track
    }

    // 初始化MapView
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding.mapView is used right after super.onCreate, so initView must already have run
        // inside it, or the lateinit binding throws.
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        initMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        binding.mapView.onDestroy()
    }

    /**
     * Pause and resume are passed on in the same order as the activity's, keeping the map in step
     * with the screen.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * The map state is stored in the same bundle that onCreate later hands to mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    private fun initMap() {
        // Returns early on repeat calls, so the map is set up only once per activity instance.
        if (this::aMap.isInitialized) return
        aMap = MapHelper.initMap(binding.mapView)
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // initView reads name and postName, so they show injected values only if this runs before
        // it.
        ARouter.getInstance().inject(this)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            transparentBar()
            init()
        }
    }

    override fun initView(rootView: View) {
        binding = ActivityEmployeeTrackBinding.bind(rootView)

        mAdapter = RecordAdapter()

        // 设置View高度
        val layoutParams = binding.statusView.layoutParams
        layoutParams.height = ScreenMetrics.statusBarHeight()
        binding.statusView.layoutParams = layoutParams

        // 返回逻辑处理
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // 注入员工信息
        binding.nameTv.text = name
        binding.markTv.text = postName
        // Keeps at most the last two characters: a three-character name gives characters 1 and 2,
        // a two-character name is kept whole, and an empty name gives "".
        binding.iconNameTv.text = name.substring(if (name.length > 2) name.length - 2 else 0)

        // 注入当前日期
        val dateFormat = DateFormatUtils.dateFormat("yyyy年MM月dd日")
        binding.dateTv.text = DateFormatUtils.nowString(dateFormat)

        // 切换日期后重新查询轨迹
        binding.leftView.setOnClickListener {
            // Markers and rows from the previous day are removed before the new query, so two days
            // never mix on screen.
            aMap.clear()
            mAdapter.setList(mutableListOf())
            RecordViewHelper.hideRecords(binding.trackInclude.bodyRv, binding.trackInclude.putAwayIv)
            val date = RecordViewHelper.formatDateAndSetArrow(binding.dateTv, binding.rightIv)
            // Page 0 with size 9999 asks for the whole day in one page; date must be non-null or
            // the !! throws.
            viewModel.getManagerTrackList(
                QueryListBody(
                    0,
                    9999,
                    DateHandler.startOfDayParts(date!!),
                    DateHandler.endOfDayParts(date)
                ),
                employeeId
            )
        }

        // 切换日期后重新查询轨迹
        binding.rightView.setOnClickListener {
            aMap.clear()
            mAdapter.setList(mutableListOf())
            RecordViewHelper.hideRecords(binding.trackInclude.bodyRv, binding.trackInclude.putAwayIv)
            val date = RecordViewHelper.formatPastDate(binding.dateTv, binding.rightIv)
            viewModel.getManagerTrackList(
                QueryListBody(
                    0,
                    9999,
                    DateHandler.startOfDayParts(date!!),
                    DateHandler.endOfDayParts(date)
                ),
                employeeId
            )
        }

        // 查看员工轨迹逻辑
        binding.employeeInfoLayout.setOnClickListener {
            OaRoutes.EmployeeTrajectory.build().navigation()
        }

        with(binding.trackInclude) {
            // 盖板提示显隐逻辑
            lookLayout.setOnClickListener {
                // recordNodeList is filled only by the track observer, so a tap before the first
                // result arrives (or after a failed load) shows the empty view.
                RecordViewHelper.showRecords(
                    this@EmployeeTrackActivity,
                    recordNodeList,
                    mAdapter,
                    bodyRv,
                    putAwayIv
                )
            }
            // 收起盖板逻辑
            putAwayIv.setOnClickListener {
                RecordViewHelper.hideRecords(binding.trackInclude.bodyRv, binding.trackInclude.putAwayIv)
            }
            // 布局完成后再计算列表高度
            containerLayout.post {
                // Posted so it runs after layout; before that, screen positions and heights read
                // as zero and the limit would be wrong.
                adjustBodyHeight(this)
            }
            bodyRv.layoutManager = LinearLayoutManager(this@EmployeeTrackActivity)
            bodyRv.adapter = mAdapter
        }
    }

    private fun adjustBodyHeight(include: IncludeTrackDetailBinding) {
        // 根据员工信息栏与盖板的位置限制列表的最大高度
        val lookPos = intArrayOf(0, 0)
        val infoPos = intArrayOf(0, 0)
        include.lookLayout.getLocationOnScreen(lookPos) // 获取盖板在屏幕上的位置
        binding.employeeInfoLayout.getLocationOnScreen(infoPos)
        // Space between the bottom of the info bar and the top of the panel, minus a 40dp gap.
        // Example: look top 1500, info top 200, info height 150, 40dp = 120px gives 1500 - 150 -
        // 200 - 120 = 1030.
        val maxHeight = lookPos[1] - binding.employeeInfoLayout.height - infoPos[1] - DensityUtils.dp2px(
            40f
        )
        LogUtils.d(
            className,
            "tool top is ${infoPos[1]} and tool bottom is ${binding.employeeInfoLayout.height} and j is $maxHeight and look top is ${lookPos[1]} and ${
                DensityUtils.dp2px(40f)
            }"
        )
        val constraintSet = ConstraintSet()
        constraintSet.clone(include.containerLayout)
        constraintSet.constrainMaxHeight(R.id.body_rv, maxHeight)  // 设置约束
        // Called before applyTo, so the new max height animates instead of jumping.
        TransitionManager.beginDelayedTransition(include.containerLayout)
        constraintSet.applyTo(include.containerLayout)
    }

    override fun refresh() {
        viewModel.getManagerTrackList(
            QueryListBody(
                0, 9999, DateHandler.todayStartParts(), DateHandler.todayEndParts()
            ), employeeId
        )
        // Each call to refresh registers another observer on trackData; it stays bound to this
        // activity's lifecycle.
        viewModel.trackData.observe(this) { it ->
            LogUtils.e(className, "getManagerTrackList size is ${it.size}")

            // The whole list is replaced, so the panel opened by lookLayout always shows the
            // latest result.
            recordNodeList = it.records
            // Each node's details must be non-empty: with none, lastIndex is -1 and the indexed
            // access throws. When childNode is null, addAll is skipped, but isEnd is still set.
            recordNodeList.forEach { node ->
                node.details[node.details.lastIndex].isEnd = true
                node.childNode?.addAll(node.details)
                node.isExpanded = false
                // A node turns red if its own reportType or any of its details' reportType is
                // "CLOSE".
                val red =
                    node.reportType == "CLOSE"
                            || node.details.filter { detail -> detail.reportType == "CLOSE" }
                        .isNotEmpty()
                node.isRed = red

                // A null residenceTime is passed as 0; the marker is labelled with sortNum and
                // coloured by the red flag.
                MarkerHelper.addResidenceMarker(
                    binding.containerLayout,
                    aMap,
                    LatLng(node.latitude, node.longitude),
                    node.sortNum,
                    node.residenceTime ?: 0,
                    red
                ) { marker: Marker ->
                    LogUtils.e(className, "....点击了${node.sortNum}")
                    false

                }
            }

            // 移动地图到最后一个轨迹点
            if (recordNodeList.isNotEmpty()) MapHelper.moveCameraToLocation(
                aMap,
                LatLng(recordNodeList.last().latitude, recordNodeList.last().longitude)
            )
        }
    }

}
