/*
 * Fills one file search result card from a FileRecord: the file-type icon, the contact name as
 * subtitle, the message creation time, and the file name with the activity's current keyword
 * highlighted. FileSetup registers it as the adapter's bind callback. activity.keyword is read on
 * every bind, so cards bound after the keyword changes use the new value.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.quavano.im.R
import com.quavano.im.databinding.ImItemSearchImRecordCopyBinding
import com.quavano.model.contact.entity.resp.FileRecord
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.format.FileIconBinder
import app.chat.format.KeywordHighlighter
import util.DateFormatUtils
import java.text.SimpleDateFormat

/**
 * 文件 的 卡片内容 加载逻辑
 */
internal class FileOnBind(val activity: SearchImAllActivity) : Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {

        val data = holder.getModel<FileRecord>()
        // The binding type must match the copy layout that FileSetup registers for FileRecord.
        val itemBinding =
            holder.getBinding<ImItemSearchImRecordCopyBinding>()
        //文件图标
        FileIconBinder.setFileTypeIcon(
            itemBinding.fileIcon,
            data.messageResp?.fileType ?: ""
        )
        //名字
        itemBinding.imItemSearchImRecordSubtitle.text =
            data.contactResp?.name
        // length() measures the text just assigned, so a null or empty contact name passes false
        // here.
        itemBinding.imItemSearchImRecordSubtitle.setVisibleOrGone(itemBinding.imItemSearchImRecordSubtitle.length() > 0)
        //时间
        try {
            // A null or unparseable date is caught, and textView3 is then cleared.
            val parseDate = data.messageResp?.created

            // A new SimpleDateFormat is built on each bind. The output is a four-digit year, month
            // and day separated by slashes, then 24-hour hours and minutes.
            itemBinding.textView3.text = DateFormatUtils.format(
                DateFormatUtils.parse(parseDate),
                SimpleDateFormat("yyyy/MM/dd HH:mm")
            )
        } catch (e: Exception) {
            // Clearing is needed because RecyclerView reuses holders; without it, a recycled card
            // would keep the previous record's time.
            itemBinding.textView3.text = ""
        }


        //文件名
        KeywordHighlighter.HighlightKeyword(
            itemBinding.imItemSearchImRecordName,
            data.messageResp?.fileName ?: "",
            activity.keyword,
            R.color.wyg_color_text_primary_dark
        )
    }

}
