package navigation

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard

/**
 * Turns an ARouter postcard into a plain Intent (its destination activity, extras and flags), for
 * callers that start the screen themselves, e.g. through an ActivityResultContract.
 */
object IntentRouter {
    /** Null when no route is registered for the postcard's path. */
    @JvmStatic
    fun buildIntent(context: Context, postcard: Postcard): Intent? {
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            return null
        }
        val destination = postcard.destination ?: return null
        val intent = Intent(context, destination).putExtras(postcard.extras)
        if (postcard.flags != 0) {
            intent.flags = postcard.flags
        }
        return intent
    }
}
