/*
 * Builds the screen for composing and publishing a trend post. initView registers observers on the
 * presenter's upload results, sets click handlers for close, mentions, visibility and send, and
 * attaches a watcher to the text editor. Upload results from the view model go to callSendTrend or
 * callSendVideo. An empty result, or an exception caught in the videoSuccess handler, shows a
 * failure toast and closes the screen. A positive keySuccess value on the error holder ends the
 * flow: it closes the screen, shows a success toast and posts a refresh event.
 */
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

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: AddTrendPresenter by viewModels()

    //可见性
    private var visibleType: Int = 0

    /**
     * Mention entries collected for the post.
     */
    private var atTrendList: MutableList<AtInfo> = mutableListOf()

    private var imageList: MutableList<TrendImageResp> = mutableListOf()

    /**
     * Group ids passed to callSendTrend when an image or multi-video upload succeeds.
     */
    private var selectedGroupIds = arrayListOf<String>()

    private var multiMedia = false

    /**
     * Tracks the send button's enabled state, which initView sets to false together with the
     * button itself.
     */
    private var sendEnabled: Boolean = false

    private var text: String = ""

    override fun initView(savedInstanceState: Bundle?) {

        // Each registration is guarded by hasObservers, so a repeated initView does not stack
        // observers that would finish the screen or toast twice.
        if (!getMyError().keySuccess.hasObservers()) {
            getMyError().keySuccess.observe(this, Observer {
                // Only a positive value counts as success; zero or a negative value is ignored.
                if (it > 0) {
                    hideLoadingDialog()
                    finish()
                    ToastUtils.showLong("发布成功")
                    // The refresh event carries the update_moments id so that subscribers know
                    // which list to reload.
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
                    // An empty upload result means nothing was uploaded, so publishing stops here.
                    if (it.isEmpty()){
                        ToastUtils.showLong("发布失败")
                        hideLoadingDialog()
                        finish()
                        return@Observer
                    }
                    // Uploaded image results become the post attachments, with false as the second
                    // argument and the selected group ids.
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
                // No time is passed on this path; only the single-video path reads one from
                // imageList.
                callSendVideo(it, false, null)
            })
        }

        if (!viewModel.videoSuccess.hasObservers()) {
            viewModel.videoSuccess.observe(this, Observer {
                try {
                    // Wraps the single result in a list and takes the time from the first
                    // imageList entry. Any exception from the lookup or the send is caught below.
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

        // The close button and every listener below receive their own view and the value 1000.
        binding.close.setOnClickListener(DebouncedFinishClickListener(binding.close, 1000, this))

        // A mutable holder, initialised to an empty string, is shared with the watcher together
        // with the activity and binding.
        binding.contentEdit.addTextChangedListener(TextLimitWatcher(Ref.ObjectRef<String>().apply { element = "" }, this@AddTrendActivity, binding))

        // A horizontal layout manager that refuses vertical scrolling, so the toolbar moves only
        // sideways.
        binding.toolbarRecyclerView.setLayoutManager(object : LinearLayoutManager(this@AddTrendActivity, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        binding.atLayout.setOnClickListener(AtFriendClickListener(binding.atLayout, 1000))
        binding.rightLayout.setOnClickListener(NavigateClickListener(binding.rightLayout, 1000, this))
        binding.rightAltLayout.setOnClickListener(NavigateAltClickListener(binding.rightAltLayout, 1000, this))

        binding.sendButton.setOnClickListener(SubmitClickListener(binding.sendButton, 1000, this, binding))

        // The default visibility is 1, and the label says visible to everyone.
        visibleType = 1
        binding.rightText.text = "所有人可见"
        // Send starts disabled with the grey stroke style until something enables it.
        binding.sendButton.setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6)
        binding.sendButton.setTextColor(resources.getColor(R.color.im_666666))
        binding.sendButton.setEnabled(false)
        sendEnabled = false
        // Adds an ADD-type entry with no image, so imageList[0] exists once initView returns.
        imageList.add(TrendImageResp(null, ImageType.ADD))
    }
}
