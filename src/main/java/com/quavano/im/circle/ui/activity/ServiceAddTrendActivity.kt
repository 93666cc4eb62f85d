/*
 * Lets the user compose a post from text plus up to nine images or one video, and publishes it
 * after the media is uploaded to OSS. Picked media lives in trendList, which ends with an ADD
 * placeholder while slots remain; the grid adapter redraws from it, and updateSendButton enables
 * sending from it and the trimmed text. Images go through uploadImages, and the returned urls are
 * passed straight to submitTrend. A video uploads its thumbnail first and the video after a short
 * delay; the shared upload listener links the two results through AppPrefs before
 * handleTrendUploadSuccess runs. Completion arrives through the CommonStatusManager trend
 * observer, which closes the screen on non-empty data.
 */
package com.quavano.im.circle.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureMimeType
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import app.media.MediaInfoCallback
import app.media2.MediaGalleryHelper
import app.prefs.AppPrefs
import app.upload.TaskListenerAdapter
import app.upload.UploadTask
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.camera.CameraXMediaUtil
import com.quavano.im.chat.base.PictureBottomDialog
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.ImageAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityServiceAddTrendBinding
import com.quavano.model.circle.entity.enum_.ImageType
import com.quavano.model.circle.entity.req.VideoInfo
import com.quavano.model.circle.entity.resp.TrendImageResp
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.oss.OssUploadManger
import com.quavano.module.util.VideoUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.longOrZero
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.pictureselector.FWPictureSelector
import ossmodel.OssImageModel
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.launch
import java.io.File
import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileUploadFileType
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

@Route(path = "/circle/ServiceAddTrendActivity")
class ServiceAddTrendActivity : ImBaseActivity(),
    EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Holds the view model that submitTrend uses to send the post.
     */
    private val trendViewModel: MyTrendViewModel by viewModels()
    private lateinit var trendRecyclerView: RecyclerView
    private lateinit var trendAdapter: ImageAdapter<TrendImageResp>
    /**
     * Ordered grid contents, capped at nine media items. While there is room, an ADD placeholder
     * sits at the end. Within this class it is only assigned in refresh(). Since it is lateinit,
     * that must run before any picker, click or send touches it.
     */
    internal lateinit var trendList: ArrayList<TrendImageResp>

    lateinit var binding: ImActivityServiceAddTrendBinding

    /**
     * Cleared elsewhere while a send is in flight. Here it is set back to true whenever the trend
     * observer fires or a video upload fails, and updateSendButton recomputes it.
     */
    internal var isSendEnabled = false
    /**
     * Text sent by submitTrend. It holds whatever was last stored, which includes the trimmed
     * editor text from updateSendButton.
     */
    internal var content: String? = ""
    /**
     * Set by putMediaFileToOss and read by the shared upload listener. Only a single-video post
     * makes the listener act on success or failure.
     */
    private var videoSelected = false

    @Autowired(name = "userId")
    @JvmField
    var userId : String? = ""

    override fun release2() {
        super.release2()
        // Injection comes after the base call so @Autowired fields such as userId are populated
        // from the route.
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_service_add_trend
    }

    override fun initView(rootView: View) {
        binding = ImActivityServiceAddTrendBinding.bind(rootView)
        binding.backLayout.setOnClickListener(ThrottledBackClickListener(binding.backLayout,1000L,this))
        binding.sendTextView.setOnClickListener(TrendSubmitClickListener(binding.sendTextView,1000L,this,binding))
        binding.linkRelativeLayout.setOnClickListener(TrendNavigateClickListener(binding.linkRelativeLayout,1000L))
        binding.recyclerView.setVisible()
        // A mutable box shared with TrendTextWatcher, so the watcher can keep the previous text
        // across its callbacks.
        val lastText = Ref.ObjectRef<String>()
        lastText.element = ""
        binding.editText.addTextChangedListener(TrendTextWatcher(lastText, this, binding))

        // The adapter must exist before the observers are registered, because upload callbacks and
        // pickers call trendAdapter.setList.
        initRecyclerView()
        initObserver()


    }

    /**
     * EasyPermissions calls this again when request code 16 is granted, so a granted prompt
     * resumes straight into the camera.
     */
    @AfterPermissionGranted(16)
    private fun cameraTask() {
        if (hasCameraPermissions()) {
            // True only when the first item is the ADD placeholder. Since ADD is always appended
            // last, that means nothing has been picked yet.
            val addImageEnable = trendList.isNotEmpty() && trendList[0].type == ImageType.ADD
            CameraXMediaUtil.instance.open(addImageEnable, object : MediaInfoCallback {
                override fun onMediaInfo(info: MediaInfo?) {
                    if (info==null){
                        return
                    }
                    Log.e(className, "result:$info --${File(info.mediaUrl).exists()}", null)
                    // Drops the placeholder by equality with a fresh ADD item, so it can be
                    // re-appended after the new media and stay last.
                    trendList.remove(TrendImageResp(ImageType.ADD))

                    val mediaUrl = info.mediaUrl
                    val width = info.width
                    val heidht = info.height

                    if (info.fileType==FileType.IMAGE){
                        trendList.apply {
                            add(TrendImageResp(ImageType.IMAGE_DELETE,mediaUrl,null,null,width,heidht))
                            // Re-adds the placeholder only while under nine items. Example: three
                            // images plus ADD is 4; removing ADD gives 3, the new image gives 4,
                            // and 4 < 9 re-adds ADD for 5. Eight images reach 9 with no ADD.
                            if (trendList.size<9){
                                add(TrendImageResp(ImageType.ADD))
                            }
                        }

                    }else{
                        val thumbnailUrl = info.thumbnailUrl
                        val duration = info.duration

                        // A video gets no trailing ADD, so the grid offers no further picking
                        // until it is deleted.
                        trendList.apply {
                            add(TrendImageResp(ImageType.VIDEO_DELETE,
                                mediaUrl,duration,thumbnailUrl,width,heidht))
                        }
                    }

                    trendAdapter.setList(trendList)
                    updateSendButton()
                }
            })
        } else {
            // When any of the four media permissions is missing, an explanatory dialog is shown
            // first. Only a confirmed dialog triggers the system request with code 16.
            BasePermissionDialogManager.showStorageCameraPermissionDialog(this) { confirmed ->
                if (confirmed) {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permission_camera_and_album),
                        16, *mediaPermissions)
                }
            }
        }
    }

    /**
     * Camera capture asks for all four permissions, while the album path in readStorageTask checks
     * and requests only READ_EXTERNAL_STORAGE.
     */
    private val mediaPermissions: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)


    private fun hasCameraPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, *mediaPermissions)
    }

    private fun initObserver() {
        // Any emission ends the loading state and re-enables sending. Only non-empty data counts
        // as a published post, showing the toast and closing the screen; empty or null data leaves
        // the draft for a retry.
        CommonStatusManager.getInstanceLazy().trend.observe(this) {data->
            dismissLoadingDialog()
            isSendEnabled = true
            if (!data.isNullOrEmpty()){
                ToastUtils.showShort("发布成功！")
                finish()
            }
        }
        val mangerOssUploadManger = OssUploadManger.getInstance()
        // The listener is set on the process-wide OssUploadManger instance, which onDestroy
        // releases. Its success branch does nothing unless a single video is being posted.
        mangerOssUploadManger?.setUploadListener(object : TaskListenerAdapter() {

            @RequiresApi(Build.VERSION_CODES.N)
            override fun onSuccess(model: UploadTask) {

                val source = model.source
                val uploadPath = model.source?.filePath ?:""
                val filePath = model.source?.fileName ?:""

                val fileMd5 =
                    source.hostInfo.fileNameMap[filePath] ?: ""

                Log.e(className, "uploadSuccess: $uploadPath--$filePath--$fileMd5--$videoSelected", null)
                if (videoSelected){
                    // Key is the file name up to its first dot: "abc.mp4" gives "abc". The
                    // thumbnail and the video are only linked when their names share that part.
                    val key = filePath.split(".").first()
                    // The thumbnail (an OssImageModel) records its url under the key. The video
                    // branch then reads that record, so a thumbnail success must land first for
                    // value to hold it.
                    if (source is OssImageModel) {
                        if (!model.url.isNullOrEmpty()) {
                            AppPrefs.ChatPrefs.saveFileId(key, model.url)
                        }
                    } else {
                        val value = AppPrefs.ChatPrefs.getFileId(key)
                        Log.e(className, "uploadSuccess77777: $value--${model.url}", null)
                        if (!model.url.isNullOrEmpty()) {
                            // Launched on the activity's lifecycle scope, so the follow-up is
                            // cancelled if the screen is destroyed first.
                            lifecycleScope.launch {
                                handleTrendUploadSuccess(value, model)
                            }
                        }
                    }
                }
            }

            override fun onFailure(model: UploadTask) {
                // Only a video waits on this listener; an image upload goes on to the send itself.
                if (!videoSelected) return
                runOnUiThread {
                    dismissLoadingDialog()
                    isSendEnabled = true
                    ToastUtils.showShort("上传失败，请重试")
                }
            }

            override fun onCancel(model: UploadTask) {
            }

        })
    }

    private fun initRecyclerView() {
        // Three-column grid; the same layout manager is handed to ImageAdapter.
        val gridLayoutManager = GridLayoutManager(this, 3)
        trendRecyclerView = binding.recyclerView
        trendRecyclerView.layoutManager = gridLayoutManager

        trendAdapter = ImageAdapter(gridLayoutManager)
        trendAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_image_delete -> {
                    // Removes the tapped item by adapter position, then restores the placeholder
                    // if room opened and none is present. Example: nine images with no ADD;
                    // deleting one leaves 8 and appends ADD. Deleting a lone video leaves just
                    // ADD.
                    trendList.remove(trendList[position])
                    if (trendList.size < 9 && !trendList.contains(
                            TrendImageResp(ImageType.ADD)
                    )
                    )
                        trendList.add(TrendImageResp(ImageType.ADD))
                    // The list is re-sent to the adapter after every edit; the send button state
                    // is not recomputed on this path.
                    trendAdapter.setList(trendList)
                }
                R.id.item_cl -> {
                    // Tapping the placeholder opens the camera/album chooser. Tapping any other
                    // item previews only the IMAGE_DELETE urls, starting at the tapped adapter
                    // position.
                    if (trendList[position].type == ImageType.ADD) {
                        showPictureDialog()
                    }else{
                        val imageUrlList = arrayListOf<String>()
                        trendList.forEach {
                            if (it.type==ImageType.IMAGE_DELETE){
                                it.url?.let {
                                    url-> imageUrlList.add(url)
                                }
                            }
                        }
                        MediaBrowserLauncher.showImageList(this,imageUrlList,position,false)
                    }
                }
                else -> {
                }
            }
        }
        trendRecyclerView.adapter = trendAdapter
    }

    /**
     * EasyPermissions re-invokes this after request code 2 is granted.
     */
    @AfterPermissionGranted(2)
    private fun readStorageTask() {
        if (hasStoragePermission()) {
            val addImageEnable = trendList.isNotEmpty() && trendList[0].type == ImageType.ADD
            // Free slots out of nine. With ADD present it occupies one entry, so 10 - size: three
            // images plus ADD gives 10 - 4 = 6. Without ADD, 9 - size: nine images give 0.
            val white = if (trendList.contains(TrendImageResp(ImageType.ADD))){ 10-trendList.size } else 9-trendList.size
            FWPictureSelector.create(this).option(
                { maxCount = white }, false, false, addImageEnable
            )
                .getResultOriginal { pickLists ->
                    if (pickLists.isNotEmpty()) {
                        trendList.remove(TrendImageResp(ImageType.ADD))
                        // Only the first pick's mime type is checked. A video result is treated as
                        // a single item taken from pickLists[0].
                        if (PictureMimeType.isHasVideo(pickLists[0].mimeType)){
                            // 时长向上取整为整秒
                            val duration = pickLists[0].duration.longOrZero()/1000.0
                            // Example: 12300 ms becomes 12.3 s, and ceil gives 13.
                            val durationTime =ceil(duration).toInt()
                            var originImage: String? = pickLists[0].videoThumbnailPath
                            // If the picker supplies no thumbnail, one is generated from the
                            // video's real path; an empty path is used when realPath is null.
                            if (originImage.isNullOrEmpty()) {
                                originImage= VideoUtils.saveVideoThumbnail(
                                    pickLists[0].realPath ?:"",
                                    this
                                )
                            }
                            Log.e(
                                className,
                                "readStorageTask: ${pickLists[0].duration}--${pickLists[0].path}--${pickLists[0].videoThumbnailPath}---$originImage", null)
                            trendList.apply {
                                add(TrendImageResp(ImageType.VIDEO_DELETE,pickLists[0].realPath,durationTime,
                                    originImage,pickLists[0].width,pickLists[0].height)
                                )
                            }
                        } else {
                            pickLists.forEach {
                                // Prefers the compressed file, then the cropped one, then the
                                // original path. Each is resolved through MediaGalleryHelper, with
                                // "" stored when resolution yields null.
                                val originalPath = if (it.isCompressed) {
                                    it.compressPath
                                } else if (it.isCut) {
                                    it.cutPath
                                } else {
                                    it.path
                                }

                                var resolverPath = MediaGalleryHelper.resolvePath(this,originalPath) ?: ""
                                trendList.apply {
                                    add(TrendImageResp(ImageType.IMAGE_DELETE,resolverPath,null,
                                        null,it.width,it.height))
                                }
                            }
                            // Same cap as the camera path: the placeholder returns only while
                            // fewer than nine entries remain.
                            if (trendList.size<9){
                                trendList.add(TrendImageResp(ImageType.ADD))
                            }
                        }
                        trendAdapter.setList(trendList)
                        updateSendButton()
                        Log.e(className, "readStorageTask: $pickLists", null)

                    }
                }
        } else {
            // Without read access, an album-permission dialog is shown. Only a confirmed dialog
            // requests READ_EXTERNAL_STORAGE with code 2, which later re-runs this method.
            BasePermissionDialogManager.showAlbumPermissionDialog(this) { confirmed ->
                if (confirmed) {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permission_album),
                        2, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    private fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

  private fun showPictureDialog() {
        // The first callback opens the camera and the second opens the album picker.
        PictureBottomDialog(
            object : PictureBottomDialog.ActionCallback {
                override fun onChosen() {
                    cameraTask()
                }
            }, object : PictureBottomDialog.ActionCallback {
                override fun onChosen() {
                    readStorageTask()
                }
            }).show(supportFragmentManager, "groupAvatar")
    }

    internal fun putMediaFileToOss(pathList: List<MediaInfo>) {
        // An empty list uploads nothing and never calls submitTrend.
        if (pathList.isEmpty()) return
        // Video mode only when exactly one item is a VIDEO. Any other mix goes down the image
        // path.
        videoSelected  = (pathList.size==1 && pathList[0].fileType==FileType.VIDEO)
        var pathNameList = mutableListOf<String>()

        if (videoSelected){
            val imageUrlFileList = mutableListOf<MediaInfo>()
            val thumbnailUrl = pathList[0].thumbnailUrl ?:""
            // The thumbnail is uploaded as its own IMAGE item built from thumbnailUrl, using ""
            // when that is null, with the video's own dimensions.
            imageUrlFileList.add(MediaInfo(FileType.IMAGE,thumbnailUrl,null,pathList[0].width,pathList[0].height))

            imageUrlFileList.forEach {
                // Each upload is named by the last path segment: "/sdcard/a/b.jpg" gives "b.jpg".
                // Empty names are skipped.
                val basename = it.mediaUrl.split("/").last()
                if (basename.isNotEmpty()) {
                    pathNameList.add(basename)
                }
            }
            val params = OssUploadManger.UploadConfigBuilder().addFilePaths(pathNameList).setImGroupId(null)
                .setServiceEnum(ServiceEnum.SOCIAL)
                .setCommonBucket(false).buildRequest()

            // The thumbnail batch starts first. The video upload below waits 100 ms inside
            // putMediaFileToOss4 before starting.
            lifecycleScope.launch {
                this@ServiceAddTrendActivity.putMediaFileToOss2(imageUrlFileList,params)
            }


            // The name list is reused, now filled with the video's file name for the second
            // request.
            pathNameList.clear()
            pathList.forEach {
                val basename = it.mediaUrl.split("/").last()
                if (basename.isNotEmpty()) {
                    pathNameList.add(basename)
                }
            }
            val params2 = OssUploadManger.UploadConfigBuilder().addFilePaths(pathNameList).setImGroupId(null)
                .setServiceEnum(ServiceEnum.SOCIAL)
                .setCommonBucket(false).buildRequest()
            lifecycleScope.launch {
                this@ServiceAddTrendActivity.putMediaFileToOss4(pathList,params2)
            }

        }else{
            pathList.forEach {
                val basename = it.mediaUrl.split("/").last()
                if (basename.isNotEmpty()) {
                    pathNameList.add(basename)
                }
            }
            val params = OssUploadManger.UploadConfigBuilder().addFilePaths(pathNameList).setImGroupId(null)
                .setServiceEnum(ServiceEnum.SOCIAL)
                .setCommonBucket(false).buildRequest()
            lifecycleScope.launch {
                // The image path uploads and submits in one coroutine, with no trip through the
                // upload listener.
                this@ServiceAddTrendActivity.putMediaFileToOss6(pathList,params,this@ServiceAddTrendActivity)
            }
        }
    }

    private suspend fun putMediaFileToOss2(
        newPathList: List<MediaInfo>, fileUploadRequestThumbnail: FileOssUploadConfigReq
    ) {
        withContext(Dispatchers.IO) {
            val  manger = OssUploadManger.getInstance()
            // Files go to collectUploadFiles in groups of nine. Each group carries the IMG type,
            // -1, the shared request and the current time in milliseconds as a string.
            newPathList.chunked(9).forEach {
                //上传缩略图
                manger?.collectUploadFiles(
                    it,
                    FileUploadFileType.IMG.name,
                    -1,
                    fileUploadRequestThumbnail,
                    System.currentTimeMillis().toString(),
                    ServiceEnum.SOCIAL
                )
            }
        }
    }

    private suspend fun putMediaFileToOss4(
        pathList: List<MediaInfo>,
        fileUploadRequest: FileOssUploadConfigReq,
    ) {
        // Suspends 100 ms before the video upload, so it begins after the thumbnail batch launched
        // just before it.
        delay(100)
        withContext(Dispatchers.IO) {
            putMediaFileToOss4Upload(pathList, fileUploadRequest)
        }
    }

    private suspend fun putMediaFileToOss6(
        pathList: List<MediaInfo>,
        fileUploadRequest: FileOssUploadConfigReq,
        activity: ServiceAddTrendActivity
    ) {
        val manger = OssUploadManger.getInstance()
        // The urls of the returned tasks, in task order, become the post's image list.
        val task  = manger?.uploadImages(pathList, -1, fileUploadRequest, ServiceEnum.SOCIAL)
        // Collects one uploaded url per returned task, keeping task order, to hand to
        // submitTrend.
        val errList = task?.map {
            it.url
        }
        // Called with no video infos and onlyTextMsg false, so the collected urls are sent as
        // ideaUrlArray.
        activity.submitTrend(null, false, ArrayList(errList))
    }


    override fun refresh() {
        // Resets the draft to a single ADD placeholder and redraws the grid.
        trendList = ArrayList()
        trendList.add(TrendImageResp(ImageType.ADD))
        trendAdapter.setList(trendList)
    }

    private fun updateSendButton() {
        content = binding.editText.text.toString().trim()
        // Sending is enabled when any real media item exists or the trimmed text is non-empty. A
        // list holding only ADD with blank text disables it.
        if (trendList.any { it.type != ImageType.ADD } || content.isNullOrEmpty().not()) {
            binding.sendTextView.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
            binding.sendTextView.setTextColor(resources.getColor(R.color.white))
            binding.sendTextView.isEnabled = true
            isSendEnabled = true
        } else {
            binding.sendTextView.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
            binding.sendTextView.setTextColor(resources.getColor(R.color.im_666666))
            binding.sendTextView.isEnabled = false
            isSendEnabled = false
        }
    }

    /**
     * With onlyTextMsg true the urls are dropped. Nothing is returned here; in this class the
     * outcome is only handled by the trend observer in initObserver.
     */
    internal fun submitTrend(videoInfos: ArrayList<VideoInfo>? = null,onlyTextMsg: Boolean, imageUrlList: ArrayList<String>? = null) {
        getViewModel().sendTrend(
            content = content,
            ideaUrlArray = if (onlyTextMsg) null else imageUrlList,
            atUserList = null,
            shareChatGroupList = null,
            visibleType = 0,
            attachment = null,
            userId = userId,
            videoInfos = videoInfos
        )

    }

    private fun getViewModel(): MyTrendViewModel {
        return trendViewModel
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Acts only when the user chose never to be asked again. After confirmation it opens this
     * app's system settings page, built from the package name. Ordinary denials do nothing here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            // showing the settings dialog.
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) { confirmed ->
                if (confirmed) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data =  Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls the granted or denied callbacks and
        // re-runs the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared upload manager, along with the listener set in initObserver, when
        // the screen goes away.
        val mangerOssUploadManger = OssUploadManger.getInstance()
        if (mangerOssUploadManger != null) {
            mangerOssUploadManger.release()
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {
    }

}
