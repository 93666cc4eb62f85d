/*
 * Shows the user's common workbench entries as a fixed icon grid, reloads them each time the
 * screen resumes, and routes icon taps to their pages. initView hides every optional section,
 * wires a throttled action button, installs the item binder and subscribes to two view-model
 * LiveData streams. The list result feeds updateDragList, which shows either the grid container or
 * rlLoadedLayout. Icon taps go through openItem, which either opens a scheme path directly or asks
 * the view model for service info, whose result arrives on serviceInfoLive and is opened from
 * there. Both the action button and the icons share the ClickThrottle fields for debouncing.
 */
package com.quavano.workbench.common

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.heaven7.android.dragflowlayout.QuasaRixLayout
import com.heaven7.android.dragflowlayout.ClickToDeleteItemListener
import com.quavano.model.workbench.dto.WorkBenchCommonResp
import com.quavano.module.base.BaseActivity
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.loadWithOptions
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.workbench.R
import com.quavano.workbench.api.WorkBenchViewModel
import com.quavano.workbench.apply.openServiceInfo
import com.quavano.workbench.databinding.WbActivityWorkBenchCommonBinding
import com.quavano.workbench.databinding.WbItemCommonDragIconBinding
import quasarix.util.ViewBinder
import app.jump.SchemeRouter
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.WorkbenchRoutes
import throttle.ClickThrottle

@Route(path = "/workbenches/WorkBenchCommonActivity")
class WorkBenchCommonActivity : BaseActivity() {

    val viewModel: WorkBenchViewModel by viewModels()
    /**
     * Holds the most recent non-empty list; it is replaced as a whole on each update and passed to
     * the drag item manager.
     */
    private var items = ArrayList<WorkBenchCommonResp>()

    lateinit var binding: WbActivityWorkBenchCommonBinding

    /**
     * Sets up the toolbar as a side effect before returning true; the edit option opens the same
     * edit page as the action button, but without throttling.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.icon_toolbar_left_arrow) { onBackButtonClick(it) }
        getToolbar()?.setBackgroundResource(R.color.wb_FAFCFF)
        setToolbarTitle(R.string.wb_title_bar_common)
        setOptionTitleWithColor(
            R.string.wb_title_edit,
            R.color.wyg_color_intro_border
        ) { onEditButtonClick(it) }
        return true
    }

    override fun getLayoutId(): Int = R.layout.wb_activity_work_bench_common

    override fun initView(rootView: View) {
        binding = WbActivityWorkBenchCommonBinding.bind(rootView)

        // Display-only mode, so entries cannot be reordered on this screen.
        binding.quasaRixLayout.setDraggable(false)
        // Everything starts hidden; only quasaRixLayoutCl and rlLoadedLayout are switched later,
        // by updateDragList.
        binding.quasaRixLayoutTip.setGone()
        binding.quasaRixLayoutTitle.setGone()
        binding.quasaRixLayoutCl.setGone()
        binding.allEmptyImage.setGone()
        binding.allEmptyTv.setGone()
        binding.dragEmptyImage.setGone()
        binding.dragEmptyTv.setGone()
        binding.rlLoadedLayout.setGone()

        // Ignore repeated clicks on the same view within one second
        val actionButton = binding.btnAction
        actionButton.setOnClickListener {
            // ClickThrottle state is shared by every view that uses it. A click on a different
            // view always passes and restarts the timer, while a repeat on the same view passes
            // only after more than 1000 ms: taps on one view at 0, 600 and 1200 ms open at 0 and
            // 1200.
            if (actionButton.hashCode() != ClickThrottle.lastClickHash) {
                ClickThrottle.lastClickHash = actionButton.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                WorkbenchRoutes.WorkBenchCommonEdit.build()
                    .navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                WorkbenchRoutes.WorkBenchCommonEdit.build()
                    .navigation()
            }
        }

        setupDragLayout()
        observeDataList()
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume rather than initView refreshes the grid after returning from the
        // edit page.
        viewModel.loadAllCommonList()
    }

    override fun refresh() {
    }

    fun setupDragLayout() {
        binding.quasaRixLayout.setOnItemClickListener(object :
            ClickToDeleteItemListener(R.id.imv_choose) {

            override fun onDeleteSuccess(dfl: QuasaRixLayout, child: View, data: Any) {
                // No action on item click
            }
        })

        binding.quasaRixLayout.setDragAdapter(object :
            ViewBinder<WorkBenchCommonResp>() {
            override fun getLayoutRes(): Int = R.layout.wb_item_common_drag_icon

            // Depends on bindView having already stored the entry in the view's tag.
            override fun createHolder(itemView: View): WorkBenchCommonResp =
                itemView.tag as WorkBenchCommonResp

            override fun bindView(itemView: View, dragState: Int, data: WorkBenchCommonResp) {
                // itemView.tag is set so that createHolder can recover the entry from the view.
                val binding = WbItemCommonDragIconBinding.bind(itemView)
                itemView.tag = data

                binding.dragTvSubTitle.text = data.name

                // The selection marker stays hidden because this screen has no delete mode.
                binding.dragImvChoose.setGone()
                binding.dragImvIcon.loadWithOptions(
                    data.iconUrl,
                    WygImageOptions.NONE
                )
                // Ignore repeated clicks on the same view within one second
                val iconView = binding.dragImvIcon
                // The listener is reassigned on every bind, so it always captures the entry
                // currently bound to this view.
                iconView.setOnClickListener {
                    if (iconView.hashCode() != ClickThrottle.lastClickHash) {
                        ClickThrottle.lastClickHash = iconView.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        openItem(data)
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        openItem(data)
                    }
                }
            }
        })
    }

    fun openItem(data: WorkBenchCommonResp) {
        if (data.name == "CRM") {
            SchemeRouter.open(
                this,
                if ((data.pagePath ?: "").contains("?"))
                    "${data.pagePath ?: ""}&token=${WygUserManager.instance.getToken()}"
                else
                    "${data.pagePath ?: ""}?token=${WygUserManager.instance.getToken()}"
            )
        } else if (data.pagePath == "shangyun://official/account") {
            // Only a non-personal, certified tenant may open the official account; in that case
            // the view model is asked for service info, with an empty tenant id if none is known.
            if (WygUserManager.instance.getUserInfo()?.tenant?.kind != "PERSON"
                && WygUserManager.instance.getUserInfo()?.tenant?.authStatus == "CERTIFIED"
            ) {
                viewModel.loadServiceInfo(
                    WygUserManager.instance.getUserInfo()?.tenant?.tenantId ?: ""
                )
                return
            } else if (WygUserManager.instance.getUserInfo()?.tenant?.kind == "PERSON") {
                ToastUtils.showShort("当前为个人租户，无法使用该功能！")
                return
            }
            ToastUtils.showShort("您的企业未完成认证，请认证后再使用该功能！")
        } else {
            // Every other entry opens its path unchanged, or an empty string when the path is
            // null.
            SchemeRouter.open(this, data.pagePath ?: "")
        }
    }

    fun observeDataList() {
        viewModel.commonListLive.observe(this) { newItems ->
            updateDragList(newItems)
        }
        viewModel.serviceInfoLive.observe(this) { serviceInfo ->
            openServiceInfo(serviceInfo)
        }
    }

    private fun updateDragList(newItems: List<WorkBenchCommonResp>?) {
        // A null list counts as size zero here, so both null and empty results show
        // rlLoadedLayout.
        if (newItems?.size.intOrZero() > 0) {
            binding.rlLoadedLayout.setGone()
            binding.quasaRixLayoutCl.setVisible()
            items.clear()
            // The !! is covered by the size check above, which rules out null.
            items.addAll(newItems!!.toList())
            // Clearing first makes the manager mirror items exactly, instead of appending
            // duplicates on each resume.
            binding.quasaRixLayout.dragItemManager.clearItems()
            binding.quasaRixLayout.dragItemManager.addItems(items)
        } else {
            binding.rlLoadedLayout.setVisible()
            binding.quasaRixLayoutCl.setGone()
            // The stale items list is left as it is, but the grid is emptied.
            binding.quasaRixLayout.dragItemManager.clearItems()
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Uses a transparent status bar with dark icons, and fits content to the system windows.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    fun onBackButtonClick(view: View?) {
        finish()
    }

    fun onEditButtonClick(view: View?) {
        WorkbenchRoutes.WorkBenchCommonEdit.build()
            .navigation()
    }

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }
}
