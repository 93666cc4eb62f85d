/*
 * Opens the group-manager screen for a string input through the app router and turns its result
 * into a refresh flag, which is null, false or true depending on the result code and the returned
 * extra.
 */
package com.quavano.im.contacts.ui.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.routes.ImRoutes
import navigation.IntentRouter

class GroupInfoContract : ActivityResultContract<String?, Boolean?>() {

    companion object {
        const val resultRefreshCode = 1000
        const val extraIsRefresh = "extra_key_is_refresh"
    }

    override fun createIntent(context: Context, input: String?): Intent {
        val postcard = ImRoutes.GroupManagerRoute.buildPostcard(input.toString())
        return IntentRouter.buildIntent(context, postcard)!!
    }

    /**
     * Any code other than resultRefreshCode, such as a cancel, gives null; with that code, a
     * missing intent or extra gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
        return if (resultCode == resultRefreshCode) {
            intent?.getBooleanExtra(extraIsRefresh, false) ?: false
        } else null
    }
}
