/*
 * Lets the user choose, add, edit or delete their own statuses, then save the choice. On each
 * resume it loads the user's person info. That resets the local list to a synthetic "no status"
 * entry and then requests the status list, which is appended and shown. Tapping an item makes it
 * the only chosen and expanded one and records its id. The confirm button saves that id or clears
 * the selection, and either success closes the screen, while a successful delete reloads person
 * info and restarts the same chain.
 */
package com.quavano.im.chat.status

import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.StatusViewModel
import com.quavano.im.contacts.request.FriendInfoViewModel
import com.quavano.im.databinding.ImActivityStatusManagerBinding
import com.quavano.im.databinding.ImItemStatusBinding
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.contact.entity.resp.StatusResp
import com.quavano.module.dialog.CommonNoTitle2Dialog
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.util.EmojiMap
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ImRoutes
import com.quavano.view.kotlinextension.setOnClickClear

@Route(path = "/im/StatusManagerActivity")
class StatusManagerActivity: ImBaseActivity() {

    private val statusViewModel by viewModels<StatusViewModel>()
    private val friendInfoViewModel by viewModels<FriendInfoViewModel>()
    /**
     * Id of the chosen entry; null or empty means the synthetic "no status" entry, which makes
     * confirm clear the selection instead of saving.
     */
    private var selectedStatusId: String? = null
    /**
     * Rebuilt on each person-info load: first the synthetic entry, then the server list appended
     * after it.
     */
    private val statusList = arrayListOf<StatusResp>() // 状态列表
    private lateinit var binding: ImActivityStatusManagerBinding

    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    /**
     * Called once from initView; the status list is only requested after person info arrives, so
     * these two observers run in that order.
     */
    private fun observeViewModels() {
        friendInfoViewModel.personInfoLiveData.observe(this) { onPersonInfoLoaded(it) }
        statusViewModel.statusList.observe(this) { onStatusListLoaded(it) }
        statusViewModel.deleteResult.observe(this) { onDeleteSucceeded(it) }
        statusViewModel.saveSelectResult.observe(this) { onSaveSucceeded(it) }
        // Clearing the selection reports through onSaveResult, which behaves the same as
        // onSaveSucceeded.
        statusViewModel.clearSelectResult.observe(this) { onSaveResult(it) }
    }

    /**
     * Only the positive button sends the delete request; its outcome comes back through
     * deleteResult and onDeleteSucceeded.
     */
    private fun showRemoveStatusDialog(statusId: String) {
        CommonNoTitle2Dialog().apply {
            setFragmentManager(supportFragmentManager)
            setContent("是否删除当前状态？")
            setCanceledOnTouchOutside(true)
            setDismissMethod {

            }
            setPositiveButtonColor(Color.parseColor("#FFFC2323"))
            setPositiveButtonTitle("删除")
            setNegativeButtonMethod { dialog, _ ->
                dialog?.dismiss()
            }
            setPositiveButtonMethod { dialog, _ ->
                dialog?.dismiss()
                statusViewModel.deleteStatus(statusId)
            }
        }.show()
    }

    override fun initView(rootView: View) {
        binding = ImActivityStatusManagerBinding.bind(rootView)
        binding.backIcon.setOnClickListener {
            onBackClick(it)
        }
        binding.confirmText.setOnClickListener {
            onSaveClick(it)
        }
        binding.managerRecyclerView.linear().setup {
            addType<StatusResp>(R.layout.im_item_status)
            onBind {
                val item = getModel<StatusResp>()
                val binding = getBinding<ImItemStatusBinding>()
                // A null or empty statusId marks the synthetic "no status" entry, shown as plain
                // text with no logo, edit or delete actions.
                if (item.statusId.isNullOrEmpty()) {
                    binding.logo.setGone()
                    binding.title.setGone()
                    binding.subtitle.setGone()
                    binding.defaultText.setVisible()
                    binding.defaultText.text = item.name
                    binding.defaultText.setTextColor(
                        resources.getColor(if (item.isChoose.booleanOrFalse()) R.color.white else R.color.wyg_color_text_primary_dark)
                    )
                    binding.deleteLayout.setGone()
                    binding.settingLayout.setGone()
                }else{
                    binding.logo.setVisible()
                    binding.title.setVisible()
                    // The reply subtitle shows only when auto reply is on and there is reply text.
                    binding.subtitle.setVisibleOrGone(!item.replyContent.isNullOrEmpty() && item.isAutoReply.booleanOrFalse())
                    binding.defaultText.setGone()
                    // Uses the default image when the avatar is null or EmojiMap returns -1 for
                    // it.
                    val emojiRes = item.avatar?.let { EmojiMap.getEmojiResId(it) } ?: -1
                    if (emojiRes != -1) {
                        Glide.with(this@StatusManagerActivity).load(emojiRes).into(binding.logo)
                    } else {
                        Glide.with(this@StatusManagerActivity).load(R.mipmap.im_status_default).into(binding.logo)
                    }
                    binding.title.text = item.name
                    binding.title.setTextColor(
                        resources.getColor(if (item.isChoose.booleanOrFalse()) R.color.white else R.color.wyg_color_text_primary_dark)
                    )
                    binding.subtitle.text = item.replyContent
                    binding.subtitle.setTextColor(
                        resources.getColor(if (item.isChoose.booleanOrFalse()) R.color.im_EEEEEE else R.color.wyg_color_text_primary)
                    )
                    // Delete shows only on user-modifiable entries that are expanded, which after
                    // a tap is just the chosen one.
                    binding.deleteLayout.setVisibleOrGone(item.canModify.booleanOrFalse() && item.expand.booleanOrFalse())
                    if (item.canModify.booleanOrFalse()) {
                        // When delete sits beside settings, settings rounds only its bottom-right
                        // corner; otherwise it rounds the whole bottom edge.
                        binding.settingLayout.background = resources.getDrawable(R.drawable.bg_radius_blue_bottom_right_12)
                    } else {
                        binding.settingLayout.background = resources.getDrawable(R.drawable.bg_radius_blue_bottom_12)
                    }
                    binding.settingLayout.setVisibleOrGone(item.expand.booleanOrFalse())
                    binding.settingLayout.setOnClickListener {
                        ImRoutes.StatusEditRoute.buildPostcard(item.statusId).navigation()
                    }
                    binding.deleteLayout.setOnClickListener {
                        // statusId is non-empty in this branch, so the empty-string fallback is
                        // not reached here.
                        showRemoveStatusDialog(item.statusId ?: "")
                    }
                }
                binding.container.background = resources.getDrawable(
                    if(item.isChoose.booleanOrFalse()) R.drawable.bg_radius_gradient_blue_12 else R.drawable.bg_radius_white_12)
            }
            // 点击后只选中并展开当前项
            R.id.container.onClick {
                val item = getModel<StatusResp>()
                // Matches by statusId, so tapping the entry with id "b" in a list with ids [null,
                // "a", "b"] leaves only "b" chosen and expanded; tapping the no-status entry picks
                // the null-id entry.
                statusList.forEach {
                    it.isChoose = it.statusId == item.statusId
                    it.expand = it.statusId == item.statusId
                }
                selectedStatusId = item.statusId
                // Full refresh because every row's colors, background and expansion can change
                // after a tap.
                binding.managerRecyclerView.bindingAdapter.notifyDataSetChanged()
            }
        }
        val btnAddClear = binding.managerAddLayout
        btnAddClear.setOnClickClear(1000L) {
            // The limit counts only modifiable entries, so the synthetic and fixed entries don't
            // count; with five user statuses the add screen is not opened.
            val list = statusList.filter { it.canModify.booleanOrFalse() }
            if (list.size >= 5) {
                ToastUtils.showShort("最多添加5个状态！")
            } else {
                ImRoutes.StatusAddRoute.buildPostcard().navigation()
            }
        }
        observeViewModels()
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    /**
     * Reloads on each resume so statuses added or edited on the add and edit screens appear when
     * returning.
     */
    override fun onResume() {
        super.onResume()
        val imUserId = WygUserManager.instance.imUserId
        friendInfoViewModel.loadPersonInfo(imUserId, false, false)
    }

    override fun refresh() {
        binding.emptyLayout.setBackgroundColor(resources.getColor(R.color.im_F4F6F9))
        binding.emptyLayout.setConfigResources(
            R.string.empty_view_no_data_common,
            R.mipmap.im_industry_no_data
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_status_manager
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    private fun onPersonInfoLoaded(personInfoResp: PersonInfoResp?) {
        // Clearing before the status list is requested keeps the appended server entries from
        // piling up across reloads.
        statusList.clear()
        val normalResp = StatusResp()
        normalResp.statusId = null
        normalResp.expand = false
        normalResp.canModify = false
        normalResp.name = "无状态"
        // Chosen when there is no person info, no current status, or a current status with an
        // empty id.
        normalResp.isChoose = personInfoResp?.myselfStatusResp == null || personInfoResp.myselfStatusResp?.statusId.isNullOrEmpty()
        statusList.add(normalResp)
        statusViewModel.getStatusList()
    }

    private fun onStatusListLoaded(list: List<StatusResp>?) {
        // On a null list nothing below runs and the adapter's models are not reassigned.
        list?.run {
            statusList.addAll(this)
            statusList.forEach {
                // Server entries carry their own isChoose; each chosen one is expanded and its id
                // recorded, so if several are chosen the last one wins.
                if (it.isChoose.booleanOrFalse()) {
                    selectedStatusId = it.statusId
                    it.expand = true
                }
            }
            if (statusList.isEmpty()) {
                showEmptyWithListener(binding.emptyLayout, null)
            } else {
                hideEmpty(binding.emptyLayout)
            }
            // Assigns the same list instance the click handler mutates, so later taps only need
            // notifyDataSetChanged.
            binding.managerRecyclerView.models = statusList
        }
    }

    private fun onDeleteSucceeded(success: Boolean?) {
        // On success the whole list is rebuilt from person info, dropping the deleted entry and
        // any local selection.
        if (success.booleanOrFalse()) {
            ToastUtils.showShort("删除成功")
            val imUserId = WygUserManager.instance.imUserId
            friendInfoViewModel.loadPersonInfo(imUserId, false, false)
        }
    }

    private fun onSaveSucceeded(success: Boolean?) {
        if (success.booleanOrFalse()) {
            ToastUtils.showShort("保存成功")
            finish()
        }
    }

    private fun onSaveResult(success: Boolean?) {
        if (success.booleanOrFalse()) {
            ToastUtils.showShort("保存成功")
            this@StatusManagerActivity.finish()
        }
    }

    private fun onBackClick(view: android.view.View) {
        this@StatusManagerActivity.finish()
    }

    private fun onSaveClick(view: android.view.View) {
        // A non-empty id saves that status; the "no status" choice clears the user's selection
        // instead.
        if (!selectedStatusId.isNullOrEmpty()) {
            statusViewModel.saveSelectStatus(selectedStatusId!!)
        } else {
            statusViewModel.clearSelectStatus()
        }
    }

}
