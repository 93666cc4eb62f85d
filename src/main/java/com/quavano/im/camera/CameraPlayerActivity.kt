/*
 * Previews one captured photo or video and lets the user cancel, send, or crop a photo before
 * sending. The route fills the path, type, size and duration fields. initView then shows the image
 * with Glide or loops the video with ExoPlayer, and it attaches three click listeners. The
 * listeners hold a reference to the activity and share one throttle state. A finished crop goes
 * through onActivityResult into outputPath, where send reads it. Send returns a MediaInfo as the
 * activity result.
 */
package com.quavano.im.camera

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.databinding.ImActivityCameraPlayerBinding
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.module.base.BaseActivity
import com.quavano.module.util.VideoUtils
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.yalantis.ucrop.UCrop
import files.deleteFile
import throttle.ClickThrottle.lastHash
import throttle.ClickThrottle.lastTime
import app.common.CacheFiles
import java.io.File

@Route(path = "/camera/CameraPlayerActivity")
class CameraPlayerActivity : BaseActivity() {

    /**
     * The player stays null in image mode and when building it throws, so every use goes through
     * ?. and is then skipped.
     */
    private var player: ExoPlayer? = null
    private lateinit var binding: ImActivityCameraPlayerBinding

    @JvmField
    @Autowired(name = "filePath")
    var filePath: String? = null

    /**
     * This is set only when a crop finishes. Once it is non-empty, send delivers the crop output
     * instead of the original file.
     */
    private var outputPath: String? = null

    /**
     * Decides the branch taken in initView and in deliver, and that branch fixes which views and
     * buttons are shown.
     */
    @JvmField
    @Autowired(name = "isVideo")
    var isVideo: Boolean? = false

    /**
     * The width and height go into MediaInfo unchanged for an original photo and for a video. A
     * cropped photo is measured again instead.
     */
    @JvmField
    @Autowired(name = "width")
    var width: Int? = 0

    @JvmField
    @Autowired(name = "height")
    var height: Int? = 0

    /**
     * Only a video result carries this value; image results always pass 0.
     */
    @JvmField
    @Autowired(name = "duration")
    var duration: Int? = 0

    /**
     * When the file is missing, this only logs and the image view stays empty.
     */
    private fun showImage(imagePath: String) {
        val imageFile = File(imagePath)
        if (imageFile.exists()) {
            Glide.with(this)
                .load(imageFile)
                .into(binding.imageView)
        } else {
            Log.e("ImagePreview", "图片文件不存在")
        }
    }

    /**
     * Builds a new player on each call, so onDestroy's release must pair with a single call from
     * initView.
     */
    private fun playVideo(videoPath: String) {
        // 获取视频文件
        val videoFile = File(videoPath)

        // 检查文件是否存在
        if (videoFile.exists()) {
            // 初始化ExoPlayer
            try {
                player = ExoPlayer.Builder(this).build()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With the controller turned off, the user gets no playback controls; the video simply
            // loops.
            binding.playerView.useController = false
            binding.playerView.player = player

            // 设置播放器视图的自动隐藏延迟为0毫秒，表示不自动隐藏
            binding.playerView.controllerShowTimeoutMs = 0

            // 显示播放器视图
            binding.playerView.showController()

            // 构建MediaItem
            val mediaItem = MediaItem.fromUri(Uri.fromFile(videoFile))

            // 准备播放器
            player?.setMediaItem(mediaItem)
            // The media item must be set before prepare. playWhenReady then starts playback once
            // it is ready, and REPEAT_MODE_ONE loops the same clip.
            player?.prepare()

            // 开始播放
            player?.playWhenReady = true

            // 设置播放器循环播放模式为单曲模式
            player?.repeatMode = Player.REPEAT_MODE_ONE
        } else {
            Log.e("VideoPreview", "视频文件不存在")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(rootView: View) {
        // The binding must exist before the view setup below and before onActivityResult, which
        // writes into imageView.
        binding = ImActivityCameraPlayerBinding.bind(rootView)
        Log.e(className, "initView: ${File(filePath).exists()}--$isVideo", null)
        // The video path hides the crop button, so cropping can only be reached for photos.
        if (isVideo.booleanOrFalse) {
            binding.playerView.setVisible()
            binding.imageView.setGone()
            binding.cropButton.setGone()
            playVideo(filePath.orEmpty())
        } else {
            binding.playerView.setGone()
            binding.imageView.setVisible()
            binding.cropButton.setVisible()
            showImage(filePath.orEmpty())
        }
        // Each listener compares against its own button, with a 1000 ms window.
        binding.cancelButton.setOnClickListener(CancelClickListener(binding.cancelButton, 1000, this))
        binding.sendButton.setOnClickListener(SendClickListener(binding.sendButton, 1000, this))
        binding.cropButton.setOnClickListener(CropClickListener(binding.cropButton, 1000, this))
    }

    /**
     * The throttle uses lastHash and lastTime, which all three listeners share. For example, the
     * first click on cancel records its hash and passes. A second click 400 ms later is ignored.
     * Clicking send right after passes at once because the hash differs. Another click on cancel
     * 1200 ms later passes and resets lastTime.
     */
    class CancelClickListener(private val v: View, private val delay: Long, private val act: CameraPlayerActivity) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (v.hashCode() != lastHash) {
                lastHash = v.hashCode()
                lastTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - lastTime > delay) {
                    lastTime = System.currentTimeMillis()
                } else {
                    return
                }
            }
            // Removes both the captured file and any crop output before closing, so nothing is
            // left behind on cancel.
            act.filePath?.deleteFile()
            act.outputPath?.deleteFile()
            act.finish()
        }
    }

    /**
     * Sends with the same throttle as cancel, then always finishes, whether or not deliver set a
     * result.
     */
    class SendClickListener(private val v: View, private val delay: Long, private val act: CameraPlayerActivity) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (v.hashCode() != lastHash) {
                lastHash = v.hashCode()
                lastTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - lastTime > delay) {
                    lastTime = System.currentTimeMillis()
                } else {
                    return
                }
            }
            // deliver runs on this thread between showing and dismissing the loading dialog.
            act.showLoadingDialog(act)
            deliver()
            act.dismissLoadingDialog()
            act.finish()
        }

        /**
         * A crop output is used if a crop finished. Otherwise the original image is sent with
         * the injected size. A video needs a saved thumbnail as its cover.
         */
        private fun deliver() {
            // For a photo, a finished crop takes priority over the original.
            if (!act.isVideo.booleanOrFalse) {
                if (!act.outputPath.isNullOrEmpty()) {
                    if (File(act.outputPath).exists()) {
                        val imageSize = VideoUtils.getImageSize(act.outputPath)
                        val intent = Intent()
                        // getImageSize index 0 is used as the width and index 1 as the height of
                        // the cropped file.
                        val mediaInfo = MediaInfo(FileType.IMAGE, act.outputPath ?: "", null, imageSize?.get(0).intOrZero, imageSize?.get(1).intOrZero, 0)
                        intent.putExtra("MediaInfo", mediaInfo)
                        act.setResult(RESULT_OK, intent)
                        act.finish()
                    }
                    // If a finished crop's file is gone, no result is set, and the
                    // original is not sent in its place.
                    return
                }
                val intent = Intent()
                // With no crop, the original path is sent with the injected width and height.
                val mediaInfo = MediaInfo(FileType.IMAGE, act.filePath ?: "", null, act.width, act.height, 0)
                intent.putExtra("MediaInfo", mediaInfo)
                act.setResult(RESULT_OK, intent)
                act.finish()
            } else {
                // A video needs a cover. If saving the thumbnail returns null, no result is set,
                // and the caller gets the default cancelled result when the activity finishes.
                val coverUrl = VideoUtils.saveVideoThumbnail(act.filePath ?: "", act)
                if (coverUrl == null) return
                val intent = Intent()
                val mediaInfo = MediaInfo(FileType.VIDEO, act.filePath ?: "", coverUrl,
                    act.width, act.height, act.duration)
                intent.putExtra("MediaInfo", mediaInfo)
                act.setResult(RESULT_OK, intent)
                act.finish()
            }
        }
    }

    /**
     * Starts UCrop on the current photo and writes the output to a newly created cache file.
     */
    class CropClickListener(private val v: View, private val delay: Long, private val act: CameraPlayerActivity) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (v.hashCode() != lastHash) {
                lastHash = v.hashCode()
                lastTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - lastTime > delay) {
                    lastTime = System.currentTimeMillis()
                } else {
                    return
                }
            }
            val inputPath = File(act.filePath ?: "")
            val cropPath = CacheFiles.createCropFile(act)
            // The crop file is created even when the input is missing; in that case nothing is
            // launched.
            if (!inputPath.exists()) return
            // UCrop writes the result to cropPath and reports back through onActivityResult with
            // REQUEST_CROP.
            UCrop.of(Uri.fromFile(inputPath), Uri.fromFile(File(cropPath))).withOptions(UCrop.Options().apply {
                setToolbarColor(ContextCompat.getColor(act, R.color.ps_color_grey))
                setStatusBarColor(ContextCompat.getColor(act, R.color.ps_color_grey))
                setToolbarTitle("裁剪图片")
                // Dims a circular area and draws the crop frame over it.
                setCircleDimmedLayer(true)
                setShowCropFrame(true)
            }).start(act)
        }
    }

    /**
     * Hides the system bars for a full-screen preview.
     */
    override fun onPrepareData() {
        ImmersionBar.with(this)
            .autoDarkModeEnable(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    /**
     * Only a successful REQUEST_CROP updates the preview and outputPath; a cancelled crop leaves
     * the earlier state in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The preview and outputPath are updated here. Send later reads the crop from outputPath on disk.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val uri = UCrop.getOutput(data!!)
            uri?.let { binding.imageView.setImageURI(it) }
            // A later crop overwrites outputPath, so send always uses the latest crop.
            uri?.path?.let { outputPath = it }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError: Throwable? = UCrop.getError(data!!)
            cropError?.printStackTrace()
        }
    }

    override fun getLayoutId() = R.layout.im_activity_camera_player

    override fun refresh() {

    }

    /**
     * Releasing and nulling the player makes the lifecycle calls below no-ops after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    /**
     * Resumes looping after onStop paused it; in image mode the player is null and nothing
     * happens.
     */
    override fun onStart() {
        super.onStart()
        player?.play()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }
}
