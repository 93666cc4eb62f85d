/*
 * Maps a file-type name string to an icon resource and sets it on an ImageView. The extension does
 * the work, and the object exposes it as a static call for Java callers.
 */
package app.chat.format

import android.widget.ImageView
import com.quavano.im.R
import com.quavano.model.im.resp.ChatMsgFileType

fun ImageView.setFileTypeIcon(fileType: String) {
    // Compares against enum constant names, so the string must match exactly, including case; e.g.
    // "zip" matches no branch and gets the unknown icon, the same as UNKNOWN.
    when (fileType) {
        ChatMsgFileType.ZIP.name -> setImageResource(R.mipmap.im_icon_file_msg_zip)
        ChatMsgFileType.VIDEO.name -> setImageResource(R.mipmap.im_icon_file_msg_video)
        ChatMsgFileType.DOC.name -> setImageResource(R.mipmap.im_icon_file_msg_word)
        ChatMsgFileType.PDF.name -> setImageResource(R.mipmap.im_icon_file_msg_pdf)
        ChatMsgFileType.IMG.name -> setImageResource(R.mipmap.im_icon_file_type_img)
        ChatMsgFileType.PPT.name -> setImageResource(R.mipmap.im_icon_file_type_ppt)
        ChatMsgFileType.TXT.name -> setImageResource(R.mipmap.im_icon_file_type_txt)
        ChatMsgFileType.XLS.name -> setImageResource(R.mipmap.im_icon_file_type_xls)
        ChatMsgFileType.AUDIO.name -> setImageResource(R.mipmap.im_icon_file_type_audio)
        ChatMsgFileType.UNKNOWN.name -> setImageResource(R.mipmap.im_icon_file_msg_unknown)
        else -> setImageResource(R.mipmap.im_icon_file_msg_unknown)
    }
}

/** The function above called with the image view as first argument. */
object FileIconBinder {
    @JvmStatic
    fun setFileTypeIcon(imageView: ImageView, fileType: String) = imageView.setFileTypeIcon(fileType)
}
