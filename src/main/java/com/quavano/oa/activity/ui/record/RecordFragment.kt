/*
 * Shows one day's attendance track on an AMap map and in a collapsible list of record nodes.
 * onCreate requests today's tracks from the activity-scoped AttendanceTrackViewModel and observes
 * trackData. Each delivered list replaces records, adds a residence marker per node and moves the
 * camera to the last node. The date arrows clear the map and the list, then request the whole day
 * that the helper returns. The list stays hidden until lookLayout is tapped, and its height is
 * capped once layout is measured.
 */
package com.quavano.oa.activity.ui.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.oa.body.QueryListBody
import com.quavano.model.oa.dto.OaAttendanceTrackList
import com.quavano.model.oa.dto.OaRecordNode
import com.quavano.oa.R
import com.quavano.oa.adapter.RecordAdapter
import com.quavano.oa.databinding.FragmentRecordBinding
import com.quavano.oa.databinding.IncludeTrackDetailBinding
import com.quavano.oa.viewmodel.AttendanceTrackViewModel
import oa.ui.DateHandler
import oa.ui.MapHelper
import oa.ui.MarkerHelper
import oa.ui.RecordViewHelper
import util.DateFormatUtils
import valrovex.util.DensityUtils

class RecordFragment : Fragment(), AMap.OnMapClickListener {

    private val TAG = "RecordFragment"

    private var _binding: FragmentRecordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this fragment reads the same view model instance as the rest of
     * that activity.
     */
    private val viewModel: AttendanceTrackViewModel by activityViewModels()
    private lateinit var aMap: AMap
    private lateinit var adapter: RecordAdapter

    private fun initViews() {
        adapter = RecordAdapter()

        val incl = binding.trackInclude
        incl.lookLayout.setOnClickListener { onTrackDetailClick(incl) }
        incl.putAwayIv.setOnClickListener { onPutAwayClick(incl) }
        // Posted so the height is computed after the views are laid out and have screen positions.
        incl.containerLayout.post {
            adjustBodyHeight(incl)
        }
        incl.bodyRv.layoutManager = LinearLayoutManager(context)
        incl.bodyRv.adapter = adapter

        binding.dateTv.text = DateFormatUtils.formatNow(DateFormatUtils.getDateFormat("yyyy年MM月dd日"))
        binding.leftView.setOnClickListener { onPrevDateClick(binding) }
        binding.rightView.setOnClickListener { onNextDateClick(binding) }
    }

    /**
     * Clears the markers and the list and hides the records, then queries the whole day that the
     * helper returns. The returned date must not be null.
     */
    private fun onPrevDateClick(recordBinding: FragmentRecordBinding) {
        aMap.clear()
        adapter.setList(ArrayList())
        RecordViewHelper.hideRecords(binding.trackInclude.bodyRv, binding.trackInclude.putAwayIv)
        val date = RecordViewHelper.formatDateAndSetArrow(recordBinding.dateTv, recordBinding.rightIv)
        // Page 0 with size 9999 asks for the day's records in a single page. The result arrives
        // through the trackData observer, not here.
        viewModel.getTrackList(
            QueryListBody(
                page = 0,
                size = 9999,
                startTime = DateHandler.startOfDayParts(date!!),
                endTime = DateHandler.endOfDayParts(date)
            )
        )
    }

    /**
     * Follows the same sequence as onPrevDateClick, but takes the date from formatPastDate.
     */
    private fun onNextDateClick(recordBinding: FragmentRecordBinding) {
        aMap.clear()
        adapter.setList(ArrayList())
        RecordViewHelper.hideRecords(binding.trackInclude.bodyRv, binding.trackInclude.putAwayIv)
        val date = RecordViewHelper.formatPastDate(recordBinding.dateTv, recordBinding.rightIv)
        viewModel.getTrackList(
            QueryListBody(
                page = 0,
                size = 9999,
                startTime = DateHandler.startOfDayParts(date!!),
                endTime = DateHandler.endOfDayParts(date)
            )
        )
    }

    private fun onTrackDetailClick(incl: IncludeTrackDetailBinding) {
        RecordViewHelper.showRecords(requireContext(), records, adapter, incl.bodyRv, incl.putAwayIv)
    }

    private fun onPutAwayClick(incl: IncludeTrackDetailBinding) {
        incl.bodyRv.visibility = View.GONE
        incl.putAwayIv.visibility = View.GONE
    }


    /**
     * Caps bodyRv's maximum height at the screen distance between the bottom of dateChooseLayout
     * and the top of lookLayout, minus a 40dp margin.
     */
    private fun adjustBodyHeight(incl: IncludeTrackDetailBinding) {
        val lookLayoutLocation = intArrayOf(0, 0)
        val bottomLayoutLocation = intArrayOf(0, 0)

        incl.lookLayout.getLocationOnScreen(lookLayoutLocation)
        binding.dateChooseLayout.getLocationOnScreen(bottomLayoutLocation)

        // For example, with lookLayout at y=1500, dateChooseLayout at y=200 with height 120, and
        // 40dp equal to 120px, the cap is 1500-120-200-120=1060.
        val totalHeight = lookLayoutLocation[1] - binding.dateChooseLayout.height - bottomLayoutLocation[1] - DensityUtils.dp2px(40f)

        val constraintSet = ConstraintSet().apply {
            clone(incl.containerLayout)
            constrainMaxHeight(R.id.body_rv, totalHeight)
        }
        // Animates the change in the list's maximum height.
        TransitionManager.beginDelayedTransition(incl.containerLayout)
        constraintSet.applyTo(incl.containerLayout)
    }

    private fun loadTrackData() {
        viewModel.getTrackList(
            QueryListBody(
                page = 0,
                size = 9999,
                startTime = DateHandler.todayStartParts(),
                endTime = DateHandler.todayEndParts()
            )
        )
        // This call and every later getTrackList result reach showTrackList. LiveData delivers
        // only once the fragment is started, which is after onCreateView has set binding and aMap.
        viewModel.trackData.observe(this) { showTrackList(it) }
    }

    /**
     * Holds the last loaded nodes, which onTrackDetailClick reads when the list is opened.
     */
    var records: List<OaRecordNode> = emptyList()

    private fun showTrackList(it: OaAttendanceTrackList?) {
        // trackData must hold a non-null value here.
        records = it!!.records
        for (oaRecordNode in records) {
            // last() throws if a node has no details, so each node needs at least one detail.
            oaRecordNode.details.last().isEnd = true
            // Skipped when childNode is null.
            oaRecordNode.childNode?.addAll(oaRecordNode.details)
            oaRecordNode.isExpanded = false
            // A node is red if it, or any of its details, has reportType CLOSE.
            oaRecordNode.isRed = oaRecordNode.reportType == "CLOSE" || oaRecordNode.details.any { it.reportType == "CLOSE" }
            MarkerHelper.addResidenceMarker(
                binding.containerLayout,
                aMap,
                LatLng(oaRecordNode.latitude, oaRecordNode.longitude),
                oaRecordNode.sortNum,
                oaRecordNode.residenceTime ?: 0,
                oaRecordNode.isRed
            ) { marker -> onMarkerClick(marker) }
        }

        // The camera moves only when there are records, and then to the last one.
        if (records.isNotEmpty()) {
            MapHelper.moveCameraToLocation(aMap, LatLng(records.last().latitude, records.last().longitude))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            init()
        }
        // Runs before any view exists, so only the request and the observer are set up here.
        loadTrackData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecordBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The map view gets onCreate with the saved state before initMap obtains the map from it.
        binding.mapView.onCreate(savedInstanceState)
        // initMap runs before initViews, so aMap is set before any date click can clear it.
        initMap()
        initViews()
        return root
    }

    private fun initMap() {
        aMap = MapHelper.initMap(binding.mapView)
        aMap.setOnMapClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed before _binding is cleared, because binding can no longer be
        // reached after that.
        binding.mapView.onDestroy()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null-checked because state can be saved while no view exists.
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        return false
    }

    override fun onMapClick(latLng: LatLng) {
    }
}
