// Stand-in for the face-verification and ID-OCR SDK (com.dtf.face): not served, and verification cannot run here; written from this app's calls.
package face

import android.app.Activity
import android.os.Build
import org.json.JSONObject

/**
 * Face verification for a server-issued certifyId. The SDK and its camera flow cannot run here:
 * every verification ends at once in onFailure.
 */
object FaceCertify {
    const val CODE_UNAVAILABLE = -1

    interface FaceCertifyCallback {
        fun onSuccess(code: Int)
        fun onFailure(errorCode: Int, reason: String)
    }

    @JvmStatic
    fun verify(activity: Activity, certifyId: String, callback: FaceCertifyCallback) {
        callback.onFailure(CODE_UNAVAILABLE, "当前设备不支持人脸认证")
    }

    /** The client data the server needs to issue a certifyId. */
    @JvmStatic
    fun getMetaInfo(activity: Activity): String = JSONObject()
        .put("deviceType", "android")
        .put("deviceModel", Build.MODEL)
        .put("osVersion", Build.VERSION.RELEASE)
        .put("appName", activity.packageName)
        .toString()
}
