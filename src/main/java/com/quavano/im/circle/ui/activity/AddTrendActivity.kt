/*
 * Lets the user compose and publish a post: text, up to nine pictures or one video, mentions, a
 * visibility choice, target groups, a location and an optional link or attachment card. The grid
 * is backed by imageList, where an ADD placeholder marks a free slot. The camera, gallery and
 * delete handlers edit that list, push it to the adapter and then recheck the send button. A send
 * press posts text at once, uploads local files first through the upload manager, or sends media
 * that is already remote; the observers set up in initObserver hide the loading dialog and close
 * the screen on success. Every click listener shown here shares one global throttle keyed on the
 * hash of the last clicked view.
 */
package com.quavano.im.circle.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.format.LinkTextHelper
import app.media.MediaInfoCallback
import app.media2.MediaGalleryHelper
import app.prefs.AppPrefs
import app.upload.TaskListenerAdapter
import app.upload.UploadTask
import ossmodel.OssImageModel
import media.MediaItem
import media.VideoMediaInfo
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.camera.CameraXMediaUtil
import com.quavano.im.chat.base.PictureBottomDialog
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.circle.ui.adapter.ImageAdapter
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityAddTrendBinding
import com.quavano.model.base.BaseMapAddress
import com.quavano.model.circle.entity.enum_.ImageType
import com.quavano.model.circle.entity.req.AtTrendReq
import com.quavano.model.circle.entity.req.HyperLinkInfoReq
import com.quavano.model.circle.entity.req.Location
import com.quavano.model.circle.entity.req.TrendAttachment
import com.quavano.model.circle.entity.req.VideoInfo
import com.quavano.model.circle.entity.resp.TrendImageResp
import com.quavano.model.circle.entity.resp.WatchAuthResp
import com.quavano.model.contact.entity.req.ShareJson
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.personal.event.MessageEvent
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.mediabrowser.MediaProcessAdapter
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.oss.OssUploadManger
import com.quavano.module.util.VideoUtils
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.longOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.pictureselector.FWPictureSelector
import java.io.File
import com.google.gson.Gson as GsonParser
import kotlin.jvm.JvmField
import kotlin.math.ceil
import kotlinx.coroutines.launch
import mime.MimeTypeUtils
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import com.alibaba.android.arouter.launcher.ARouter
import colors.ColorResolver
import util.JsonUtils
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.view.kotlinextension.booleanOrFalse
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import throttle.ClickThrottle
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

@Route(path = "/circle/AddTrendActivity")
class AddTrendActivity : ImBaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {
    internal lateinit var binding: ImActivityAddTrendBinding
    private lateinit var trendRecyclerView: RecyclerView
    //可见性
    private var visibleType: Int = 0
    /**
     * Set on each send press. It is true only when the grid holds exactly one item and that item
     * is a video. The upload listener reads it to tell the video flow from the picture flow.
     */
    private var multiMedia = false
    /**
     * Stays null until onMessageEvent receives a map result tagged with sendRequestCode. It is
     * sent as is with every post.
     */
    private var location: Location? = null
    private lateinit var trendAdapter: ImageAdapter<TrendImageResp>

    /**
     * Gates the send press. updateSendButton turns it on when there is text or media, a send press
     * turns it off, and the trend observer or a failed video upload turns it back on.
     */
    private var sendEnabled: Boolean = false

    /**
     * Last visibility result. Only its visibleType is sent with the post, and it defaults to 0
     * while this is null.
     */
    private var watchAuthResp: WatchAuthResp? = null
    private val viewModel: MyTrendViewModel by viewModels()

    //用来保存九宫格数据
    private var imageList: ArrayList<TrendImageResp> = arrayListOf()

    /**
     * Filled by the injector from the "text" extra. When it is non-empty, initView puts it into
     * the editor with its links formatted.
     */
    @JvmField
    @Autowired(name = "text")
    var inputText: String? = ""

    /**
     * Non-empty when posting for an official user. It switches the title, hides the bottom
     * toolbar, and is passed with every send.
     */
    @JvmField
    @Autowired(name = "sendToOfficialUserId")
    var officialUserId: String? = ""

    /**
     * When it is present, the attachment card is shown instead of the media grid, and it is sent
     * with the post.
     */
    @JvmField
    @Autowired(name = "attachment")
    var attachment: TrendAttachment? = null

    /**
     * Media passed in from elsewhere. initRecyclerView seeds the grid with it, and when it is a
     * video, initData adds no ADD slot.
     */
    @JvmField
    @Autowired(name = "mediaInfo")
    var mediaInfo: MediaInfo? = null

    /**
     * Share payload as JSON. initView parses it, and its first card becomes hyperLinkInfo and the
     * link preview.
     */
    @JvmField
    @Autowired(name = "json_content")
    var jsonContent: String? = ""

    /**
     * Trimmed editor text as of the last updateSendButton call; a send press overwrites it with
     * the untrimmed text. callSendTrend and the batch-id observer send this value.
     */
    private var text: String? = ""
    /**
     * Group ids picked on the group screen (request 26). A result that carries a list replaces it
     * as a whole.
     */
    private var groupIds: ArrayList<String> = arrayListOf()

    private var atUsersSelected: ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>> =
        arrayListOf()
    /**
     * Mentions resolved to platform ids for the current send. The send press clears it, and the
     * batchUserIds observer fills it.
     */
    private var atTrendList: ArrayList<AtTrendReq> = arrayListOf()

    var hyperLinkInfo: HyperLinkInfoReq? = null
    /**
     * During a picture send, this collects the urls of grid items already marked as network urls.
     * They go to callSendTrend as the file-id list without being uploaded.
     */
    internal var selectedGroupIds: ArrayList<String> = ArrayList()
    /**
     * Compared with the source of each map result in onMessageEvent, so that only results tagged
     * with this value set the location.
     */
    internal var sendRequestCode = 200001

    override fun getLayoutId(): Int {
        return R.layout.im_activity_add_trend
    }

    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
    }

    /**
     * Wires the click listeners, shows the link or attachment card and installs the text watcher,
     * then builds the grid and the observers. initData relies on the trendAdapter created here.
     */
    override fun initView(rootView: View) {

        binding = ImActivityAddTrendBinding.bind(rootView)

        // Each listener gets a 1000 ms window. They all share ClickThrottle's last hash and last
        // time, so a click on a different view than the previous one runs at once.
        binding.backLayout.setOnClickListener(DebouncedFinishClickListener(binding.backLayout, 1000L, this))
        // An empty or null official id gives the normal post title; any other value gives the
        // title used for official posts.
        binding.titleText.text = if (officialUserId.isNullOrEmpty()) "发动态" else "发帖子"

        // 隐藏底部toolBar
        binding.bottomLayout.setVisibleOrGone(officialUserId.isNullOrEmpty())

        //发送按钮点击事件
        binding.sendButton.setOnClickListener(SubmitClickListener(binding.sendButton, 1000L, this, binding))

        //设置可见性
        binding.watchLayout.setOnClickListener(NavigateClickListener(binding.watchLayout, 1000L, this))
        binding.sendLayout.setOnClickListener(NavigateAltClickListener(binding.sendLayout, 1000L, this))

        //艾特好友按钮点击事件
        binding.atText.setOnClickListener(AtFriendClickListener(binding.atText, 1000L))

        //发送位置点击事件
        binding.locationLayout.setOnClickListener(
            ThrottledNavigateClickListener(binding.locationLayout, 1000L, this)
        )

        binding.addressLayout.setOnClickListener(
            ThrottledNavigateClickListenerAlt(binding.addressLayout, 1000L, this)
        )

        binding.addressIcon.setOnClickListener(
            ClearLocationClickListener(binding.addressIcon, 1000L, this)
        )

        // 设置超链接图片
        binding.linkLayout.setVisibleOrGone(!jsonContent.isNullOrEmpty())
        // Only the first card of the share payload is used. A null image url is turned into an
        // empty string before it goes into the one-item image list.
        if (!jsonContent.isNullOrEmpty()) {
            val shareJson =
                JsonUtils.fromJson(jsonContent, ShareJson::class.java)
            shareJson.cardInfoList?.get(0)?.let { cardInfo ->
                hyperLinkInfo = HyperLinkInfoReq(
                    cardInfo.subTitle,
                    cardInfo.appContentUrl,
                    arrayListOf(cardInfo.imageUrl ?: ""),
                    cardInfo.footerLeft,
                    cardInfo.title
                )

                binding.linkLayout.setData(
                    cardInfo.imageUrl,
                    cardInfo.title,
                    cardInfo.subTitle,
                    cardInfo.appContentUrl,
                    cardInfo.footerLeft,
                    cardInfo.footerRight
                )

                binding.linkLayout.setOnThrottledClickListener(OpenCardLinkLambda(cardInfo, this))
            }
        }

        // The attachment card and the media grid are exclusive, so exactly one of them is visible.
        binding.card.setVisibleOrGone(attachment != null)
        binding.recyclerView.setVisibleOrGone(attachment == null)
        // The card shows the first idea url, or an empty string when that list is null or empty.
        binding.card.setData(
            if (attachment?.ideaUrlList.isNullOrEmpty()) "" else attachment?.ideaUrlList?.get(0),
            attachment?.title,
            attachment?.subTitle,
            attachment?.type
        )
        binding.card.setOnClickListener(OpenAppJumpClickListener(binding.card, 1000L, this))


        // 设置The watcher
        var lastText = ""
        // The inline watcher runs its length check and mention cleanup only when the text really
        // changed, but it refreshes the send button on every call.
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                if (lastText != s.toString()) {
                    // Counts code points, so an emoji made of a surrogate pair counts as one.
                    // Passing 500 only shows a toast; this watcher does not cut the text.
                    val length = Character.codePointCount(s, 0, s.length)
                    if (length > 500) {
                        ToastUtils.showShort("最多可输入\"500个字\"")
                    }
                    // 删掉文本中已不存在的@用户
                    atUsersSelected.removeAll { !s.toString().contains("@" + it.second.first + " ") }
                }

                lastText = s.toString()
                updateSendButton()
            }
        })
        /* 这里能接受外部传递进来的参数，默认设为空 */
        if (!inputText.isNullOrEmpty()) {
            // The incoming text goes through LinkTextHelper before it is shown, and setting it
            // fires the watcher above, which refreshes the send button.
            binding.contentEdit.setText(LinkTextHelper.linkifyText(inputText!!, binding.contentEdit))
        }

        initRecyclerView()
        initObserver()
    }

    /**
     * Opens the camera only when all four permissions in permissions are held; otherwise it asks
     * for them. After request code 16 is granted, EasyPermissions calls this method again.
     */
    @AfterPermissionGranted(16)
    private fun cameraTask() {
        if (hasCameraPermissions()) {
            // single is true only while nothing has been picked yet. The ADD slot is only ever
            // appended after media, so it sits at index 0 only when it is alone.
            var single = imageList.isNotEmpty() && imageList[0].type == ImageType.ADD

            CameraXMediaUtil.instance
                .open(single, object : MediaInfoCallback {
                    override fun onMediaInfo(mediaInfo: MediaInfo?) {
                        if (mediaInfo == null) {
                            return
                        }
                        Log.e(className, "result:$mediaInfo --${File(mediaInfo.mediaUrl).exists()}")
                        // The ADD slot is taken out first so the new item lands before it. It is
                        // put back at the end only while fewer than nine items remain.
                        imageList.remove(TrendImageResp(type = ImageType.ADD))
                        if (mediaInfo.fileType == FileType.IMAGE) {
                            imageList.add(
                                TrendImageResp(
                                    ImageType.IMAGE_DELETE,
                                    mediaInfo.mediaUrl,
                                    width = mediaInfo.width,
                                    height = mediaInfo.height,
                                )
                            )
                            // Example: with 8 pictures already in the grid, the new one makes 9,
                            // and no ADD slot comes back.
                            if (imageList.size < 9) {
                                imageList.add(TrendImageResp(type = ImageType.ADD))
                            }
                        } else {
                            // A video is added without an ADD slot after it, so the grid then
                            // offers no further pick.
                            imageList.add(
                                TrendImageResp(
                                    type = ImageType.VIDEO_DELETE,
                                    url = mediaInfo.mediaUrl,
                                    thumbnailUrl = mediaInfo.thumbnailUrl,
                                    width = mediaInfo.width,
                                    height = mediaInfo.height,
                                    duration = mediaInfo.duration
                                )
                            )
                        }
                        // The adapter is refreshed first, and then the send state is recomputed
                        // from the updated list.
                        trendAdapter.setList(imageList)
                        updateSendButton()
                    }

                })
        } else {
            BasePermissionDialogManager.showStorageCameraPermissionDialog(this) { cancel ->
                if (cancel) {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permission_camera_and_album),
                        16,
                        *permissions
                    )
                }
            }
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun refresh() {}

    /**
     * Needed by the camera flow. cameraTask proceeds only when all four are held, and all four are
     * requested together under code 16.
     */
    private val permissions =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    /**
     * Request 25 with result 10025 is the visibility screen, and request 26 with result 10026 is
     * the group screen. Any other pair is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 25 && resultCode == 10025) {
            //可见范围
            watchAuthResp = data?.getParcelableExtra("WatchAuth")
            binding.watchRightText.text = watchAuthResp?.title ?: ""
            // visibleType is kept so that the next visibility screen opens on the current choice.
            visibleType = watchAuthResp?.visibleType ?: 0
        } else if (requestCode == 26 && resultCode == 10026) {
            //选择发送的群
            data?.getStringArrayListExtra("GroupIds")?.let {
                // Only a non-null list replaces groupIds, so a result without it keeps the
                // previous selection.
                groupIds.clear()
                groupIds.addAll(it)
            }
            // One group shows the name from GroupName, three groups show "共3个群组", and none clears
            // the label.
            binding.sendLabel.text = if (groupIds.size > 0)
                (if (groupIds.size == 1) data?.getStringExtra("GroupName")
                    .toString() else "共" + groupIds.size + "个群组") else ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the upload manager's shared instance when the screen is destroyed.
        OssUploadManger.getInstance()?.release()
    }

    /**
     * EventBus delivers this event on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: MessageEvent) {
        if (eventData.type == "MAP_ADDRESS_RESULT") {
            val addressResp =
                eventData.data.run { GsonParser().fromJson(this, BaseMapAddress::class.java) }
            // Map results tagged with any other source are ignored. intOrZero turns a missing
            // source into 0, which never matches sendRequestCode.
            if (addressResp.source.intOrZero() == sendRequestCode) {
                /*发送位置选择了地图位置之后*/
                binding.locationText.setGone()
                binding.addressLayout.setVisible()
                binding.addressText.text = addressResp.name.toString()
                // The full address joins province, city, area and street with no separator.
                // simpleAddress is the place name also shown in the label.
                location = Location(
                    address = "${addressResp.province}${addressResp.city}${addressResp.area}${addressResp.address}",
                    simpleAddress = addressResp.name,
                    cityName = addressResp.city,
                    latitude = addressResp.latitude.toString(),
                    longitude = addressResp.longitude.toString(),
                    provinceName = addressResp.province
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls the callbacks below and any
        // @AfterPermissionGranted method whose code was fully granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial leads anywhere: the dialog can open this app's system settings
        // page. An ordinary denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager
                .showPermissionDeniedDialog(this@AddTrendActivity,perms){ cancel ->
                    if(cancel){
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }
        }
    }

    /**
     * Registers the observers that finish a send and insert mentions, plus the upload listener.
     * The listener is set on the upload manager's shared instance rather than through this
     * activity's lifecycle.
     */
    private fun initObserver() {
        // Result of batchGetUserId from callSendTrend. first holds the resolved users, and second
        // and third are passed to sendTrend in the file-id and video-list positions.
        viewModel.batchUserIds.observe(this) {
            if (it?.first == null) {
                return@observe
            }
            // Each resolved user adds one AtTrendReq per selected mention with the same imUserId,
            // indexed by that mention's position in atUsersSelected. Example: with [Ann, Bob]
            // selected, resolving Bob gives index 1.
            for (user in it.first!!) {
                atUsersSelected.forEachIndexed { index, atSelectedUser ->
                    if (user.imUserId == atSelectedUser.first.imUserId) {
                        atTrendList.add(
                            AtTrendReq(
                                user.platformUserId,
                                atSelectedUser.second.first,
                                index
                            )
                        )
                    }
                }
            }
            viewModel.sendTrend(
                text,
                it.second,
                atTrendList,
                groupIds,
                watchAuthResp?.visibleType ?: 0,
                attachment,
                null,
                hyperLinkInfo,
                officialUserId,
                it.third,
                location
            )
        }
        // Outcome of a send. The loading dialog is dismissed and send is re-enabled in every case.
        CommonStatusManager.getInstance().trend.observe(this) {
            dismissLoadingDialog()
            sendEnabled = true
            // Only a non-empty result counts as success, showing a toast and closing the screen.
            // Any other result leaves the screen open so the user can send again.
            if (it?.isNotEmpty() == true) {
                ToastUtils.showShort("发布成功！")
                finish()
            }
        }

        // Inserts "@name " at the cursor for each picked user. Example: with "hi there" and the
        // cursor at 2, picking Ann gives "hi@Ann  there" with the cursor at 7.
        CommonStatusManager.getInstance().users.observe(this) { data ->
            val builder = SpannableStringBuilder()
            val totalString = binding.contentEdit.text.toString()
            // The text is split at the selection end, so the mentions are inserted there and
            // nothing is replaced.
            val before = totalString.substring(0, binding.contentEdit.selectionEnd)
            builder.append(before)

            data.forEach {
                // bl marks a user already selected, matched on a non-empty bpUserId. Such a user
                // is not added to the list twice, but its token is still inserted again.
                var bl = false
                atUsersSelected.forEach { t ->
                    if (!it.first.bpUserId.isNullOrEmpty() && t.first.bpUserId == it.first.bpUserId) {
                        bl = true
                    }
                }

                if (!bl) {
                    atUsersSelected.add(it)
                }

                builder.append("@${it.second.first} ")
            }
            // Cursor target: the end of the inserted mentions, before the original tail.
            val cur = builder.length

            val after = binding.contentEdit.text.toString()
                .substring(binding.contentEdit.selectionEnd, binding.contentEdit.text.toString().length)
            builder.append(after)

            val temp = builder.toString()
            // If the result would pass 500 code points, the editor is left unchanged and only a
            // toast shows.
            if (Character.codePointCount(temp, 0, temp.length) > 500) {
                ToastUtils.showShort("最多可输入\"500个字\"")
                return@observe
            }

            // Every occurrence of each selected user's token is colored, not only the ones just
            // inserted. This is needed because setText replaces the whole text, including its
            // earlier spans.
            val spans = SpannableStringBuilder(temp)
            if(atUsersSelected.isNotEmpty()){
                atUsersSelected.forEach {
                    val target = "@"+it.second.first +" "
                    var start = temp.indexOf(target);
                    while (start != -1) {
                        val end = start + target.length
                        spans.setSpan(
                            ForegroundColorSpan(
                                ColorResolver.getColor(
                                    R.color.wyg_color_primary
                                )), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        start = builder.indexOf(target, end);
                    }
                }
            }
            binding.contentEdit.setText(spans)
            binding.contentEdit.setSelection(cur)
        }

        // Upload outcomes are reported here. Only the video flow reacts; picture uploads continue
        // elsewhere.
        OssUploadManger.getInstance()?.setTaskListener(object : TaskListenerAdapter() {
            @RequiresApi(Build.VERSION_CODES.N)
            override fun onSuccess(model: UploadTask) {
                val source = model.source
                val path = model.source?.filePath ?: ""
                val fileName = model.source?.fileName ?: ""
                val fileId = source.hostInfo.fileNameMap[fileName] ?: ""
                Log.e(className, "uploadSuccess: $path--$fileName--$fileId--$multiMedia")
                // With multiMedia off, a successful upload does nothing here.
                if (multiMedia) {
                    // The key is the text before the first dot of the file name, so "clip.mp4"
                    // gives "clip". An image upload stores its url under its key, and a video
                    // upload reads the value stored under its own key.
                    fileName.split(".").first().let { name ->
                        if (source is OssImageModel) {
                            if (!model.url.isNullOrEmpty()) {
                                AppPrefs.ChatPrefs.saveFileId(name, model.url)
                            }
                        } else {
                            var token = AppPrefs.ChatPrefs.getFileId(name)
                            Log.e(className, "uploadSuccess77777: $token--${model.url}")
                            if (!model.url.isNullOrEmpty()) {
                                // Runs in lifecycleScope, so the work is cancelled when the
                                // activity is destroyed.
                                lifecycleScope.launch {
                                    handleUploadedVideo(token, model)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(model: UploadTask) {
                // Only a video waits on this listener; an image upload goes on to the send itself.
                if (!multiMedia) return
                runOnUiThread {
                    dismissLoadingDialog()
                    sendEnabled = true
                    ToastUtils.showShort("上传失败，请重试")
                }
            }

            override fun onCancel(model: UploadTask) {
            }
        })
    }

    /**
     * Builds a three-column grid, handles delete and open taps, and adds any incoming media. The
     * adapter is attached last.
     */
    private fun initRecyclerView() {

        trendRecyclerView = binding.recyclerView
        var gridLayoutManager = GridLayoutManager(this, 3)
        trendRecyclerView.layoutManager = gridLayoutManager
        trendAdapter = ImageAdapter(gridLayoutManager)

        trendAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_image_delete -> {
                    // Deleting frees a slot. The ADD slot is appended only when it is missing, so
                    // there is never more than one.
                    imageList.remove(imageList[position])
                    if (imageList.size < 9) {
                        if (!imageList.contains(TrendImageResp(type = ImageType.ADD))) {
                            imageList.add(TrendImageResp(type = ImageType.ADD))
                        }
                    }
                    trendAdapter.setList(imageList)
                }

                R.id.item_cl -> {
                    // Tapping the ADD slot opens the camera-or-gallery choice; tapping any other
                    // item opens the media viewer.
                    if (imageList[position].type == ImageType.ADD) {
                        showPictureDialog()
                    } else {
                        // The viewer gets only real media, in grid order. The ADD slot only ever
                        // follows the media, so the tapped position is also the item's index in
                        // this list.
                        val imageMetadataList = arrayListOf<MediaItem>()
                        for (value in imageList) {
                            if (value.type == ImageType.IMAGE_DELETE || value.type == ImageType.VIDEO_DELETE) {
                                imageMetadataList.add(
                                    MediaItem(
                                        // 2 为图片，1 为视频
                                        if(value.type == ImageType.IMAGE_DELETE) 2 else 1,
                                        VideoMediaInfo(
                                            value.url ?: "",
                                            value.duration.intOrZero(),
                                            value.width.intOrZero(),
                                            value.height.intOrZero(),
                                            value.thumbnailUrl ?: "",
                                            "",
                                        )
                                    ),
                                )
                            }
                        }
                        MediaBrowserLauncher.showMediaBrowser(this, imageMetadataList, position, false,
                            EmptyMediaProcessCallback())
                    }
                }
            }

        }

        // 显示传入的媒体
        mediaInfo?.run {
            // The incoming item is marked isFromChatMediaBrowser. Any file type other than image
            // or video adds nothing.
            when (fileType) {
                FileType.IMAGE -> {
                    imageList.add(
                        TrendImageResp(
                            ImageType.IMAGE_DELETE,
                            mediaInfo?.mediaUrl ?: "",
                            width = mediaInfo?.width,
                            height = mediaInfo?.height,
                            isFromChatMediaBrowser = true
                        )
                    )
                }
                FileType.VIDEO -> {
                    imageList.add(
                        TrendImageResp(
                            type = ImageType.VIDEO_DELETE,
                            url = mediaInfo?.mediaUrl ?: "",
                            duration = mediaInfo?.duration,
                            thumbnailUrl = mediaInfo?.thumbnailUrl,
                            width = mediaInfo?.width,
                            height = mediaInfo?.height,
                            isFromChatMediaBrowser = true
                        )
                    )
                }

                else -> {}
            }
            // Incoming media alone is enough to enable send.
            updateSendButton()
        }

        trendRecyclerView.adapter = trendAdapter
    }

    /**
     * Appends the ADD slot unless the incoming media is a video, so a passed-in video stays alone
     * in the grid.
     */
    override fun initData() {
        if (mediaInfo?.fileType != FileType.VIDEO) {
            imageList.add(TrendImageResp(type = ImageType.ADD))
        }
        trendAdapter.setList(imageList)
    }

    private fun showPictureDialog() {
        // The first action opens the camera flow and the second opens the gallery flow.
        PictureBottomDialog(
            object : PictureBottomDialog.ActionCallback {
                override fun onChosen() {
                    cameraTask()
                }
            },
            object : PictureBottomDialog.ActionCallback {
                override fun onChosen() {
                    readStorageTask()
                }
            }
        ).show(supportFragmentManager, "groupAvatar")
    }

    /**
     * Enables send when the trimmed text is non-empty or the grid holds any real item.
     * Whitespace-only text with no media leaves it disabled. It also refreshes text.
     */
    private fun updateSendButton() {
        text = binding.contentEdit.text.toString().trim()
        // The ADD placeholder is no media, so a list holding only it counts as empty.
        if (imageList.all { it.type == ImageType.ADD } && text.isNullOrEmpty()) {
            binding.sendButton.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
            binding.sendButton.setTextColor(resources.getColor(R.color.im_666666))
            binding.sendButton.isEnabled = false
            sendEnabled = false
        } else {
            binding.sendButton.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
            binding.sendButton.setTextColor(resources.getColor(R.color.white))
            binding.sendButton.isEnabled = true
            sendEnabled = true
        }
    }

    /**
     * Opens the gallery picker when read storage is held. After request code 2 is granted,
     * EasyPermissions calls this method again.
     */
    @AfterPermissionGranted(2)
    private fun readStorageTask() {
        if (hasStoragePermission()) {
            // True only while nothing has been picked, since the ADD slot sits at index 0 only
            // when it is alone. It is passed as allMedia.
            var canSelectAll =
                imageList.isNotEmpty() && imageList[0].type == ImageType.ADD// 只有一个就是添加图片

            // The ADD slot is not media, so it adds one back. Example: 3 pictures plus ADD gives
            // size 4 and 10 − 4 = 6 picks, nine in total. Without ADD, 9 − size applies.
            val maxCount = if (imageList.contains(TrendImageResp(type = ImageType.ADD))) 10 - imageList.size else 9 - imageList.size
            FWPictureSelector.create(this)
                .option(
                    { this.maxCount = maxCount },
                    userCamera = false,
                    allMedia = canSelectAll,
                ).getResultOriginal { pathList ->
                    // 检查结果是否有效
                    if (pathList.isNotEmpty()) {
                        // The ADD slot is removed before the picks are added. For pictures it is
                        // re-added only while fewer than nine items remain.
                        imageList.remove(TrendImageResp(ImageType.ADD))

                        // Only the first result's type is checked, and on a video only that first
                        // result is added.
                        if (MimeTypeUtils.isVideo(pathList[0].mimeType)) {
                            // The duration is in milliseconds and is rounded up to whole seconds.
                            // For example, 12300 ms becomes 12.3 and then 13, while 12000 ms stays
                            // 12.
                            val duration = pathList[0].duration.longOrZero() / 1000.0 // seconds
                            val clipDurationSeconds =
                                (if (duration % 1 == 0.0) duration else ceil(duration)).toInt()

                            var thumbnailUrl = pathList[0].videoThumbnailPath

                            // When the picker gives no thumbnail, one is generated from the video
                            // file.
                            if(thumbnailUrl.isNullOrEmpty()) {
                                // 没有缩略图时从视频生成
                                thumbnailUrl = VideoUtils.saveVideoThumbnail(pathList[0].realPath ?: "", this@AddTrendActivity)
                            }

                            Log.e(className,"readStorageTask: ${pathList[0].duration}--${pathList[0].realPath}--${pathList[0].videoThumbnailPath}---${VideoUtils.getFormattedFileSize(pathList[0].realPath)}")

                            imageList.add(
                                TrendImageResp(
                                    type = ImageType.VIDEO_DELETE,
                                    url = pathList[0].realPath,
                                    duration = clipDurationSeconds,
                                    thumbnailUrl = thumbnailUrl,
                                    width = pathList[0].width,
                                    height = pathList[0].height,
                                )
                            )
                        } else {
                            pathList.forEach {
                                Log.e(className, "readStorageTask: ${it.sandboxPath} --${it.isToSandboxPath}--${it.isCompressed} " +
                                        "--${it.compressPath}"
                                )
                                // Path choice in order: the sandbox copy first, then the
                                // compressed copy, then the original path.
                                val originalPath = if(it.isToSandboxPath){
                                    // 沙盒
                                    it.sandboxPath
                                } else if(it.isCompressed){
                                    // 是裁剪压缩的
                                    it.compressPath
                                } else {
                                    // 原始
                                    it.path
                                }
                                val uri = MediaGalleryHelper.resolvePath(this@AddTrendActivity, originalPath)
                                imageList.add(
                                    TrendImageResp(
                                        type = ImageType.IMAGE_DELETE,
                                        url = uri ?: "",
                                        width = it.width,
                                        height = it.height,
                                    )
                                )
                            }

                            // Example: 5 pictures picked into an empty grid give 5 items plus ADD,
                            // while 9 picks give no ADD.
                            if (imageList.size < 9) {
                                imageList.add(TrendImageResp(type = ImageType.ADD))
                            }

                        }
                        trendAdapter.setList(imageList)
                        updateSendButton()
                    }
                }
        } else {
            BasePermissionDialogManager
                .showAlbumPermissionDialog(this) { cancel ->
                    if(cancel){
                        // Only read storage is requested here, under code 2, which matches the
                        // annotation above.
                        EasyPermissions.requestPermissions(
                            this,
                            getString(R.string.permission_album),
                            2, Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                }
        }
    }

    /**
     * Upload the trend media file to oss
     *
     * @param pathList
     */
    internal fun putMediaFileToOss(pathList: List<MediaInfo>) {
        if (pathList.isEmpty()) {
            return
        }

        val realPathList = mutableListOf<String>()

        // Video flow: the cover is uploaded first as an IMAGE with the video's width and height,
        // then the items themselves. Each upload is launched in its own coroutine, and nothing
        // here orders their completion.
        if (multiMedia) {
            var mediaInfoList = arrayListOf<MediaInfo>()
            mediaInfoList.add(MediaInfo(FileType.IMAGE, pathList[0].thumbnailUrl ?: "",width = pathList[0].width, height = pathList[0].height))

            mediaInfoList.forEach {
                // A url ending in "/" or an empty url gives an empty name, which is left out of
                // the path list.
                val filename = it.mediaUrl.split("/").last()
                if (filename.isNotEmpty()) {
                    realPathList.add(filename)
                }
            }
            val uploadConfig = OssUploadManger.UploadConfigBuilder()
                .addFilePaths(realPathList)
                .setImGroupId(null)
                .setServiceEnum(ServiceEnum.SOCIAL)
                .setCommonBucket(false)
                .buildRequest()
            lifecycleScope.launch {
                OssUploadManger.getInstance()?.uploadMediaFiles(mediaInfoList, uploadConfig)
            }

            // The path list is reused for the second upload, so it must be emptied of the cover's
            // name first.
            realPathList.clear()

            pathList.forEach {
                val filename = it.mediaUrl.split("/").last()
                if (filename.isNotEmpty()) {
                    realPathList.add(filename)
                }
            }
            val mediaUploadConfig = OssUploadManger.UploadConfigBuilder()
                .addFilePaths(realPathList)
                .setImGroupId(null)
                .setServiceEnum(ServiceEnum.SOCIAL)
                .setCommonBucket(false)
                .buildRequest()
            lifecycleScope.launch {
                OssUploadManger.getInstance()?.uploadMediaFiles(pathList, mediaUploadConfig)
            }
        } else {
            // Picture flow: the names of all files are collected, and the upload is handed to
            // putMediaFileToOss6 inside lifecycleScope.
            pathList.forEach {
                val filename = it.mediaUrl.split("/").last()
                if (filename.isNotEmpty()) {
                    realPathList.add(filename)
                }
            }
            val uploadConfig = OssUploadManger.UploadConfigBuilder()
                .addFilePaths(realPathList)
                .setImGroupId(null)
                .setServiceEnum(ServiceEnum.SOCIAL)
                .setCommonBucket(false)
                .buildRequest()
            lifecycleScope.launch {
                putMediaFileToOss6(pathList, uploadConfig, this@AddTrendActivity)
            }
        }
    }

    /**
     * Send trend
     *
     * @param fileList
     * @param isText
     */
    internal fun callSendTrend(fileList: ArrayList<VideoInfo>? = null, isText: Boolean, fileIdList: ArrayList<String>? = null) {
        if (atUsersSelected.isNotEmpty()) {
            var atList = arrayListOf<String>()

            atUsersSelected.forEach {
                // A mention counts only if its "@name " token is in text, which the send press has
                // just set from the editor.
                if (!text.isNullOrEmpty()) {
                    if (text!!.contains("@" + it.second.first + " ")) {
                        it.first.imUserId?.let { imUserId -> atList.add(imUserId) }
                    }
                }
            }
            // The file ids and video list travel with the lookup and come back in the observer's
            // second and third values.
            viewModel.batchGetUserId(atList, if (!isText) fileIdList else null, fileList)
        } else {
            Log.e(className, "sendTrend:$fileList ")
            // Without mentions the post goes out now, with the atTrendList that the send press
            // cleared.
            viewModel.sendTrend(
                text,
                if (!isText) fileIdList else null,
                atTrendList,
                groupIds,
                watchAuthResp?.visibleType ?: 0,
                attachment,
                null,
                hyperLinkInfo,
                officialUserId,
                fileList,
                location
            )
        }
    }

    private fun hasCameraPermissions(): Boolean =
        EasyPermissions.hasPermissions(this, *permissions)

    private fun hasStoragePermission(): Boolean =
        EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Watcher that cuts the text to 500 code points and sets the send state. previousText is a
     * shared holder, so the text saved in beforeTextChanged is the restore point if cutting fails.
     */
    class TextLimitWatcher(private val previousText: Ref.ObjectRef<String>, private val activity: AddTrendActivity, private val binding: ImActivityAddTrendBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousText.element = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Log.e("${activity.className}", "onTextChanged: start-${start}-------before-${before}-------count-${count}")
        }

        override fun afterTextChanged(s: Editable?) {
            var editing = s.toString()
            val previous = previousText.element
            if (previous != editing) {

                // Example: at 502 code points, offsetByCodePoints returns the char index where the
                // 501st code point starts, and the text is cut there. With emoji in the text, that
                // index is above 500.
                val charCount = Character.codePointCount(editing, 0, editing.length)
                if (charCount > 500) {
                    try {
                        val indexFor500 = editing.offsetByCodePoints(0, 500)
                        if (indexFor500 < editing.length) {
                            editing = editing.subSequence(0, indexFor500).toString()
                        }
                        Log.e("${activity.className}", "afterTextChanged: 111111111111111111")
                        binding.contentEdit.apply {
                            this.setText(LinkTextHelper.linkifyText(editing, binding.contentEdit))
                            setSelection(editing.length)
                        }
                    } catch (e: Exception) {
                        val restored = previousText.element
                        binding.contentEdit.apply {
                            this.setText(
                                LinkTextHelper.linkifyText(
                                    restored, binding.contentEdit
                                )
                            )
                            setSelection(restored.length)
                        }
                    }
                    ToastUtils.showShort("最多可输入\"500个字\"")

                }
            }
            // Empty or whitespace-only text enables send only when the grid holds some real item;
            // any other text always enables it.
            if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                var imgList = arrayListOf<TrendImageResp>()
                // Every picked picture or video counts; the ADD placeholder is no media.
                activity.imageList.forEach {
                    if (it.type != ImageType.ADD) imgList.add(it)
                }
                if (imgList.size == 0) {
                    binding.sendButton.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
                    binding.sendButton.setTextColor(activity.resources.getColor(R.color.im_666666))
                    binding.sendButton.setEnabled(false)
                    activity.sendEnabled = false
                } else {
                    binding.sendButton.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
                    binding.sendButton.setTextColor(activity.resources.getColor(R.color.white))
                    binding.sendButton.setEnabled(true)
                    activity.sendEnabled = true
                }
            } else {
                binding.sendButton.setBackgroundResource(R.drawable.im_bg_radius_blue_6)
                binding.sendButton.setTextColor(activity.resources.getColor(R.color.white))
                binding.sendButton.setEnabled(true)
                activity.sendEnabled = true
            }

        }
    }

    /**
     * Closes the screen, throttled per view. Example with the 1000 ms window: clicks at 0 and 800
     * ms on the same view run only once, and a click at 1200 ms runs again.
     */
    class DebouncedFinishClickListener(private val clickedView: View, private val throttleMillis: Long, private val activity: AddTrendActivity) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val self = activity
            val clickTarget = clickedView
            // A click on a view other than the last clicked one always runs, and it restarts the
            // shared window.
            if (clickTarget.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickTarget.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                self.finish()
                //当前没点过，直接执行点击
            } else {
                //同一控件在throttleMillis内只能点击一次
                if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMillis) {
                    //记录当前点击时间
                    ClickThrottle.lastTime = System.currentTimeMillis()
                    //执行点击事件
                    self.finish()
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Send press, throttled like the other listeners. It either sends text only, uploads local
     * media first, or sends media that is already remote.
     */
    class SubmitClickListener(private val clickedView: View, private val throttleMillis: Long, private val activity: AddTrendActivity, private val binding: ImActivityAddTrendBinding) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val self = activity
            val clickTarget = clickedView
            if (clickTarget.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickTarget.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                // Ignored while a send is in progress or there is nothing to send. The text is
                // refreshed untrimmed here before the check.
                if (self.sendEnabled) {
                    self.text = binding.contentEdit.text.toString()
                    // Both empty means nothing to post, so it returns without showing the dialog.
                    if (self.imageList.all { it.type == ImageType.ADD } && self.text.isNullOrEmpty()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }

                    // Showing the loading dialog and clearing sendEnabled here blocks a second
                    // send until the trend observer or an upload failure resets them.
                    self.showLoadingDialog(self)
                    self.sendEnabled = false

                    self.atTrendList.clear()
                    Log.e("${activity.className}", "initView: ${self.imageList}")
                    // A grid holding only ADD means a text-only post.
                    if (self.imageList.size == 1 && self.imageList[0].type == ImageType.ADD) {
                        self.callSendTrend(null, true, null)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }

                    // A video is never followed by an ADD slot, so a lone video item means the
                    // video flow.
                    self.multiMedia = self.imageList.size == 1 && self.imageList[0].type == ImageType.VIDEO_DELETE

                    if (!self.multiMedia) {
                        val fileList = arrayListOf<MediaInfo>()
                        self.selectedGroupIds.clear()
                        // Items marked as network urls are reused as file ids. Local items with a
                        // url are queued for upload as images, and items with an empty url are
                        // skipped.
                        self.imageList.forEach { resp: TrendImageResp ->
                            if (resp.isNetworkUrl.booleanOrFalse() && !resp.url.isNullOrEmpty()) {
                                self.selectedGroupIds.add(resp.url ?: "")
                            } else {
                                if (!resp.url.isNullOrEmpty()) {
                                    fileList.add(
                                        MediaInfo(
                                            FileType.IMAGE, resp.url ?: "", resp.thumbnailUrl, resp.width, resp.height, resp.duration
                                        )
                                    )
                                }
                            }
                        }
                        Log.e("${activity.className}", "initView555:${self.selectedGroupIds} ")
                        // Any local file sends the whole post through the upload path instead of
                        // sending directly.
                        if (fileList.isNotEmpty()) {
                            activity.putMediaFileToOss(fileList)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        // Every item is remote, so the post goes straight out with the collected
                        // urls as file ids.
                        activity.callSendTrend(null, false, self.selectedGroupIds)
                    } else {
                        // 视频
                        if (!self.imageList[0].isNetworkUrl.booleanOrFalse()) {
                            activity.putMediaFileToOss(self.imageList.map {
                                MediaInfo(
                                    if (it.type == ImageType.VIDEO_DELETE) FileType.VIDEO else FileType.IMAGE
                                    , it.url ?: "", it.thumbnailUrl, it.width, it.height, it.duration
                                )
                            }.filter {
                                it.mediaUrl.isNotEmpty()
                            })
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        val url = self.imageList[0]
                        // A remote video is sent as a VideoInfo built from the grid item. Width
                        // and height are turned into strings.
                        val videoInfo = VideoInfo(
                            coverUrl = url.thumbnailUrl,
                            videoSize = VideoUtils.getFormattedFileSize(url.url ?: ""),
                            videoTime = url.duration,
                            videoUrl = url.url,
                            width = "${url.width}",
                            height = "${url.height}"
                        )
                        activity.callSendTrend(arrayListOf(videoInfo), false)
                    }
                }
                //当前没点过，直接执行点击
            } else {
                //同一控件在throttleMillis内只能点击一次
                if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMillis) {
                    //记录当前点击时间
                    ClickThrottle.lastTime = System.currentTimeMillis()
                    // Same send flow as above, taken when the same view is clicked again after the
                    // throttle window has passed.
                    if (self.sendEnabled) {
                        self.text = binding.contentEdit.text.toString()
                        if (self.imageList.all { it.type == ImageType.ADD } && self.text.isNullOrEmpty()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }

                        self.showLoadingDialog(self)
                        self.sendEnabled = false

                        self.atTrendList.clear()
                        Log.e("${activity.className}", "initView: ${self.imageList}")
                        if (self.imageList.size == 1 && self.imageList[0].type == ImageType.ADD) {
                            self.callSendTrend(null, true, null)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }

                        self.multiMedia = self.imageList.size == 1 && self.imageList[0].type == ImageType.VIDEO_DELETE

                        if (!self.multiMedia) {
                            val fileList = arrayListOf<MediaInfo>()
                            self.selectedGroupIds.clear()
                            self.imageList.forEach { resp: TrendImageResp ->
                                if (resp.isNetworkUrl.booleanOrFalse() && !resp.url.isNullOrEmpty()) {
                                    self.selectedGroupIds.add(resp.url ?: "")
                                } else {
                                    if (!resp.url.isNullOrEmpty()) {
                                        fileList.add(
                                            MediaInfo(
                                                FileType.IMAGE, resp.url ?: "", resp.thumbnailUrl, resp.width, resp.height, resp.duration
                                            )
                                        )
                                    }
                                }
                            }
                            Log.e("${activity.className}", "initView555:${self.selectedGroupIds} ")
                            if (fileList.isNotEmpty()) {
                                activity.putMediaFileToOss(fileList)
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return
                            }
                            activity.callSendTrend(null, false, self.selectedGroupIds)
                        } else {
                            // 视频
                            if (!self.imageList[0].isNetworkUrl.booleanOrFalse()) {
                                activity.putMediaFileToOss(self.imageList.map {
                                    MediaInfo(
                                        if (it.type == ImageType.VIDEO_DELETE) FileType.VIDEO else FileType.IMAGE
                                        , it.url ?: "", it.thumbnailUrl, it.width, it.height, it.duration
                                    )
                                }.filter {
                                    it.mediaUrl.isNotEmpty()
                                })
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return
                            }
                            val url = self.imageList[0]
                            val videoInfo = VideoInfo(
                                coverUrl = url.thumbnailUrl,
                                videoSize = VideoUtils.getFormattedFileSize(url.url ?: ""),
                                videoTime = url.duration,
                                videoUrl = url.url,
                                width = "${url.width}",
                                height = "${url.height}"
                            )
                            activity.callSendTrend(arrayListOf(videoInfo), false)
                        }
                    }
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v)


        }
    }

    /**
     * Opens the visibility screen with the current visibleType under request 25, throttled per
     * view.
     */
    class NavigateClickListener(private val clickedView: View, private val throttleMillis: Long, private val activity: AddTrendActivity) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val self = activity
            val clickTarget = clickedView
            if (clickTarget.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickTarget.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                CircleRoutes.WatchAuthRoute.build(self.visibleType).navigation(self, 25)
                //当前没点过，直接执行点击
            } else {
                //同一控件在throttleMillis内只能点击一次
                if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMillis) {
                    //记录当前点击时间
                    ClickThrottle.lastTime = System.currentTimeMillis()
                    //执行点击事件
                    CircleRoutes.WatchAuthRoute.build(self.visibleType).navigation(self, 25)
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

        }
    }

    /**
     * Opens the group picker under request 26, throttled per view. Its result sets groupIds in
     * onActivityResult.
     */
    class NavigateAltClickListener(private val clickedView: View, private val throttleMillis: Long, private val activity: AddTrendActivity) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val self = activity
            val clickTarget = clickedView
            if (clickTarget.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickTarget.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                CircleRoutes.SendGroupRoute.build().navigation(activity, 26)
                //当前没点过，直接执行点击
            } else {
                //同一控件在throttleMillis内只能点击一次
                if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMillis) {
                    //记录当前点击时间
                    ClickThrottle.lastTime = System.currentTimeMillis()
                    //执行点击事件
                    CircleRoutes.SendGroupRoute.build().navigation(activity, 26)
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Opens the contact picker in AT mode, throttled per view. It is launched without a request
     * code, so no result comes back through onActivityResult.
     */
    class AtFriendClickListener(private val clickedView: View, private val throttleMillis: Long) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val clickTarget = clickedView
            if (clickTarget.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickTarget.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.AT).navigation()
                //当前没点过，直接执行点击
            } else {
                //同一控件在throttleMillis内只能点击一次
                if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMillis) {
                    //记录当前点击时间
                    ClickThrottle.lastTime = System.currentTimeMillis()
                    //执行点击事件
                    ContactRoutes.NewCreateAndAddRoute.buildPostcard("", "", "", "", CreateType.AT).navigation()
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

}
