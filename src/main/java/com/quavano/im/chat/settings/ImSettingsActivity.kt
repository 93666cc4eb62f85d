/*
 * Shows and edits a chat user's privacy settings. On each resume it asks FriendInfoViewModel for
 * the person's info and a push state, and observers registered in refresh feed the results into
 * the switches and rows of the bound layout. Approval and notice switches write straight to a view
 * model. The group-join, stranger-search and stranger-message switches go through GroupDialogs
 * helpers: a confirm sends the new value to ImManagerViewModel and a cancel hands the switch back
 * its earlier state. Row taps navigate by route behind one shared ClickThrottle state, and account
 * deletion ends in logOffResult, which logs out or shows a toast.
 */
package com.quavano.im.chat.settings

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import app.chat.notify.GroupDialogs
import app.routes.ImRoutes
import app.routes.LoginRoute
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.contacts.request.FriendInfoViewModel
import com.quavano.im.databinding.ImActivitySettingsBinding
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.module.dialog.CommonDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle
import java.util.Calendar

/**
 * Registered with ARouter under this path, so other modules can open the screen by its string
 * path.
 */
@Route(path = "/im/imSettingsActivity")
class ImSettingsActivity : ImBaseActivity() {

    /**
     * Assigned in initView from the inflated root. Every handler below reads it, so none of them
     * may run before initView.
     */
    lateinit var binding: ImActivitySettingsBinding
    /**
     * Both view models are scoped to this activity through viewModels, so they outlive
     * configuration changes and the observers keep talking to the same instances.
     */
    private val friendInfoViewModel by viewModels<FriendInfoViewModel>()
    private val managerViewModel by viewModels<ImManagerViewModel>()


    override fun getLayoutId(): Int {
        return R.layout.im_activity_settings
    }

    override fun initView(rootView: View) {
        binding = ImActivitySettingsBinding.bind(rootView)
    }

    /**
     * Only adds the immersive bar on top of the base preparation; the data is requested in
     * onResume, not here.
     */
    override fun onPrepareData() {
        super.onPrepareData()

        setupImmersiveBar()
    }

    /**
     * Sets the back arrow and title as a side effect before reporting true.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { onBackClicked() }
        setToolbarTitle(R.string.im_title_bar_privacy_settings)
        return true
    }

    /**
     * Each call adds a new set of lifecycle-bound observers to the three LiveData streams.
     */
    override fun refresh() {
        observeViewModels()
    }

    private fun observeViewModels() {
        friendInfoViewModel.pushLiveData.observe(this) { isPush -> updateAllowAddFriendSwitch(isPush) }
        friendInfoViewModel.personInfoLiveData.observe(this) { personInfoResp -> onPersonInfoLoaded(personInfoResp) }
        managerViewModel.logOffResult.observe(this) { onLogOffResult(it) }
    }

    /**
     * True clears the session and leaves for login; false keeps the user here with a failure
     * toast. Either way the value is logged first.
     */
    private fun onLogOffResult(it: Boolean) {
        LogUtils.e(className, "it is ${it}")
        if (it) {
            logOut()
        } else {
            ToastUtils.showShort(getString(R.string.logoff_fail))
        }
    }

    /**
     * Fills the account-deletion dialog once its content is ready, setting the body text and
     * confirm label; it keeps references to the dialog and the activity.
     */
    class LogOffConfirmCallback(private val dialog: CommonDialog<String>, private val activity: ImSettingsActivity) : CommonDialog.ViewCreatedListener {
        override fun onContentReady() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, 15)
            dialog.setContent(activity.getString(R.string.log_off_content))
            dialog.setConfirmText(R.string.personal_confirm)
        }
    }

    /**
     * Starts logOffAccount only when the dialog reports null; any non-null result leaves the
     * account alone. The outcome returns through logOffResult to onLogOffResult.
     */
    class LogOffResultCallback<K>(private val activity: ImSettingsActivity) : CommonDialog.ResultCallback<K> {
        override fun onResult(data: K) {
            if (data == null) {
                activity.managerViewModel.logOffAccount()
            }
        }
    }

    /**
     * Runs on every personInfoLiveData emission and ignores null. It sets each switch's initial
     * state from the response and re-attaches the listeners, and the click lambdas capture this
     * response, so routes get the values from the latest load. Example: if the newest response has
     * isShowLabel true, the card route receives true.
     */
    private fun onPersonInfoLoaded(personInfoResp: PersonInfoResp?) {
        personInfoResp ?: return
        val context = binding

        context.needVerifyWhenAddMe.setBackground(R.drawable.im_bg_radius_white_8_top)
        // Approval switches send the new value at once, with no confirmation dialog.
        context.needVerifyWhenAddMe.setSwitchListener(personInfoResp.isApprove.booleanOrFalse) { b, f->
            onApproveChanged(b,f)
        }

        context.needVerifyWhenInviteMe.setSwitchListener(personInfoResp.isGroupApprove.booleanOrFalse) { b, f->
            onGroupApproveChanged(b,f)
        }
        // The binding is passed so that a cancelled dialog can revert this same switch.
        context.receiveStrangerMsg.setSwitchListener(personInfoResp.isRcvStrangerMsg.booleanOrFalse) { b, f->
            onStrangerMsgChanged(context,b,f)
        }

        context.strangerSearchByPhoneOrName.setBackground(R.drawable.im_bg_radius_white_8_bottom)
        context.strangerSearchByPhoneOrName.setSwitchListener(personInfoResp.isNamePhoneSearch.booleanOrFalse) { b, f->
            onNamePhoneSearchChanged(context,b,f)
        }

        context.allowAutoJoinSchoolGroup.setBackground(R.drawable.im_bg_radius_white_8_bottom)
        context.allowAutoJoinIndustryGroup.setBackground(R.drawable.im_bg_radius_white_8_top)
        context.allowAutoJoinIndustryGroup.setSwitchListener(personInfoResp.isAutoJoin.booleanOrFalse) { b, f->
            onAutoJoinChanged(context,b,f)
        }
        context.allowAutoJoinSchoolGroup.setSwitchListener(personInfoResp.isAutoJoinSchoolGroup.booleanOrFalse) { b, f->
            onAutoJoinSchoolGroupChanged(context,b,f)

        }
        context.allowAutoJoinFellowGroup.setSwitchListener(personInfoResp.isAutoJoinFellowGroup.booleanOrFalse) { b, f->
            onAutoJoinFellowGroupChanged(context,b,f)
        }
        context.phonePermission.setBackground(R.drawable.im_bg_radius_white_8_bottom)
        context.addMeWay.setBackground(R.drawable.im_bg_radius_white_8_top)
        // repeated clicks on the same view within one second are ignored
        context.addMeWay.setOnClickListener {
            // A different view always navigates and becomes the tracked view. The same view
            // navigates only if more than 1000 ms have passed since the last accepted click.
            // Example: A at 0 ms navigates; A at 600 ms is dropped and the time is not updated; A
            // at 1100 ms navigates. B at 700 ms would navigate at once. Every throttled row here
            // shares this one hash and time.
            if (it.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.AddMeWayRoute.buildPostcard().navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.AddMeWayRoute.buildPostcard().navigation()
            }
        }

        context.blackList.setBackground(R.drawable.im_bg_radius_white_8_top)
        context.blackList.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.BlackListRoute.buildPostcard().navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.BlackListRoute.buildPostcard().navigation()
            }
        }

        context.personCard.setBackground(R.drawable.im_bg_radius_white_8)
        context.personCard.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // Passes the label flag from the response that was current when this listener was
                // attached.
                ImRoutes.CardPersonRoute.buildPostcard(personInfoResp.isShowLabel.booleanOrFalse).navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.CardPersonRoute.buildPostcard(personInfoResp.isShowLabel.booleanOrFalse).navigation()
            }
        }

        context.dynamicPermission.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.DynamicPermissionRoute.buildPostcard().navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.DynamicPermissionRoute.buildPostcard().navigation()
            }
        }

        context.phonePermission.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // Forwards the three phone-visibility flags in the order colleague, friend,
                // stranger.
                ImRoutes.PhoneSettingRoute.buildPostcard(
                    personInfoResp.showPhoneColleague.booleanOrFalse,
                    personInfoResp.showPhoneFriend.booleanOrFalse,
                    personInfoResp.showPhoneStranger.booleanOrFalse
                ).navigation()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.PhoneSettingRoute.buildPostcard(
                    personInfoResp.showPhoneColleague.booleanOrFalse,
                    personInfoResp.showPhoneFriend.booleanOrFalse,
                    personInfoResp.showPhoneStranger.booleanOrFalse
                ).navigation()
            }
        }

        context.deleteAccount.setOnClickListener {
            if (it.hashCode() != ClickThrottle.lastClickViewHash) {
                ClickThrottle.lastClickViewHash = it.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // A fresh dialog is built on each accepted click. The view-created listener is set
                // before show so it is in place when the content is created.
                val dialog = CommonDialog<String>(
                    1, getString(R.string.log_off_account), LogOffResultCallback<String>(this)
                )
                dialog.setViewCreatedListener(LogOffConfirmCallback(dialog, this))
                dialog.show(supportFragmentManager, "logOff")
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                val dialog = CommonDialog<String>(
                    1, getString(R.string.log_off_account), LogOffResultCallback<String>(this)
                )
                dialog.setViewCreatedListener(LogOffConfirmCallback(dialog, this))
                dialog.show(supportFragmentManager, "logOff")
            }
        }


    }

    /**
     * The parameter named context is the binding, while the named argument context = this passes
     * the activity as the dialog's Context. Inside the lambdas, it is the lambda's own argument. A
     * confirm sends the new value. A cancel passes !isChecked, the state before the tap. Example:
     * switch turned on (true), dialog cancelled, so setSwitchVisible(false, false) is called.
     */
    private fun onAutoJoinFellowGroupChanged(context: ImActivitySettingsBinding,b: CompoundButton, it: Boolean) {
        setAllowAutoJoinFellowGroupChecked(
            context = this,
            isChecked = it,
            positiveAction = {
                managerViewModel.setIsAutoJoinFellowGroup(it)
            },
            negativeAction = {
                context.allowAutoJoinFellowGroup.setSwitchVisible(it,false)
            }
        )
    }

    /**
     * Same confirm-or-revert flow as above, writing through setAutoJoinSchoolGroup.
     */
    private fun onAutoJoinSchoolGroupChanged(context: ImActivitySettingsBinding,b: CompoundButton, it: Boolean) {
        setAllowAutoJoinSchoolGroupChecked(
            context = this,
            isChecked = it,
            positiveAction = {
                managerViewModel.setAutoJoinSchoolGroup(it)
            },
            negativeAction = {
                context.allowAutoJoinSchoolGroup.setSwitchVisible(it,false)
            }
        )
    }

    /**
     * The industry switch uses the colleague-group dialog pair and setAutoJoinIndustryGroup.
     */
    private fun onAutoJoinChanged(context: ImActivitySettingsBinding,b: CompoundButton, it: Boolean) {
        setAllowAutoJoinIndustryGroupChecked(
            context = this,
            isChecked = it,
            positiveAction = {
                managerViewModel.setAutoJoinIndustryGroup(it)
            },
            negativeAction = {
                context.allowAutoJoinIndustryGroup.setSwitchVisible(it,false)
            }
        )
    }

    /**
     * Both enabling and disabling stranger search ask for confirmation before setIsNamePhoneSearch
     * runs.
     */
    private fun onNamePhoneSearchChanged(context: ImActivitySettingsBinding,b: CompoundButton, it: Boolean) {
        setAllowStrangerSearchChecked(
            context = this,
            isChecked = it,
            positiveAction = {
                managerViewModel.setIsNamePhoneSearch(it)
            },
            negativeAction = {
                context.strangerSearchByPhoneOrName.setSwitchVisible(it,false)
            }
        )
    }

    /**
     * Turning this switch off never shows a dialog; see setAllowStrangerMsgChecked.
     */
    private fun onStrangerMsgChanged(context: ImActivitySettingsBinding,b: CompoundButton, it: Boolean) {
        setAllowStrangerMsgChecked(
            context = this,
            isChecked = it,
            positiveAction = {
                managerViewModel.setIsRcvStrangerMsg(it)
            },
            negativeAction = {
                context.receiveStrangerMsg.setSwitchVisible(it,false)
            }
        )
    }

    private fun onGroupApproveChanged(b: CompoundButton, it: Boolean) {
        managerViewModel.setIsGroupApprove(it)
    }

    private fun onApproveChanged(b: CompoundButton, it: Boolean) {
        managerViewModel.setIsApprove(it)
    }

    /**
     * Checked calls openPush and unchecked calls downPush, both with the same fixed id string and
     * the logged-in user id. The push state is read again on the next resume.
     */
    private fun onAllowAddFriendChecked(b: CompoundButton, it: Boolean) {
        if (it) {
            friendInfoViewModel.openPush("00fc553bcb65d71ffeb5ba33", WygUserManager.getInstance().userId)
        } else {
            friendInfoViewModel.downPush("00fc553bcb65d71ffeb5ba33", WygUserManager.getInstance().userId)
        }
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * The switch shows the negation of the loaded push value: a loaded true shows it off, and
     * false shows it on. The listener is re-attached on each emission.
     */
    private fun updateAllowAddFriendSwitch(it: Boolean?) {

        binding.allowMsgNotice.setSwitchListener(it.booleanOrFalse.not()) { b, f->
            onAllowAddFriendChecked(b,f)
        }
    }

    /**
     * Person info is keyed by imUserId and push state by userId. Both are fetched again every time
     * the screen returns to the foreground, for example after a screen opened from a row closes.
     */
    override fun onResume() {
        super.onResume()

        val imUserId = WygUserManager.getInstance().imUserId
        friendInfoViewModel.loadPersonInfo(imUserId)
        friendInfoViewModel.getPush("00fc553bcb65d71ffeb5ba33", WygUserManager.getInstance().userId)
    }

    /**
     * Clears the session, then opens one-key login only if createPostcard returns a postcard,
     * because the safe call skips navigation on null. It then finishes, so back does not return to
     * a logged-out settings screen.
     */
    private fun logOut() {
        WygUserManager.getInstance().logout()
        LoginRoute.OneKeyLoginRoute.createPostcard()?.navigation()
        finish()
    }

    /**
     * Enabling and disabling use different dialogs. The dialog callback's Boolean picks the
     * branch: true runs positiveAction(isChecked), false runs negativeAction(!isChecked).
     */
    fun setAllowStrangerSearchChecked(
        context: Context,
        isChecked: Boolean,
        positiveAction: (checked: Boolean) -> Unit,
        negativeAction: (checked: Boolean) -> Unit
    ) {
        val dialog = if (isChecked) {
            GroupDialogs.createEnableSearchDialog(context) {
                if (it) positiveAction(isChecked)
                else negativeAction(!isChecked)
            }
        } else {
            GroupDialogs.createCloseSearchDialog(context) {
                if (it) positiveAction(isChecked)
                else negativeAction(!isChecked)
            }
        }

        dialog.show()
    }

    /**
     * Only enabling asks for confirmation. Disabling calls positiveAction(false) at once and
     * leaves dialog null, so the safe-call show does nothing.
     */
    fun setAllowStrangerMsgChecked(
        context: Context,
        isChecked: Boolean,
        positiveAction: (checked: Boolean) -> Unit,
        negativeAction: (checked: Boolean) -> Unit
    ) {
        val dialog = if (isChecked) {
            GroupDialogs.createReceiveStrangerDialog(context) {
                if (it) positiveAction(isChecked)
                else negativeAction(!isChecked)
            }
        } else {
            positiveAction(isChecked)
            null
        }
        dialog?.show()
    }

    /**
     * School-group variant with the same contract: confirm passes the requested state, cancel
     * passes the previous one.
     */
    fun setAllowAutoJoinSchoolGroupChecked(
        context: Context,
        isChecked: Boolean,
        positiveAction: (checked: Boolean) -> Unit,
        negativeAction: (checked: Boolean) -> Unit
    ) {
        val dialog = if (isChecked) {
            GroupDialogs.createOpenSchoolGroupDialog(context) {
                if (it) positiveAction(isChecked)
                else negativeAction(!isChecked)
            }
        } else {
            GroupDialogs.createCloseSchoolGroupDialog(context) {
                if (it) positiveAction(isChecked)
                else negativeAction(!isChecked)
            }
        }

        dialog.show()
    }

    /**
     * The colleague-group dialogs serve the industry switch; the contract matches the other
     * helpers.
     */
    fun setAllowAutoJoinIndustryGroupChecked(
        context: Context,
        isChecked: Boolean,
        positiveAction: (checked: Boolean) -> Unit,
        negativeAction: (checked: Boolean) -> Unit
    ) {
        val dialog = if (isChecked) {
            GroupDialogs.createOpenColleagueGroupDialog(context) {
                if (it) positiveAction(isChecked)
                else negativeAction(!isChecked)
            }
        } else {
            GroupDialogs.createCloseColleagueGroupDialog(context) {
                if (it) positiveAction(isChecked)
                else negativeAction(!isChecked)
            }
        }


        dialog.show()
    }

    /**
     * The fellow switch uses the elder-group dialog pair, with the same confirm and revert
     * arguments as the helpers above.
     */
    fun setAllowAutoJoinFellowGroupChecked(
        context: Context,
        isChecked: Boolean,
        positiveAction: (checked: Boolean) -> Unit,
        negativeAction: (checked: Boolean) -> Unit
    ) {
        val dialog = if (isChecked) {
            GroupDialogs.createOpenElderGroupDialog(context) {
                if (it) positiveAction(isChecked)
                else negativeAction(!isChecked)
            }
        } else {
            GroupDialogs.createCloseElderGroupDialog(context) {
                if (it) positiveAction(isChecked)
                else negativeAction(!isChecked)
            }
        }


        dialog.show()
    }
}
