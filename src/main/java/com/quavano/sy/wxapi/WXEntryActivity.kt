/*
 * Hands each WeChat response straight to the inherited social-SDK callback handling.
 */
package com.quavano.sy.wxapi

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {
    public override fun onResp(resp: BaseResp) {
        super.onResp(resp)
    }
}
