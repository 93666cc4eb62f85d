/*
 * A card item callback that ignores the view and the item and does nothing.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.quavano.model.im.resp.ImCardInfoResp

object EmptyCardItemHandler : (View, ImCardInfoResp) -> Unit {
    override fun invoke(view: View, item: ImCardInfoResp) {

    }
}
