/*
 * ARouter-registered provider that acts on QR scan text of the form "id&TYPE". init must run first
 * with a BaseActivity so that the view models and the current activity are set and the
 * group-membership observer is attached. A USER scan navigates to the person card at once. A GROUP
 * scan only starts a membership query; when inGroupLive later emits, dispatchGroupCheck opens
 * either the group chat or the group intro using the stored scannedId.
 */
package im.scan

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import app.chat.notify.ImMessenger
import app.routes.ContactRoutes.CardPersonRoute
import app.routes.ContactRoutes.GroupIntroRoute
import app.routes.ImRoutes.ChatRoute
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.contacts.request.FriendInfoViewModel
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.im.model.ImScanResultType
import com.quavano.model.im.req.ImExistInGroup
import com.quavano.model.im.resp.ChatType
import com.quavano.module.arouter.provider.im.ImProviderService
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.qrcode.QrCodeScanActivity
import java.util.Optional

@Route(path = "/im/imProviderService")
class ImProviderServiceImpl : ImProviderService {
    /**
     * This holds the id from the last scan until the asynchronous group check finishes and
     * openChatOrInfo reads it.
     */
    var scannedId: String? = null
    /**
     * This records whether the last scan matched a known type and is what handleScanResult
     * returns.
     */
    var scanHandled = false
    var friendInfoViewModel: FriendInfoViewModel? = null
    var groupInfoViewModel: GroupInfoViewModel? = null
    var currentActivity: BaseActivity? = null

    override fun handleScanResult(scanResult: String): Boolean {
        Log.e("TAG", "dealScanResult: 2222222222${scanResult}", null)
        // For example, "abc&GROUP" splits into ["abc", "GROUP"] and is handled. "a&b&c" splits
        // into three parts and is rejected.
        if (scanResult.isNotEmpty() && scanResult.contains("&")) {
            val strArray = scanResult.split("&")
            if (!strArray.isNullOrEmpty() && strArray.size == 2) {
                val type = strArray[1]
                scannedId = strArray[0]
                when (type) {
                    // true is returned before the membership answer arrives. Navigation happens
                    // later in the observer registered in init.
                    ImScanResultType.GROUP.name -> { groupInfoViewModel?.existInGroup(ImExistInGroup(scannedId ?: "", WygUserManager.instanceLazy.imUserId));  scanHandled = true }
                    // The current activity is finished only when it is the scan screen itself.
                    ImScanResultType.USER.name -> { CardPersonRoute.buildPostcard(InfoType.CHECK.name, scannedId, null, ChannelType.QR_CODE.name).navigation(); if(currentActivity is QrCodeScanActivity) { currentActivity!!.finish() }; scanHandled = true }
                    else -> scanHandled = false
                }
            } else scanHandled = false
        } else scanHandled = false
        return scanHandled
    }

    override fun init(context: Context?) {
        if (context is BaseActivity) {
            currentActivity = context
            // ViewModelProvider(context) scopes both view models to this activity, so repeated
            // init calls on the same activity reuse the same instances.
            friendInfoViewModel = ViewModelProvider(context).get(FriendInfoViewModel::class.java)
            groupInfoViewModel = ViewModelProvider(context).get(GroupInfoViewModel::class.java)
            // The activity is the lifecycle owner, so the observer is removed when the activity is
            // destroyed.
            groupInfoViewModel?.inGroupLive?.observe(context) { isInGroup -> dispatchGroupCheck(context, isInGroup) }
        }
    }

    override fun openChat() { ImMessenger.disconnect() }

    private fun dispatchGroupCheck(context: Context, isInGroup: Boolean?) {
        // Optional requires API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null membership value is ignored. Below API 24 this method does nothing, so no
            // navigation follows a GROUP scan.
            Optional.ofNullable(isInGroup).ifPresent { openChatOrInfo(context, it) }
        }
    }

    private fun openChatOrInfo(context: Context, isInGroup: Boolean) {
        // Members go straight to the group chat and non-members to the group intro page, both
        // keyed by the id stored at scan time.
        if (isInGroup) { ChatRoute.buildPostcard(scannedId, ChatType.GROUP.name, null).navigation() }
        else { GroupIntroRoute.buildPostcard(scannedId ?: "", true).navigation() }
        // The scan screen is closed after either route.
        if (context is QrCodeScanActivity) { context.finish() }
    }
}
