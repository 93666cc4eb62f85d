/*
 * Carries one conversation's draft text plus its mention names and ids, as a Parcelable.
 */
package com.quavano.model.im.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DraftsResp(
    var conversationId: String?, var draft: String?, var atNames: String?, var atIds: String?
) : Parcelable
