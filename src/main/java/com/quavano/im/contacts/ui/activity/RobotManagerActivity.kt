/*
 * Lists the robots of one group and lets the user add, open or remove them. Each resume asks the
 * view model for the group's robots, and the list observer copies the result into robots and hands
 * it to the adapter. In normal mode a long press confirms removal, the view model removes the
 * robot, and the removal observer fetches the list again. In record mode removal and the add
 * button are off, and a tap opens a chat search for the robot's IM user instead of its info page.
 */
package com.quavano.im.contacts.ui.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.RobotViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityRobotManagerBinding
import com.quavano.im.databinding.ImItemLabelTextBinding
import com.quavano.im.databinding.ImItemRobotBinding
import com.quavano.model.contact.entity.resp.RobotResp
import com.quavano.module.dialog.CommonNoTitleDialog
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.routes.ContactRoutes
import app.routes.ImRoutes
import throttle.ClickThrottle

@Route(path = "/contact/RobotManagerActivity")
class RobotManagerActivity : ImBaseActivity() {

    /**
     * Assigned in initView; the observers and refresh touch it, so none of them may run before
     * initView.
     */
    private lateinit var binding: ImActivityRobotManagerBinding
    override fun getLayoutId(): Int {
        return R.layout.im_activity_robot_manager
    }

    private val viewModel: RobotViewModel by viewModels()

    /**
     * Stays "" until ARouter injection in release2 fills it, and it is passed to every fetch,
     * removal and route on this page.
     */
    @Autowired(name = "groupId")
    @JvmField
    var groupId: String = ""

    // 是否是记录模式 默认为false
    @Autowired
    @JvmField
    var isRecord: Boolean = false

    /**
     * The ARouter inject call fills groupId and isRecord from the launch extras, so both keep
     * their defaults until this runs.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }




    private fun observeViewModel() {
        viewModel.ownRobotListLiveData.observe(this) {
            // A null emission is ignored, so the list keeps whatever it showed before.
            if(it==null){
                return@observe
            }
            robots.clear()
            robots.addAll(it)
            // The empty view appears only in record mode; with zero robots in normal mode it is
            // hidden and the page shows just the add button.
            if(robots.isEmpty() && isRecord) {
                showEmptyWithListener(binding.imRobotListEmpty, null)
            } else {
                hideEmpty(binding.imRobotListEmpty)
            }

            // robots must be refilled before the models are set, because onBind reads robots.size
            // to style the last row's divider.
            binding.imRobotManagerRv.models = robots
        }
        viewModel.removeRobotResultLiveData.observe(this) {
            if(it == null){
                return@observe
            }
            ToastUtils.showShort("移除成功！")
            // After a removal the list is fetched again instead of being edited locally, so the
            // shown rows match the server.
            viewModel.getRobotOwnList(groupId)
        }
    }

    /**
     * Holds the latest fetched list; onBind reads its size to find the last row.
     */
    private var robots: ArrayList<RobotResp> = arrayListOf()

    private fun showRemoveDialog(robotId: String?) {
        CommonNoTitleDialog().apply {
            setFragmentManager(supportFragmentManager)
            setContent("确定移除该机器人吗？")
            setShowLoading(false)
            setCanceledOnTouchOutside(true)
            setDismissMethod {}
            setPositiveButtonTitle("确定")
            setNegativeButtonMethod { dialog, view ->
                dialog?.dismiss()
            }
            // The removal result comes back through removeRobotResultLiveData, which shows the
            // toast and reloads the list.
            setPositiveButtonMethod { dialog, view ->
                viewModel.removeRobot(groupId, robotId)
                dialog?.dismiss()
            }
        }.show()
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow, View.OnClickListener {
            finish()
        })
        setToolbarTitle(R.string.im_group_robot)
        return true
    }

    override fun refresh() {
        binding.imRobotListEmpty.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
        binding.imRobotListEmpty.setConfigResources(
            R.string.empty_view_no_data_common,
            R.mipmap.im_industry_no_data
        )
    }

    override fun initView(rootView: View) {
        binding = ImActivityRobotManagerBinding.bind(rootView)
        binding.run {
            imRobotManagerRv.linear().setup {
                addType<RobotResp>(R.layout.im_item_robot)
                onBind {
                    val robot = getModel<RobotResp>()
                    val binding = getBinding<ImItemRobotBinding>()
                    IMAvatarUtils.setAvatar(binding.logo, robot.name, robot.avatarUrl)
                    binding.name.text = robot.name
                    binding.descText.setText(robot.desc)
                    // The last row gets a white divider so no line shows under it; with 3 robots,
                    // position 2 is white and positions 0 and 1 use the grey colour.
                    binding.bottomLine.setBackgroundColor(
                        resources.getColor(if (modelPosition == robots.size-1) R.color.white else R.color.im_E5E6EB)
                    )
                    binding.descText.setVisibleOrGone(!robot.desc.isNullOrEmpty())
                    // The nested horizontal list is set up again on every bind and filled with the
                    // robot's label strings.
                    binding.recyclerView.linear(RecyclerView.HORIZONTAL).setup {
                        addType<String>(R.layout.im_item_label_text)
                        onBind {
                            val label = getModel<String>()
                            val binding = getBinding<ImItemLabelTextBinding>()
                            binding.labelText.text = label
                        }
                    }
                    binding.recyclerView.models = robot.lables
                }

                onLongClick(R.id.root) {
                    val model = getModel<RobotResp>()
                    // In record mode a long press does nothing, so robots cannot be removed there.
                    if (isRecord) return@onLongClick
                    showRemoveDialog(model.id)
                }

                onClick(R.id.root) {
                    val model = getModel<RobotResp>()
                    if (!isRecord) {
                        // A null robot id is sent as "" to the info route.
                        ContactRoutes.RobotInfoRoute.buildPostcard(groupId, model.id ?: "", false).navigation()
                    } else {
                        ImRoutes.ChatSearchSingleRoute.buildPostcard(
                            groupId, model.imUserId
                        ).navigation()
                    }
                }


            }

            // 处理 im_robot_manager_add_cl 的显示逻辑
            imRobotManagerAddCl.setVisibleOrGone(!isRecord)

            // 设置 im_robot_manager_add_cl 的点击事件，1000ms 内的重复点击被忽略
            imRobotManagerAddCl.setOnClickListener {
                // ClickThrottle is shared state: a click on a different view than the last one
                // goes through at once, while repeat clicks on this view pass only after more than
                // 1000 ms. Clicks at 0, 600 and 1100 ms give two navigations, because the ignored
                // click leaves lastClickTime at 0.
                if (imRobotManagerAddCl.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = imRobotManagerAddCl.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    ContactRoutes.RobotListRoute.buildPostcard(groupId).navigation()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    ContactRoutes.RobotListRoute.buildPostcard(groupId).navigation()
                }
            }
        }
        // Observers are registered after the binding and the adapter exist, because their
        // callbacks use both.
        observeViewModel()
    }

    override fun onPrepareData() {
        super.onPrepareData()

        setupImmersiveBar()
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched on every resume, so it is current after returning from the add or
        // info pages.
        viewModel.getRobotOwnList(groupId)
    }
}
