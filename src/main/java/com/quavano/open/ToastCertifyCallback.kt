/*
 * Adapts FaceCertify's callback to a Boolean: success shows a fixed toast and reports true, while
 * failure toasts the given reason and reports false; the codes are ignored.
 */
package com.quavano.open

import com.blankj.utilcode.util.ToastUtils
import face.FaceCertify

internal class ToastCertifyCallback(
    private val callBack: (Boolean) -> Unit,
) : FaceCertify.FaceCertifyCallback {

    override fun onSuccess(code: Int) {
        ToastUtils.showShort("人脸验证通过")
        callBack.invoke(true)
    }

    override fun onFailure(errorCode: Int, reason: String) {
        ToastUtils.showShort(reason)
        callBack.invoke(false)
    }
}
