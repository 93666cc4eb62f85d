/*
 * Shows the robots for the group in groupId and lets the user add one to that group. onResume asks
 * RobotViewModel for the list, and robotListLiveData feeds onRobotListChanged, which refills the
 * robots list and rebinds the RecyclerView. Tapping the add label on a row not yet in the group
 * calls addRobot. A non-null result shows a toast and requests the list again, so the row's label
 * comes from fresh data. Tapping the row itself opens the robot info route, and observers are
 * attached in initView once binding exists.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.RobotViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityRobotListBinding
import com.quavano.im.databinding.ImItemLabelTextBinding
import com.quavano.im.databinding.ImItemRobotBinding
import com.quavano.model.contact.entity.resp.RobotResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.visible
import com.quavano.view.kotlinextension.visibleOrGone
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ContactRoutes

/**
 * 添加机器人
 */
@Route(path = "/contact/RobotListActivity")
class RobotListActivity : ImBaseActivity() {
    override fun getLayoutId(): Int = R.layout.im_activity_robot_list

    /**
     * Assigned in initView; onRobotListChanged writes to it, so list results must arrive after
     * initView has run.
     */
    lateinit var binding: ImActivityRobotListBinding

    private val viewModel: RobotViewModel by viewModels()

    @Autowired(name = "groupId")
    @JvmField
    var groupId: String = ""

    /**
     * The same list instance is cleared and refilled on each update, then handed to the adapter
     * again as its models.
     */
    var robots = arrayListOf<RobotResp>()

    private fun onRobotListChanged(list: List<RobotResp>?) {
        // A null list keeps the rows already shown.
        if (list == null) return
        robots.clear()
        robots.addAll(list)
        binding.imRobotListRv.models = robots
    }

    private fun onAddSucceeded(d: String?) {
        // A null result gives no toast and no reload.
        if (d == null) return
        ToastUtils.showShort("添加成功！")
        viewModel.getRobotList(groupId)
    }

    private fun onRemoveSucceeded(d: String?) {
        if (d == null) return
        ToastUtils.showShort("移除成功！")
        viewModel.getRobotList(groupId)
    }

    override fun release2() {
        super.release2()
        // Fills the @Autowired groupId from the route's extras; until this runs, groupId is the
        // empty string.
        ARouter.getInstance().inject(this)
    }

    override fun refresh() {
    }

    fun observeViewModel() {
        viewModel.robotListLiveData.observe(this) { onRobotListChanged(it) }
        viewModel.addRobotResultLiveData.observe(this) { onAddSucceeded(it) }
        viewModel.removeRobotResultLiveData.observe(this) { onRemoveSucceeded(it) }
    }

    override fun initView(rootView: View) {
        binding = ImActivityRobotListBinding.bind(rootView)
        binding.imRobotListRv.linear().setup {
            addType<RobotResp>(R.layout.im_item_robot)
            onBind {
                // Only RobotResp rows are registered with addType, so each bound item is cast to
                // that type.
                val model = _data as RobotResp
                model.run {
                    val itemBinding = getBinding<ImItemRobotBinding>()
                    itemBinding.apply {
                        IMAvatarUtils.setAvatar(logo, model.name, model.avatarUrl)
                        name.text = model.name
                        descText.text = model.desc
                        rightIcon.gone()
                        addText.visible()
                        // A null isAtGroup counts as false, giving the blue "添加" style; true gives
                        // the gray "已添加" style.
                        addText.text = if (model.isAtGroup.booleanOrFalse()) "已添加" else "添加"
                        addText.setTextColorRes(if (model.isAtGroup.booleanOrFalse()) R.color.im_9CA3AF else R.color.im_3369FF)
                        addText.background =
                            resources.getDrawable(if (model.isAtGroup.booleanOrFalse()) R.drawable.im_bg_radius_gray4_8 else R.drawable.blue_bg_radius_4)
                        descText.visibleOrGone = !model.desc.isNullOrEmpty()
                        // Each row gets its own horizontal list of label strings, which is set up
                        // again every time the row is bound.
                        recyclerView.linear(RecyclerView.HORIZONTAL).setup {
                            addType<String>(R.layout.im_item_label_text)
                            onBind {
                                getBinding<ImItemLabelTextBinding>().labelText.text =
                                    _data as String
                            }
                        }
                        // A null or empty label list hides the row's label strip.
                        recyclerView.visibleOrGone = !model.lables.isNullOrEmpty()
                        recyclerView.models = model.lables
                    }
                }
            }
            // A row not yet added sends its id with groupId; the list refreshes only when the add
            // result arrives.
            R.id.item_root_add_tv.onClick {
                // Taps on rows already in the group do nothing.
                if (!(_data as RobotResp).isAtGroup.booleanOrFalse()) {
                    viewModel.addRobot(groupId, (_data as RobotResp).id)
                }
            }
            R.id.root.onClick {
                // Passes the group, the robot id (an empty string when the id is null) and false
                // to the info screen.
                ContactRoutes.RobotInfoRoute.buildPostcard(
                    groupId, (_data as RobotResp).id.orEmpty(),
                    false
                )
                    .navigation()
            }
        }
        observeViewModel()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        setToolbarTitle(R.string.im_add_robot)
        return true
    }

    override fun onResume() {
        super.onResume()
        // The list is requested again on every resume, so rows also update after returning from
        // the info screen.
        viewModel.getRobotList(groupId)
    }
}
