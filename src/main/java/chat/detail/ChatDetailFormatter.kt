/*
 * Fills a chat header's title, subtitle and tag view from a group or friend detail model.
 * bindGroupDetail takes its subtitle text from getGroupStatusMessage, and bindFriendDetail builds
 * its subtitle from getFriendDeptInfo and getFriendPost. Both write straight into views, so they
 * belong on the UI thread.
 */
package chat.detail

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.quavano.model.im.model.ChatFriendStatus
import com.quavano.model.im.resp.GroupStatus
import com.quavano.model.im.resp.GroupType
import com.quavano.model.im.resp.ImChatFriendDetailResp
import com.quavano.model.im.resp.ImChatGroupDetailResp
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.ued.WygTagView

/**
 * A null or unknown status, including NORMAL, gives an empty string.
 */
fun getGroupStatusMessage(status: String?): String {
    return when (status) {
        GroupStatus.GROUP_REMOVE.name -> "该群已被解散"
        GroupStatus.MEMBER_REMOVE.name -> "您已被移出群聊"
        GroupStatus.MEMBER_SILENCE.name -> "此群已禁言"
        else -> ""
    }
}

/**
 * Private friends show nothing. Same tenant and subsidiary shows only the department. Same tenant
 * with another subsidiary shows "company-department" (company A, dept B gives "A-B") or whichever
 * one is present. Another tenant shows only the company.
 */
fun getFriendDeptInfo(model: ImChatFriendDetailResp): String {
    return if (model.status == ChatFriendStatus.PRIVATED.name) {
        ""
    } else {
        when (model.isSameTenant) {
            true -> when (model.isSameSubsidiary) {
                true -> model.deptName.orEmpty()
                else -> when {
                    model.company.isNullOrEmpty().not() && model.deptName.isNullOrEmpty().not() ->
                        model.company.plus("-").plus(model.deptName)
                    (model.company.isNullOrEmpty() && model.deptName.isNullOrEmpty()) -> ""
                    model.company.isNullOrEmpty() -> model.deptName.orEmpty()
                    else -> model.company.orEmpty()
                }
            }
            else -> model.company.orEmpty()
        }
    }
}

fun getFriendPost(model: ImChatFriendDetailResp): String {
    return if (model.status == ChatFriendStatus.PRIVATED.name) "" else model.post.orEmpty()
}

fun bindGroupDetail(
    titleL: TextView,
    subTitleL: TextView,
    tagView: WygTagView,
    model: ImChatGroupDetailResp,
    inputIsDisable: Boolean, disableReason: String = ""
) {
    // A null or empty name falls back to the generic group label, and a positive count is
    // appended, so name X with 5 members reads "X(5)".
    var title = model.name?.isNotEmpty().booleanOrFalse().let { if (it) model.name.orEmpty() else "群聊" }
    if (model.total > 0) {
        title += ("(${model.total})")
    }
    // The tag is shown first and hidden again only for types other than INNER and OUTER.
    tagView.setVisible()
    when(model.groupType){
        GroupType.INNER.name->{
            tagView.setTagText("内部")
            tagView.setTextColor("#4786ff".toColorInt())
            tagView.setStrokeColor("#D2E4FF".toColorInt())
            tagView.setFillColor("#EEF4FF".toColorInt())
        }
        GroupType.OUTER.name->{
            tagView.setTagText("外部")
            tagView.setTextColor("#FF9839".toColorInt())
            tagView.setStrokeColor("#FFE5D2".toColorInt())
            tagView.setFillColor("#FFF5EE".toColorInt())
        }
        else->{
            tagView.setGone()
        }
    }
    titleL.text = title   
    // Only a NORMAL group shows its owner text, and any other status shows the status message.
    when (model.status) {
        GroupStatus.NORMAL.name -> subTitleL.text = model.groupBelong
        else -> subTitleL.text = getGroupStatusMessage(model.status)
    }
}

@SuppressLint("SetTextI18n")
fun bindFriendDetail(
    titleL: TextView,
    subTitleL: TextView,
    tagView: WygTagView,
    model: ImChatFriendDetailResp,
    inputIsDisable: Boolean, disableReason: String = ""
) {
    // A blank nickname leaves just the user name; otherwise the title reads "name(nick)".
    val title = model.userName + if (model.nickName.isNullOrBlank()) "" else "(${model.nickName})"
    tagView.setGone()
    titleL.text = title

    if (inputIsDisable) {
        subTitleL.text = disableReason
    } else {
        val deptInfo = getFriendDeptInfo(model)
        val postInfo = getFriendPost(model)

        // Empty parts are dropped before joining, so a missing post leaves no stray space.
        subTitleL.text = listOf(deptInfo, postInfo).filter { it.isNotEmpty() }.joinToString(" ")
    }
}
