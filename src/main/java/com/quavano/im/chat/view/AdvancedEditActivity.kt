/*
 * Hosts a photo editor that loads an image URI from the launching intent, lets the user draw, add
 * text or crop, and saves the composited result to a file and the media store. release2 must
 * assign currentImageUri before initView, which binds the views, builds the editor and palettes,
 * wires the throttled tool buttons and loads the image through Glide. Each view the editor reports
 * as added pushes the active mode onto undoStack. undo and redo move one mode between the two
 * stacks and either call the editor's own undo or redo or reload an image. Cropping writes the
 * current view to a temporary JPEG, hands it to UCrop, and onActivityResult resets the stacks and
 * loads the cropped file as the new base image.
 */
package com.quavano.im.chat.view

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.Nullable
import androidx.annotation.RequiresApi
import androidx.core.view.children
import app.ui.action.BitmapHistory
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.databinding.ActivityAdvancedEditBinding
import com.quavano.module.base.BaseActivity
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.yalantis.ucrop.UCrop
import throttle.ClickThrottle
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * State shared by the nested click listeners, which reach into currentModel, photoEditor, undo,
 * redo and saveImage through the activity reference they are given.
 */
class AdvancedEditActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_advanced_edit
    }

    /**
     * Bound in initView; every view access in this class goes through it, so nothing here may run
     * before initView.
     */
    lateinit var binding: ActivityAdvancedEditBinding
    /**
     * Built by initPhotoEditor; drawing, text, undo, redo, clearing and saving all go through this
     * one instance.
     */
    lateinit var photoEditor: PhotoEditor

    // 当前图片Uri
    lateinit var currentImageUri: Uri

    // 当前文字样式
    private lateinit var currentTextStyle: TextStyleBuilder
    /**
     * Stays null until createTextColorDrawable stores the selected swatch color; the text-style
     * builders and applyTextStyle read it with !!, so a swatch must be chosen first.
     */
    private var currentTextColor: Int? = null

    /**
     * Picks DEFAULT_BOLD or DEFAULT wherever a text style is built or applied to the input field.
     */
    private var isBold: Boolean = false

    // 图片缓存
    private val bitmapCache = BitmapHistory()

    // 裁切结果Uri，用于重做裁切
    private var croppedImageUri: Uri? = null

    // 下一次加载完成后缓存图片
    private var cacheNextLoad = false

    /**
     * Kept in a field so that the same instance can later be removed; a lambda created fresh at
     * each call would not match the registered listener and could never be removed.
     */
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        onKeyboardLayoutChanged()
    }

    /**
     * Starts as GRAFFITI; the tool listeners set it before calling switchToModel, and the editor
     * listener records it on undoStack for each added view.
     */
    private var currentModel = EditImageModel.GRAFFITI

    /**
     * List order matters: both palettes add their swatches in this order, so an index here equals
     * the child index in the palette layout. Index 0 is the default for brush and text.
     */
    private val paletteColors = listOf(
        Color.parseColor("#FF0000"), // 红
        Color.parseColor("#FF7F00"), // 橙
        Color.parseColor("#FFFF00"), // 黄
        Color.parseColor("#00FF00"), // 绿
        Color.parseColor("#00FFFF"), // 青
        Color.parseColor("#0000FF"), // 蓝
        Color.parseColor("#8B00FF"), // 紫
        Color.parseColor("#000000")  // 黑
    )

    // 编辑动作栈
    private val undoStack = ArrayList<EditImageModel>()
    /**
     * Filled only by undo and emptied by redo; any newly added view or a successful crop clears
     * it, so redo only replays what was just undone.
     */
    private val redoStack = ArrayList<EditImageModel>()

    /**
     * Order of steps: bind the views, build the editor, build the palettes, wire the buttons, load
     * the image, then listen for edits. The image load needs photoEditor because onResourceReady
     * calls clearAllViews on it.
     */
    @SuppressLint("ClickableViewAccessibility") override fun initView(root: View) {
        binding = ActivityAdvancedEditBinding.bind(root)
        initPhotoEditor()
        // 初始化所有色板到 LinearLayouts
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            addColorPaletteViews()        // 画笔色板
            addTextColorViews()           // 文字色板
        }
        // 初始化工具按钮
        binding.tvGraffiti.setOnClickListener(GraffitiClickListener(binding.tvGraffiti, 1000,this))
        binding.tvText.setOnClickListener(TextClickListener(binding.tvText, 1000,this))
        binding.tvCut.setOnClickListener(CutClickListener( binding.tvCut, 1000,this))
        binding.tvBefore.setOnClickListener(UndoClickListener( binding.tvBefore, 1000,this))
        binding.tvAfter.setOnClickListener(RedoClickListener( binding.tvAfter, 1000,this))
        binding.tvApply.setOnClickListener(ApplyClickListener( binding.tvApply, 1000,this))

        // 加载初始图片
        loadImage(currentImageUri!!)
        // Only onAddViewListener has behavior; the other callbacks are left empty.
        photoEditor.setOnPhotoEditorListener(object : OnPhotoEditorListener {
            override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
            }

            // 记录当前编辑动作并清空重做栈
            override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
                // Example: with currentModel TEXT, confirming a text adds a view, so undoStack
                // becomes [.., TEXT] and any pending redo entries are dropped.
                undoStack.add(currentModel)
                redoStack.clear()
            }

            override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {

            }

            override fun onStartViewChangeListener(viewType: ViewType) {
            }

            override fun onStopViewChangeListener(viewType: ViewType) {
            }

            override fun onTouchSourceImage(event: MotionEvent) {
            }

        })

    }

    /**
     * Builds one 20 by 20 brush swatch with an 8 end margin.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    internal fun createColorOption(color: Int): View {
        val view = View(this)
        val size = 20.roundToInt()
        val layoutParams = LinearLayout.LayoutParams(size, size).apply {
            marginEnd = 8.roundToInt()
        }
        view.layoutParams = layoutParams
        view.setBackgroundColor(color)
        // This oval drawable replaces the plain color set on the line before. highlightColorView
        // later casts each swatch background to GradientDrawable, so it must be the final
        // background.
        view.background = createColorDrawable(color)
        view.setOnClickListener { v ->
            onPaletteColorClicked(color, v)
        }

        return view
    }

    // 遍历颜色列表并添加
    @RequiresApi(Build.VERSION_CODES.N) private fun addColorPaletteViews() {
        // Adds swatches in list order, which keeps child index equal to the paletteColors index
        // that applyGraffitiColor looks up.
        paletteColors.forEach { color ->
            val option = createColorOption(color)
            binding.colorPalette.addView(option)
        }
    }

    private fun initPhotoEditor() {

        var mPhotoEditorView = binding.photoEditorView
        // Pinch scaling applies to added text, and DEFAULT_BOLD is the typeface used when a text
        // style gives none.
        photoEditor = PhotoEditor.Builder(this, mPhotoEditorView).setPinchTextScalable(true)
            .setDefaultTextTypeface(android.graphics.Typeface.DEFAULT_BOLD).setClipSourceImage(true)
            .build() // build photo editor sdk
    }

    // 从 Intent 获取原始图片
    override fun release2() {
        super.release2()
        // super runs first; the extra named image_uri becomes the base image that initView loads
        // and that undoing a crop reloads.
        currentImageUri = Uri.parse(intent.getStringExtra("image_uri"))

    }

    // 加载图片
    fun loadImage(imageUri: Uri) {
        // Loads the URI as a bitmap into the editor's source image view through a custom target,
        // so this class controls what happens on success and on failure.
        Glide.with(this).asBitmap().load(imageUri).into(object :
            CustomViewTarget<ImageView?, Bitmap?>(binding.photoEditorView.source) {
            override fun onResourceReady(
                resource: Bitmap, @Nullable transition: Transition<in Bitmap?>?
            ) {
                // Every reload first removes all overlaid strokes and text, so undoing or redoing
                // a crop drops any drawing made on top of it.
                photoEditor.clearAllViews()
                binding.photoEditorView.source.setImageBitmap(resource)
                // One-shot flag set only after a crop; the capture runs after the new bitmap is
                // set, so the cached copy shows the cropped image.
                if (cacheNextLoad) {
                    cacheNextLoad = false
                    bitmapCache.push(captureBitmap())
                }
            }

            override fun onResourceCleared(@Nullable placeholder: Drawable?) {
            }

            override fun onLoadFailed(@Nullable errorDrawable: Drawable?) {
                // Clearing the flag here keeps a failed load from making a later, unrelated load
                // push a capture.
                cacheNextLoad = false
            }
        })
    }

    // 启动裁切（直接使用当前图片）
    private fun startCropWithBitmap() {
        // 创建临时输出文件
        val tempFile = File.createTempFile(
            "ucrop_", ".jpg", externalCacheDir
        )
        // The input file is removed only when the JVM exits; the crop output is written to a
        // different file.
        tempFile.deleteOnExit()

        // 在 IO 线程执行 Bitmap 保存
        CoroutineScope(Dispatchers.IO).launch {
            // Drawing the view and JPEG-compressing it at quality 90 runs on the IO dispatcher;
            // any exception in writing ends in a toast on the main thread.
            try {
                // 获取当前图片并保存到临时文件
                FileOutputStream(tempFile).use { outputStream ->
                    captureBitmap().compress(
                        Bitmap.CompressFormat.JPEG, 90, outputStream
                    )
                }

                // 切换到主线程启动裁切
                withContext(Dispatchers.Main) { // 启动裁切
                    // UCrop has to be started from the main thread, so this switches back to
                    // Dispatchers.Main after the file is fully written.
                    startUCrop(Uri.fromFile(tempFile))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@AdvancedEditActivity, "保存临时文件失败", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun startUCrop(sourceUri: Uri) {
        // A timestamped name gives each crop its own output file, so an earlier croppedImageUri is
        // never overwritten.
        val destinationUri = Uri.fromFile(
            File(
                cacheDir, "cropped_${System.currentTimeMillis()}.jpg"
            )
        )

        // The crop is fixed to a square and the output is limited to 1080 by 1080. The result
        // returns to onActivityResult under UCrop.REQUEST_CROP.
        val uCrop = UCrop.of(sourceUri, destinationUri).withAspectRatio(1f, 1f) // 可选配置
            .withMaxResultSize(1080, 1080).withOptions(buildCropOptions())
        uCrop.start(this)
    }

    private fun buildCropOptions(): UCrop.Options {
        // Styles the crop screen with the app's im_3369FF color for the toolbar, status bar and
        // active controls, white toolbar widgets, and no crop grid.
        return UCrop.Options().apply {
            setToolbarTitle("裁剪图片")
            setToolbarColor(resources.getColor(R.color.im_3369FF))
            setStatusBarColor(resources.getColor(R.color.im_3369FF))
            setActiveControlsWidgetColor(resources.getColor(R.color.im_3369FF))
            setToolbarWidgetColor(Color.WHITE)
            setShowCropGrid(false)
        }
    }

    // 切换模式 UI
    private fun switchToModel(model: EditImageModel) {
        // Each switch first tears down the UI of every mode (keyboard listener, brush selector,
        // toolbar, text input), so only the chosen mode's UI is visible afterwards; CUT shows none
        // of it.
        binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        binding.llGraffitiSelector.setGone()
        binding.editToolbar.setGone()
        binding.etTextInput.setGone()
        when (model) {
            EditImageModel.GRAFFITI -> {

                binding.llGraffitiSelector.setVisible()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Entering graffiti mode always resets the brush to the first palette color
                    // and turns brush drawing on.
                    applyGraffitiColor(paletteColors[0]) // 红色
                }
            }

            EditImageModel.TEXT -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Text mode is set up only on API 24 and above, where the text palette exists
                    // for selectTextTool to read.
                    selectTextTool()
                }
            }

            // The CUT entry is not pushed here; onActivityResult adds it only after a successful
            // crop.
            EditImageModel.CUT -> startCropWithBitmap()

            else -> {}
        }

    }

    // 选择画笔
    @RequiresApi(Build.VERSION_CODES.N) private fun applyGraffitiColor(color: Int) {
        // color must be one of paletteColors so that indexOf yields a real child index to
        // highlight.
        photoEditor.brushColor = color
        photoEditor.setBrushDrawingMode(true)
        // 找到对应的颜色 View 并高亮显示
        val index = paletteColors.indexOf(color)
        val selectedView = binding.colorPalette.getChildAt(index)
        highlightColorView(selectedView)
    }

    // 撤销
    private fun undo() {
        // Walks from the newest entry. Example: undoStack [GRAFFITI, TEXT] gives TEXT, calls the
        // editor's undo, puts TEXT on redoStack, breaks, and removeLast leaves [GRAFFITI]. A CUT
        // entry instead reloads the original intent image. An empty stack skips the loop and
        // removes nothing.
        val lineIterator = undoStack.listIterator(undoStack.size)
        while (lineIterator.hasPrevious()) {
            val option = lineIterator.previous()
            when (option) {
                EditImageModel.GRAFFITI, EditImageModel.TEXT -> {
                    Log.e(className, "undo: 111111", null)
                    photoEditor.undo()
                }

                EditImageModel.CUT, EditImageModel.EMPTY -> {
                    Log.e(className, "undo: 33333333333", null)
                    loadImage(currentImageUri)

                }

                else -> {}
            }
            // add 总是返回 true，因此只处理最后一个动作
            if (redoStack.add(option)) break
        }
        Log.e(className, "undo: 555555555", null)
        if (undoStack.isNotEmpty()) undoStack.removeLast()
    }

    // 重做
    private fun redo() {
        // Replays only the newest redo entry and then drops it. A CUT or EMPTY entry reloads the
        // cropped image, or the original when there is no crop. Example: after a crop and an undo,
        // redoStack is [CUT], so redo reloads croppedImageUri.
        val lineIterator = redoStack.listIterator(redoStack.size)
        if (lineIterator.hasPrevious()) {
            when (val option = lineIterator.previous()) {
                EditImageModel.GRAFFITI, EditImageModel.TEXT -> {
                    photoEditor.redo()
                }

                EditImageModel.CUT, EditImageModel.EMPTY -> {
                    loadImage(croppedImageUri ?: currentImageUri)
                }
            }
        }
        if (redoStack.isNotEmpty()) redoStack.removeLast()
    }

    // 保存结果
    private fun saveImage() {
        // Writes a timestamped JPEG into the external cache, and only a successful write is copied
        // into the media store.
        val imageFile =
            File(externalCacheDir, "edited_${System.currentTimeMillis()}.jpg")
        photoEditor.saveAsFile(imageFile.absolutePath,
            object : PhotoEditor.OnSaveListener {
                override fun onSuccess(imagePath: String) {
                    // 保存到相册
                    MediaStore.Images.Media.insertImage(
                        contentResolver, imagePath, "Edited_Image", "Edited with PhotoEditor"
                    )
                    Toast.makeText(this@AdvancedEditActivity, "已保存到相册", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onFailure(exception: Exception) {
                    Toast.makeText(this@AdvancedEditActivity, "保存失败", Toast.LENGTH_SHORT)
                        .show()
                }
            })
    }

    /**
     * Renders the whole editor view, the source image plus overlaid strokes and text, at its
     * current size. The view must already be laid out, since createBitmap rejects a zero width or
     * height.
     */
    private fun captureBitmap(): Bitmap {
        val bitmap =
            Bitmap.createBitmap(binding.photoEditorView.width, binding.photoEditorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.photoEditorView.draw(canvas)
        return bitmap
    }


    /**
     * Fills the text palette in paletteColors order; these swatches route clicks to
     * onTextColorSelected instead of the brush handler.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun addTextColorViews() {
        paletteColors.forEach { color ->
            val option = createColorView(color)
            binding.textColorPalette.addView(option)
        }
    }
    private fun onBoldChanged(isBold: Boolean) {

    }

    /**
     * Showing lifts the toolbar by the keyboard height over 200 ms, for example translationY -800
     * for an 800 px keyboard. Hiding sets GONE at once, so the move back to 0 only resets the
     * position for the next show.
     */
    private fun toggleToolbar(show: Boolean, keyboardHeight: Int) {
        binding.editToolbar.visibility = if (show) View.VISIBLE else View.GONE
        if (show)
            binding.editToolbar.animate().translationY(-keyboardHeight.toFloat()).setDuration(200)
                .start()
        else binding.editToolbar.animate().translationY(0f).setDuration(200).start()
    }

    // 防抖点击：同一视图在 debounceMs 内的重复点击被忽略
    class GraffitiClickListener(
        private val target: View,
        private val debounceMs: Long,
        private val activity: AdvancedEditActivity
    ) : View.OnClickListener {
        /**
         * Shared throttle: a click on a different view than the last recorded one acts at once. A
         * repeat on the same view acts only after more than debounceMs. Example: taps at 0, 600
         * and 1200 ms run at 0 and 1200 only, since an ignored tap does not update the stored
         * time. The analytics call runs for every tap.
         */
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            if (target.hashCode() != ClickThrottle.lastId()) {
                ClickThrottle.setLastId(target.hashCode())
                ClickThrottle.setLastTime(System.currentTimeMillis())
                activity.currentModel = EditImageModel.GRAFFITI
                activity.switchToModel(activity.currentModel)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastTime() > debounceMs) {
                    ClickThrottle.setLastTime(System.currentTimeMillis())
                    activity.currentModel = EditImageModel.GRAFFITI
                    activity.switchToModel(activity.currentModel)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Same throttle as GraffitiClickListener, switching the editor into text mode.
     */
    class TextClickListener(
        private val target: View,
        private val debounceMs: Long,
        private val activity: AdvancedEditActivity
    ) : View.OnClickListener {

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            if (target.hashCode() != ClickThrottle.lastId()) {
                ClickThrottle.setLastId(target.hashCode())
                ClickThrottle.setLastTime(System.currentTimeMillis())
                activity.currentModel = EditImageModel.TEXT
                activity.switchToModel(activity.currentModel)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastTime() > debounceMs) {
                    ClickThrottle.setLastTime(System.currentTimeMillis())
                    activity.currentModel = EditImageModel.TEXT
                    activity.switchToModel(activity.currentModel)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Same throttle, entering CUT mode, which starts a crop at once.
     */
    class CutClickListener(
        private val target: View,
        private val debounceMs: Long,
        private val activity: AdvancedEditActivity
    ) : View.OnClickListener {

        @SensorsDataInstrumented
        override fun onClick(view: View) {

            if (target.hashCode() != ClickThrottle.lastId()) {
                ClickThrottle.setLastId(target.hashCode())
                ClickThrottle.setLastTime(System.currentTimeMillis())
                activity.currentModel = EditImageModel.CUT
                activity.switchToModel(activity.currentModel)
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastTime() > debounceMs) {
                    ClickThrottle.setLastTime(System.currentTimeMillis())
                    activity.currentModel = EditImageModel.CUT
                    activity.switchToModel(activity.currentModel)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Same throttle around a single undo step.
     */
    class UndoClickListener(
        private val target: View,
        private val debounceMs: Long,
        private val activity: AdvancedEditActivity
    ) : View.OnClickListener {

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            if (target.hashCode() != ClickThrottle.lastId()) {
                ClickThrottle.setLastId(target.hashCode())
                ClickThrottle.setLastTime(System.currentTimeMillis())
                activity.undo()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastTime() > debounceMs) {
                    ClickThrottle.setLastTime(System.currentTimeMillis())
                    activity.undo()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Same throttle around a single redo step.
     */
    class RedoClickListener(
        private val target: View,
        private val debounceMs: Long,
        private val activity: AdvancedEditActivity
    ) : View.OnClickListener {

        @SensorsDataInstrumented
        override fun onClick(view: View) {

            if (target.hashCode() != ClickThrottle.lastId()) {
                ClickThrottle.setLastId(target.hashCode())
                ClickThrottle.setLastTime(System.currentTimeMillis())
                activity.redo()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastTime() > debounceMs) {
                    ClickThrottle.setLastTime(System.currentTimeMillis())
                    activity.redo()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    /**
     * Same throttle around saving the result.
     */
    class ApplyClickListener(
        private val target: View,
        private val debounceMs: Long,
        private val activity: AdvancedEditActivity
    ) : View.OnClickListener {

        @SensorsDataInstrumented
        override fun onClick(view: View) {

            if (target.hashCode() != ClickThrottle.lastId()) {
                ClickThrottle.setLastId(target.hashCode())
                ClickThrottle.setLastTime(System.currentTimeMillis())
                // The editor's helper boxes are cleared first so that they do not end up in the
                // saved image.
                activity.photoEditor.clearHelperBox()
                activity.saveImage()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastTime() > debounceMs) {
                    ClickThrottle.setLastTime(System.currentTimeMillis())
                    activity.photoEditor.clearHelperBox()
                    activity.saveImage()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, @Nullable data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only crop results are handled. A cancelled crop matches neither branch and leaves the
        // image and stacks as they were.
        if (requestCode == UCrop.REQUEST_CROP) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A successful crop becomes the new base: the cache and both stacks are
                    // cleared, and then a single CUT entry is pushed, so undo can return to the
                    // original image.
                    bitmapCache.clear()
                    undoStack.clear()
                    redoStack.clear()

                    val uri = data?.let { UCrop.getOutput(it) }
                    croppedImageUri = uri
                    // 加载完成后缓存新的图片
                    cacheNextLoad = true
                    loadImage(uri!!)
                    undoStack.add(EditImageModel.CUT)
                }

                UCrop.RESULT_ERROR -> {
                    Toast.makeText(this@AdvancedEditActivity, "裁剪失败", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onDestroy() {
        // The editor, cache and stacks are cleared before the base class finishes destroying the
        // activity.
        photoEditor.clearAllViews()
        bitmapCache.clear()
        undoStack.clear()
        redoStack.clear()
        super.onDestroy()
    }

    /**
     * Brush swatch click: applies and highlights the color, then reports the click to the
     * analytics helper.
     */
    private fun onPaletteColorClicked(color: Int, view: View) {
        applyGraffitiColor(color)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    internal fun createColorDrawable(color: Int): Drawable {
        // Plain swatch look: a filled oval. Only pure white gets a 1-unit gray outline so it stays
        // visible; other colors get a transparent stroke.
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL // 圆形
            setColor(color)
            setStroke(1.roundToInt(), if (color == Color.WHITE) Color.GRAY else Color.TRANSPARENT) // 白色要加灰边框，其他不加
        }
    }

    /**
     * Reads the fill color back from the view's current GradientDrawable (transparent if it has
     * none) and returns the same oval with a 2-unit green ring. Reading the color needs API 24.
     */
    @RequiresApi(Build.VERSION_CODES.N) internal fun createSelectedDrawable(selectedView: View): Drawable {
        val index = selectedView.id
        val bg = selectedView.background as GradientDrawable
        val color = bg.color?.defaultColor ?: Color.TRANSPARENT

        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setStroke(2.roundToInt(), Color.parseColor("#07C160")) // 绿色边框
        }
    }

    /**
     * Every swatch is first restored to its plain drawable using its own fill color, and only then
     * is the chosen one ringed. The reverse order would wipe the new highlight.
     */
    @RequiresApi(Build.VERSION_CODES.N) private fun highlightColorView(selectedView: View) {
        // 遍历所有颜色 View，取消选中状态
        for (view in binding.colorPalette.children) {
            val bg = view.background as GradientDrawable
            val color = bg.color?.defaultColor ?: Color.TRANSPARENT
            view.background = createColorDrawable(color)
        }

        // 当前颜色点添加选中状态样式
        selectedView.background = createSelectedDrawable(selectedView)
    }

    /**
     * Text swatch click: resets all swatches, rings the chosen one, builds a fresh size 20 style
     * from the color, and applies it to the input field.
     */
    private fun onTextColorSelected(view: View) {
        // 清除所有文字色板选中状态
        for (child in binding.textColorPalette.children) {
            val bg = child.background as GradientDrawable
            val color = bg.color?.defaultColor ?: Color.TRANSPARENT
            child.background = createColorDrawable(color)
        }

        // 设置当前选中
        view.background = createTextColorDrawable(view)

        // 更新样式
        val textStyle = TextStyleBuilder()
        textStyle.withTextSize(20f)
        textStyle.withTextColor(currentTextColor!!)
        textStyle.withTextFont(if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        currentTextStyle = textStyle

        applyTextStyle()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same layout as createColorOption, but a click picks the text color instead of the brush
     * color.
     */
    @RequiresApi(Build.VERSION_CODES.N) private fun createColorView(color: Int): View {
        return View(this).apply {
            layoutParams = LinearLayout.LayoutParams(20.roundToInt(), 20.roundToInt()).apply {
                marginEnd = 8.roundToInt()
            }
            setBackgroundColor(color)
            background = createColorDrawable(color)
            setOnClickListener { v -> onTextColorSelected(v) }
        }

    }

    /**
     * Apart from returning the ringed drawable, this records the swatch color in currentTextColor
     * and applies it to the input text at once.
     */
    @RequiresApi(Build.VERSION_CODES.N) private fun createTextColorDrawable(selectedView: View): Drawable {
        val bg = selectedView.background as GradientDrawable
        val color = bg.color?.defaultColor
        currentTextColor = color
        binding.etTextInput.setTextColor(color!!)
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setStroke(2.roundToInt(), Color.parseColor("#07C160")) // 绿色边框
        }
    }

    /**
     * Shows and focuses the input and opens the keyboard. The first text swatch becomes the
     * default color and sets currentTextColor before the style is built. The confirm button and
     * the keyboard listener are wired on each entry into text mode. The text palette must have
     * children.
     */
    @RequiresApi(Build.VERSION_CODES.N) private fun selectTextTool() {
        binding.etTextInput.setVisible() // 显示文字输入框
        binding.etTextInput.requestFocus()
        KeyboardUtils.showSoftInput(binding.etTextInput)
        // 初始化文字颜色为第一个颜色
        val view = binding.textColorPalette.getChildAt(0)
        view.background = createTextColorDrawable(view)
        currentTextStyle = TextStyleBuilder().apply {
            withTextSize(20f)
            withTextColor(currentTextColor!!)
            withTextFont(if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        }

        // 点击 OK 按钮添加文字
        bindTextConfirmButton()

        // 添加键盘监听
        registerKeyboardListener()
    }

    /**
     * Mirrors the chosen color and weight on the input field so the user sees the style before
     * confirming.
     */
    private fun applyTextStyle() {
        binding.etTextInput?.apply {
            this.setTextColor(currentTextColor!!)
            this.setTypeface(if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        }
    }

    /**
     * Clears and hides the input and closes the keyboard; 200 ms later a main-thread coroutine
     * collapses the toolbar.
     */
    private fun clearEditingState() {
        binding.etTextInput?.apply {
            setText("")
        }
        binding.etTextInput.clearFocus()
        binding.etTextInput.setGone()
        KeyboardUtils.hideSoftInput(binding.etTextInput)
        // 延迟后收起工具栏
        MainScope().launch {
            delay(200)
            toggleToolbar(false, 0)
        }
    }

    override fun refresh() {
    }


    /**
     * The click listener is set again each time text mode opens, and each call replaces the one
     * before.
     */
    private fun bindTextConfirmButton() {
        binding.btnDone.setOnClickListener { v ->
            onTextConfirmed(v)
        }

    }

    /**
     * Empty input adds nothing, but the editing UI is closed either way. Text that is added
     * triggers onAddViewListener, which records TEXT.
     */
    private fun onTextConfirmed(view: View) {
        val text = binding.etTextInput.text.toString()
        if (text.isNotEmpty()) {
            photoEditor.addText(text, currentTextStyle)
        }
        clearEditingState()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun registerKeyboardListener() {
        // Removing before adding keeps repeated entries into text mode from stacking duplicate
        // listeners.
        binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    /**
     * Infers the keyboard from the visible frame. Example: root height 2000 and visible bottom
     * 1200 give 800, which is above 15% (300), so the input shows and the toolbar rises 800. A
     * visible bottom of 1950 gives 50, so the toolbar and input are hidden.
     */
    private fun onKeyboardLayoutChanged() {
        val rect = Rect()
        binding.rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.rootView.height
        val keypadHeight = screenHeight - rect.bottom

        if (keypadHeight > screenHeight * 0.15) {
            // 键盘弹出，显示底部工具栏
            binding.etTextInput.setVisible()
            toggleToolbar(true, keypadHeight)
        } else {
            // 键盘收起，隐藏底部工具栏
            toggleToolbar(false, 0)
            binding.etTextInput.setGone()
        }
    }

}
