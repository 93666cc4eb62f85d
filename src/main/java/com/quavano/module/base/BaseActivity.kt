/*
 * Gives every page a common shell: a fixed container layout with a toolbar, an optional empty view
 * and the subclass's own content view, all built in onCreate after the subclass hooks have run. It
 * keeps a static weak reference to the most recently resumed instance, and only that instance
 * answers web-view events from the default EventBus, opening a bottom or full-screen dialog. The
 * enterprise switch icon asks SwitchViewModel for the enterprise list. The enterprises LiveData
 * observer turns each emission into Tenant objects and shows the PopupService popup, and picking
 * an entry calls switchEnterprise.
 */
package com.quavano.module.base

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.base.BaseEntVO
import com.quavano.model.personal.Tenant
import com.quavano.module.R
import com.quavano.module.arouter.enterprise.PopupService
import com.quavano.module.dialog.WebViewBottomDialog
import com.quavano.module.dialog.WebViewDialog
import com.quavano.module.net.api.SwitchViewModel
import com.quavano.module.view.empty.EmptyLayout
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.widgets.ExToolbar
import app.constants2.ApiUrls
import emptyview.EmptyViewContract
import emptyview.EmptyViewPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui2.PageView
import util.DrawableResolver as Compat
import java.lang.ref.WeakReference

abstract class BaseActivity : BasicActivity(), PageView, EmptyViewContract {

    /**
     * Uses the passed view if there is one, else the activity's own empty layout, and throws when
     * both are null; so pass a view unless getEmptyLayoutResId returned a positive id.
     */
    override fun showError(extEmptyView: EmptyLayout?, listener: OnClickListener?) {
        val emptyView = extEmptyView ?: emptyLayout
        ?: throw RuntimeException("EmptyView can not be null")
        emptyViewPresenter?.showError(emptyView, listener)
    }

    /**
     * Filled by ARouter's inject call in initSwitchView, which is skipped when the switch is
     * disabled; in that case this stays null and showSwitchEnterprise shows no popup.
     */
    @Autowired
    @JvmField
    public var popupService: PopupService? = null

    /**
     * Returning 0 makes onCreate add no content view, so initView is never called.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    val className = this.javaClass.simpleName


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Triple<String, String, String>) {
        Log.e(className, "onMessageEvent: 1111111111111", null)
        if (!TextUtils.equals(event.first, "im_event_msg_webview")) {
            return
        }
        // Every live instance is registered on the bus, so only the one last resumed opens a
        // dialog; the others return here.
        if (getCurrentActivity() != this) return
        // A second value of "1" uses the bottom sheet; any other value uses the full
        // WebViewDialog.
        if (event.second == "1") {
            // A new dialog is created unless one is already showing, so it opens with the URL
            // given here.
            if (!webViewBottomDialog?.dialog?.isShowing.booleanOrFalse()) {
                webViewBottomDialog = WebViewBottomDialog(0, "",
                    buildWebViewUrl(event.third),
                    object :WebViewBottomDialog.DismissCallback{
                        override fun onDismiss() {
                            Log.e(className, "onDismiss: ", null)
                        }
                    }
                )
            }
            // A dialog that is already showing is reloaded in place instead of being shown again;
            // for example, ("im_event_msg_webview", "1", "p") while the bottom sheet is open
            // reloads the base URL plus "p".
            if (webViewBottomDialog?.dialog?.isShowing.booleanOrFalse()) {
                webViewBottomDialog?.reload(buildWebViewUrl(event.third))
            } else {
                webViewBottomDialog?.show(supportFragmentManager, "webview")
            }
        } else {
            if (!webViewDialog?.dialog?.isShowing.booleanOrFalse()) {
                webViewDialog = WebViewDialog(title = "",
                    url = buildWebViewUrl(event.third),
                    callBack = EmptyDismissListener()
            ) }
            // Reads the field once, so the check and the call below act on the same dialog
            // instance.
            val mWebViewDialog = webViewDialog
            if (mWebViewDialog?.dialog?.isShowing.booleanOrFalse()) {
                mWebViewDialog?.reloadUrl(buildWebViewUrl(event.third))
            } else {
                mWebViewDialog?.show(supportFragmentManager, "webview")
            }
        }
    }

    /**
     * Plain string concatenation with no separator added, so the code must match the slash
     * handling of the base URL.
     */
    fun buildWebViewUrl(code: String): String {
        return ApiUrls.getBaseUrl() + code
    }

    private var toolbar: ExToolbar? = null
    var contentContainer: LinearLayout? = null
    /**
     * Gives the setter a different JVM name so it does not clash with Activity.setContentView for
     * Java callers.
     */
    @set:JvmName("setPageContentView")
    var contentView: View? = null
    private var emptyLayout: EmptyLayout? = null
    protected var changeEnterpriseIcon: ImageView? = null
    var emptyViewPresenter: EmptyViewPresenter? = null
    var webViewBottomDialog: WebViewBottomDialog? = null
    var webViewDialog: WebViewDialog? = null
    /**
     * Read only inside initSwitchView during onCreate, so disableSwitch has to be called before
     * then, for example from onPreInit.
     */
    var switchDisabled = false
    open fun getEmptyLayout(): EmptyLayout? {
        return emptyLayout
    }

    /**
     * Layout of the empty view added to the content container in onCreate
     * Return 0 or -1 instead for no empty view
     */
    open fun getEmptyLayoutResId(): Int {
        return 0
    }

    /**
     * Override to return true to keep the toolbar; otherwise onCreate hides it.
     */
    open fun hasToolbar(): Boolean {
        return false
    }


    /**
     * Get toolbar for setting values
     */
    open fun getToolbar(): ExToolbar? {
        return toolbar
    }

    /**
     * Called first when creating the activity
     */
    open fun onPreInit() {}

    /**
     * Prepare data for activity view, it called before root view has been created
     */
    open fun onPrepareData() {}

    /**
     * Called in onCreate before the content view is set, this would do nothing default.
     */
    override fun release2() {}

    /**
     * The three hooks run before any view exists, so they must not touch views. The base layout
     * must be set before initSwitchView, which looks up views inside it. The empty layout is added
     * to the container before the content view. refresh runs last, after initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreInit()
        onPrepareData()
        release2()
        // Also set here, not only in onResume, so event handling and getCurrentActivity point at
        // this page from creation on.
        currentActivity = WeakReference(this)
        EventBus.getDefault().register(this)
        setContentView(R.layout.base_content_container)
        initSwitchView()

        toolbar = findViewById(R.id.tb_title_bar)
        contentContainer = findViewById<LinearLayout>(R.id.ll_content_container)
        emptyViewPresenter = EmptyViewPresenter()
        if (!hasToolbar()) {
            toolbar?.hide()
        }
        // Only positive ids are inflated, so both 0 and -1 skip the empty view; the layout's root
        // must be an EmptyLayout or the cast throws.
        if (getEmptyLayoutResId() > 0) {
            emptyLayout = layoutInflater.inflate(getEmptyLayoutResId(), null) as EmptyLayout
            contentContainer?.addView(emptyLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        if (getLayoutId() != 0) {
            contentView = layoutInflater.inflate(getLayoutId(), null)
            contentContainer?.addView(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        // initView gets the inflated content root, and runs only when getLayoutId returned a
        // non-zero id.
        contentView?.apply {
            initView(this)
        }
        refresh()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        KeyboardUtils.hideSoftInput(this)
        // Clears the shared reference only if it still points here, so destroying an older page
        // does not drop a newer resumed one.
        if (currentActivity != null && currentActivity!!.get() === this) {
            currentActivity = null
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so getCurrentActivity follows the foreground page.
        currentActivity = WeakReference(this)
    }

    override fun showEmptyWithListener(extEmptyView: EmptyLayout?, listener: OnClickListener?) {
        val emptyView = extEmptyView ?: emptyLayout
        ?: throw RuntimeException("EmptyView can not be null")
        emptyViewPresenter?.showEmptyWithListener(emptyView, listener)
    }

    override fun hideEmpty(extEmptyView: EmptyLayout?) {
        val emptyView = extEmptyView ?: emptyLayout
        ?: throw RuntimeException("EmptyView can not be null")
        emptyViewPresenter?.hideEmpty(emptyView)
    }

    fun disableSwitch() {
        switchDisabled = true
    }

    fun initSwitchView() {
        changeEnterpriseIcon = findViewById(R.id.change_ent_iv)
        // With the switch disabled the icon is hidden, and no injection, layout sizing, click
        // handler or observer is set up.
        if (switchDisabled) {
            changeEnterpriseIcon?.visibility = View.GONE
            return
        }
        // Runs the ARouter injector, which fills popupService.
        ARouter.getInstance().inject(this)
        val mView = findViewById<View>(R.id.switch_top_layout)
        // When the immersion bar does not fit system windows, the top strip is given the status
        // bar height so that content below it is not drawn under the status bar.
        if (!ImmersionBar.with(this).getBarParams().fits) {
            val layoutParams = mView.layoutParams
            layoutParams.height = getStatusBarHeight(this)
            mView.layoutParams = layoutParams
        }
        changeEnterpriseIcon?.apply {
            this.setOnClickListener { view ->
                onChangeEnterpriseClick(this@BaseActivity, view)
            }
        }
        // Each emission, produced after an icon click requests the list, opens the popup for this
        // page.
        switchViewModel.enterprises.observe(this){
           onTenantListLoaded(mView, this, it)
        }
    }

    /**
     * The selected id is the enterpriseId of the last entry whose check is true, or "" if none is
     * checked. For example, entries A (unchecked) and B (checked) give "B" and two tenants.
     */
    private fun onTenantListLoaded(
        view: View,
        baseActivity: BaseActivity,
        enterpriseList: List<BaseEntVO>
    ) {
        var switchTenantId = ""
        val mTenantList = ArrayList<Tenant>()
        for (i in enterpriseList.indices) {
            if (enterpriseList[i].check) {
                switchTenantId = enterpriseList[i].enterpriseId
            }
            mTenantList.add(
                Tenant(
                    tenantId = enterpriseList[i].enterpriseId,
                    tenantName = enterpriseList[i].name,
                    authStatus = enterpriseList[i].authStatus,
                    checked = enterpriseList[i].check,
                    kind = enterpriseList[i].enterpriseMark,
                    avatar = enterpriseList[i].avatar
                )
            )
        }
        // Posted to the view's queue, so the popup is shown after this observer callback returns.
        view.post {
            onSwitchLayoutClick(
                activity = baseActivity,
                switchingTenantId = switchTenantId,
                tenantList = mTenantList,
                mView = view
            )
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 if it is not
     * found.
     */
    open fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun setupImmersiveBar() {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            init()
        }
    }

    /**
     * Only toggles the toolbar's bottom line; the toolbar itself stays as it is.
     */
    open fun setToolbarVisible(visible: Boolean) {
        toolbar?.setBottomLineEnabled(visible)
    }

    /**
     * Set left icon and click event
     * @param id drawable id
     * @param listener click listener
     */
    open fun setLeftIcon(@DrawableRes id: Int, listener: OnClickListener?) {
        toolbar?.setNavigationIconAndListener(Compat.getDrawable(id), listener)
    }

    /**
     * Set left icon and click event
     * @param icon drawable
     * @param listener click listener
     */
    open fun setLeftIconDrawable(icon: Drawable, listener: OnClickListener?) {
        toolbar?.setNavigationIconAndListener(icon, listener)
    }

    /**
     * Set toolbar title
     * @param titleResId   title resource id
     */
    open fun setToolbarTitle(@StringRes titleResId: Int) {
        toolbar?.setTitle(titleResId)
    }

    open fun setOptionIcon(@DrawableRes id: Int, listener: OnClickListener?) {
        toolbar?.setOptionTypeAndIcon(2, resources.getDrawable(id))
        toolbar?.setOptionOnClickListener(listener)
    }

    // right option
    open fun setOptionAction(listener: OnClickListener?) {
        toolbar?.setOptionType(2)
        toolbar?.setOptionOnClickListener(listener)
    }

    open fun setOptionTitle(@StringRes titleResId: Int) {
        toolbar?.setOptionType(3)
        toolbar?.setOptionTitle(titleResId)
    }

    open fun setOptionTitleWithColor(
        @StringRes id: Int,
        @ColorRes colorId: Int,
        onClickListener: OnClickListener
    ) {
        toolbar?.setOptionType(3)
        toolbar?.setOptionTextAndListener(id, onClickListener)
        // The color is applied only when the toolbar's option view is a TextView.
        val option = toolbar?.option
        if (option is TextView) {
            option.setTextColorRes(colorId)
        }
    }

    open fun setOptionTitleAction(@StringRes resId: Int, onClickListener: OnClickListener) {
        toolbar?.setOptionType(3)
        toolbar?.setOptionTextAndListener(resId, onClickListener)
    }

    /**
     * Tags every tenant with 0; showSwitchEnterprise then puts a -1 entry in front of them.
     */
    fun List<Tenant>.toPairList(): MutableList<Pair<Int, Tenant>> {
        return map { Pair(0, it) }.toMutableList()
    }

    /**
     * @param currentTenantId id of the currently selected tenant
     * @param dataList tenants shown in the popup
     */
    fun showSwitchEnterprise(currentTenantId: String, dataList: List<Tenant>, mView: View) {
        mView.visibility = View.VISIBLE
        val list = dataList.toPairList()
        // Two tenants give three entries: (-1, Tenant()), (0, t1) and (0, t2). An empty list stays
        // empty and gets no -1 entry.
        if (list.isNotEmpty()) list.add(0, Pair(-1, Tenant()))
        // The popup passes the chosen id string back, which goes straight to switchEnterprise.
        val popup = popupService?.createPopup(this, currentTenantId, list) { it: String ->
            this.switchViewModel.switchEnterprise(it)
        }
        popup?.show(mView)
    }

    /**
     * Activity-scoped through viewModels(), so it survives configuration changes; the companion
     * functions read it through the activity argument.
     */
    private val switchViewModel: SwitchViewModel by viewModels()


    fun setSwitchVisibility(visible: Boolean) {}
    companion object {
        /**
         * Shared by all instances; held weakly so that it does not keep a destroyed activity
         * alive.
         */
        private var currentActivity: WeakReference<Activity>? = null

        fun getCurrentActivity(): Activity? {
            return currentActivity?.get()
        }

        private fun onSwitchLayoutClick(activity: BaseActivity, switchingTenantId: String, tenantList: List<Tenant>, mView: View) {
            activity.showSwitchEnterprise(switchingTenantId, tenantList, mView)
        }

        @SensorsDataInstrumented
        private fun onChangeEnterpriseClick(activity: BaseActivity, view: View) {
            activity.switchViewModel.getEnterpriseList()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
