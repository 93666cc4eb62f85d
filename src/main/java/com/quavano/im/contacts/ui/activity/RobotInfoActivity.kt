/*
 * Shows a robot's profile for a group and lets the user add the robot to that group or remove it.
 * The route extras groupId, robotId and mode fill the autowired fields. refresh asks
 * RobotViewModel for the robot's info, and the LiveData observers registered in initView render it
 * through bindRobotInfo. bindRobotInfo also sets isAtGroup, which decides whether the action
 * button adds the robot at once or first asks to confirm removal. A non-null add or remove result
 * shows a toast and closes the screen.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.view.kotlinextension.setNoMultipleClickListener
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import util.ScreenMetrics
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.RobotViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityRobotInfoBinding
import com.quavano.im.databinding.ImItemLabelTextBinding
import com.quavano.model.contact.entity.resp.RobotResp
import com.quavano.module.dialog.CommonNoTitleDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.dp
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/contact/RobotInfoActivity")
class RobotInfoActivity : ImBaseActivity() {

    private val viewModel: RobotViewModel by viewModels()
    lateinit var binding: ImActivityRobotInfoBinding

    @Autowired(name = "groupId")
    @JvmField
    var groupId: String = ""

    @Autowired(name = "robotId")
    @JvmField
    var robotId: String = ""

    /**
     * Filled from the "mode" extra; when true, bindRobotInfo hides the whole add/remove area
     * whatever the robot's membership.
     */
    @Autowired(name = "mode")
    @JvmField
    var hideAddButton: Boolean = false
    /**
     * Starts false and is set only in bindRobotInfo, so a tap before robot info arrives adds
     * rather than removes.
     */
    var isAtGroup: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.im_activity_robot_info
    }

    override fun initView(rootView: View) {
        binding = ImActivityRobotInfoBinding.bind(rootView)
        // Moves the toolbar below the status bar, which onPrepareData makes transparent.
        binding.imRobotInfoToolbarCl.setMarginsAndLayout(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.imRobotInfoBackIv.setNoMultipleClickListener {
            finish()
        }

        // A horizontal list whose models are plain strings from resp.lables; each string fills one
        // label item.
        binding.imRobotInfoLabelRv.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.im_item_label_text)
            onBind {
                val label = getModel<String>()
                getBinding<ImItemLabelTextBinding>().labelText.setText(label)
            }
        }


        // The branch follows isAtGroup from the last bindRobotInfo: a member robot goes through a
        // confirmation dialog, otherwise addRobot is called straight away.
        binding.imRobotInfoAddTv.setNoMultipleClickListener {
            if (isAtGroup) {
                removeRobot(robotId)
            } else {
                viewModel.addRobot(groupId, robotId)
            }
        }

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun release2() {
        super.release2()
        // Reads the intent extras into groupId, robotId and hideAddButton again.
        ARouter.getInstance().inject(this)
    }

    override fun onPrepareData() {
        super.onPrepareData()

        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }


    private fun observeViewModel() {
        // Observers are tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.robotInfoLiveData.observe(this) { resp ->
            bindRobotInfo(resp)
        }

        viewModel.addRobotResultLiveData.observe(this) { response ->
            onAddSuccess(response)
        }

        viewModel.removeRobotResultLiveData.observe(this) { response ->
            onRemoveSuccess(response)
        }
    }

    override fun refresh() {
        viewModel.getRobotInfo(groupId, robotId)
    }

    private fun bindRobotInfo(resp: RobotResp?) {
        // A null response keeps the previous content and the previous isAtGroup.
        if (resp == null) {
            return
        }

        binding.apply {
            IMAvatarUtils.setAvatar(imRobotInfoLogo, resp.name, resp.avatarUrl)
            isAtGroup = resp.isAtGroup.booleanOrFalse()
            imRobotInfoName.text = resp.name

            // The intro width is the screen width minus 6dp on each side, limited to two lines,
            // with both suffix colours set to im_3369FF before the text is assigned.
            imRobotInfoIntro.initWidth(ScreenMetrics.getScreenWidth() - 6.dp - 6.dp)
            imRobotInfoIntro.setMaxLines(2)
            imRobotInfoIntro.setHasAnimation(true)
            imRobotInfoIntro.setCloseInNewLine(true)
            imRobotInfoIntro.setOpenSuffixColor(imRobotInfoIntro.resources.getColor(R.color.im_3369FF))
            imRobotInfoIntro.setCloseSuffixColor(imRobotInfoIntro.resources.getColor(R.color.im_3369FF))
            imRobotInfoIntro.setOriginalText(resp.desc.orEmpty())

            // A source of "1" gets the official label; any other value, null included, leaves the
            // text empty.
            imRobotInfoResourceTv.text = if (resp.source == "1") "星桥官方" else ""

            // Type codes "1" to "3" map to fixed labels for Q&A, notification and customer
            // service; null or unknown codes show nothing.
            imRobotInfoTypeTv.text = when (resp.type) {
                "1" -> "智能问答"
                "2" -> "消息通知"
                "3" -> "客服"

                else -> ""
            }

            // Hidden when desc is null or empty, so the orEmpty text set above never shows.
            imRobotInfoIntro.setVisibleOrGone(!resp.desc.isNullOrEmpty())

            imRobotInfoLabelRv.models = resp.lables
            imRobotInfoAddCl.setVisibleOrGone(!hideAddButton)
            // Style and text follow membership: a red outline and remove text when isAtGroup is
            // true, a blue background and add text otherwise; booleanOrFalse treats null as false.
            imRobotInfoAddTv.background = resources.getDrawable(
                if (resp.isAtGroup.booleanOrFalse()) R.drawable.im_bg_radius_stroke_red_8
                else R.drawable.bg_radius_blue2_8
            )
            imRobotInfoAddTv.setTextColorRes(
                if (resp.isAtGroup.booleanOrFalse()) R.color.im_FF3A30
                else R.color.white
            )

            imRobotInfoAddTv.text =
                if (resp.isAtGroup.booleanOrFalse()) "从群聊中移除" else "添加机器人"
        }


    }

    private fun onAddSuccess(response: String?) {
        // Only a non-null result counts as success; null is ignored and the screen stays open.
        if (response == null) {
            return
        }

        ToastUtils.showShort("添加成功！")
        finish()
    }

    private fun onRemoveSuccess(response: String?) {
        if (response == null) {
            return
        }

        ToastUtils.showShort("移除成功！")
        finish()
    }

    /**
     * Only the positive button calls removeRobot with this activity's groupId, and either button
     * dismisses the dialog; a tap outside also closes it.
     */
    private fun removeRobot(robotId: String) {
        CommonNoTitleDialog().apply {
            setFragmentManager(supportFragmentManager)
            setContent("确定移除该机器人吗？")
            setShowLoading(false)
            setCanceledOnTouchOutside(true)
            setDismissMethod {
            }
            setPositiveButtonTitle("确定")
            setNegativeButtonMethod { dialog, _ ->
                dialog?.dismiss()
            }
            setPositiveButtonMethod { dialog, _ ->
                viewModel.removeRobot(groupId, robotId)
                dialog?.dismiss()
            }
            show()
        }
    }
}
