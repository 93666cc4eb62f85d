/*
 * Binds one row of the combined IM search results: the adapter hands each holder to invoke, which
 * picks a branch by the runtime type of the row's model and fills the matching view binding. Each
 * branch sets an avatar or icon, a title and usually a subtitle, and passes the activity's current
 * keyword to the highlight helpers so matching text is coloured. The activity is the only shared
 * state, and keyword is read from it each time a row binds. A model of any type not listed matches
 * no branch, so its row is left as it was.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.chat.chatlist.buildChatPreview
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImItemMyFriendNew4Binding
import com.quavano.im.databinding.ImItemSearchImGroup2Binding
import com.quavano.im.databinding.ImItemSearchImRecord2Binding
import com.quavano.im.databinding.ImItemSearchImRecord2CopyBinding
import com.quavano.model.contact.entity.resp.ChatHistoryRecord
import com.quavano.model.contact.entity.resp.ContactRecord
import com.quavano.model.contact.entity.resp.FileRecord
import com.quavano.model.contact.entity.resp.FunctionRecord
import com.quavano.model.contact.entity.resp.ImGroupRecord
import com.quavano.model.contact.entity.resp.OfficialAccountRecord
import com.quavano.model.contact.entity.resp.SystemNoticeRecord
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.im.resp.MsgContentType
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.FileIconBinder
import app.chat.format.buildHighlightedText
import app.chat.format.highlightKeyword
import app.chat.format.styleGroupTypeTag
import app.chat.util.EmojiSpanUtils
import util.DateFormatUtils.format as formatDate
import util.DateFormatUtils.parse as parseDate
import java.text.SimpleDateFormat

/**
 * Because it is a function of BindingViewHolder, an instance can be passed anywhere such a
 * function is expected, such as a bind callback.
 */
internal class SearchImAllActivityBinder(
    private val activity: SearchImAllActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {

    /**
     * Holders are recycled, so each branch sets every view it controls on every call, including
     * visibility. The binding type each branch asks for must match the layout the adapter uses for
     * that model class.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Starts empty on each call and is filled only by the contact branch, where it collects
        // the department path.
        var name = ""
        // Titles use this dark primary colour, while several subtitles pass the lighter primary
        // colour instead.
        val highlightColor = R.color.wyg_color_text_primary_dark
        when (val item = holder.getModel<Any>()) {
            // 联系人
            is ContactRecord -> {
                val binding = holder.getBinding<ImItemMyFriendNew4Binding>()
                IMAvatarUtils.setAvatar(
                    binding.itemMyFriendLogo,
                    item.userResp?.userName,
                    item.userResp?.avatar,
                )
                // A non-empty remark is added in full-width parentheses after the user name, so
                // "Li" with remark "PM" gives "Li（PM）". A null or empty remark leaves the bare
                // name, or "" when userName is null.
                val text = if (item.remark.isNullOrEmpty()) {
                    item.userResp?.userName.orEmpty()
                } else {
                    "${item.userResp?.userName}（${item.remark}）"
                }
                binding.itemMyFriendName.highlightKeyword(text, activity.keyword, highlightColor)

                // The list is set up on every bind before models is assigned two lines below, so
                // it is configured before the labels arrive.
                binding.itemMyFriendRemarkRv.linear(RecyclerView.HORIZONTAL).setup(LabelTextSetup)
                // The status view shows only when isDelete is true; null counts as false.
                binding.itemMyFriendStatus.setVisibleOrGone(item.userResp?.userStatusResp?.isDelete.booleanOrFalse)
                binding.itemMyFriendRemarkRv.models = item.contactLabels
                // Null labels count as size 0, which hides the label list.
                binding.itemMyFriendRemarkRv.setVisibleOrGone(item.contactLabels?.size.intOrZero > 0)
                // The tenant name and its icon are shown or hidden together, and the name is
                // forced onto one line.
                binding.itemMyFriendColleagueName.setVisibleOrGone(!item.userResp?.tenantName.isNullOrEmpty())
                binding.itemMyFriendColleagueIcon.setVisibleOrGone(!item.userResp?.tenantName.isNullOrEmpty())
                binding.itemMyFriendColleagueName.highlightKeyword(
                    item.userResp?.tenantName.orEmpty(),
                    activity.keyword,
                    highlightColor
                )
                binding.itemMyFriendColleagueName.isSingleLine = true
                // The department icon and name share one condition: a non-null, non-empty
                // deptNames list.
                binding.itemMyFriendDeptIcon.setVisibleOrGone(!item.deptNames.isNullOrEmpty())
                binding.itemMyFriendDeptName.setVisibleOrGone(!item.deptNames.isNullOrEmpty())
                // Joins department names with "/" and adds no leading separator, so ["Sales",
                // "East"] becomes "Sales/East".
                item.deptNames?.forEach {
                    if (name.isNotEmpty()) {
                        name += "/$it"
                    } else {
                        name += it
                    }
                }
                binding.itemMyFriendDeptName.highlightKeyword(name, activity.keyword, highlightColor)
                binding.itemMyFriendDeptName.viewTreeObserver.addOnGlobalLayoutListener(
                    DeptArrowVisibilityListener(binding),
                )
                // Tapping the arrow hides the arrow and lets the department text grow to unlimited
                // lines with no ellipsis.
                binding.itemMyFriendDeptArraw.setOnClickListener { dept ->
                    dept.gone()
                    binding.itemMyFriendDeptName.apply {
                        maxLines = Int.MAX_VALUE
                        ellipsize = null
                    }
                }
                // The phone row needs three things together: a non-empty phone, a keyword of at
                // least nine characters, and a phone that contains the keyword. A keyword of
                // "123456789" shows it for phone "01234567890", while "1234" hides it.
                binding.itemMyFriendPhoneIcon.setVisibleOrGone(
                    item.userResp?.phone.isNullOrEmpty().not()
                            && activity.keyword.length >= 9
                            && item.userResp?.phone?.contains(activity.keyword) == true
                )
                binding.itemMyFriendPhoneName.setVisibleOrGone(
                    item.userResp?.phone.isNullOrEmpty().not()
                            && activity.keyword.length >= 9
                            && item.userResp?.phone?.contains(activity.keyword) == true
                )
                // A null phone becomes the text "null" here, but the row is already gone in that
                // case because of the checks above.
                binding.itemMyFriendPhoneName.highlightKeyword(
                    item.userResp?.phone.toString(),
                    activity.keyword,
                    highlightColor
                )
            }
            // 群聊
            is ImGroupRecord -> {
                val binding = holder.getBinding<ImItemSearchImGroup2Binding>()
                IMAvatarUtils.setAvatar(
                    binding.logo,
                    item.name,
                    item.avatar,
                )
                // A null group name becomes an empty title, and the tag view is styled from
                // groupType.
                binding.name.text = item.name ?: ""
                binding.tagView.styleGroupTypeTag(item.groupType)
                // The subtitle shows only when keywords is non-empty, and it is the keywords text
                // after a fixed prefix, highlighted in the lighter colour.
                binding.subtitle.setVisibleOrGone(item.keywords.isNullOrEmpty().not())
                binding.subtitle.highlightKeyword(
                    "包含：${item.keywords}",
                    activity.keyword,
                    R.color.wyg_color_text_primary
                )
                // The member total is followed by a fixed suffix.
                binding.count.text = "${item.total}人"
            }
            // 聊天记录
            is ChatHistoryRecord -> {
                val binding = holder.getBinding<ImItemSearchImRecord2Binding>()
                IMAvatarUtils.setAvatar(
                    binding.imItemSearchImRecordLogo,
                    item.contactResp?.name,
                    item.contactResp?.avatar,
                )
                val keyword = activity.keyword
                // A messageCount above 1 shows a plain count with "+" and no highlighting. A count
                // of 1, 0 or null shows a preview of the single message instead.
                if (item.messageCount.intOrZero > 1) {
                    binding.imItemSearchImRecordSubtitle.text = "${item.messageCount.intOrZero}+条相关聊天记录"
                } else {
                    // Content whose type equals the FORWARD name gets a fixed placeholder; every
                    // other type goes through buildChatPreview, which also gets fileTime as a
                    // string.
                    val txt = if (item.messageResp?.contentType == MsgApplyType.FORWARD.name) {
                        "[合并消息]"
                    } else {
                        buildChatPreview(
                            item.messageResp?.contentType,
                            item.messageResp?.content,
                            item.messageResp?.fileTime.toString()
                        )
                    }
                    val result = binding.imItemSearchImRecordSubtitle.buildHighlightedText(
                        txt, keyword, R.color.wyg_color_text_primary
                    )
                    // Emoji spans are built over the highlighted result for every content type
                    // except EMOJI, before it is assigned.
                    if (item.messageResp?.contentType != MsgContentType.EMOJI.name) {
                        EmojiSpanUtils.buildEmojiSpannable(activity, result)
                    }
                    binding.imItemSearchImRecordSubtitle.text = result
                }
                // The subtitle is hidden whenever the text it ends up with is empty.
                binding.imItemSearchImRecordSubtitle.setVisibleOrGone(binding.imItemSearchImRecordSubtitle.text.isNotEmpty())
                binding.imItemSearchImRecordName.highlightKeyword(
                    item.contactResp?.name ?: "",
                    activity.keyword,
                    highlightColor
                )
            }
            // 系统通知
            is SystemNoticeRecord -> {
                val binding = holder.getBinding<ImItemSearchImRecord2Binding>()
                IMAvatarUtils.setAvatar(
                    binding.imItemSearchImRecordLogo,
                    item.contactResp?.name,
                    item.contactResp?.avatar,
                )
                val keyword = activity.keyword
                // This differs from the chat-record branch: 0 or null shows a zero-count text, 2
                // or more shows the count with "+", and exactly 1 highlights the message content.
                // The subtitle is always shown.
                if (item.messageCount.intOrZero != 1) {
                    binding.imItemSearchImRecordSubtitle.text = if (item.messageCount.intOrZero == 0) {
                        "0条相关聊天记录"
                    } else {
                        "${item.messageCount.intOrZero}+条相关聊天记录"
                    }
                } else {
                    binding.imItemSearchImRecordSubtitle.highlightKeyword(
                        item.messageResp?.content ?: "",
                        keyword,
                        R.color.wyg_color_text_primary
                    )
                }
                binding.imItemSearchImRecordSubtitle.setVisibleOrGone(true)
                binding.imItemSearchImRecordName.highlightKeyword(
                    item.contactResp?.name ?: "",
                    activity.keyword,
                    highlightColor
                )
            }
            // 文件
            is FileRecord -> {
                // File rows use their own binding and have no avatar. The icon comes from
                // fileType, using "" when it is null.
                val binding = holder.getBinding<ImItemSearchImRecord2CopyBinding>()
                val keyword = activity.keyword
                FileIconBinder.setFileTypeIcon(binding.fileIcon, item.messageResp?.fileType ?: "")
                binding.contactNameText.text = item.contactResp?.name
                // The created time is parsed, then shown as "yyyy/MM/dd HH:mm", for example
                // "2021/03/05 14:07". Any exception from either step leaves the time blank.
                try {
                    binding.timeText.text = formatDate(
                        parseDate(item.messageResp?.created),
                        SimpleDateFormat("yyyy/MM/dd HH:mm")
                    )
                } catch (e: Exception) {
                    // an unparsable date clears the time text
                    binding.timeText.text = ""
                }
                // The title of a file row is its file name, not the contact's name.
                binding.imItemSearchImRecordName.highlightKeyword(
                    item.messageResp?.fileName ?: "",
                    keyword,
                    highlightColor
                )
            }
            // 服务号
            is OfficialAccountRecord -> {
                val binding = holder.getBinding<ImItemSearchImRecord2Binding>()
                val keyword = activity.keyword
                IMAvatarUtils.setAvatar(
                    binding.imItemSearchImRecordLogo,
                    item.accountName,
                    item.accountAvatar,
                )
                // The account description is set without highlighting, and the subtitle is made
                // visible even when the description is null.
                binding.imItemSearchImRecordSubtitle.text = item.accountDesc
                binding.imItemSearchImRecordSubtitle.setVisibleOrGone(true)
                binding.imItemSearchImRecordName.highlightKeyword(
                    item.accountName ?: "",
                    keyword,
                    R.color.wyg_color_text_primary_dark
                )
            }
            // 功能
            is FunctionRecord -> {
                val binding = holder.getBinding<ImItemSearchImRecord2Binding>()
                val keyword = activity.keyword
                IMAvatarUtils.setAvatar(
                    binding.imItemSearchImRecordLogo,
                    item.name,
                    item.iconUrl,
                )
                // Function rows have no subtitle, so only the highlighted name and the icon are
                // shown.
                binding.imItemSearchImRecordSubtitle.gone()
                binding.imItemSearchImRecordName.highlightKeyword(
                    item.name ?: "",
                    keyword,
                    R.color.wyg_color_text_primary_dark
                )
            }
        }
    }

}
