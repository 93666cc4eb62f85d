package com.quavano.im.circle.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.databinding.ImActivityAddTrendBinding
import com.quavano.model.circle.entity.enum_.ImageType
import com.quavano.model.circle.entity.req.TrendAttachment
import com.quavano.model.circle.entity.req.VideoInfo
import com.quavano.model.circle.entity.resp.TrendImageResp
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.module.util.VideoUtils
import com.quavano.view.kotlinextension.booleanOrFalse
import app.chat.format.LinkTextHelper
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import throttle.ClickThrottle
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class AddTrendActivity : BasicVMActivity<AddTrendPresenter, ImActivityAddTrendBinding>() {
    @JvmField
    @Autowired(name = "text")
    var inputText: String = ""

    @JvmField
    @Autowired(name = "mediaInfo")
    var mediaInfo : MediaInfo? = null

    @JvmField
    @Autowired(name = "sendToOfficialUserId")
    var officialUserId : String = ""

    @JvmField
    @Autowired(name = "attachment")
    var attachment: TrendAttachment? = null

    @JvmField
    @Autowired(name = "json_content")
    var jsonContent: String = ""

    private val viewModel: AddTrendPresenter by viewModels()

    //可见性
    private var visibleType: Int = 0

    private var atTrendList: MutableList<AtInfo> = mutableListOf()

    private var imageList: MutableList<TrendImageResp> = mutableListOf()

    private var selectedGroupIds = arrayListOf<String>()

    private var multiMedia = false

    private var sendEnabled: Boolean = false

    private var text: String = ""

    override fun initView(savedInstanceState: Bundle?) {

        // The hasObservers guards keep a second initView call from registering duplicate
        // observers. Each observer is bound to this activity's lifecycle.
        if (!getMyError().keySuccess.hasObservers()) {
            getMyError().keySuccess.observe(this, Observer {
                // Only a positive value is treated as success. Zero or negative does nothing here.
                if (it > 0) {
                    hideLoadingDialog()
                    finish()
                    ToastUtils.showLong("发布成功")
                    // Tells subscribers to refresh the moments list once the post has gone
                    // through.
                    EventBus.getDefault().post(RefreshEvent(app.module.common.R.id.update_moments))
                }
            })
        }
        if (!getMyError().singleSourceSuccess.hasObservers()) {
            getMyError().singleSourceSuccess.observe(this, Observer {
                Log.e("addTredn", "initView333333333:${it}")
            })
        }
        if (!viewModel.multiUploadFileSuccess.hasObservers()) {
            try {
                viewModel.multiUploadFileSuccess.observe(this, Observer {
                    // An empty upload result is treated as a failed publish, and the screen
                    // closes.
                    if (it.isEmpty()){
                        ToastUtils.showLong("发布失败")
                        hideLoadingDialog()
                        finish()
                        return@Observer
                    }
                    callSendTrend(it, false, selectedGroupIds)
                    Log.e("addTredn4s", "initView33333: ${it}")
                })
            } catch (e: Exception) {
                Log.e("addTredn4s", "initView333334444:${e.message}")
                hideLoadingDialog()
                ToastUtils.showLong("发布失败")
                finish()
            }
        }

        if (!viewModel.multiUploadFileVideoSuccess.hasObservers()) {
            viewModel.multiUploadFileVideoSuccess.observe(this, Observer {
                if (it.isEmpty()){
                    ToastUtils.showLong("发布失败")
                    finish()
                    return@Observer
                }
                callSendVideo(it, false, null)
            })
        }

        if (!viewModel.videoSuccess.hasObservers()) {
            viewModel.videoSuccess.observe(this, Observer {
                try {
                    // The duration comes from the first imageList entry. If the list is empty, the
                    // catch below reports failure and closes the screen.
                    callSendVideo(listOf(it), true, imageList[0].time)
                    Log.e("addTredn", "initView444:${it}")
                } catch (e: Exception) {
                    Log.e("addTredn", "initView444444:${e.message}")
                    hideLoadingDialog()
                    ToastUtils.showLong("发布失败")
                    finish()
                }
            })
        }

        if (!viewModel.multiVideoSuccess.hasObservers()) {
            viewModel.multiVideoSuccess.observe(this, Observer {
                 if (it.isEmpty()){
                     ToastUtils.showLong("发布失败")
                     hideLoadingDialog()
                     finish()
                     return@Observer
                 }
                callSendTrend(it, false, selectedGroupIds)
            })
        }

        // Every listener here uses a 1000 ms throttle window.
        binding.close.setOnClickListener(DebouncedFinishClickListener(binding.close, 1000, this))

        // The ObjectRef carries the before-change snapshot from beforeTextChanged to
        // afterTextChanged. It starts empty.
        binding.contentEdit.addTextChangedListener(TextLimitWatcher(Ref.ObjectRef<String>().apply { element = "" }, this@AddTrendActivity, binding))

        // Horizontal list with vertical scrolling turned off.
        binding.toolbarRecyclerView.setLayoutManager(object : LinearLayoutManager(this@AddTrendActivity, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        binding.atLayout.setOnClickListener(AtFriendClickListener(binding.atLayout, 1000))
        binding.rightLayout.setOnClickListener(NavigateClickListener(binding.rightLayout, 1000, this))
        binding.rightAltLayout.setOnClickListener(NavigateAltClickListener(binding.rightAltLayout, 1000, this))

        binding.sendButton.setOnClickListener(SubmitClickListener(binding.sendButton, 1000, this, binding))

        // Starting state: visible to everyone (type 1), send disabled until text is entered, and
        // one ADD placeholder tile in imageList.
        visibleType = 1
        binding.rightText.text = "所有人可见"
        binding.sendButton.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
        binding.sendButton.setTextColor(resources.getColor(R.color.im_666666))
        binding.sendButton.setEnabled(false)
        sendEnabled = false
        imageList.add(TrendImageResp(null, ImageType.ADD))
    }

    class TextLimitWatcher(private val previousText: Ref.ObjectRef<String>, private val activity: AddTrendActivity, private val binding: ImActivityAddTrendBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousText.element = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Log.e("${activity.getClassName()}", "onTextChanged: start-${start}-------before-${before}-------count-${count}")
        }

        override fun afterTextChanged(s: Editable?) {
            var editing = s.toString()
            val previous = previousText.element
            // setText below runs this watcher again. On that pass the text differs from the
            // snapshot but has at most 500 code points, so there is no second setText and no loop.
            if (previous != editing) {

                // The limit counts code points, not chars, so an emoji made of a surrogate pair
                // counts as one. Example: 499 letters plus 2 emoji is 501 code points in 503
                // chars; offsetByCodePoints(0, 500) is 501, so the cut keeps one emoji and never
                // splits a pair.
                val charCount = Character.codePointCount(editing, 0, editing.length)
                if (charCount > 500) {
                    try {
                        val indexFor500 = editing.offsetByCodePoints(0, 500)
                        if (indexFor500 < editing.length) {
                            editing = editing.subSequence(0, indexFor500).toString()
                        }
                        Log.e("${activity.getClassName()}", "afterTextChanged: 111111111111111111")
                        binding.contentEdit.apply {
                            this.setText(LinkTextHelper.linkifyText(editing, binding.contentEdit))
                            setSelection(editing.length)
                        }
                    } catch (e: Exception) {
                        // If trimming or resetting throws, fall back to the text captured in
                        // beforeTextChanged rather than leaving over-long input.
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
            // Whitespace-only text counts as empty here.
            if (s.isNullOrEmpty() || s.toString().trim().isEmpty()) {
                var imgList = arrayListOf<TrendImageResp>()
                // The loop body is empty, so imgList stays as created here.
                activity.imageList.forEach {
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
     * Throttled close button. ClickThrottle is shared by every listener in this screen. A click on
     * a different view always runs and restarts the timer. A repeat click on the same view within
     * throttleMillis is dropped.
     */
    class DebouncedFinishClickListener(private val clickedView: View, private val throttleMillis: Long, private val activity: AddTrendActivity) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val self = activity
            val clickTarget = clickedView
            // Views are compared by hashCode, so any other view's click resets the stored hash and
            // time.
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
     * Throttled send. The first-click and after-window branches run the same submit flow. The
     * throttle only decides whether it runs.
     */
    class SubmitClickListener(private val clickedView: View, private val throttleMillis: Long, private val activity: AddTrendActivity, private val binding: ImActivityAddTrendBinding) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val self = activity
            val clickTarget = clickedView
            if (clickTarget.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickTarget.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                if (self.sendEnabled) {
                    self.text = binding.contentEdit.text.toString()
                    // Nothing is sent when there is neither media nor text.
                    if (self.imageList.size == 0 && self.text.isNullOrEmpty()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }

                    self.showLoadingDialog(self)
                    // Cleared before any upload or send starts, so another click that passes the
                    // throttle cannot submit the same trend twice.
                    self.sendEnabled = false

                    self.atTrendList.clear()
                    Log.e("${activity.getClassName()}", "initView: ${self.imageList}")
                    // Only the ADD placeholder is left, meaning no media was picked: send a
                    // text-only trend.
                    if (self.imageList.size == 1 && self.imageList[0].type == ImageType.ADD) {
                        self.callSendTrend(null, true, null)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }

                    // Video mode is a single VIDEO_DELETE entry. Any other list goes down the
                    // image path.
                    self.multiMedia = self.imageList.size == 1 && self.imageList[0].type == ImageType.VIDEO_DELETE

                    if (!self.multiMedia) {
                        val fileList = arrayListOf<MediaInfo>()
                        self.selectedGroupIds.clear()
                        // Entries already on the network are reused by URL. Local paths become
                        // upload jobs. Entries with a null or empty url, such as the ADD tile, are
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
                        Log.e("${activity.getClassName()}", "initView555:${self.selectedGroupIds} ")
                        // Local files are uploaded first and sending continues from the upload
                        // observers. Those observers pass selectedGroupIds to callSendTrend, so
                        // the list must not be cleared before they fire.
                        if (fileList.isNotEmpty()) {
                            activity.viewModel.handlePathList(fileList)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        activity.callSendTrend(null, false, self.selectedGroupIds)
                    } else {
                        // 视频
                        if (!self.imageList[0].isNetworkUrl.booleanOrFalse()) {
                            activity.viewModel.handlePathList(self.imageList.map {
                                MediaInfo(
                                    if (it.type == ImageType.VIDEO) FileType.VIDEO else FileType.IMAGE
                                    , it.url ?: "", it.thumbnailUrl, it.width, it.height, it.duration
                                )
                            }.filter {
                                it.mediaUrl.isNotEmpty()
                            })
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        // A video already on the network is sent directly without uploading. Its
                        // size is formatted from the url.
                        val url = self.imageList[0]
                        val videoInfo = VideoInfo(
                            videoInfo = url.thumbnailUrl,
                            videoSize = VideoUtils.getFormattedFileSize(url.url ?: ""),
                            videoTime = url.duration,
                            videoUrl = url.url,
                            videoWidth = "${url.width}",
                            videoHeight = "${url.height}"
                        )
                        activity.callSendVideo(arrayListOf(videoInfo), false)
                    }
                }
                //当前没点过，直接执行点击
            } else {
                //同一控件在throttleMillis内只能点击一次
                if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMillis) {
                    //记录当前点击时间
                    ClickThrottle.lastTime = System.currentTimeMillis()
                    // This repeats the submit flow above for the branch where the same view is
                    // clicked again after the throttle window.
                    if (self.sendEnabled) {
                        self.text = binding.contentEdit.text.toString()
                        if (self.imageList.size == 0 && self.text.isNullOrEmpty()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }

                        self.showLoadingDialog(self)
                        self.sendEnabled = false

                        self.atTrendList.clear()
                        Log.e("${activity.getClassName()}", "initView: ${self.imageList}")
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
                            Log.e("${activity.getClassName()}", "initView555:${self.selectedGroupIds} ")
                            if (fileList.isNotEmpty()) {
                                activity.viewModel.handlePathList(fileList)
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return
                            }
                            activity.callSendTrend(null, false, self.selectedGroupIds)
                        } else {
                            // 视频
                            if (!self.imageList[0].isNetworkUrl.booleanOrFalse()) {
                                activity.viewModel.handlePathList(self.imageList.map {
                                    MediaInfo(
                                        if (it.type == ImageType.VIDEO) FileType.VIDEO else FileType.IMAGE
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
                                videoInfo = url.thumbnailUrl,
                                videoSize = VideoUtils.getFormattedFileSize(url.url ?: ""),
                                videoTime = url.duration,
                                videoUrl = url.url,
                                videoWidth = "${url.width}",
                                videoHeight = "${url.height}"
                            )
                            activity.callSendVideo(arrayListOf(videoInfo), false)
                        }
                    }
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v)


        }
    }

    /**
     * Opens the visibility picker with the current visibleType. Request code 25 identifies its
     * result.
     */
    class NavigateClickListener(private val clickedView: View, private val throttleMillis: Long, private val activity: AddTrendActivity) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val self = activity
            val clickTarget = clickedView
            if (clickTarget.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickTarget.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                CircleRoutes.WatchAuthRoute.build24(self.visibleType).navigation(self, 25)
                //当前没点过，直接执行点击
            } else {
                //同一控件在throttleMillis内只能点击一次
                if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMillis) {
                    //记录当前点击时间
                    ClickThrottle.lastTime = System.currentTimeMillis()
                    //执行点击事件
                    CircleRoutes.WatchAuthRoute.build24(self.visibleType).navigation(self, 25)
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

        }
    }

    /**
     * Opens the group picker. Request code 26 identifies its result.
     */
    class NavigateAltClickListener(private val clickedView: View, private val throttleMillis: Long, private val activity: AddTrendActivity) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            val self = activity
            val clickTarget = clickedView
            if (clickTarget.hashCode() != ClickThrottle.lastHash) {
                ClickThrottle.lastHash = clickTarget.hashCode()
                ClickThrottle.lastTime = System.currentTimeMillis()
                CircleRoutes.SendGroupRoute.build14().navigation(activity, 26)
                //当前没点过，直接执行点击
            } else {
                //同一控件在throttleMillis内只能点击一次
                if (System.currentTimeMillis() - ClickThrottle.lastTime > throttleMillis) {
                    //记录当前点击时间
                    ClickThrottle.lastTime = System.currentTimeMillis()
                    //执行点击事件
                    CircleRoutes.SendGroupRoute.build14().navigation(activity, 26)
                }
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Opens contact selection in AT mode. The empty strings are passed as they stand.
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
