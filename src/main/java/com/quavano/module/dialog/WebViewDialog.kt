/*
 * Shows a web page in a centered dialog fragment sized to the screen, built with AgentWeb inside
 * the layout's webLayout container. onViewCreated loads the page, syncs the user's token cookie,
 * extends the user agent and exposes a JavaScript bridge object. reloadUrl later swaps the page.
 * Pause and resume are forwarded to the web view and reported to the page, and EventBus messages
 * from the page can close the dialog. Every dismissal ends in the caller's DismissCallback.
 * agentWeb exists only after onViewCreated, so the lifecycle and event code checks isInitialized
 * first.
 */
package com.quavano.module.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import throttle.ClickThrottle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.quavano.model.webview.WygWebData
import com.quavano.module.R
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.databinding.BaseDialogWebivewCenterBinding
import com.quavano.module.manager.WygUserManager
import com.quavano.module.webview.MobilePhoneAppInterface
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import colors.ColorResolver
import util.ScreenMetrics
import app.webbridge.WebBusMessage
import app.webbridge.callJsByPhone
import app.webbridge.toH5Message

class WebViewDialog(private var title: String, var url: String, var callBack: DismissCallback) :
    BaseDialogFragment() {

    /**
     * The no-argument constructor is needed when the system recreates a fragment. It passes an
     * empty title and url and a callback that does nothing.
     */
    constructor() : this("", "", {})

    private lateinit var binding: BaseDialogWebivewCenterBinding
    private lateinit var agentWeb: AgentWeb

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        // The page's own title is shown only when the constructor title is empty. Otherwise the
        // fixed title set in onViewCreated stays.
        override fun onReceivedTitle(view: WebView?, pcTitle: String) {
            super.onReceivedTitle(view, pcTitle)
            if (title.isEmpty()) {
                binding.imDialogWebviewTitle.text = pcTitle
            }
        }
    }

    /**
     * Must only be called after onViewCreated, because agentWeb is lateinit and is not checked
     * here. Passing the URL already shown returns early and changes nothing.
     */
    fun reloadUrl(url: String) {
        val currentUrl = agentWeb.webCreator.webView.url
        if (url == currentUrl) {
            return
        }
        Log.e(
            "TAG",
            "reload:原有路径 $currentUrl-- 新路径 $url",
            null
        )
        agentWeb.urlLoader.stopLoading()
        // Cookies are cleared before the token is synced, so the new page keeps the token. In the
        // reverse order removeAllCookies would wipe it.
        AgentWebConfig.removeAllCookies()
        AgentWebConfig.clearDiskCache(context)
        AgentWebConfig.syncCookie(url, "token=" + token)
        agentWeb.urlLoader.loadUrl(url)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomsheet_center)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
        // Paired with unregister in onDestroy. Registration happens even when the line above has
        // just dismissed the dialog.
        EventBus.getDefault().register(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.base_dialog_webivew_center, container, false)
        binding = BaseDialogWebivewCenterBinding.bind(root)
        return root
    }

    override fun onDestroy() {
        // The view may never have been created, for example when onCreate dismissed the dialog.
        if (this::agentWeb.isInitialized) {
            agentWeb.webLifeCycle.onDestroy()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal: the close button, either page message, or the back key.
        callBack.onDismiss()
    }

    /**
     * Delivered on the main thread. Both known message types close the dialog, and other types are
     * ignored. Messages that arrive before the web view exists are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: WebBusMessage<Any?>) {
        if (this::agentWeb.isInitialized) {
            LogUtils.e("TAG", "message type is ${message.messageType}")
            when (message.messageType) {
                "FUN_MODAL_DISMISS" -> {
                    dismiss()
                }
                "FUN_CLOSE_CODE_OPERA" -> {
                    dismiss()
                }
            }
        }
    }

    override fun onPause() {
        if (this::agentWeb.isInitialized) {
            // The page is told it is disappearing before the web view is paused, so its script can
            // still react. onResume uses the reverse order.
            agentWeb.callJsByPhone(
                toH5Message(
                    WygWebData(),
                    "FUN_VIEW_DID_DISAPPEAR",
                    ""
                )
            )
            agentWeb.webLifeCycle.onPause()
        }
        super.onPause()

    }

    override fun onResume() {
        if (this::agentWeb.isInitialized) {
            agentWeb.webLifeCycle?.onResume()
            agentWeb.callJsByPhone(

                toH5Message(
                    WygWebData(),
                    "FUN_VIEW_DID_APPEAR",
                    ""
                )
            )
        }
        super.onResume()
    }


    override fun onStart() {
        super.onStart()
        // Without a window nothing is sized. The height is 60% of the screen, so a 2400px-tall
        // screen gives 1440px.
        val window = dialog?.window ?: return
        window.setLayout(
            ScreenMetrics.getScreenWidth() - dpToPx(40),
            (ScreenMetrics.getScreenHeight() * 6 / 10f).toInt()
        )
        window.setGravity(Gravity.CENTER)
        // Taps outside the dialog do not close it, but the back key still does.
        dialog?.setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogWebCenterLl.configureShape {
            it.setFillColor(ColorResolver.getColor(R.color.wyg_color_white))
            it.setCornerRadii(
                dpToPx(12).toFloat(),
                dpToPx(12).toFloat(),
                dpToPx(12).toFloat(),
                dpToPx(12).toFloat()
            )
        }
        // go(url) starts loading the constructor url as soon as the web view fills webLayout.
        agentWeb =
            AgentWeb.with(this)
                .setAgentWebParent(binding.webLayout, -1, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url)
        Log.e(
            "TAG",
            "网页: url：$url",
            null
        )
        AgentWebConfig.syncCookie(url, "token=" + token)// 同步cookie
        val settings = agentWeb.agentWebSettings.webSettings
        // The suffix is appended with no separator, so a version name of 2.1 adds "ShangYun/2.1".
        settings.userAgentString =
            agentWeb.agentWebSettings.webSettings.userAgentString + "ShangYun/" + AppUtils.getAppVersionName()
        // Page scripts reach MobilePhoneAppInterface under the name "webkit".
        agentWeb.jsInterfaceHolder.addJavaObject("webkit", MobilePhoneAppInterface(requireContext(), agentWeb))

        binding.imDialogWebviewTitle.text = title
        val anchor = binding.imDialogWebviewClose;
        // Repeated clicks on the close view within 1000 ms are ignored.
        anchor.setOnClickListener(
            DismissClickListener(
                anchor,
                1000,
                this
            )
        )
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this instance first so that showing it again does not fail with "fragment
            // already added". Exceptions are only printed, so a failed show leaves the dialog
            // hidden with no error reaching the caller.
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun isImmersionEnabled(): Boolean {
        return false
    }

    /**
     * The token is read from WygUserManager on each access and never cached.
     */
    val token: String
        get() = WygUserManager.getInstanceLazy().token

    // Dismisses the dialog, ignoring repeated clicks on the same view within the interval
    private class DismissClickListener(
        private val anchor: View,
        private val interval: Long,
        private val dialog: WebViewDialog,
    ) : View.OnClickListener {

        @SensorsDataInstrumented
        override fun onClick(view: View?) {
            // ClickThrottle holds one lastViewHash and one lastClickTime for every listener that
            // uses it.
            val handler = ClickThrottle
            // A click on a different view dismisses at once. On the same view, clicks at t=0 and
            // t=600 with a 1000 ms interval dismiss only at t=0, and a click at t=1200 dismisses
            // again.
            if (anchor.hashCode() != handler.lastViewHash) {
                handler.lastViewHash = anchor.hashCode()
                handler.lastClickTime = System.currentTimeMillis()
                dialog.dismiss()
            } else {
                if (System.currentTimeMillis() - handler.lastClickTime > interval) {
                    handler.lastClickTime = System.currentTimeMillis()
                    dialog.dismiss()
                }
            }
            // Tracked on every click, including ignored ones.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    // 绑定的监听
    fun interface DismissCallback {
        /**
         * Invoked from onDismiss after the fragment's own dismissal handling.
         */
        fun onDismiss()
    }
}
