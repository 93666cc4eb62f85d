/*
 * Shows a PDF whose path and title come from intent extras read in initParams. refresh picks the
 * source: an empty path closes the screen, an http or https path is downloaded with FileDownloader
 * and handed to the main-thread handler, and any other path is opened as an asset. Every load
 * starts at currentPage, which onPageChanged keeps current. loadComplete may replace the toolbar
 * title with the document's own title, and finish recycles the PDF view before the activity
 * closes.
 */
package com.quavano.module.common

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.shockwave.pdfium.PdfDocument
import com.quavano.module.R
import com.quavano.module.base.BaseActivity
import app.common.FileDownloader
import java.io.File
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener

@Route(path = "/moduleBase/pdfView")
class PDFViewActivity : BaseActivity(), OnPageChangeListener,
    OnLoadCompleteListener {
    /**
     * Looked up in initView; each display method does nothing while it is still null.
     */
    var pdfView: PDFView? = null
    /**
     * Last page reported by onPageChanged, passed as defaultPage so a new load reopens where the
     * reader was.
     */
    private var currentPage = 0
    private var pdfPath: String? = null
    private var pdfTitle: String? = null
    /**
     * Set by the download callback before message 1 is sent, so the handler reads it on the main
     * thread.
     */
    var pdfFile: File? = null
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // What 1 is sent only from onSuccess, after pdfFile has been set.
            if (msg.what == 1) {
                // Download success, show PDF file
                if (pdfFile != null) {
                    displayFromFile(pdfFile!!)
                }
            }
        }
    }

    /**
     * Shows pdfTitle only if initParams has already read the extra, otherwise the title text
     * becomes null; loadComplete may replace it later.
     */
    override fun initView(rootView: View) {
        pdfView = findViewById(R.id.pdfView)
        if (getToolbar() != null) {
            getToolbar()!!.getTitleTextView()?.text = pdfTitle
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        disableSwitch()
    }

    override fun refresh() {
        Log.e(className, "displayFromAsset:$pdfPath-- ")
        if (TextUtils.isEmpty(pdfPath)) {
            finish()
        } else if (pdfPath!!.startsWith("http://") || pdfPath!!.startsWith("https://")) {
            FileDownloader(this)
                .download(pdfPath!!, pdfPath!!.substringAfterLast('/').substringBefore('?'), callback = object : FileDownloader.DownloadCallback {
                    override fun onSuccess(file: File) {
                        com.blankj.utilcode.util.LogUtils.e("onDownloadSuccess:" + file.path)
                        pdfFile = file
                        handler.sendEmptyMessage(1)
                    }

                    // On failure a toast says so and the screen is closed, as with an empty path.
                    override fun onError(error: Exception) {
                        Log.e(className, "onDownloadFailed: ")
                        handler.post {
                            com.blankj.utilcode.util.ToastUtils.showShort("下载失败")
                            finish()
                        }
                    }
                })
        } else {
            // Any non-empty path without an http or https prefix is treated as an asset name.
            displayFromAsset(pdfPath)
        }
    }

    fun displayFromAsset(assetFileName: String?) {
        Log.e(
            className,
            "displayFromAsset:$pdfPath--$assetFileName "
        )
        if (pdfView != null) {
            // Fits pages to the view width with no gap between pages; the file and Uri variants
            // keep the library defaults for both.
            pdfView!!.fromAsset(assetFileName).defaultPage(currentPage).onPageChange(this)
                .enableAnnotationRendering(true).onLoad(this)
                .scrollHandle(DefaultScrollHandle(this)).spacing(0)
                .pageFitPolicy(FitPolicy.WIDTH /* 设置每页对齐方式*/).load()
        }
    }

    fun displayFromFile(file: File?) {
        if (pdfView != null) {
            pdfView!!.fromFile(file).defaultPage(currentPage).onPageChange(this)
                .enableAnnotationRendering(true).onLoad(this)
                .scrollHandle(DefaultScrollHandle(this))
                .load()
        }
    }

    /**
     * Same chain as displayFromFile, but reads from a Uri.
     */
    fun displayFromUri(uri: Uri?) {
        if (pdfView != null) {
            pdfView!!.fromUri(uri).defaultPage(currentPage).onPageChange(this).enableAnnotationRendering(true).onLoad(
                this
            )
                .scrollHandle(DefaultScrollHandle(this)).load()
        }
    }

    /**
     * Called when document is loaded
     */
    override fun loadComplete(nbPages: Int) {
        if (pdfView != null) {
            // A non-empty metadata title overrides the title given in the intent.
            val meta = pdfView!!.getDocumentMeta()
            if (meta != null && !TextUtils.isEmpty(meta.title)) {
                getToolbar()!!.getTitleTextView()?.setText(meta.title)
            }
        }
    }

    fun printOutlineTree(tree: List<PdfDocument.Bookmark>, sep: String) {
        for (node in tree) {
            if (node.hasChildren()) {
                val children: List<PdfDocument.Bookmark> = node.children
                printOutlineTree(children, "$sep-")
            }
        }
    }

    override fun initParams() {
        pdfPath = intent.getStringExtra("key_pdf_path")
        pdfTitle = intent.getStringExtra("key_pdf_title")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pdf_view
    }

    /**
     * Besides asking for a toolbar, installs a back arrow that goes through finish() and so
     * recycles the view.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(
            R.mipmap.icon_toolbar_left_arrow,
            View.OnClickListener { finish() }
        )
        return true
    }

    /* (non-Javadoc)
         * @see android.app.Activity#finish()
         */
    override fun finish() {
        // Recycling here covers every exit, including the empty-path and failed-download closes in
        // refresh.
        if (pdfView != null) {
            pdfView!!.recycle()
        }
        super.finish()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        currentPage = page
    }

    companion object {
        private val TAG = PDFViewActivity::class.java.simpleName
    }
}
