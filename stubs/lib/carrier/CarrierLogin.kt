// Stand-in for the carrier one-tap sign-in SDK (which one the app used is not known; none is served): written from the one-tap login screen's needs in this app.
package carrier

import android.content.Context

/**
 * One-tap sign-in through the mobile carrier: the SDK reads the SIM's number and gives a one-time
 * token the gateway turns into a session. No carrier can be reached here: there is no number, and
 * every token request ends at once in onFailure.
 */
object CarrierLogin {
    const val CODE_UNAVAILABLE = -1

    interface TokenCallback {
        fun onToken(token: String)
        fun onFailure(code: Int, reason: String)
    }

    /** The SIM's number, masked (e.g. 138****0000), or null when the carrier cannot tell it. */
    @JvmStatic
    fun maskedNumber(context: Context): String? = null

    @JvmStatic
    fun requestToken(context: Context, callback: TokenCallback) {
        callback.onFailure(CODE_UNAVAILABLE, "本机号码一键登录不可用")
    }
}
