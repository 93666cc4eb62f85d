/*
 * Binds the pages of a swipeable media browser: type 2 items are images, loaded through Glide into
 * a zoomable photo view, and type 1 items are videos, each bound to the ExoPlayer that
 * ExoPlayerManager hands out for its position. Long-pressing either kind opens a
 * ShareBottomDialog, and every outcome leaves through the four callbacks passed to the
 * constructor: scan result, share, close and voice. Page changes reach ExoPlayerManager through
 * onItemSelected and onItemDeselected, and onItemDeselected also records playingPosition so that a
 * later bind of that page starts playback. Video downloads run in a fixed order: the share sheet
 * fills url, fileName and fileFormat, then checkStoragePermissionAndDownload works through the
 * permission dialogs, and only then does startDownload read those fields. A lifecycle observer
 * registered in init replays an ended video on ON_START when the last bound item was a video.
 */
package com.quavano.module.mediabrowser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.quavano.view.kotlinextension.click
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.quavano.model.contact.entity.req.ImgAndVideoParam
import com.quavano.model.contact.entity.req.ShareJson
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.module.R
import com.quavano.module.dialog.ShareBottomDialog
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.util.FetchDownloadUtil
import com.quavano.module.util.VideoUtils
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.share.ShareChannel
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.visible
import com.quavano.view.kotlinextension.visibleOrGone
import com.quavano.view.scan.QrImageResultPointView
import com.quavano.view.ubrowser.adapter.MediaAdapter
import app.common.BitmapUtils as ImageSizeUtils
import app.common.MediaFiles
import app.image.GlideUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.MediaItem
import numbers.divide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import imaging.ImageSaver as MediaPresenter
import app.routes.CircleRoutes
import util.ScreenMetrics
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import uk.co.senab.photoview.PhotoViewAttacher

/**
 * needScan decides whether an image long-press first runs a code scan, and presenter is used only
 * to save images, while video downloads go through the permission chain.
 */
class MediaProcessAdapter(
    context: Context,  mediaList: List<MediaItem>,
    private val needScan: Boolean,
    private val presenter: MediaPresenter,
    private val mScanCallback: ScanResultCallback,
    private val mShareCallBack: ShareCallback,
    private val mCloseCallBack: CloseCallback,
    private val mVoiceCallBack: VoiceCallback
) : MediaAdapter(context, mediaList) {

    /**
     * Keeps its own reference to the list passed to the superclass; onItemDeselected indexes into
     * it, so any position handed there must be within its bounds.
     */
    private var mediaList: List<MediaItem> = ArrayList()
    /**
     * Holds the player of the most recently bound video page, overwritten on every type 1 bind;
     * the lifecycle observer acts only on this player.
     */
    private var player: ExoPlayer? = null
    /**
     * The constructor context kept as a property; the permission-denied and dialog paths cast it
     * to Activity or FragmentActivity, so those paths need such a context or the cast throws.
     */
    private var context3 = context
    /**
     * Set to the type of the most recently bound item, so it reflects the last bind and not the
     * page on screen; the ON_START handler tests it for 1.
     */
    private var mediaType = 0
    /**
     * Null until onItemDeselected first runs, so before then no bind starts playback on its own.
     */
    var playingPosition: Int? = null


    /**
     * url, fileName and fileFormat are written only by the video download choice and read by
     * startDownload; they start empty and keep their last values between downloads.
     */
    private var url: String = ""
    private var fileName :String = ""
    private var fileFormat :String = ""

    /**
     * The same array feeds both the XXPermissions request and the EasyPermissions check in
     * hasStoragePermission.
     */
    val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

    /**
     * Only ON_START does work here; ON_STOP only logs.
     */
    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForegrounded() {
            // 当应用进入前台时，这个方法会被调用
            Log.e("TAG", "onAppBackgrounded:1 ",)
            // Acts only when the last bound item was a video and its player has reached
            // STATE_ENDED, for example a clip that finished while the app was in the background:
            // it seeks to 0, fires the voice callback and plays again, while a paused or mid-play
            // clip is left alone.
            if (mediaType == 1) {
                if (player?.playbackState == Player.STATE_ENDED) {
                    player?.seekTo(0) // 重新播放
                    mVoiceCallBack.onVoice()
                    player?.play()
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackgrounded() {
            // 当应用进入后台时，这个方法会被调用
            Log.e("TAG", "onAppBackgrounded: ",)
        }
    }


    init {
        this.mediaList = mediaList
        // The observer is attached only when the context owns a lifecycle; with any other context
        // the ON_START replay never happens.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(lifecycleObserver)
        }
    }


    /**
     * The five channels offered on image long-press; the video sheet builds its own list of three
     * and leaves out both WeChat entries.
     */
    fun getShareTypes() : List<Int> {
       return listOf(
            ShareChannel.WECHAT.shareType,
            ShareChannel.WECHAT_TIMELINE.shareType,
            ShareChannel.SOCIAL.shareType,
            ShareChannel.MSG.shareType,
            ShareChannel.PIC_DOWNLOAD.shareType
        )
    }


    // 按比例缩放图片，使宽高都不超过 maxSize
    fun resizeImage(bitmap: Bitmap, maxSize: Int): Bitmap {
        Log.e("TAG", "resizeImage: " +bitmap.width+"/"+bitmap.height, )
        val width = bitmap.width
        val height = bitmap.height

        // A bitmap that already fits is returned as the same instance, not a copy.
        if (width <= maxSize && height <= maxSize) {
            return bitmap
        }

        // One factor from the longer side keeps the aspect ratio; for example 4000x3000 with
        // maxSize 2000 gives scale 0.5 and a 2000x1500 result.
        val scale = maxSize.toFloat() / maxOf(width, height)

        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // The last argument turns on filtering so the scaled pixels are smoothed; the result is a
        // new bitmap and the input is left as it was.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * The first stage of the download flow: with write permission already held it goes straight to
     * startDownload, otherwise it shows an explanation dialog and asks for the permission only if
     * the user agrees.
     */
    private fun checkStoragePermissionAndDownload() {
        // 使用 EasyPermissions 检查权限
        if (hasStoragePermission()) {
            // 已经有权限，直接开始下载
            startDownload()
        } else {
            // 先显示说明对话框 
            BasePermissionDialogManager.showStoragePermissionDialog(context3) { granted ->
                if (granted) {
                    // 申请存储权限
                    XXPermissions.with(context3)
                        .permissions(permissions)
                        .request(object : OnPermissionCallback {
                            // never true means the system will not show the request again, so the
                            // only way on is the app settings page; otherwise a short failure
                            // toast is shown.
                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                if (never) {
                                    // 权限被永久拒绝，引导用户去设置界面手动开启权限
                                    BasePermissionDialogManager.showPermissionDeniedDialog(context3 as Activity, permissions) { wantToSetting ->
                                        if (wantToSetting) {
                                            // Opens this app's own details screen in system
                                            // settings, identified by a package Uri built from the
                                            // Activity's package name.
                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            val uri = Uri.fromParts("package", (context3 as Activity).packageName, null)
                                            intent.data = uri
                                            (context3 as Activity).startActivity(intent)
                                        }
                                    }
                                } else {
                                    // 权限被拒绝，但未永久拒绝，可以提示用户需要权限才能进行下载
                                    ToastUtils.showShort(R.string.tips_download_fail)

                                }
                            }

                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                // A partial grant (all false) does nothing, so the download starts
                                // only once every requested permission is held.
                                if (all) {
                                    // 所有请求的权限都被授予，开始下载
                                    startDownload()
                                }
                            }
                        })
                }
            }
        }
    }


    /**
     * The second stage: it asks separately for MANAGE_EXTERNAL_STORAGE, and the file transfer
     * starts only after that grant, even when the write permission is already held.
     */
    private fun startDownload() {

        val standaloneMarkPermission = "android.permission.MANAGE_EXTERNAL_STORAGE"
        XXPermissions.with(context3)
            .permission(standaloneMarkPermission)
            .request(object : OnPermissionCallback {
                // Denial is handled the same way as in the first stage: permanent denial offers
                // the settings screen, any other denial shows the failure toast.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // 如果权限被永久拒绝，显示一个对话框来解释用户应该如何在设置中手动启用权限
                    if (never) {
                        BasePermissionDialogManager.showPermissionDeniedDialog(context3 as Activity, permissions) { wantToSetting ->
                            if (wantToSetting) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", (context3 as Activity).packageName, null)
                                intent.data = uri
                                (context3 as Activity).startActivity(intent)
                            }
                        }
                    } else {
                        // 权限被拒绝，提示用户需要授予存储权限才能进行下载
                        ToastUtils.showShort(R.string.tips_download_fail)

                    }
                }

                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    if (all) {
                        // The target path comes from MediaFiles using url, fileFormat and fileName
                        // as the share sheet left them; the callback's first value is ignored and
                        // only the success flag picks which toast to show.
                        FetchDownloadUtil.instance.startDownload(url, MediaFiles.getInstance().getUniqueFilePath(url, fileFormat, fileName,"")) { _, isSuccess ->
                            if (isSuccess) {
                                ToastUtils.showShort("下载成功! 文件保存路径为：内部存储/MediaApp/")
                            } else {
                                ToastUtils.showShort("下载失败")
                            }
                        }
                    }
                }
            })

    }


    /**
     * Releasing a page only asks ExoPlayerManager to drop the player for that position; the item
     * data is not used.
     */
    override fun releaseItem(position: Int, data: MediaItem?) {
        Log.e("TAG", "destroyMedia: "+position +"-", )
        ExoPlayerManager.getInstance(context3)
            .removePlayer(position)
    }

    /**
     * Called for each page as it is bound; the close button is wired for every item type, and only
     * types 1 and 2 get further setup.
     */
    override fun bindViewHolder(
        viewHolder: MediaAdapter.MediaHolder,
        position: Int,
        data: MediaItem
    ) {

        viewHolder.closeView.click {
            mCloseCallBack.onClose()
        }

        // Overwritten on each bind, so with neighbouring pages bound ahead of time it may hold a
        // neighbour's type rather than the visible one's.
        mediaType=data.type

        when (data.type) {
            2 -> {
                // The size lookup and the Glide request run inside a MainScope coroutine, so they
                // finish after bindViewHolder has returned.
                MainScope().launch {

                    val pair = VideoUtils.getImageSize(data.data.url)


                    // 计算加载的尺寸
                    val size = if (pair == null) {
                        intArrayOf(
                            viewHolder.photoView.width,
                            viewHolder.photoView.height
                        )
                    } else {
                        ImageSizeUtils.calculateSampleDimensions(pair.first.intOrZero(),pair.second.intOrZero())
                    }


                    Log.e("TAG", "onResourceReady: ${size.toString()}--${size[0]}--${size[1]}--${pair}",    )
                    // 检查 Activity 是否正在结束或已经被销毁
                    if (context !is Activity || context != null) {
                        // No load is started for an Activity that is finishing or already
                        // destroyed, so Glide is never tied to a dead screen.
                        if (!(context as Activity).isFinishing && !(context as Activity).isDestroyed) {
                            // AT_LEAST lets Glide shrink the decode only while it stays at or
                            // above the override size, which keeps detail for deep zoom.
                            val request = GlideUtils.getRequestManagerForContext(context).asBitmap()
                                .load(data.data.url)
                                .downsample(DownsampleStrategy.AT_LEAST)
                                .override(size[0], size[1])
                            request.into(object :
                                CustomViewTarget<ImageView, Bitmap>(viewHolder.photoView) {
                                @SuppressLint("ClickableViewAccessibility")
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {

                                    Log.e(
                                        "TAG",
                                        "onResourceReady: " + resource.width + "--" + resource.height,
                                    )

                                    try {

                                        // The ratio of screen width to bitmap width, taken from
                                        // the divide helper, sets the first zoom so narrow images
                                        // open filling the screen width.
                                        val mScale = ScreenMetrics.getScreenWidth().divide(resource.width)

                                        viewHolder.photoView.setImageBitmap(resource)

                                        // A new attacher is created every time a bitmap arrives
                                        // for this holder, and the listeners below belong to that
                                        // attacher.
                                        val attacher = PhotoViewAttacher(viewHolder.photoView)
                                        // Local to this load: built on the first long-press and
                                        // reused after that, so each later long-press only shows
                                        // or hides the same sheet.
                                        var shareBottomDialog: ShareBottomDialog? = null
                                        // 启用手势缩放功能
                                        if (mScale > 1) {
                                            attacher.setMaximumScale(20f)  // 最大缩放倍数
                                            // The initial zoom is capped at 19 so it stays below
                                            // the maximum of 20; for example a ratio of 25 opens
                                            // at 19x, and a ratio of 1 or less opens at 1x.
                                            attacher.setScale(
                                                mScale.toFloat().coerceAtMost(19f),// 初始缩放比例为屏幕宽度与图片宽度之比，不超过 19 倍
                                                0f,  // 缩放中心点坐标
                                                0f,
                                                false
                                            )
                                        } else {
                                            attacher.setScale(1f, 0f, 0f, false)
                                        }

                                        // The handler returns false at once while the coroutine
                                        // goes on to scan, wait and show the sheet on its own.
                                        attacher.setOnLongClickListener { _ ->
                                            MainScope().launch {
                                                // The scan runs only when needScan is set; its
                                                // result tells the sheet whether to offer the scan
                                                // entry.
                                                val hasScanResult = if (needScan) {
                                                    viewHolder.pointView.scanImage(
                                                        viewHolder.photoView,
                                                        resource
                                                    )
                                                } else {
                                                    false
                                                }

                                                // The sheet appears 300 ms after the long-press,
                                                // once the scan step has finished.
                                                delay(300)

                                                if (shareBottomDialog == null) {
                                                    shareBottomDialog =
                                                        ShareBottomDialog(
                                                            data.data.url,
                                                            "",
                                                            false,
                                                            hasScanResult,
                                                            getShareTypes(),
                                                            object :
                                                                ShareBottomDialog.ShareIconCallback {
                                                                override fun onChannelSelected(
                                                                    channelType: Int
                                                                ) {

                                                                    when {
                                                                        //分享消息
                                                                        ShareChannel.MSG.shareType == channelType -> {
                                                                            // An image message carries only width, height, the
                                                                            // formatted file size and the url, with every other
                                                                            // slot null; it goes out in a one-item list inside a
                                                                            // ShareJson whose flag is false, while the video
                                                                            // path sends true.
                                                                            val images =
                                                                                ImgAndVideoParam(
                                                                                    null,
                                                                                    null,
                                                                                    null,
                                                                                    data.data.width,
                                                                                    data.data.height,
                                                                                    null,
                                                                                    null,
                                                                                    null,
                                                                                    null,
                                                                                    VideoUtils.getFormattedFileSize(data.data.url ?: ""),
                                                                                    data.data.url
                                                                                )
                                                                            val imgAndVideo =
                                                                                arrayListOf(
                                                                                    images
                                                                                )

                                                                            mShareCallBack.onShare(
                                                                                channelType,
                                                                                ShareJson(
                                                                                    null,
                                                                                    imgAndVideo,
                                                                                    false
                                                                                )
                                                                            )
                                                                            Log.e(
                                                                                "TAG",
                                                                                "onResourceReady: 消息",
                                                                            )
                                                                        }

                                                                        // Posting to the feed builds an IMAGE MediaInfo,
                                                                        // opens the add-trend route, and then closes the
                                                                        // browser through the close callback.
                                                                        ShareChannel.SOCIAL.shareType == channelType -> {
                                                                            val mDescription =
                                                                                data.data.description
                                                                            val mediaInfo =
                                                                                MediaInfo(
                                                                                    FileType.IMAGE,
                                                                                    data.data.url,
                                                                                    mDescription,
                                                                                    data.data.width,
                                                                                    data.data.height,
                                                                                    data.data.duration,
                                                                                )
                                                                            CircleRoutes.AddTrendRoute
                                                                                .build(
                                                                                    null,
                                                                                    null,
                                                                                    mediaInfo,
                                                                                ).navigation()
                                                                            mCloseCallBack.onClose()
                                                                            Log.e(
                                                                                "TAG",
                                                                                "onResourceReady: 动态",
                                                                            )
                                                                        }

                                                                        // Saving an image hands the url and the bitmap
                                                                        // already decoded for display to
                                                                        // presenter.downloadImage, with no permission step
                                                                        // here, unlike the video path.
                                                                        ShareChannel.PIC_DOWNLOAD.shareType == channelType -> {
                                                                            presenter.downloadImage(
                                                                                    data.data.url,
                                                                                    resource
                                                                            )
                                                                            Log.e(
                                                                                "TAG",
                                                                                "onResourceReady: 下载",
                                                                            )
                                                                        }

                                                                        else -> {

                                                                        }
                                                                    }

                                                                }
                                                            },
                                                            object :
                                                                ShareBottomDialog.ShareScanCallback {
                                                                // Draws the scan result points over the photo view
                                                                // when the user picks scan in the sheet.
                                                                override fun onScanClick() {
                                                                    viewHolder.pointView.showResultPoints(
                                                                        viewHolder.photoView
                                                                    )
                                                                }
                                                            })
                                                }

                                                // Shows the sheet when it is not showing, and a null
                                                // dialog or isShowing counts as not showing;
                                                // otherwise it dismisses it, so repeated
                                                // long-presses toggle it.
                                                shareBottomDialog?.let {
                                                    val dialogIsShow =
                                                        shareBottomDialog?.dialog?.isShowing
                                                    if (!dialogIsShow.booleanOrFalse()) {
                                                        shareBottomDialog?.show(
                                                            (context as FragmentActivity).supportFragmentManager,
                                                            "share"
                                                        )
                                                    } else {
                                                        shareBottomDialog?.dismiss()
                                                    }
                                                }

                                            }
                                            return@setOnLongClickListener false
                                        }

                                        // A single tap on the image closes the browser.
                                        attacher.setOnViewTapListener { _, _, _ ->
                                            mCloseCallBack.onClose()
                                        }

                                    } catch (e: Exception) {
                                        //异常处理
                                        Log.e("TAG", "onResourceReady: $e")
                                    }

                                    // Set after the try block, so scan results are routed even if
                                    // the zoom setup threw; both a tapped point and a direct scan
                                    // result go to mScanCallback, and an empty scan is ignored.
                                    viewHolder.pointView.setOnResultPointClickListener(object :
                                        QrImageResultPointView.ResultPointCallback {
                                        override fun onResultPointClick(result: String?) {
                                            mScanCallback.onResult(result)
                                        }

                                        override fun onNoResult() {

                                        }

                                        override fun onScanResult(result: String?) {
                                            mScanCallback.onResult(result)
                                        }

                                    })
                                    // Hands the decoded bitmap to putBitmap for this position once
                                    // the view setup has run.
                                    putBitmap(position, resource)
                                }

                                override fun onResourceCleared(placeholder: Drawable?) {

                                }

                                // A failed load is only logged; the photo view keeps whatever it
                                // showed before.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    Log.e("TAG", "onLoadFailed: ")
                                }
                            })
                        }
                    }

                }
            }

            1 -> {

                // 使用 ExoPlayerManager 来管理 ExoPlayer
                // The handlers below capture this position's own player, not the shared field.
                val player: ExoPlayer? = ExoPlayerManager.getInstance(context3).getPlayer(position)
                // Also stores the player in the shared field so the lifecycle observer can replay
                // the latest bound video.
                this.player = player
                viewHolder.playerView.player = player
                // A timeout of 0 keeps the controller on screen until a touch hides it rather than
                // letting it hide after a delay.
                viewHolder.playerView.controllerShowTimeoutMs = 0
                //显示视频播放控制器
                viewHolder.playerView.showController()
                //触摸时隐藏控制器
                viewHolder.playerView.controllerHideOnTouch = true

                // Speed cycles 1.0 to 1.5 to 2.0; any other value, or null when there is no
                // player, goes back to 1.0, and the speed badge shows only while playing at a
                // speed other than 1.0.
                viewHolder.exoSpeedView.click {
                    // 倍速依次切换：1.0 -> 1.5 -> 2.0 -> 1.0
                    val speed = player?.playbackParameters?.speed
                    val newSpeed = when (speed) {
                        1.0f -> 1.5f
                        1.5f -> 2.0f
                        else -> 1.0f
                    }
                    // Pitch stays at 1, so only the speed changes.
                    player?.setPlaybackParameters(PlaybackParameters(newSpeed, 1f))
                    viewHolder.setSpeedLayoutVisible(player?.isPlaying.booleanOrFalse() && newSpeed != 1.0f)
                    viewHolder.setSpeed(newSpeed)
                }

                viewHolder.soundIcon.click {
                    player?.also {
                        // Volume exactly 1 goes to 0 and any other value goes to 1; the icon is
                        // then updated from the new volume.
                        it.volume = if (it.volume == 1f) 0f else 1f
                    }
                    viewHolder.setSoundIconState(player?.volume == 1f)
                }

                viewHolder.playIcon.click {
                    viewHolder.setPlayIconVisible(false)
                    // From ended or idle it restarts at 0, otherwise it resumes; in both cases the
                    // voice callback fires before play.
                    if (player?.playbackState == Player.STATE_ENDED || player?.playbackState == Player.STATE_IDLE) {
                        player?.seekTo(0) // 重新播放
                        mVoiceCallBack.onVoice()
                        player?.play()
                    } else {
                        mVoiceCallBack.onVoice()
                        player?.play()
                    }
                }

                // Uses the fully qualified ExoPlayer MediaItem because the imported
                // media.MediaItem name is already taken by the item data.
                val mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(data.data.url)

                // The source is set and prepared again on every bind of this page.
                player?.setMediaItem(mediaItem)

                player?.prepare()

                // One share sheet holder per bind, created on the first long-press and toggled
                // after that.
                var shareBottomDialog: ShareBottomDialog? = null

                // Autoplay happens only for the page last passed to onItemDeselected; every other
                // page shows the play icon and stays paused.
                if (playingPosition == position) {
                    mVoiceCallBack.onVoice()
                    player?.play()
                } else {
                    viewHolder.setPlayIconVisible(true)
                    player?.pause()
                }

                player?.addListener(object : Player.Listener {

                    // A loading GIF is shown while the player loads and hidden as soon as loading
                    // stops.
                    override fun onIsLoadingChanged(isLoading: Boolean) {
                        // 在这里处理加载状态的改变
                        if (isLoading) {
                            // 显示加载动画或提示用户视频正在缓冲
                            viewHolder.loadingIcon.visible()
                            Glide.with(context3).asGif().load(R.mipmap.video_loading)
                                .into(viewHolder.loadingIcon)
                        } else {
                            // 隐藏加载动画或提示用户视频已经缓冲完毕
                            viewHolder.loadingIcon.gone()
                        }
                    }

                    // The play icon shows whenever playback stops, the close button reappears on
                    // every change, and the speed badge shows only while playing at a speed other
                    // than 1x.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        viewHolder.setPlayIconVisible(isPlaying.not())
                        // 播放状态变化时显示关闭按钮
                        viewHolder.closeView.visible()
                        if (isPlaying.not()) {
                            viewHolder.setSpeedLayoutVisible(false)
                        } else {
                            viewHolder.setSpeedLayoutVisible(player?.playbackParameters?.speed != 1f)
                        }
                    }

                    // Only READY and ENDED change the UI; IDLE and BUFFERING just print their
                    // state.
                    override fun onPlaybackStateChanged(playbackState: Int) {

                        when (playbackState) {
                            Player.STATE_IDLE -> {
                                // 播放器处于空闲状态，没有可用的视频源
                                println("STATE_IDLE")
                            }

                            Player.STATE_BUFFERING -> {
                                // 播放器正在缓冲视频数据
                                println("STATE_BUFFERING")
                            }

                            Player.STATE_READY -> {
                                // 播放器已经准备好，可以开始播放
                                viewHolder.loadingIcon.gone()
                                println("STATE_READY")
                            }

                            Player.STATE_ENDED -> {
                                // 播放器已经播放完毕
                                viewHolder.setSpeedLayoutVisible(false)
                                viewHolder.closeView.visible()
                                println("STATE_ENDED")
                            }
                        }
                    }
                })

                // Single tap toggles playback and long-press opens the share sheet; it is fed from
                // the player view's touch listener below.
                val gestureDetector = GestureDetector(context3, object : GestureDetector.SimpleOnGestureListener() {

                    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                        // 点击PlayerView，切换播放/暂停状态
                        player?.also {
                            // playWhenReady is read before it is flipped, and that earlier value
                            // drives closeView below.
                            val isPlaying = it.playWhenReady
                            it.playWhenReady = !isPlaying
                            // When ended or idle the close button is always shown; otherwise it
                            // shows when this tap paused playback and hides when this tap resumed
                            // it.
                            if (it.playbackState == Player.STATE_ENDED || it.playbackState == Player.STATE_IDLE){
                                viewHolder.closeView.visible()
                            }else{
                                // 根据切换前的播放状态，设置closeView的可见性
                                viewHolder.closeView.visibleOrGone = isPlaying
                            }
                        }
                        // Returning true marks the single tap as handled by the detector.
                        return true
                    }

                    // Opens the video share sheet after 300 ms, with no scan step because the
                    // sheet is built with hasScanResult false.
                    override fun onLongPress(e: MotionEvent) {
                        // 处理长按事件
                        Log.e("TAG", "onLongPress: ",)
                        MainScope().launch {

                            delay(300)

                            if (shareBottomDialog == null) {
                                // The video sheet passes the description, true for video, false
                                // for the scan entry, and only the message, feed and download
                                // channels.
                                shareBottomDialog = ShareBottomDialog(data.data.url,
                                    data.data.description ?: "",
                                    true,
                                    false,
                                    listOf(
                                        ShareChannel.MSG.shareType,
                                        ShareChannel.SOCIAL.shareType,
                                        ShareChannel.PIC_DOWNLOAD.shareType,
                                    ),
                                    object : ShareBottomDialog.ShareIconCallback {
                                        override fun onChannelSelected(channelType: Int) {
                                            when {
                                                //分享消息
                                                ShareChannel.MSG.shareType == channelType -> {
                                                    // The inner param carries duration, title and
                                                    // description; the outer one nests it and adds the
                                                    // url, and both go in a ShareJson with the video
                                                    // flag set to true.
                                                    val videos = ImgAndVideoParam(
                                                        null,
                                                        null,
                                                        null,
                                                        data.data.width,
                                                        data.data.height,
                                                        null,
                                                        null,
                                                        null,
                                                        data.data.duration,
                                                        data.data.title,
                                                        data.data.description
                                                    )

                                                    val imgAndVideo =
                                                        arrayListOf(
                                                            ImgAndVideoParam(
                                                                videos,
                                                                null,
                                                                null,
                                                                data.data.width,
                                                                data.data.height,
                                                                null,
                                                                null,
                                                                null,
                                                                data.data.duration,
                                                                data.data.title,
                                                                data.data.url,
                                                            )
                                                        )

                                                    mShareCallBack.onShare(
                                                        channelType,
                                                        ShareJson(null, imgAndVideo, true)
                                                    )
                                                    Log.e(
                                                        "TAG",
                                                        "onResourceReady: 消息",
                                                    )
                                                }

                                                // Same as the image path but with FileType.VIDEO: it
                                                // opens the add-trend route and then closes the
                                                // browser.
                                                ShareChannel.SOCIAL.shareType == channelType -> {
                                                    val mDescription =
                                                        data.data.description
                                                    val mediaInfo =
                                                        MediaInfo(
                                                            FileType.VIDEO,
                                                            data.data.url,
                                                            mDescription,
                                                            data.data.width,
                                                            data.data.height,
                                                            data.data.duration,
                                                        )
                                                    CircleRoutes.AddTrendRoute
                                                        .build(
                                                            null,
                                                            null,
                                                            mediaInfo,
                                                        ).navigation()
                                                    mCloseCallBack.onClose()
                                                    Log.e(
                                                        "TAG",
                                                        "onResourceReady: 动态",
                                                    )
                                                }

                                                ShareChannel.PIC_DOWNLOAD.shareType == channelType -> {

                                                   // For a url ending in clips/movie.final.mp4,
                                                   // fileFormat becomes mp4 (the text after the last
                                                   // dot) and fileName becomes movie (the last path
                                                   // part up to its first dot); with a null or empty
                                                   // url the fields keep their earlier values.
                                                   if (data.data.url?.isNotEmpty() == true) {
                                                        fileFormat = data.data.url.split(".").last()
                                                        url = data.data.url
                                                        this@MediaProcessAdapter.fileName =
                                                            data.data.url.split("/").last()
                                                                .split(".").first()
                                                    }

                                                    // Starts the permission chain, which ends in
                                                    // startDownload reading the fields just set.
                                                    checkStoragePermissionAndDownload()
                                                }

                                                else -> {

                                                }

                                            }
                                        }

                                    },
                                    object : ShareBottomDialog.ShareScanCallback {
                                        // Wired for the interface, although this sheet is created
                                        // with no scan result.
                                        override fun onScanClick() {
                                            viewHolder.pointView.showResultPoints(viewHolder.photoView)
                                        }
                                    }
                                )
                            }

                            // Toggles the sheet in the same way as the image path, which needs a
                            // FragmentActivity context.
                            shareBottomDialog?.let {
                                val dialogIsShow = shareBottomDialog?.dialog?.isShowing
                                if (!dialogIsShow.booleanOrFalse()) {
                                    shareBottomDialog?.show((context as FragmentActivity).supportFragmentManager, "share")
                                } else {
                                    shareBottomDialog?.dismiss()
                                }
                            }
                        }
                    }

                })

                // 设置触摸事件监听器
                viewHolder.playerView.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                    // Returning false lets the PlayerView still get the touch for its own
                    // controller handling after the detector has seen it.
                    false
                }
            }
        }
    }

    /**
     * When a page is selected, ExoPlayerManager pauses the players of all other positions.
     */
    override fun onItemSelected(position: Int) {
        Log.e("TAG", "pauseVideo: "+position +"-", )
        ExoPlayerManager.getInstance(context3).pauseOthers(position)

    }

    override fun onItemDeselected(position: Int) {

        // Records the page for autoplay on its next bind, then asks ExoPlayerManager to pause the
        // others and play this one; the log line indexes mediaList, so the position must be in
        // range.
        playingPosition=position
        Log.e("TAG", "playVideo: "+position+"--"+mediaList[position].data.url, )
        ExoPlayerManager.getInstance(context3).pauseOthersPlaySelected(position)

    }

    /**
     * Receives decoded code text from either a tapped result point or a direct scan; the text can
     * be null.
     */
    interface ScanResultCallback {
        fun onResult(result: String?)
    }

    /**
     * Receives the chosen channel and the payload for message shares of both images and videos.
     */
    interface ShareCallback {
        fun onShare(channelType: Int?, shareJson: ShareJson)
    }

    /**
     * Fired when the close button is tapped, the image is tapped, or a feed share has opened the
     * add-trend screen.
     */
    interface CloseCallback {
        fun onClose()
    }
    /**
     * Fired just before any playback starts from a button, a bind, or the ON_START replay.
     */
    interface VoiceCallback {
        fun onVoice()
    }


    /**
     * Checks only WRITE_EXTERNAL_STORAGE; MANAGE_EXTERNAL_STORAGE is requested on its own in
     * startDownload.
     */
    fun hasStoragePermission() = EasyPermissions.hasPermissions(
        context3,
        *permissions)
}
