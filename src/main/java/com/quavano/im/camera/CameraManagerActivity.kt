/*
 * Runs a CameraX capture screen: initView binds a lifecycle camera controller and wires the
 * shutter button so that a tap writes a JPEG and, when canVideo is true, a long press records an
 * MP4 until the finger lifts or 15 seconds pass. Each finished capture goes through openPlayer to
 * the player route as a request for a result, carrying its path, size and duration. An OK result
 * is handed to CameraXMediaUtil and the screen finishes. initView reads canVideo, so its value at
 * that moment decides the enabled use cases and which listeners exist.
 */
package com.quavano.im.camera

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.video.AudioConfig
import androidx.core.content.ContextCompat
import app.common.CacheFiles
import app.routes.ImRoutes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.databinding.ImActivityCameraManagerBinding
import com.quavano.model.file.MediaInfo
import com.quavano.module.base.BaseActivity
import com.quavano.module.util.VideoUtils
import java.io.File

/**
 * The in-app camera opened by CameraXMediaUtil.open: a tap takes a photo, a long press records a
 * video while held (only when canVideo). The capture is shown in CameraPlayerActivity; what it
 * sends back is handed to CameraXMediaUtil and this screen closes.
 */
@Route(path = "/camera/CameraManagerActivity")
class CameraManagerActivity : BaseActivity() {

    /**
     * REQUEST_PLAYER links the player's result back to onActivityResult. MAX_VIDEO_MS is both the
     * progress maximum of the button and the recording cut-off, in milliseconds.
     */
    companion object {
        private const val REQUEST_PLAYER = 101
        private const val MAX_VIDEO_MS = 15_000
    }

    @JvmField
    @Autowired(name = "canVideo")
    var canVideo: Boolean = false

    private lateinit var binding: ImActivityCameraManagerBinding
    private lateinit var controller: LifecycleCameraController
    private var recording: Recording? = null
    private var torchOn = false

    override fun getLayoutId() = R.layout.im_activity_camera_manager

    override fun onPrepareData() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(rootView: View) {
        binding = ImActivityCameraManagerBinding.bind(rootView)
        // The controller follows the activity lifecycle, so the camera opens and closes with it.
        // The use cases are fixed here: with canVideo false only image capture is enabled, and
        // startRecording is never wired.
        controller = LifecycleCameraController(this).apply {
            setEnabledUseCases(
                if (canVideo) CameraController.IMAGE_CAPTURE or CameraController.VIDEO_CAPTURE
                else CameraController.IMAGE_CAPTURE
            )
            bindToLifecycle(this@CameraManagerActivity)
        }
        binding.cameraPreview.controller = controller
        binding.tipText.text = if (canVideo) "轻触拍照，长按摄像" else "轻触拍照"
        // Progress is fed in recorded milliseconds, so the ring is full at 15 000 ms.
        binding.cameraButton.setMax(MAX_VIDEO_MS)
        binding.cameraButton.setOnClickListener { takePhoto() }
        if (canVideo) {
            binding.cameraButton.setOnLongClickListener {
                startRecording()
                true
            }
            // The listener returns false so the click and long-click listeners still fire. Lifting
            // or cancelling stops any running recording, whose Finalize event then opens the
            // player. On a plain tap, recording is null and nothing happens.
            binding.cameraButton.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    recording?.stop()
                }
                false
            }
        }
        binding.cancelButton.setOnClickListener { finish() }
        binding.lightButton.setOnClickListener {
            // The torch state is kept locally, starting off, and is flipped on each press.
            torchOn = !torchOn
            controller.enableTorch(torchOn)
        }
        binding.turnButton.setOnClickListener {
            // Toggles between the two default cameras; any selector other than DEFAULT_BACK_CAMERA
            // switches to the back camera.
            controller.cameraSelector =
                if (controller.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA
                else CameraSelector.DEFAULT_BACK_CAMERA
        }
    }

    override fun refresh() {
    }

    private fun takePhoto() {
        // Each photo gets a new cache file. Once it is saved, its width and height are read from
        // the file, with 0 used when unknown, and the player opens with duration 0.
        val file = File(CacheFiles.createCacheFile(this, "camera", ".jpg"))
        controller.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val path: String? = file.path
                    val size = VideoUtils.getImageSize(path)
                    openPlayer(file.path, false, size?.get(0) ?: 0, size?.get(1) ?: 0, 0)
                }

                // A failed capture is only logged, so the screen stays open for another shot.
                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                }
            })
    }

    @SuppressLint("MissingPermission")
    private fun startRecording() {
        // Keeps a second long press from starting a second recording while one runs; recording is
        // reset to null on Finalize.
        if (recording != null) return
        val file = File(CacheFiles.createCacheFile(this, "camera", ".mp4"))
        binding.cameraButton.animateTo(0f, 1f)
        recording = controller.startRecording(
            FileOutputOptions.Builder(file).build(),
            AudioConfig.create(true),
            ContextCompat.getMainExecutor(this)
        ) { event ->
            val recordedMs = event.recordingStats.recordedDurationNanos / 1_000_000
            when (event) {
                is VideoRecordEvent.Status -> {
                    binding.cameraButton.setProgress(recordedMs.toFloat())
                    // recordedMs is recordedDurationNanos divided by 1 000 000. For example, 15
                    // 200 000 000 ns gives 15 200 ms, which is not below 15 000, so the recording
                    // is stopped and a Finalize event follows.
                    if (recordedMs >= MAX_VIDEO_MS) recording?.stop()
                }
                is VideoRecordEvent.Finalize -> {
                    // Clearing recording lets the next long press start again. A Finalize with an
                    // error resets the button but opens no player.
                    recording = null
                    binding.cameraButton.animateTo(1f, 0f)
                    binding.cameraButton.resetProgress()
                    if (!event.hasError()) {
                        val frame = VideoUtils.getVideoFrame(file.path)
                        // Width and height come from a video frame, or 0 when none is returned.
                        // Duration is the last recordedMs, converted to Int.
                        openPlayer(file.path, true, frame?.width ?: 0, frame?.height ?: 0, recordedMs.toInt())
                    }
                }
            }
        }
    }

    private fun openPlayer(path: String, isVideo: Boolean, width: Int, height: Int, duration: Int) {
        // Starting the route with a request code lets the player's result come back to
        // onActivityResult.
        ImRoutes.CameraPlayerRoute.buildPostcard(path, isVideo, width, height, duration)
            .navigation(this, REQUEST_PLAYER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The player sets a result only when the user sends; cancelling returns here to shoot again.
        if (requestCode == REQUEST_PLAYER && resultCode == RESULT_OK) {
            // A missing MediaInfo extra, or missing data, passes null to notifyResult.
            CameraXMediaUtil.instance.notifyResult(data?.getParcelableExtra("MediaInfo") as MediaInfo?)
            finish()
        }
    }
}
