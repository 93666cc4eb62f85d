/*
 * Shows a 2D map centred on one coordinate received as route parameters, with a single marker
 * whose icon is a title bubble above a pin image. The marker is first built from ordinary views
 * and added invisibly to the layout. After layout it is drawn into a bitmap, and that bitmap
 * becomes the marker icon. The activity lifecycle callbacks are forwarded to the map view.
 */
package com.quavano.module.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import valrovex.util.DensityUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.gyf.immersionbar.ImmersionBar
import com.quavano.module.R
import com.quavano.module.base.BaseActivity
import com.quavano.module.base.BaseApplication
import com.quavano.module.databinding.ActivityMapBinding
import com.quavano.module.view.MapTipsView
import com.quavano.view.kotlinextension.roundToInt
import kotlin.jvm.JvmField

@Route(path = "/moduleBase/MapActivity")
class MapActivity : BaseActivity() {

    /**
     * Stays 0.0 when the "lng" extra is absent, so the map then centres on longitude 0.
     */
    @JvmField
    @Autowired(name = "lng")
    var longitude = 0.0

    @JvmField
    @Autowired(name = "lat")
    var latitude = 0.0

    /**
     * When this is null, addLocationMarker shows an empty string.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String? = ""

    private lateinit var binding: ActivityMapBinding
    /**
     * Set only once by initMap, whose isInitialized check turns any later call into a no-op.
     */
    private lateinit var aMap: AMap

    override fun getLayoutId(): Int = R.layout.activity_map

    override fun initView(rootView: View) {
        binding = ActivityMapBinding.bind(rootView)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun refresh() {

    }

    override fun onPrepareData() {
        super.onPrepareData()
        // The status bar is made transparent with dark icons, and fitsSystemWindows keeps the
        // content below it.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            transparentBar()
            init()
        }
    }

    /**
     * binding is read right after super.onCreate, so initView must already have run by then, or
     * the lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        // The privacy-consent calls are made before initMap first touches the map object.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        initMap()
    }

    fun initMap() {
        if (::aMap.isInitialized)
            return
        aMap = binding.mapView.map
        aMap.uiSettings.isScrollGesturesEnabled = true
        aMap.uiSettings.isZoomGesturesEnabled = true
        aMap.isMyLocationEnabled = false
        // CameraPosition takes latitude first, then longitude, then zoom 17, tilt 0 and bearing 0.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(latitude, longitude), 17f, 0f, 0f)))
        addLocationMarker()
    }

    fun addLocationMarker() {
        val position = LatLng(latitude, longitude)
        // The views are stacked vertically and centred, so the pin sits below the title text in
        // the captured icon.
        val infoLayout = LinearLayout(this)
        val infoLayoutLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        infoLayout.layoutParams = infoLayoutLp
        infoLayout.orientation = LinearLayout.VERTICAL
        infoLayout.gravity = Gravity.CENTER
        val mapTipsView = MapTipsView(BaseApplication.getContext(), R.color.map_avatar_color, title
            ?: "", false).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        infoLayout.addView(mapTipsView)
        val markerPositionView = ImageView(this).apply {
            layoutParams = LinearLayout.LayoutParams(40.roundToInt(), 40.roundToInt())
            setImageDrawable(resources.getDrawable(R.mipmap.icon_position))
        }
        infoLayout.addView(markerPositionView)
        // The view must be attached so that it gets measured and laid out. INVISIBLE still takes
        // part in layout, unlike GONE.
        binding.contentLayout.addView(infoLayout)
        infoLayout.visibility = View.INVISIBLE
        // Render the laid-out view into a bitmap once it has been measured, then use it as the marker icon
        infoLayout.post {
            captureMarkerBitmap(infoLayout, this, position)
        }
    }

    companion object {
        /**
         * Runs on the UI thread after layout. If the width or height is still 0, it falls back to
         * 120 by 50 dp, because createBitmap rejects zero sizes.
         */
        private fun captureMarkerBitmap(ll: LinearLayout, activity: MapActivity, position: LatLng) {
            val bitmap = Bitmap.createBitmap(if (ll.width == 0) DensityUtils.dp2px(120f) else ll.width, if (ll.height == 0) DensityUtils.dp2px(50f) else ll.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val matrix = Matrix()
            matrix.postTranslate(0f, 0f)
            canvas.matrix = matrix
            // Paints the laid-out view tree into the bitmap. The icon is a fixed snapshot, so
            // later changes to these views do not reach the marker.
            ll.draw(canvas)
            activity.aMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(position))
            // Hides the helper view after capture, but it remains a child of contentLayout.
            ll.visibility = View.GONE
        }
    }

    /**
     * The map view needs each lifecycle event forwarded so it can create, resume, pause, save
     * state and release its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * The state saved here is what mapView.onCreate receives through savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

}
