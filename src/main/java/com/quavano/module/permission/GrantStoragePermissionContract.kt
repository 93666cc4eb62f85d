/*
 * Launches the screen built from Routes.GrantStoragePermissionRoute and turns its result code into
 * a Boolean: 100, the storage activity's granted code, gives true, while 101, a cancel (0) or any
 * other code gives false.
 */
package com.quavano.module.permission

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.contract.ActivityResultContract
import navigation.IntentRouter
import app.routes.Routes

class GrantStoragePermissionContract : ActivityResultContract<Void?, Boolean>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        val intent = IntentRouter.buildIntent(
            context,
            Routes.GrantStoragePermissionRoute.build()
        )
        // If buildIntent returns null, the !! throws a NullPointerException when the contract is
        // launched.
        return intent!!
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        Log.e("TAG", "parseResult: ", null)
        return resultCode == 100
    }
}
