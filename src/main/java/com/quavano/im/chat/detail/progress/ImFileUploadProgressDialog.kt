/*
 * Shows a full-screen progress dialog that the user cannot cancel while the paths passed to
 * newInstance are uploaded through the shared OssUploadManger instance, then records the uploaded
 * file with the chat view model. Creation inflates the binding and reads the path list from the
 * arguments. Only after the view exists does uploadFile attach a listener and start the upload in
 * the fragment's lifecycle scope. The listener updates the bar on start, saves file metadata
 * through saveFiles on success and shows a toast on failure. Each outcome ends in
 * dismissAllowingStateLoss, which releases the upload manager before closing.
 */
package com.quavano.im.chat.detail.progress

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.common.ColorPalette
import app.upload.TaskListenerAdapter
import app.upload.UploadTask
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImFileDialogComposeProgressBinding
import com.quavano.model.file.FileType
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.model.im.req.ImOssSaveFilesReq
import com.quavano.model.im.req.ImUploadFileModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.oss.OssUploadManger
import com.quavano.module.util.VideoUtils
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dpF
import throttle.ClickThrottle
import kotlinx.coroutines.launch

/**
 * 文件上传进度弹窗
 */
class ImFileUploadProgressDialog : BaseDialogFragment() {

    /**
     * This is assigned in onCreateView, and initViews and setProgress both use it, so neither may
     * run before inflation.
     */
    lateinit var viewBinding: ImFileDialogComposeProgressBinding
    /**
     * The view model is scoped to the host activity, so the saveFiles call reaches the same
     * ImViewModel instance that the activity and its other fragments share.
     */
    private val viewModel by activityViewModels<ImViewModel>()
    /**
     * This is read from the arguments in initViews. When no list was passed it stays null and the
     * upload starts with an empty list.
     */
    private var selectedPaths: List<String>? = null

    companion object {
        const val PATH_LIST_KEY = "EXTRA_KEY_PATH_LIST"
        
        fun newInstance(pathList: List<String>): ImFileUploadProgressDialog = ImFileUploadProgressDialog()
            .apply {
                val args = Bundle()
                // The list is copied into an ArrayList because the bundle stores string lists only
                // as ArrayList, and the arguments survive fragment recreation.
                args.putStringArrayList(PATH_LIST_KEY, ArrayList(pathList))
                arguments = args
            }
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    private fun initViews() {
        selectedPaths = arguments?.getStringArrayList(PATH_LIST_KEY)
        viewBinding.imvClose.setOnClickListener(DebouncedDismissClickListener(viewBinding.imvClose, 1000L, this))
        viewBinding.llComposeContainer.configureShape {
            it.solidColor(Color.WHITE).cornerRadius(12.dpF).apply()
        }
        // The bar and hint start at 0% before any upload callback arrives.
        setProgress(0)
        viewBinding.tvComposeTitle.text = getString(R.string.im_file_uploading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.let {
            val window = it.window
            window?.apply {
                // A window feature must be requested before content is added, which is why the
                // window is set up ahead of inflation.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val w = WindowManager.LayoutParams.MATCH_PARENT
                val h = WindowManager.LayoutParams.MATCH_PARENT
                setLayout(w, h)
                setDimAmount(0.6f)
            }
            // Back presses and outside taps cannot close the dialog, so only the close button or
            // an upload callback dismisses it.
            isCancelable = false
        }
        viewBinding = ImFileDialogComposeProgressBinding.inflate(inflater, container, false)
        initViews()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The upload waits until here so that initViews has already filled selectedPaths and the
        // binding exists for setProgress.
        uploadFile()
    }

    /**
     * 上传选中的文件
     */
    private fun uploadFile() {
        // The listener is registered before the upload is launched so that the start callback
        // reaches it.
        OssUploadManger.getInstance()?.setUploadListener(object : TaskListenerAdapter() {
            override fun onStart(task: UploadTask) {
                super.onStart(task)
                setProgress(task.status)
            }

            override fun onSuccess(task: UploadTask) {
                val currentFile = task.source
                val bucket: String = currentFile?.hostInfo?.bucket?:""
                val path: String =""
                val uploadTime: String? = task.date
                val objectKey: String? = task.source?.key
                val fileKey: String = task.source?.fileKey?:""
                val fileId: String = task.source?.key?:""
                // The file name and the stored path are both looked up by the task's fileKey, and
                // a missing key yields empty strings.
                val fileName: String = currentFile.hostInfo.fileNameMap[fileKey] ?:""

                val fileType = currentFile.mimeType?:""
                val strings = currentFile.hostInfo.pathMap[fileKey]?:""
                // The directory is the stored path with "/name" removed. For example,
                // "im/2/report.pdf" with the name "report.pdf" gives "im/2", and with no stored
                // path the empty path is sent.
                val inData = ImUploadFileModel(
                        bucket,
                        if (strings.isNotEmpty()) {strings.replace("/$fileName", "")} else path,
                        VideoUtils.getFormattedFileSize(currentFile.filePath),
                        0,
                        0,
                        0,
                        fileId,
                        fileName,
                        fileType,
                        currentFile.hostInfo.cdnDomain
                )
                // Saves the single uploaded file as a FILE message, then closes the dialog.
                viewModel.saveFiles(MsgContentType.FILE.name, ImOssSaveFilesReq(mutableListOf(inData)))
                this@ImFileUploadProgressDialog.dismissAllowingStateLoss()
            }

            override fun onFailure(model: UploadTask) {
                ToastUtils.showShort(getString(R.string.im_file_upload_fail))
                this@ImFileUploadProgressDialog.dismissAllowingStateLoss()
            }

            override fun onFinish() {
                this@ImFileUploadProgressDialog.dismissAllowingStateLoss()
            }
        })

        OssUploadManger.getInstance()?.setLifecycleScope(lifecycleScope)
        val mediaInfos = ArrayList<MediaInfo>()

        // Each selected path becomes one MediaInfo marked FileType.IMAGE, while the upload call
        // itself is tagged FILE.
        selectedPaths?.forEach { path ->
            mediaInfos += MediaInfo(FileType.IMAGE, path)
        }
        lifecycleScope.launch {
            OssUploadManger.getInstance()?.uploadFiles(mediaInfos,FileUploadFileType.FILE.name,null,null,ServiceEnum.IM,false)
        }
    }

    fun setProgress(progress: Int) {
        viewBinding.pbCompose.progress = progress
        val progressStr = "$progress%"
        // Fills the hint template with the percentage text, such as "45%".
        val str: String = String.format(getString(R.string.im_file_uploading_hint), progressStr)
        val builder = SpannableStringBuilder(str)
        // Colors the characters from offset 3 for the length of the percentage text, so "45%"
        // colors offsets 3 to 6. The template must therefore place the value at offset 3.
        builder.setSpan(
            ForegroundColorSpan(ColorPalette.blueColor), 3, 3 + progressStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvComposeHint.text = builder
    }

    override fun dismissAllowingStateLoss() {
        // Every dismissal goes through this override, so the upload manager is released whether
        // the user closes the dialog or the upload ends.
        OssUploadManger.getInstance()?.release()
        super.dismissAllowingStateLoss()
    }

    /**
     * Throttles clicks on the close button using state held in the global ClickThrottle object, so
     * the last view and time are shared with other throttled views.
     */
    private class DebouncedDismissClickListener(
        private val targetView: View,
        private val interval: Long,
        private val dialog: ImFileUploadProgressDialog,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when {
                // A click on a view other than the last one recorded dismisses at once and records
                // this view and the time.
                targetView.hashCode() != ClickThrottle.lastViewHash -> {
                    ClickThrottle.lastViewHash = targetView.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    dialog.dismissAllowingStateLoss()
                }
                // Repeat clicks on the same view dismiss only after more than interval ms. With
                // 1000 ms, a click 500 ms after the last one is ignored.
                System.currentTimeMillis() - ClickThrottle.lastClickTime > interval -> {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
