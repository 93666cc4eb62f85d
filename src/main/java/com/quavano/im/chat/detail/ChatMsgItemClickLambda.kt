/*
 * Bundles two RecyclerView references, a group flag and the remaining constructor arguments into
 * one object that can be passed wherever a one-argument function is expected. Every property is a
 * read-only val fixed at construction, so callers must supply all of them up front and cannot swap
 * a callback later. The class extends Kotlin's Lambda base with arity 1 and also implements (Any?)
 * -> Unit.
 */
package com.quavano.im.chat.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.resp.ImChatMsgModel
import kotlin.jvm.internal.Lambda

// A lambda created while the chat message list is set up. It keeps the adapter, the
// view model and the click callbacks that the list's item handling uses, passed in
// through its constructor.
internal class ChatMsgImageLayoutLambda(
    val setup: BindingAdapter,
    val onHeaderClick: (String, isCallClick: Boolean, isReplyClick: Boolean) -> Unit,
    val isGroup: Boolean,
    val onHeaderLongClick: (GroupMemberResp) -> Unit,
    val onAddFriendClick: () -> Unit,
    val onImageClick: (String, String, Int, Int, Int) -> Unit,
    val onVideoClick: (String, String, Int, Int) -> Unit,
    val onSystemToWeb: (String, String, String, Boolean) -> Unit,
    val onItemContainerLongClick: (ImChatMsgModel, View, position: Int, isSystemClick: Boolean) -> Unit,
    val onReplyToPosition: (srcFileId: String) -> Unit,
    val onRetractClick: (ImChatMsgModel) -> Unit,
    val recyclerView: RecyclerView,
    val onCallClick: () -> Unit,
    val vm: ImViewModel,
    val autoScrollRecyclerView: RecyclerView,
    val onLocationClick: (String, String, String, String) -> Unit,
    val onStructuralClick: (data: ImSystemMsgProcessReq, position: Int) -> Unit,
    val onDownload: (String, String, String, fileName: String) -> Unit,
    val onPreview: (String, String, fileName: String, fileType: String) -> Unit,
    val onFileClick: (String, String, fileName: String, fileType: String, backMsg: String) -> Unit,
    val onAddToContactClick: (String, String) -> Unit
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Fulfils the (Any?) -> Unit contract with a single parameter, matching the arity 1 given to
     * Lambda; the argument is typed Any?, so null is an accepted value.
     */
    override fun invoke(arg: Any?) {

    }
}
