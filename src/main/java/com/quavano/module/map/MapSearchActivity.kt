/*
 * Lets the user pick a location by moving a map under a fixed center marker, and lists nearby
 * places to choose from in a bottom sheet. Route extras (lat, lng, scope, canDrag) decide whether
 * the start point is given or comes from a one-shot device fix. That fix arrives only after the
 * map calls activate and location permission is granted. Each settled camera move goes to reverse
 * geocoding, which fills the province, city, district and detail fields, redraws the marker and
 * triggers a refresh. The refresh runs a paged POI search centered on absLat and rebuilds
 * addressItems. When scope is positive, both camera moves and listed places are limited to that
 * many meters from startLat/startLng.
 */
package com.quavano.module.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import valrovex.util.DensityUtils
import util.ScreenMetrics

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.MapsInitializer
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.CircleOptions
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.poisearch.PoiSearchV2
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.quavano.model.base.BaseMapAddress
import com.quavano.module.R
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.BaseApplication
import com.quavano.module.databinding.ActivitySearchMapBinding
import com.quavano.module.manager.BasePermissionDialogManager
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setVisibleOrGone

import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult

import pub.devrel.easypermissions.AfterPermissionGranted

import strings.StringFormatter

import java.math.BigDecimal
import java.math.RoundingMode

@Route(path = "/moduleBase/MapSearchActivity")
class MapSearchActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks, AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearchV2.OnPoiSearchListener, LocationSource {
    companion object {
        @JvmStatic
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        /**
         * Returns the same array instance as LOCATION_PERMISSIONS, so every caller shares it.
         */
        fun getLocationPermissions(): Array<String> {
            return LOCATION_PERMISSIONS
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_map
    }

    /**
     * 地图定位初始化
     * */
    private lateinit var mLocationOption: AMapLocationClientOption // 创建一个mLocationOption对象
    private var centerMarker: Marker? = null // 地图中心的选点Marker
    private var poiSearch: PoiSearchV2? = null


    /**
     * Created once in initMap and receives reverse-geocode results in onRegeocodeSearched;
     * geocodeAddress uses a separate instance of its own.
     */
    private lateinit var geocoderSearch: GeocodeSearch
    private var locationListener: LocationSource.OnLocationChangedListener? = null // 高德sdk地图
    /**
     * Origin for the scope checks and formatDistance: the route lat/lng, or the latest successful
     * device fix. A startLat of 0.0 means no origin yet.
     */
    private var startLat = 0.0
    private var startLng = 0.0
    /**
     * Point the next reverse geocode and POI search use: the camera target after each settled
     * move, a geocoded point, or the device fix.
     */
    internal var absLat: LatLng? = null
    // 下一次定位完成后是否显示中心Marker并移动视角
    private var fd = false
    // 查询范围的圆圈是否已添加
    private var circleAdded = false
    /**
     * Visible window height from the last layout pass that changed it by more than 200 px; 0 until
     * the first pass records it.
     */
    private var keyboardHeight = 0
    internal lateinit var aMap: AMap

    internal lateinit var binding: ActivitySearchMapBinding

    // 查询半径
    @JvmField
    @Autowired(name = "scope")
    var scope: Int = 0
    // 经度
    @JvmField
    @Autowired(name = "lng")
    var lng: Double = 0.0
    // 纬度
    @JvmField
    @Autowired(name = "lat")
    var lat: Double = 0.0

    /**
     * Injected by the router but never read by any code here.
     */
    @JvmField
    @Autowired(name = "source")
    var source: Int = 0

    private lateinit var mLocationClient: AMapLocationClient // 地图定位的客户端
    private var locationClientReleased = false

    /**
     * Length limit for the search text; at Int.MAX_VALUE the truncation branches in onCreate never
     * run.
     */
    private var maxNum = Int.MAX_VALUE
    @JvmField
    @Autowired(name = "address")
    var address = ""
    // 是否可以拖动
    @JvmField
    @Autowired(name = "canDrag")
    var canDrag = true


    // 当前的地址信息
    internal var detailAddress = ""
    internal var cityAddress = ""
    internal var provinceAddress = ""
    internal var districtAddress = ""
    internal var aoiName = ""
    /**
     * Mirrors the bottom sheet's last reported state so the list touch listener can decide if the
     * sheet may be dragged.
     */
    private var state = BottomSheetBehavior.STATE_COLLAPSED
    internal var behavior = BottomSheetBehavior<LinearLayout>()
    /**
     * Number of the next POI page to request; reset to 1 for a new search and increased only after
     * a successful page.
     */
    private var page = 1
    /**
     * Backing list for the adapter; on page 1 its first entry is always the current-location item
     * built from the address fields.
     */
    internal var addressItems = arrayListOf<BaseMapAddress>()
    internal var searchContent = ""
    /**
     * When false, the next onCameraChangeFinish skips reverse geocoding and then sets it back to
     * true; geocodeAddress clears it before moving the camera.
     */
    internal var fb = true
    /**
     * Chooses the location button's background on the next settled camera move, and is reset to
     * false right after that move.
     */
    private var locateType = true
    /**
     * Builds the binding, wires the cancel and confirm buttons, sets up the list and bottom sheet,
     * and watches for the soft keyboard.
     */
    override fun initView(rootView: View) {
        binding = ActivitySearchMapBinding.bind(rootView)
        // 设置顶部距离状态栏的距离
        binding.toolbarCl.setMarginsAndLayout(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        /**
         * 点击事件设置
         * */
        binding.tvCancel.setOnClickListener(FinishClickListener(binding.tvCancel, 1000L, this))
        binding.mapSelect.setOnClickListener(com.quavano.module.map.SendResultClickListener(binding.mapSelect, 1000L, this))

        binding.detMapSearch.configureShape { }

        initAddress()
        // 监听键盘的出现和隐藏
        rootView.getViewTreeObserver().addOnGlobalLayoutListener {
            // Runs on every global layout pass, so the height check below must stay cheap.
            val rect = Rect()
            // 获取当前屏幕的可视区域
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rect.height()

            // 通过可视区域的高度变化（超过200px）来判断软键盘是否显示
            if (keyboardHeight == 0) {
                // The first pass only records a baseline; there is nothing yet to compare against.
                keyboardHeight = screenHeight
            } else if (keyboardHeight != screenHeight) {
                // A drop of more than 200 px is taken as the keyboard opening, e.g. 2000 to 1200,
                // so the sheet expands to keep the list visible. Changes of 200 px or less leave
                // the baseline as it is.
                if (keyboardHeight - screenHeight > 200) {
                    keyboardHeight = screenHeight
                    Log.e(javaClass.simpleName, "initView: 软键盘显示")
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (screenHeight - keyboardHeight > 200) {
                    keyboardHeight = screenHeight
                    Log.e(javaClass.simpleName, "initView: 软键盘隐藏")
                }
            }
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            transparentBar()
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs the Activity's onCreate forwarded. binding must already have been set by
        // initView by the time super.onCreate returns.
        binding.mapSearchView.onCreate(savedInstanceState)
        MapsInitializer.setNetworkEnable(true)
        // Privacy consent must be recorded before any AMapLocationClient is created in
        // startLocating and before initMap makes GeocodeSearch, or the location and search SDKs
        // refuse to work.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        // Agreement is recorded for both the location client and the search services.
        AMapLocationClient.updatePrivacyAgree(this, true)
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        // initMap may set absLat and start a reverse geocode at once, so it runs only after the
        // privacy calls above.
        initMap()
        binding.mapSearchLocation.setOnClickListener(LocationClickListener(binding.mapSearchLocation, 1000L, this))
        binding.tabImg.setOnClickListener(HideKeyboardClickListener(binding.tabImg, 1000L, this))
        // Every text change, including clearing to empty, restarts paging at 1 and searches with
        // the new keyword.
        binding.detMapSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchContent = s.toString()
                val length = searchContent.length
                // Longer text is cut to maxNum; setText fires this watcher again with the shorter
                // text, and that call does the search.
                if (length > maxNum) {
                    binding.detMapSearch.setText(s.subSequence(0, maxNum))
                    ToastUtils.showShort("超出最大长度！", maxNum)
                } else if (length == maxNum) {
                    binding.detMapSearch.setSelection(s.length)
                    page = 1
                    searchAddress()
                } else {
                    page = 1
                    searchAddress()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        // The keyboard search action searches only non-empty text, hides the keyboard and returns
        // true to consume the action. Other actions return false.
        binding.detMapSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchContent = view.text.toString()
                val length = searchContent.length
                if (length > maxNum) {
                    binding.detMapSearch.setText(view.text.subSequence(0, maxNum))
                    ToastUtils.showShort("超出最大长度！", maxNum)
                } else if (length == maxNum) {
                    binding.detMapSearch.setSelection(view.text.length)
                    page = 1
                    searchAddress()
                } else {
                    Log.e(javaClass.simpleName, "onTextChanged: $searchContent")
                    if (searchContent.isNotEmpty()) {
                        page = 1
                        searchAddress()
                    }
                }
                // 收起软键盘
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the edited view's window token, so the keyboard opened for this field is
                // the one hidden.
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                true
            } else {
                false
            }
        }
        binding.detMapSearch.setOnDeleteClickListener { onClearClick() }
    }

    private fun initAddress() {
        // Each list row is a BaseMapAddress; the rv_search card shows only on the current-location
        // item, which onPoiSearched puts first.
        binding.mapSearchRv.linear().setup {
            addType<BaseMapAddress>(R.layout.map_search_item)
            onBind {
                //判断是否为显示搜索
                if (getModel<BaseMapAddress>().isMyLocation) {
                    //显示rv_search
                    findView<CardView>(R.id.rv_search).setVisibleOrGone(true)
                } else {
                    findView<CardView>(R.id.rv_search).setVisibleOrGone(false)
                }
                InitAddressOnBind(this@MapSearchActivity).invoke(this)
            }
            // A tap moves the camera to the tapped item, copies its address and checks only that row.
            R.id.item_map_root.onClick(InitAddressOnClick(this@MapSearchActivity))
        }
        // Pull-to-refresh and autoRefresh calls reset to page 1; load-more continues from the page
        // that onPoiSearched last advanced.
        binding.mapSearchPrl.onRefresh {
            page = 1
            searchAddress()
        }.onLoadMore {
            searchAddress()
        }
        // Hands drag control between the list and the bottom sheet based on whether the list is
        // scrolled to its top.
        binding.mapSearchRv.setOnTouchListener { view, event ->
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                // canScrollVertically(-1) is true when the list is not at its top. While
                // collapsed, the sheet is draggable only in that case.
                val canScrollUp = binding.mapSearchRv.canScrollVertically(-1)
                Log.e(javaClass.simpleName, "initAddress: 收缩状态$canScrollUp")
                behavior.isDraggable = canScrollUp
            } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                val canScrollUp = binding.mapSearchRv.canScrollVertically(-1)
                // While expanded, the sheet can be dragged only when the list is at its top, so
                // pulling down at the top collapses the sheet and does not scroll the list.
                behavior.isDraggable = !canScrollUp
                Log.e(javaClass.simpleName, "initAddress: 展开状态")
            }
            // Returns false so the RecyclerView still gets the touch and scrolls normally.
            false
        }

        // 通过id获取到底部布局视图
        behavior = BottomSheetBehavior.from(binding.mapBsb)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                //newState 表示当前的状态
                state = newState
                // In settled states the marker is rebuilt at the map's new center, and tabImg
                // shows only when expanded. While dragging or settling, the marker is hidden.
                if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.tabImg.setVisibleOrGone(state == BottomSheetBehavior.STATE_EXPANDED)
                    showCenterMarker()
                } else {
                    if (centerMarker != null) {
                        centerMarker!!.isVisible = false
                    }
                }
                Log.e(javaClass.simpleName, "onSlide:$newState ")
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Uses the full sheet height. The map shrinks by half of it plus half of the slid
                // fraction, e.g. screen 2000, sheet 800: offset 0 gives 1600, offset 1 gives 1200.
                val peekHeight = binding.mapBsb.height
                val offsetY = peekHeight * slideOffset / 2
                val l: ViewGroup.LayoutParams = binding.mapCl.layoutParams
                // 设置地图区域的高度
                l.height = ScreenMetrics.getScreenHeight() - peekHeight / 2 - offsetY.toInt()
                // The LayoutParams object must be assigned back for the new height to take effect.
                binding.mapCl.layoutParams = l
            }
        })

    }

    /***
     * 开始定位
     */
    private fun startLocating() {
        // Any exception from creating or starting the client is only printed, so the map stays
        // usable without a fix.
        try {
            // The client and its option are created together and reused on later calls until
            // deactivate releases the client.
            if (!this::mLocationClient.isInitialized || locationClientReleased) {
                // The option is recreated with the client, so the mode and once-location settings
                // below are applied on every call.
                mLocationClient = AMapLocationClient(this)
                mLocationOption = AMapLocationClientOption()
                locationClientReleased = false
            }
            // Results come back in onLocationChanged.
            mLocationClient.setLocationListener(this) // 设置监听
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption.isOnceLocation = true  // 启动一次就行了
            mLocationClient.setLocationOption(mLocationOption) // 设置参数
            mLocationClient.startLocation() // 启动定位
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /***
     * 初始化地图
     */
    private fun initMap() {
        // Guards against a second initialization, which would add listeners and a GeocodeSearch
        // twice.
        if (this::aMap.isInitialized) return
        // MapView.map is read only after onCreate has been forwarded to the view.
        aMap = binding.mapSearchView.map
        // 设置地图是否支持手势滚动
        aMap.uiSettings.isScrollGesturesEnabled = canDrag
        // 设置地图是否支持手势缩放
        aMap.uiSettings.isZoomGesturesEnabled = true
        // 设置地图缩放工具按钮
        aMap.uiSettings.isZoomControlsEnabled = false
        // 设置地图定位按钮
        aMap.uiSettings.isMyLocationButtonEnabled = false
        // 设置地图的视角变化事件
        aMap.setOnCameraChangeListener(this)
        // 设置定位监听
        aMap.setLocationSource(this)
        // Tapping the map collapses the sheet so more of the map shows.
        aMap.setOnMapClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // 自定义我的位置样式
        val customStyle = MyLocationStyle()
        // The accuracy circle around the my-location icon is made fully transparent, so only the
        // icon is drawn.
        customStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_myposition))
        customStyle.strokeColor(Color.argb(0, 0, 0, 0))
        customStyle.strokeWidth(0F)
        customStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        aMap.setMyLocationStyle(customStyle)

        // Must exist before getAddressFromLatLng, which is called just below.
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch.setOnGeocodeSearchListener(this)
        // When the route gives both coordinates, they become the fixed start point and no device
        // fix is requested. A zero in either one falls back to locating.
        if (lat != 0.0 && lng != 0.0) {
            // With the my-location layer off, the map never calls activate, so no permission
            // prompt or fix happens.
            aMap.setMyLocationEnabled(false)
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(lat, lng), 17f, 0F, 0F)))
            startLat = lat
            startLng = lng
            absLat = LatLng(startLat, startLng)
            getAddressFromLatLng()
            // fd starts false, so this block runs only if it was set before this point.
            if(fd) {
                showCenterMarker()
                fd = false
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(absLat, 17f))
            }
            // The scope circle is added only once; circleAdded keeps onLocationChanged from adding
            // a second one.
            if (!circleAdded && scope > 0) {
                aMap.addCircle(
                    CircleOptions()
                        .center(absLat)
                        .radius(scope.toDouble())
                        .fillColor(Color.argb(40, 55, 106, 246))
                        .strokeColor(Color.argb(40, 55, 106, 246))
                        .strokeWidth(15f)
                )
                circleAdded = true
            }
        } else {
            // Turning on the my-location layer makes the map call activate, which starts the
            // permission check and a one-shot fix. The camera sits at (lat, lng) until the fix
            // arrives.
            aMap.setMyLocationEnabled(true)
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(lat, lng), 17f, 0F, 0F)))
        }
    }

    /**
     * Unused; only the finished camera move is handled.
     */
    override fun onCameraChange(p0: CameraPosition?) {

    }

    /**
     * Runs after each settled camera move, whether from a drag, animateCamera or moveCamera.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        // May be null when the callback gets no position; the later calls then use a null center.
        absLat = cameraPosition?.target
        Log.e(javaClass.simpleName, "onCameraChangeFinish: ${absLat}", )
        Log.e(javaClass.simpleName, "onCameraChangeFinish: ${startLng}", )
        if(scope > 0) {
            // Example: scope 500 and a new center 620 m from the start gives 620 > 500. The move
            // is rejected with a toast, and turning on my-location again brings the camera back to
            // the device position.
            val distance = AMapUtils.calculateLineDistance(absLat, LatLng(startLat, startLng))
            Log.e(javaClass.simpleName, "onCameraChangeFinish: ${distance.toInt()}", )
            if (distance.toInt() > scope ) {
                ToastUtils.showShort( "超出设定范围")
                aMap.setMyLocationEnabled(true)
                return
            }
        }
        // geocodeAddress sets fb to false so its own camera move does not trigger a second reverse
        // geocode.
        if (fb) {
            getAddressFromLatLng()
        }
        fb = true
        // After a locate or clear tap, the first settled move shows the map_location_y background;
        // later moves show map_location_n.
        binding.mapSearchLocation.setBackgroundResource(if (locateType) R.mipmap.map_location_y else R.mipmap.map_location_n)
        locateType = false
    }


    /**
     * 搜索附近地址
     * */
    private fun searchAddress() {
        // Keyword search with no type filter, limited to cityAddress; an empty keyword still
        // searches within the bound.
        val query = PoiSearchV2.Query(searchContent, "", cityAddress)
        // Page size 20 must match the threshold in onPoiSearched that decides whether more pages
        // exist.
        query.pageSize = 20
        query.pageNum = page
        // A new search object is made for each request, so the query's paging and bound belong to
        // that call alone.
        poiSearch = PoiSearchV2(this, query)
        poiSearch!!.setOnPoiSearchListener(this)
        // 查询半径
        if (scope > 0) {
            // With no center yet, nothing is sent and onPoiSearched is not called for this
            // request.
            if (absLat != null) {
                poiSearch!!.setBound(
                    PoiSearchV2.SearchBound(
                        LatLonPoint(absLat!!.latitude, absLat!!.longitude),
                        scope,
                        true
                    )
                )
                poiSearch!!.searchPOIAsyn()
            }
        } else {
            if (absLat != null) {
                // With no scope, the search radius is 50000 m around the center.
                poiSearch!!.setBound(
                    PoiSearchV2.SearchBound(
                        LatLonPoint(absLat!!.latitude, absLat!!.longitude),
                        50000,
                        true
                    )
                )
                poiSearch!!.searchPOIAsyn()
            }
        }
    }


    /**
     * 在地图中心显示选点Marker
     */
    internal fun showCenterMarker() {

        // Builds the center pin as a view, lays it out off-screen, then turns it into a bitmap
        // marker on the next frame.
        Log.e(javaClass.simpleName, "setMarket: $centerMarker", )
        // Removes the old marker now so only one is on the map while the new one is built.
        if (centerMarker != null) {
            centerMarker!!.remove()
        }
        var centerScreenX = ScreenMetrics.getScreenWidth() / 2
        // The screen position is taken from mapCl now, before the posted step runs, so it matches
        // the map height at call time.
        var centerScreenY = binding.mapCl.height / 2
        val markOptions = MarkerOptions()
        // Marks the marker as draggable in its options.
        markOptions.draggable(true)
        val locationView = LinearLayout(this)
        locationView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        //设置容器内控件垂直居中排列
        locationView.orientation = LinearLayout.VERTICAL
        //设置容器内控件居中排列
        locationView.gravity = Gravity.CENTER

        // 创建 locationIconView (ImageView)
        val locationIconView = ImageView(this)
        // Icon size 40 is converted by roundToInt and used for both width and height.
        val l = 40.roundToInt()
        val layoutParams = LinearLayout.LayoutParams(l, l)
        locationIconView.setLayoutParams(layoutParams)
        locationIconView.setImageDrawable(resources.getDrawable(R.mipmap.map_icon_location))
        locationView.addView(locationIconView)

        // 创建 dropPointView (View)
        val dropPointView = View(BaseApplication.getAppContext())
        // Adds 16 of empty space below the icon, so the icon sits above the bitmap's center.
        val dropPointLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 16.roundToInt())
        dropPointView.setLayoutParams(dropPointLayoutParams)
        locationView.addView(dropPointView)

        // The view must be attached to be measured. INVISIBLE keeps its space in layout but does
        // not draw it, so the layout pass below can give it a size.
        binding.parent.addView(locationView)
        locationView.setVisibility(View.INVISIBLE)
        // 布局完成后把视图绘制成位图作为Marker图标
        locationView.post { addCenterMarker(locationView, markOptions, centerScreenX, centerScreenY) }
    }

    /**
     * Draws the laid-out view into a bitmap and adds it as the marker pinned to the map's
     * on-screen center.
     */
    private fun addCenterMarker(
        locationView: LinearLayout,
        markOptions: MarkerOptions,
        centerScreenX: Int,
        centerScreenY: Int
    ) {
        Log.e(javaClass.simpleName, "setMarket: ${locationView.height}", )
        // If layout has not sized the view yet, the bitmap falls back to 120 x 50 dp so it never
        // has a zero size.
        val bm = Bitmap.createBitmap(
            if (locationView.width == 0) DensityUtils.dp2px(120f) else locationView.width,
            if (locationView.height == 0) DensityUtils.dp2px(50f) else locationView.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bm)
        val matrix = Matrix()
        // A zero translation, so the view is drawn at the bitmap's origin.
        matrix.postTranslate(0.0f, 0.0f)
        canvas.setMatrix(matrix)
        locationView.draw(canvas)
        // An anchor of 0.5, 0.7 puts the center point below the icon's middle, near the tip of the
        // pin.
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(bm)).anchor(0.5f, 0.7f)
        // Several showCenterMarker calls can post before any runs; removing again here keeps only
        // the newest marker on the map.
        centerMarker?.remove()
        centerMarker = aMap.addMarker(markOptions)
        locationView.setVisibility(View.GONE)
        binding.parent.removeView(locationView)
        // setPositionByPixels pins the marker to that screen point, so it stays centered while the
        // map moves under it.
        centerMarker!!.setPosition(absLat)
        centerMarker!!.setPositionByPixels(centerScreenX, centerScreenY)
        // The info window is shown only once a detail address is known.
        if (!TextUtils.isEmpty(detailAddress)) {
            centerMarker!!.showInfoWindow()
        }
        binding.mapSearchView.invalidate()
    }



    /**
     * MapView must receive the Activity's resume, pause, save and destroy callbacks.
     */
    override fun onResume() {
        super.onResume()
        binding.mapSearchView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapSearchView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapSearchView.onSaveInstanceState(outState)
    }

    /**
     * Releases the location client if one was ever created, then the map view.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::mLocationClient.isInitialized) {
            mLocationClient.onDestroy()

        }
        binding.mapSearchView.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Sends the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the method marked with code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * After request code 1 is fully granted, EasyPermissions calls this again, and
     * hasLocationPermission then passes.
     */
    @AfterPermissionGranted(1)
    fun getLocationPermission() {
        Log.e(javaClass.simpleName, "getLocationPermission: ", )
        if (hasLocationPermission()) {
            startLocating()
        } else {
            // Asks first through an in-app dialog. Declining it closes the screen, because there
            // is nothing to show without a location.
            BasePermissionDialogManager.showLocationPermissionDialog(this) {
                if (it) {
                    EasyPermissions.requestPermissions(
                        this, StringFormatter.format(
                            getString(R.string.permissions_location),
                            "定位"
                        ), 1, *getLocationPermissions()
                    )
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Starts an async reverse geocode of absLat; the result arrives in onRegeocodeSearched.
     */
    fun getAddressFromLatLng() {
        // Returns when there is no point yet, e.g. before any fix or route coordinates.
        if(absLat == null) return
        val latLonPoint =
            LatLonPoint(absLat!!.latitude, absLat!!.longitude)
        // Searches 20 m around the point, with coordinates in the map SDK's own type.
        val query = RegeocodeQuery(latLonPoint, 20F, "autonavi")
        geocoderSearch.getFromLocationAsyn(query)
    }

    /***
     * 根据地址名获取地址经纬度
     */
    @Throws(AMapException::class)
    fun geocodeAddress(name: String?) {
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        val query =
            GeocodeQuery(name, cityAddress)
        // Uses a local search object, so its results go to the listener below and not to
        // onGeocodeSearched of the Activity.
        val geocoderSearch = GeocodeSearch(this)
        geocoderSearch.getFromLocationNameAsyn(query)
        // 设置异步回调监听
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            //地点搜索回调
            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                // 1000 is the success code this listener checks for; any other code is ignored.
                if (rCode == 1000) {
                    if (result?.geocodeAddressList != null && result.geocodeAddressList
                            .size > 0
                    ) {
                        // Only the first match is used.
                        val address = result.geocodeAddressList[0] as GeocodeAddress?
                        if (address != null) {
                            absLat = LatLng(
                                address.latLonPoint.latitude,
                                address.latLonPoint.longitude
                            )
                            // Clears fb before moving the camera, so the settled move skips
                            // reverse geocoding and keeps the current address fields.
                            fb = false
                            aMap.moveCamera(
                                CameraUpdateFactory
                                    .changeLatLng(absLat)
                            )
                            Log.e(javaClass.simpleName, "onGeocodeSearched: $address")
                            // Redraws the marker at the new point and refreshes the list around
                            // it.
                            showCenterMarker()
                            binding.mapSearchPrl.autoRefresh()
                        }
                    }
                }
            }

            override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
                Log.e(javaClass.simpleName, "onRegeocodeSearched:$p0")
            }
        })
    }

    /**
     * Resets to the start state: the next fix shows the marker, the locate button is marked
     * active, and the list is searched again with no keyword.
     */
    fun onClearClick() {
        fd = true
        locateType = true
        // With route coordinates the camera animates back to them. Otherwise my-location is turned
        // on again, and with fd set, the next fix recenters.
        if (lat != 0.0 && lng != 0.0) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 17f))
        } else {
            aMap.setMyLocationEnabled(true)
        }
        searchContent = ""
        page = 1
        searchAddress()
    }

    /**
     * Acts only when a permission is permanently denied; then the user can choose to open this
     * app's settings page.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) {
                if (it) {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    private fun hasLocationPermission(): Boolean {
        return EasyPermissions.hasPermissions(this, *LOCATION_PERMISSIONS)
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {}

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Required by BaseActivity; no work is done here.
     */
    override fun refresh() {}

    /**
     * Handles one result page: builds or extends the list, ends the refresh or load-more, and
     * advances page.
     */
    override fun onPoiSearched(p0: com.amap.api.services.poisearch.PoiResultV2?, p1: Int) {
        Log.e(javaClass.simpleName, "onPoiSearched: $p1", )
        if (p1 == AMapException.CODE_AMAP_SUCCESS) {
            if (p0 != null && p0.query != null) {
                // A first page replaces the list, and the current address is always the first,
                // already-checked item.
                if (page == 1) {
                    addressItems.clear()
                    // 添加当前地址
                    addressItems.add(BaseMapAddress(true, absLat?.latitude, absLat?.longitude, provinceAddress, cityAddress, districtAddress, aoiName, detailAddress, true))
                }

                // pois may be null here; the forEach then adds nothing.
                val poiV2s = p0.pois
                poiV2s?.forEach {
                    Log.e(javaClass.simpleName, "onPoiSearched: $it", )
                    // 查询半径
                    if (scope > 0) {
                        // Places farther than scope meters from the start point, not from the map
                        // center, are left out.
                        if (AMapUtils.calculateLineDistance(
                            LatLng(startLat, startLng),
                                LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude)
                            ) <= scope) {
                            // A place whose title equals detailAddress is skipped so it does not
                            // repeat the current-location item.
                            if (detailAddress != it.title) {
                                addressItems.add(
                                    BaseMapAddress(
                                        check = false,
                                        latitude = it.latLonPoint.latitude,
                                        longitude = it.latLonPoint.longitude,
                                        province = it.provinceName,
                                        city = it.cityName,
                                        area = it.adName,
                                        name = it.title,
                                        address = it.snippet
                                    )
                                )
                            }
                        }
                    }
                    // scope 0 keeps every result within the 50000 m search bound.
                    if (scope == 0) {
                        if (detailAddress != it.title) {
                            addressItems.add(
                                BaseMapAddress(
                                    check = false,
                                    latitude = it.latLonPoint.latitude,
                                    longitude = it.latLonPoint.longitude,
                                    province = it.provinceName,
                                    city = it.cityName,
                                    area = it.adName,
                                    name = it.title,
                                    address = it.snippet
                                )
                            )
                        }
                    }
                }
                // A copy is assigned so the adapter gets a new list object on every page.
                binding.mapSearchRv.models = addressItems.toMutableList()
                if (page == 1) {
                    binding.mapSearchPrl.finishRefresh(true)
                }
                // A page with fewer than 20 results ends paging, e.g. 13 results stops load-more.
                if (p0.pois.size < 20) {
                    binding.mapSearchPrl.finishLoadMoreWithNoMoreData()
                } else {
                    binding.mapSearchPrl.finishLoadMore()
                }
                // Advanced only on success, so a failed load-more asks for the same page again.
                page++

            } else if (page === 1) {
                // A failed first page empties the list and ends the refresh as failed.
                addressItems.clear()

                binding.mapSearchRv.models = addressItems.toMutableList()
                binding.mapSearchPrl.finishRefresh(false)
            } else {
                binding.mapSearchPrl.finishLoadMore(false)
            }
        } else if (page === 1) {
            // A non-success code on page 1 also clears the list; on later pages only the load-more
            // is ended as failed.
            addressItems.clear()
            binding.mapSearchRv.models = addressItems.toMutableList()
            binding.mapSearchPrl.finishRefresh(false)
        } else {
            binding.mapSearchPrl.finishLoadMore(false)
        }
    }

    override fun onPoiItemSearched(
        p0: PoiItemV2?,
        p1: Int
    ) {
        Log.e(javaClass.simpleName, "onPoiItemSearched: ${p0}", )
    }

    /**
     * Handles reverse geocode results from getAddressFromLatLng and updates the shared address
     * fields.
     */
    override fun onRegeocodeSearched(
        p0: RegeocodeResult?,
        p1: Int
    ) {
        // Fields change only when a full formatted address comes back; otherwise the previous
        // address stays.
        if (p1 == AMapException.CODE_AMAP_SUCCESS) {
            if (p0?.regeocodeAddress != null && p0.regeocodeAddress.formatAddress != null) {
                provinceAddress = p0.regeocodeAddress.province
                cityAddress = p0.regeocodeAddress.city
                districtAddress = p0.regeocodeAddress.district
                // Takes out the province, city and district names. Example: "ProvCityDistTownRoad
                // 1" becomes "TownRoad 1".
                detailAddress = p0.regeocodeAddress.formatAddress
                    .replace(provinceAddress, "")
                    .replace(cityAddress, "")
                    .replace(districtAddress, "")
                // Then also takes out the township, e.g. "TownRoad 1" becomes "Road 1".
                aoiName =
                    detailAddress.replace(p0.regeocodeAddress.township, "")
                // The marker is redrawn so its info window can show for the new address, and the
                // refresh searches around the new center.
                showCenterMarker()
                binding.mapSearchPrl.autoRefresh()
            }
        }
    }

    /**
     * Forward geocoding uses its own listener in geocodeAddress, so this stays empty.
     */
    override fun onGeocodeSearched(
        p0: GeocodeResult?,
        p1: Int
    ) {

    }


    /***
     * 计算与当前定位点的距离并格式化
     */
    fun formatDistance(latLng2: LatLng): String {
        // Gives a distance label from the start point to latLng2.
        Log.e(javaClass.simpleName, "distance: $startLat---${latLng2.latitude}", )
        // Before any origin is known, the label is "0m".
        if(startLat == 0.0) {
            return "0m"
        }
        val distance =
            AMapUtils.calculateLineDistance(LatLng(startLat, startLng), latLng2) //单位/米
        // Under 1000 m the value is cut to whole meters, e.g. 850.7 gives "850m".
        return if (distance < 1000) {
            "${distance.toInt()}m"
        } else {
            // From 1000 m it is km rounded half-up to 2 places, e.g. 1234.5 gives "1.23km".
            // toFloat drops trailing zeros, so 2500 gives "2.5km".
            val bigDecimal = BigDecimal((distance / 1000).toString()).divide(BigDecimal("1"), 2, RoundingMode.HALF_UP)
            //返回二位小数
            "${bigDecimal.toFloat()}km"
        }

    }

    /**
     * Receives the one-shot fix from startLocating and makes it the start point and the current
     * address.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        LogUtils.e(javaClass.simpleName, "location is $location")
        if (location != null) {
            // Error code 0 is success; failed fixes are ignored and leave all fields as they were.
            if (location.errorCode == 0) {
                LogUtils.e(javaClass.simpleName, "location is $location")
                startLat = location.latitude
                startLng = location.longitude
                // Passing the fix to the map's listener draws the my-location icon.
                locationListener?.onLocationChanged(location) // 显示我的位置小蓝点
                // The fix becomes both the origin for scope checks and the search center.
                absLat = LatLng(location.latitude, location.longitude)
                // 定位完成之后才能有的地址信息
                provinceAddress = location.province
                cityAddress = location.city
                districtAddress = location.district
                aoiName = location.poiName
                // Trims the fix address the same way onRegeocodeSearched trims formatAddress.
                detailAddress = location.address.replace(provinceAddress, "").replace(cityAddress, "").replace(districtAddress, "")
                // Only when a locate or clear tap asked for it is the marker shown and the camera
                // animated to the fix.
                if(fd) {
                    showCenterMarker()
                    fd = false
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(absLat, 17f))
                }
                // The refresh runs a page-1 POI search around the new center.
                binding.mapSearchPrl.autoRefresh()

                // Stops the client once a fix arrives, on top of the once-location option.
                mLocationClient.stopLocation()
                // The circle is centered on the fix and added only once per screen.
                if (scope > 0 && !circleAdded) {
                    aMap.addCircle(
                        CircleOptions()
                            .center(LatLng(startLat, startLng))
                            .radius(scope.toDouble())
                            .fillColor(Color.argb(33, 55, 106, 246))
                            .strokeColor(Color.argb(33, 55, 106, 246))
                            .strokeWidth(15f)
                    )
                    circleAdded = true
                }


            }
        }
    }

    /**
     * Called by the map when the my-location layer is turned on. It keeps the listener for drawing
     * the fix, then checks permission before locating.
     */
    override fun activate(p0: LocationSource.OnLocationChangedListener?) {
        Log.e(javaClass.simpleName, "activate: ", )
        locationListener = p0
        getLocationPermission()
    }

    /**
     * Called when the layer turns off. The client is destroyed and marked released, so
     * startLocating builds a new one next time.
     */
    override fun deactivate() {
        locationListener = null
        if (this::mLocationClient.isInitialized) {
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
            locationClientReleased = true
        }
    }

    /**
     * 取消按钮：在间隔时间内只响应一次点击，关闭页面
     */
    private class FinishClickListener(
        private val view: View,
        private val interval: Long,
        private val act: MapSearchActivity
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first click is always accepted.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // Clicks less than interval ms after the last accepted one are ignored, e.g. with 1000
            // ms, a second tap at 400 ms does nothing.
            if (now - lastClickTime < interval) return
            lastClickTime = now
            act.finish()
        }
    }

    /**
     * 确认选择按钮：在间隔时间内只响应一次点击，返回结果并关闭页面
     */
    private class SendResultClickListener(
        private val view: View,
        private val interval: Long,
        private val act: MapSearchActivity
    ) : View.OnClickListener {
        /**
         * Holds the time of the last accepted click; 0 lets the first one through.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime < interval) return
            lastClickTime = now
            // Returns RESULT_OK with no data Intent, then closes the screen.
            act.setResult(Activity.RESULT_OK)
            act.finish()
        }
    }

    /**
     * 定位按钮：在间隔时间内只响应一次点击，重新定位到当前位置
     */
    private class LocationClickListener(
        private val view: View,
        private val interval: Long,
        private val act: MapSearchActivity
    ) : View.OnClickListener {
        /**
         * Holds the time of the last accepted click; 0 lets the first one through.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime < interval) return
            lastClickTime = now
            // The next fix will show the center marker and animate to it, and the next settled
            // move marks the button active.
            act.fd = true
            act.locateType = true
            // Turning on the layer again makes the map call activate if it had been deactivated,
            // which starts a new fix.
            act.aMap.setMyLocationEnabled(true)
        }
    }

    /**
     * 底部列表收起按钮：在间隔时间内只响应一次点击，收起底部列表
     */
    private class TabClickListener(
        private val view: View,
        private val interval: Long,
        private val act: MapSearchActivity
    ) : View.OnClickListener {
        /**
         * Holds the time of the last accepted click; 0 lets the first one through.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime < interval) return
            lastClickTime = now
            // Collapsing the sheet makes the map area taller again through onSlide.
            act.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

}
