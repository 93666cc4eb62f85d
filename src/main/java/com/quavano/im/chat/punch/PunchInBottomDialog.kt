/*
 * Shows a bottom sheet where the user reports a check-in with text, up to three uploaded images
 * and the current location, and hands the result to a PunchInCallback. The host feeds AMap
 * location fixes into onLocationResult, which shows the address (reverse geocoding when the fix
 * has none) or a retry prompt; startLocating shows the loading state while no fix is held. Picked
 * images go through a storage-permission check, are uploaded, and their URLs replace the
 * placeholder tiles in imageList, which backs the grid adapter. The submit button builds an
 * ImPunchInMessageReq from the text, image URLs, coordinates and address, then dismisses.
 */
package com.quavano.im.chat.punch

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorResolver
import util.DateFormatUtils
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.chat.detail.ChatActivity
import com.quavano.im.circle.ui.adapter.ImageAdapter
import com.quavano.model.circle.entity.enum_.ImageType
import com.quavano.model.circle.entity.resp.TrendImageResp
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.model.im.req.ImPunchInMessageReq
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.oss.OssUploadManger
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.pictureselector.FWPictureSelector
import app.routes.Routes
import app.media2.MediaGalleryHelper
import app.chat.util.DateUtils
import throttle.ClickThrottle
import stat.StatTracker
import pub.devrel.easypermissions.AfterPermissionGranted
import kotlinx.coroutines.launch

/**
 *  上报打卡底部弹出框
 */
class PunchInBottomDialog(
    private val imGroupId: String?,
    private val callBack: PunchInCallback
) : BaseDialogFragment(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * No-argument form used when the system recreates the fragment; it has no group id and a
     * callback that ignores every call, which is why onCreate dismisses such instances.
     */
    constructor() : this(null, object : PunchInCallback {
        override fun onRetryLocation() {}
        override fun onPunchIn(customBean: ImPunchInMessageReq) {}
    })

    /**
     * Holds only a successful fix; null means "no usable fix yet", which lets startLocating show
     * the loading state.
     */
    private var location: AMapLocation? = null //定位信息
    private var addressIcon: ImageView? = null
    private var addressText: TextView? = null
    /**
     * Non-null only while the loading spin is running, so startLocating does not stack a second
     * animation on the icon.
     */
    private var locationAnimation: Animation? = null

    private lateinit var trendRecyclerView: RecyclerView
    private lateinit var trendAdapter: ImageAdapter<TrendImageResp>
    /**
     * Grid items: uploaded images (IMAGE_DELETE) followed by at most one ADD tile at the end, so
     * an image's grid position is also its index among the image URLs.
     */
    private var imageList: ArrayList<TrendImageResp> = ArrayList()
    /**
     * Address sent with the check-in; cleared to empty whenever locating starts or fails.
     */
    private var address: String = "" //地址

    /**
     * 图片的读写权限
     */
    private fun hasStoragePermission(): Boolean {
        // Only READ_EXTERNAL_STORAGE is checked; it must match the permission requested in
        // pickImages so the re-check after a grant passes.
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    //初始化图片列表
    private fun initImageList(view: View) {
        // Start with the ADD tile alone, so an empty dialog shows just the picker button.
        imageList.add(TrendImageResp(type = ImageType.ADD))
        trendRecyclerView = view.findViewById(R.id.im_punch_in_dialog_image_rv)
        val layoutManager = GridLayoutManager(requireContext(), 3)
        trendRecyclerView.layoutManager = layoutManager
        // Grid of 3 columns; the 80 passed to the adapter is not interpreted here.
        trendAdapter = ImageAdapter(layoutManager, 80)
        trendAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_image_delete -> {
                    // Removes by value found at the tapped position.
                    imageList.remove(imageList[position])
                    // The ADD tile is found by equality with a new ADD item, so a second one is
                    // not appended when one is already present.
                    if (imageList.size < 9 && !imageList.contains(TrendImageResp(type = ImageType.ADD))) {
                        imageList.add(TrendImageResp(type = ImageType.ADD))
                    }
                    trendAdapter.setList(imageList)
                }

                R.id.item_cl -> {
                    if (imageList[position].type == ImageType.ADD) {
                        pickImages() // 相册选择图片
                    } else {
                        // The preview is indexed by grid position; this works because the ADD tile
                        // is always last and so never shifts the images before it.
                        val urlList = imageList.filter { it.type == ImageType.IMAGE_DELETE }.mapNotNull { it.url }
                        MediaBrowserLauncher.showImageList(requireContext(), urlList, position, false)
                    }
                }
            }
        }
        trendRecyclerView.adapter = trendAdapter
        trendAdapter.setList(imageList)
    }

    /**
     * With request code 2, EasyPermissions calls this method again after the user grants the
     * permission requested below with the same code.
     */
    @AfterPermissionGranted(2) // 请求码
    private fun pickImages() {
        Log.e("TAG", "punchReadStorageTask: ${hasStoragePermission()}")
        if (hasStoragePermission()) {
            // 有 READ_EXTERNAL_STORAGE 权限
            val maxSize = if (imageList.contains(TrendImageResp(type = ImageType.ADD))) 4 - imageList.size else 3 - imageList.size
            // Camera is off, so only gallery images are returned, and the selector caps the count
            // at maxSize.
            FWPictureSelector.from(this)
                .option({
                    maxCount = maxSize
                    showCamera = false
                })
                .getImageSizes { pathList ->
                    Log.e("TAG", "punchReadStorageTask: 111")
                    (context as ChatActivity).showLoadingDialog(requireContext())
                    // Only the URI of each picked entry is used; a URI that cannot be resolved to
                    // a path becomes "", and uploadImages drops it.
                    val mediaList = pathList.map { (uri, width, height) ->
                        MediaGalleryHelper.resolvePath(requireActivity(), uri) ?: ""
                    }
                    // 批量上传
                    uploadImages(mediaList)
                }


        } else {
            // 没有权限，显示一个对话框告诉用户为什么需要这个权限。
            // 给对话框的 确定 和 取消 按钮分别设置监听器
            BasePermissionDialogManager.showAlbumPermissionDialog(requireContext()) { isSure ->
                if (isSure) {
                    // Asked only after the user confirms the explanation dialog; a refusal here
                    // leads to onPermissionsDenied.
                    EasyPermissions.requestPermissions(this, getString(R.string.permission_album), 2, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    // 上传图片
    private fun uploadImages(filePaths: List<String>) {
        // Only the last path segment is sent as the file name, e.g. "/a/b/c.jpg" gives "c.jpg".
        // Empty names are removed here and their paths are left out of mediaInfoList.
        val fileNames = filePaths.map { it.split("/").last() }.filter { it.isNotEmpty() }


        // Built with the same filter as fileNames, so each file name lines up with its MediaInfo
        // in the same order.
        val mediaInfoList = ArrayList<MediaInfo>()

        filePaths.filter { it.split("/").last().isNotEmpty() }.forEach { filePath ->
            mediaInfoList.add(MediaInfo(FileType.IMAGE, filePath))
        }


        // The request is built from the names only; the file contents travel separately in
        // mediaInfoList.
        val buildRequest = OssUploadManger.UploadConfigBuilder()
            .addFilePaths(fileNames) // 文件名列表
            .setImGroupId(imGroupId) // 业务ID，根据实际业务传入
            .setServiceEnum(ServiceEnum.IM) // 业务类型
            .setCommonBucket(false) // 是否通用文件
            .buildRequest()

        // The upload runs in the fragment's lifecycle scope, so it is cancelled if the dialog is
        // destroyed before it completes.
        lifecycleScope.launch {
            // Null when the upload manager has no instance; then no image is added, but the ADD
            // tile is still removed and re-added below.
            val resultList =
                OssUploadManger.getInstance()
                    ?.uploadImages(mediaInfoList, -1L, buildRequest, ServiceEnum.IM)
                    ?.map {
                        it.url
                    }

            (context as ChatActivity).dismissLoadingDialog()

            // ADD is taken out first and appended again later, keeping it after the new images.
            imageList.remove(TrendImageResp(type = ImageType.ADD))
            resultList?.forEach { url ->
                imageList.add(TrendImageResp(ImageType.IMAGE_DELETE, url))
            }
            // ADD is re-added only while fewer than three images exist; e.g. 2 existing plus 1
            // uploaded gives size 3 and no ADD tile.
            if (imageList.size < 3) {
                imageList.add(TrendImageResp(type = ImageType.ADD))
            }
            trendAdapter.setList(imageList)
        }
    }

    /**
     * Public entry to the picker; the same permission flow as tapping the ADD tile.
     */
    fun startPickImages() {
        Log.e("TAG", "punchReadStorageTask1: ${hasStoragePermission()}")
        pickImages()
    }

    //高德定位结果
    @Throws(AMapException::class)
    fun onLocationResult(location: AMapLocation?) {
        // Only a successful fix is stored, before the UI update. startLocating only shows the
        // loading state while location is null.
        this.location = location?.takeIf { it.errorCode == AMapLocation.LOCATION_SUCCESS }
        // Nothing is updated until onViewCreated has found the icon; the spin is stopped in every
        // outcome below.
        addressIcon?.run {
            clearAnimation()
            locationAnimation = null
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                if (location.address.isNullOrEmpty()) {
                    // A successful fix without an address is reverse geocoded asynchronously; the
                    // UI stays in its cleared state until the listener runs.
                    val geocoderSearch = GeocodeSearch(this@PunchInBottomDialog.context)
                    geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {

                        override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

                        }

                        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {

                            // 1000 is the code this listener treats as success; any other code
                            // shows the retry prompt.
                            if (rCode == 1000) {
                                setImageResource(R.mipmap.im_punch_location_ok)
                                addressText?.run {
                                    address = result?.regeocodeAddress?.formatAddress ?: ""
                                    text = result?.regeocodeAddress?.formatAddress ?: ""
                                    setTextColor(ColorResolver.resolve(R.color.im_1D2129))
                                    // Tapping the address opens the map route with the formatted
                                    // address and the fix's longitude and latitude.
                                    setOnClickListener {
                                        // 防止重复点击
                                        if (hashCode() != ClickThrottle.lastClickViewHash) {
                                            ClickThrottle.lastClickViewHash = hashCode()
                                        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                                            return@setOnClickListener
                                        }
                                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                                        val navStr = result?.regeocodeAddress?.formatAddress ?: ""
                                        Routes.MapRoute.build(navStr, location.longitude, location.latitude).navigation()
                                    }
                                }
                            } else {
                                setImageResource(R.mipmap.im_punch_location_error)
                                addressText?.run {
                                    address = ""
                                    text = "失败重新获取位置"
                                    setTextColor(ColorResolver.resolve(R.color.im_F11318))
                                    setOnClickListener {
                                        if (hashCode() != ClickThrottle.lastClickViewHash) {
                                            ClickThrottle.lastClickViewHash = hashCode()
                                        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                                            return@setOnClickListener
                                        }
                                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                                        // The fix succeeded but geocoding failed, so the stored
                                        // fix is cleared here; otherwise startLocating would skip
                                        // the loading state.
                                        this@PunchInBottomDialog.location = null
                                        startLocating()
                                        // Asking the host for a new fix; the result comes back
                                        // through onLocationResult.
                                        callBack.onRetryLocation()
                                    }
                                }
                            }
                        }
                    })
                    // Radius 20 around the fix, with coordinates given in AMap's own system.
                    val query = RegeocodeQuery(LatLonPoint(location.latitude, location.longitude), 20f, GeocodeSearch.AMAP)
                    geocoderSearch.getFromLocationAsyn(query)
                } else {
                    // The fix already carries an address, so it is shown directly without
                    // geocoding.
                    setImageResource(R.mipmap.im_punch_location_ok)
                    addressText?.run {
                        address = location.address
                        text = "${location.address}"
                        setTextColor(ColorResolver.resolve(R.color.im_1D2129))
                        setOnClickListener {
                            if (hashCode() != ClickThrottle.lastClickViewHash) {
                                ClickThrottle.lastClickViewHash = hashCode()
                            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                                return@setOnClickListener
                            }
                            ClickThrottle.lastClickTime = System.currentTimeMillis()
                            Routes.MapRoute.build(location.address, location.longitude, location.latitude).navigation()

                        }
                    }
                }
            } else {
                // Failed or missing fix; this.location is already null from the takeIf above, so
                // the retry tap can go straight to startLocating.
                setImageResource(R.mipmap.im_punch_location_error)
                addressText?.run {
                    address = ""
                    text = "失败重新获取位置"
                    setTextColor(ColorResolver.resolve(R.color.im_F11318))
                    setOnClickListener {
                        if (hashCode() != ClickThrottle.lastClickViewHash) {
                            ClickThrottle.lastClickViewHash = hashCode()
                        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                            return@setOnClickListener
                        }
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        startLocating()
                        callBack.onRetryLocation()
                    }
                }
            }
        }
    }

    //开始获取定位
    private fun startLocating() {
        // With a fix already held nothing changes, so a retry only shows the loading state after
        // the fix was cleared.
        if (location == null) {
            // Needs the view: addressIcon is set in onViewCreated, and this throws if it is called
            // earlier.
            addressIcon!!.setImageResource(R.mipmap.im_punch_location_load)
            if (locationAnimation == null) {
                // 旋转动画效果
                // 0表示起始的角度，360.0f表示左右的 pivotXType和 pivotYType属性表示动画的变化参考类型（如果类型是ABSOLUTE那么 pivotX和pivotY表示具体的数值，其他两个类型则是参考自身的倍数） pivotXValue 和 pivotYValue则是参考上面类型的具体倍数
                locationAnimation =
                    RotateAnimation(0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                // Spins once per second without end until onLocationResult clears the animation.
                locationAnimation!!.repeatCount = Animation.INFINITE
                locationAnimation!!.duration = 1000
                locationAnimation!!.interpolator = LinearInterpolator()
                addressIcon!!.startAnimation(locationAnimation)
            }
            addressText?.run {
                address = ""
                text = "正在获取当前位置"
                setTextColor(ColorResolver.resolve(R.color.im_A9AEB8))
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bottom-sheet style must be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.bottomsheet_pan)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIv = view.findViewById<ImageView>(R.id.close_iv)
        addressIcon = view.findViewById(R.id.im_punch_in_dialog_address_icon)
        addressText = view.findViewById(R.id.im_punch_in_dialog_address_tv)
        val contentEt = view.findViewById<EditText>(R.id.im_punch_in_dialog_content_et)
        val dialogBtn = view.findViewById<TextView>(R.id.im_punch_in_dialog_btn)
        // Starts in the loading state; the fix itself must come from the host through
        // onLocationResult.
        startLocating()

        initImageList(view)

        // The check-in time is taken once when the view is created, so a later submit still
        // reports the dialog's opening time.
        val currentSystemTime = System.currentTimeMillis()
        val time = DateFormatUtils.millis2Date(currentSystemTime)
        // The time is turned into a string, parsed back and formatted again with the same
        // "yyyy-MM-dd HH:mm:ss" pattern.
        val actionTimeYYMMDDDate = DateFormatUtils.string2Date(time, "yyyy-MM-dd HH:mm:ss")
        val actionTime = DateUtils.formatDate(actionTimeYYMMDDDate, "yyyy-MM-dd HH:mm:ss")

        dialogBtn.setOnClickListener {
            if (dialogBtn.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = dialogBtn.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // Only uploaded images count; the ADD tile and items without a URL are left out.
            val urlList = imageList.filter { it.type == ImageType.IMAGE_DELETE }.mapNotNull { it.url }
            // 空白处理
            if (urlList.isEmpty() && contentEt.text.trim().isEmpty()) {
                ToastUtils.showShort("请上报打卡内容")
                return@setOnClickListener
            }

            // 提交事件
            val locations = arrayListOf<String>()
            // Coordinates are sent as [longitude, latitude] strings, or as an empty list when no
            // successful fix is held.
            if (location != null) {
                locations.add(location!!.longitude.toString())
                locations.add(location!!.latitude.toString())
            }
            StatTracker.track()
            // The callback gets the request first and the dialog closes afterwards; address is
            // sent as is and may be empty.
            callBack.onPunchIn(
                ImPunchInMessageReq(
                    contentEt.text.trim().toString(),
                    actionTime,
                    ArrayList(urlList),
                    locations,
                    address.ifEmpty { "" },
                )
            )
            dismiss()
        }

        // The close button goes through the same shared click throttle as the other buttons.
        closeIv.setOnClickListener {
            if (closeIv.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = closeIv.hashCode()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= 1000L) {
                return@setOnClickListener
            }
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            dismiss()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * 权限申请失败的回调
     *
     * @param requestCode
     * @param perms
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial offers the settings screen; an ordinary denial does nothing, and
        // the user can try again from the ADD tile.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(requireContext(), perms) { isOk ->
                if (isOk) {
                    // Opens this app's own system details page, where the permission can be turned
                    // on by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Rationale outcomes are only logged.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        Log.e("TAG", "onRationaleAccepted: ")
    }

    override fun onRationaleDenied(requestCode: Int) {
        Log.e("TAG", "onRationaleDenied: ")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the dialog layout whose ids onViewCreated and initImageList look up.
        return inflater.inflate(R.layout.im_dialog_punch_in_bottom, container)
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    /**
     * Implemented by the host: onRetryLocation asks for a fresh fix to pass back to
     * onLocationResult, and onPunchIn receives the finished request just before the dialog closes.
     */
    interface PunchInCallback {
        fun onRetryLocation() //重新获取定位
        fun onPunchIn(customBean: ImPunchInMessageReq) //上报打卡
    }
}
