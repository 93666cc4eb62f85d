/*
 * A chat-list header view that shows the current user's avatar, name, enterprise name and status
 * emoji, plus a group of assistant icons. Its init injects personalService through ARouter, binds
 * the inflated layout, and fills the views from WygUserManager. The host then refreshes the views
 * with updateUserInfo, updateUserStatus and updateTenantName, and supplies click actions with
 * setHeaderIconClick and setHeaderRightIconClick. setAnswerIconsVisible starts a six-second icon
 * swap under answerIconTimers, and hiding the icons cancels it. Every nested listener reads and
 * writes the shared ClickThrottle state, so a click on any of these views changes the throttle for
 * all the others.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.R
import com.quavano.im.chat.base.WebViewCanExpendBottomDialog
import com.quavano.im.databinding.ImLayoutChatListFragmentHeaderBinding
import com.quavano.model.common.WygUserInfo
import com.quavano.model.contact.entity.resp.StatusResp
import com.quavano.model.personal.Tenant
import com.quavano.module.arouter.provider.personal.PersonalService
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle
import app.common.ColorPalette
import app.chat.util.EmojiMap
import app.routes.ContactRoutes
import app.routes.ImRoutes
import app.constants2.ApiUrls
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatListHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Autowired
    @JvmField
    var personalService: PersonalService? = null

    /**
     * There is no initializer, so init must assign this before anything reads it; updateUserInfo
     * and updateTenantName both touch the views, which is why they run only after bind.
     */
    private var binding: ImLayoutChatListFragmentHeaderBinding

    // Parent of the pending icon-swap timers started by setAnswerIconsVisible(true).
    private val answerIconTimers = Job()

    init {
        // ARouter looks up this class's $$ARouter$$Autowired injector and runs it, so
        // personalService is assigned before the layout is built.
        ARouter.getInstance().inject(this)
        // A non-null root attaches the inflated children to this ConstraintLayout, and inflate
        // then returns this root, which bind searches for the child views.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.im_layout_chat_list_fragment_header, this)
        setBackgroundColor(ColorPalette.getColorRes(R.color.wyg_color_white))
        binding = ImLayoutChatListFragmentHeaderBinding.bind(view)
        // A null user gives a null name and an empty avatar URL here, and updateTenantName below
        // then leaves the enterprise name untouched.
        updateUserInfo(WygUserManager.getInstance().getUserInfo())
        updateTenantName(WygUserManager.getInstance().getUserInfo()?.tenant)
    }

    /**
     * Passing true shows the container and icons 3, 2 and 1, hides icon 4, and then after six
     * seconds leaves only icons 3 and 4. Passing false hides all of them and drops any pending
     * swap. Each call with true starts a separate timer, so two calls one second apart swap at six
     * and again at seven seconds.
     */
    fun setAnswerIconsVisible(visibility: Boolean) {
        if (visibility) {
            binding.clAnswerIcon.setVisible()
            binding.imvAnswerIcon3.setVisible()
            binding.imvAnswerIcon2.setVisible()
            binding.imvAnswerIcon.setVisible()
            binding.imvAnswerIcon4.setGone()
            // After 6 s hide the first two icons and show the fourth one instead
            MainScope().launch(answerIconTimers) {
                delay(6000L)
                binding.imvAnswerIcon2.setGone()
                binding.imvAnswerIcon.setGone()
                binding.imvAnswerIcon4.setVisible()
            }
        } else {
            // cancelChildren, not cancel, keeps answerIconTimers active, because new coroutines
            // launched under a cancelled parent would start cancelled. Example: show at 0 s and
            // hide at 3 s, and the timer never sets icon 4 visible at 6 s.
            answerIconTimers.cancelChildren()
            binding.clAnswerIcon.setGone()
            binding.imvAnswerIcon.setGone()
            binding.imvAnswerIcon2.setGone()
            binding.imvAnswerIcon3.setGone()
            binding.imvAnswerIcon4.setGone()
        }

    }

    /**
     * This may be called repeatedly with fresh user info; each call reloads the two icon images
     * and replaces the four icon listeners set here.
     */
    fun updateUserInfo(wygUserInfo: WygUserInfo?) {
        val personalInfoVo = wygUserInfo?.personalInfoVo
        Log.e("updateUserInfo: ", personalInfoVo?.username.toString() + "")
        // A missing avatar is passed as an empty string rather than null, while the name may stay
        // null; the corner radius is 22.
        IMAvatarUtils.setAvatar(
            binding.imvUserAvatar,
            personalInfoVo?.username,
            personalInfoVo?.avatar ?: "",
            radius = 22f,
        )
        // Only icons 1 and 2 get their images loaded in code; icons 3 and 4 are only shown or
        // hidden in this class.
        Glide.with(context)
            .load(R.mipmap.im_answer_icon)
            .into(binding.imvAnswerIcon)
        Glide.with(context)
            .load(R.mipmap.im_answer_hi)
            .into(binding.imvAnswerIcon2)

        binding.tvUserName.text = personalInfoVo?.username
        // These listeners are set here rather than in the setHeader methods, so the icons respond
        // from init onward without the host doing anything. Icon 4 and icon 1 open the same
        // assistant dialog.
        binding.imvAnswerIcon4.setOnClickListener(
            AssistantIconClickListener(
                binding.imvAnswerIcon4, 1000, this
            )
        )
        binding.imvAnswerIcon.setOnClickListener(
            AnswerIconClickListener(
                binding.imvAnswerIcon, 1000, this
            )
        )
        binding.imvHotGroupIcon.setOnClickListener(
            HotGroupClickListener(
                binding.imvHotGroupIcon, 1000
            )
        )
        binding.imvQrCode.setOnClickListener(
            QrCodeClickListener(
                binding.imvQrCode, 1000
            )
        )
    }

    /**
     * A null response hides the status area and loads no image. Otherwise the area is visible only
     * when statusId is non-empty, but the emoji image is loaded in either case.
     */
    fun updateUserStatus(statusResp: StatusResp?) {
        if (statusResp == null) {
            binding.clUserStatus.setGone()
            return
        }
        val visibility = statusResp.statusId
        binding.clUserStatus.setVisibleOrGone(!(visibility.isNullOrEmpty()))
        // The value -1 means "no emoji", whether avatar is null or EmojiMap has no match for it.
        // Example: with avatar null, emojiResId is -1 and the default status image is loaded.
        val emojiResId = statusResp.avatar?.let { EmojiMap.getEmojiResId(it) } ?: -1
        if (emojiResId != -1) {
            Glide.with(context).load(emojiResId).into(binding.imvUserStatus)
        } else {
            Glide.with(context).load(R.mipmap.im_status_default).into(binding.imvUserStatus)
        }
    }

    /**
     * One action is shared by the avatar, the user name and the enterprise name. All three
     * listeners call it with imvUserAvatar, so a tap on the name still passes the avatar view. A
     * later call replaces all three listeners.
     */
    fun setHeaderIconClick(action: (view: View) -> Unit) {
        binding.imvUserAvatar.setOnClickListener(
            AvatarClickListener(
                binding.imvUserAvatar, 1000, action, this
            )
        )
        binding.tvUserName.setOnClickListener(
            UserNameClickListener(
                binding.tvUserName, 1000, action, this
            )
        )
        binding.tvEnterpriseName.setOnClickListener(
            EnterpriseNameClickListener(
                binding.tvEnterpriseName, 1000, action, this
            )
        )
    }

    /**
     * The action receives imvAddFriend, the view that was tapped.
     */
    fun setHeaderRightIconClick(action: (view: View) -> Unit) {
        binding.imvAddFriend.setOnClickListener(
            AddFriendClickListener(
                binding.imvAddFriend, 1000, action, this
            )
        )
    }

    /**
     * A null tenant returns early without clearing the text, so whatever name was shown before
     * stays on screen.
     */
    fun updateTenantName(tenant: Tenant?) {
        if (tenant == null) {
            return
        }
        binding.tvEnterpriseName.text = tenant.tenantName
    }

    // Each listener ignores repeated clicks on the same view within intervalMs
    class AvatarClickListener(
        private val target: View,
        private val intervalMs: Long,
        private val action: (view: View) -> Unit,
        private val layout: ChatListHeaderLayout
    ) : View.OnClickListener {
        /**
         * Tracking is annotated so the analytics SDK treats this as an instrumented click handler.
         */
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            // The throttle is keyed by the hash code of the target view. Switching to another view
            // always passes and resets the key, so clicks on A, then B, then A within a second all
            // run.
            if (target.hashCode() == ClickThrottle.lastId) {
                val now = System.currentTimeMillis()
                // The interval is measured from the last accepted click, and exactly intervalMs
                // counts as too soon. Example with 1000: an accepted click at 10000, then a click
                // at 10800 gives 800 and is dropped, and a click at 11200 gives 1200 and runs.
                if (now - ClickThrottle.lastClickTime <= intervalMs) {
                    // Dropped clicks are still reported to trackViewOnClick, so analytics sees
                    // every tap, including the ignored ones.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClickThrottle.lastClickTime = now
            } else {
                ClickThrottle.lastId = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // The avatar view is passed to action no matter which view was clicked.
            action(layout.binding.imvUserAvatar)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * This has the same throttle as AvatarClickListener and shares the same ClickThrottle state,
     * so a name tap counts as a different view from an avatar tap.
     */
    class UserNameClickListener(
        private val target: View,
        private val intervalMs: Long,
        private val action: (view: View) -> Unit,
        private val layout: ChatListHeaderLayout
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (target.hashCode() == ClickThrottle.lastId) {
                val now = System.currentTimeMillis()
                if (now - ClickThrottle.lastClickTime <= intervalMs) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClickThrottle.lastClickTime = now
            } else {
                ClickThrottle.lastId = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // The action receives the avatar view here too, not the name view that was tapped.
            action(layout.binding.imvUserAvatar)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    class EnterpriseNameClickListener(
        private val target: View,
        private val intervalMs: Long,
        private val action: (view: View) -> Unit,
        private val layout: ChatListHeaderLayout
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (target.hashCode() == ClickThrottle.lastId) {
                val now = System.currentTimeMillis()
                if (now - ClickThrottle.lastClickTime <= intervalMs) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClickThrottle.lastClickTime = now
            } else {
                ClickThrottle.lastId = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // The enterprise name tap also hands the avatar view to action, so the action cannot
            // tell the three header taps apart.
            action(layout.binding.imvUserAvatar)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    class AddFriendClickListener(
        private val target: View,
        private val intervalMs: Long,
        private val action: (view: View) -> Unit,
        private val layout: ChatListHeaderLayout
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (target.hashCode() == ClickThrottle.lastId) {
                val now = System.currentTimeMillis()
                if (now - ClickThrottle.lastClickTime <= intervalMs) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClickThrottle.lastClickTime = now
            } else {
                ClickThrottle.lastId = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // Unlike the other header listeners, this passes its own view, imvAddFriend.
            action(layout.binding.imvAddFriend)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    class AssistantIconClickListener(
        private val target: View, private val intervalMs: Long, private val layout: ChatListHeaderLayout
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (target.hashCode() == ClickThrottle.lastId) {
                val now = System.currentTimeMillis()
                if (now - ClickThrottle.lastClickTime <= intervalMs) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClickThrottle.lastClickTime = now
            } else {
                ClickThrottle.lastId = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // Each accepted click builds a new dialog, so a tap after the throttle window can
            // stack a second dialog over the first.
            val webViewDialog = WebViewCanExpendBottomDialog(0, "示例助理", ApiUrls.getImDxzsUrl())
            //展示弹框
            (layout.context as BaseActivity).supportFragmentManager.let {
                webViewDialog.show(it, "webview")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    class AnswerIconClickListener(
        private val target: View, private val intervalMs: Long, private val layout: ChatListHeaderLayout
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (target.hashCode() == ClickThrottle.lastId) {
                val now = System.currentTimeMillis()
                if (now - ClickThrottle.lastClickTime <= intervalMs) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClickThrottle.lastClickTime = now
            } else {
                ClickThrottle.lastId = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // This is identical to the icon 4 handler, so icon 1 and icon 4 lead to the same
            // assistant page.
            val webViewDialog = WebViewCanExpendBottomDialog(0, "示例助理", ApiUrls.getImDxzsUrl())
            //展示弹框
            (layout.context as BaseActivity).supportFragmentManager.let {
                webViewDialog.show(it, "webview")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    class HotGroupClickListener(
        private val target: View, private val intervalMs: Long
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (target.hashCode() == ClickThrottle.lastId) {
                val now = System.currentTimeMillis()
                if (now - ClickThrottle.lastClickTime <= intervalMs) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClickThrottle.lastClickTime = now
            } else {
                ClickThrottle.lastId = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // There is no host reference here; the postcard is built from
            // ContactRoutes.IndustryGroupRoute, and ARouter navigates it.
            ContactRoutes.IndustryGroupRoute.buildPostcard(0.0, 0.0, "").navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    class QrCodeClickListener(
        private val target: View, private val intervalMs: Long
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            if (target.hashCode() == ClickThrottle.lastId) {
                val now = System.currentTimeMillis()
                if (now - ClickThrottle.lastClickTime <= intervalMs) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClickThrottle.lastClickTime = now
            } else {
                ClickThrottle.lastId = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            // The QR code screen is opened through ImRoutes.QrCodeRoute once the click passes the
            // shared throttle.
            ImRoutes.QrCodeRoute.buildPostcard().navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

}
