/*
 * Binds one group row of a chat-record media list, where the row model is a pair of a title and
 * its messages. The title fills the row header, and the messages feed a nested three-column grid
 * whose cells show an image or a video preview. Taps in a cell are routed by the fragment's flags:
 * search mode, opened from chat, or the default media browser. Search mode resets the fragment's
 * paging fields before it asks the search view model for a new image list. Long presses act only
 * in search mode.
 */
package com.quavano.im.chat.chatrecord

import util.ScreenMetrics
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.ImItemChatRecordImageBinding
import com.quavano.im.databinding.ImItemRecordImageBinding
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.mediabrowser.MediaProcessAdapter
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setVisibleOrGone
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import media.VideoMediaInfo

/**
 * Used as a bind callback for outer list holders, so it runs each time a group row is bound and
 * rebuilds that row's inner grid setup.
 */
class RecordGroupBinder(private val fragment: ChatRecordImageFragment) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The holder model must be a Pair of title and message list, or the typed getModel cast
        // fails.
        val pair = holder.getModel<Pair<String, List<ImChatMsgModel>>>()
        val binding = holder.getBinding<ImItemChatRecordImageBinding>()
        binding.imItemChatRecordImageTitle.text = pair.first
        binding.imItemChatRecordImageRv.run {
            grid(spanCount = 3).setup {
                addType<ImChatMsgModel>(R.layout.im_item_record_image)
                onBind {
                    val model = getModel<ImChatMsgModel>()
                    val itemBinding = getBinding<ImItemRecordImageBinding>()

                    // A cell counts as video only when contentType equals the VIDEO_NEW enum name,
                    // and that flag both toggles the play icon and picks the load source.
                    val isVideo = model.contentType == MsgContentType.VIDEO_NEW.name
                    itemBinding.videoIcon.setVisibleOrGone(isVideo)

                    // A video loads the derived file URL, and an image prefers a non-empty
                    // thumbnail URL and otherwise uses fileUrl, so a null or empty thumbnail falls
                    // back to the full file; any missing URL becomes an empty string.
                    itemBinding.image.load(if (isVideo){
                        model.messageDerivedResp?.derivedFile?.fileUrl ?: ""
                    }else{
                        if (model.messageDerivedResp?.messageFile?.thumbnailImgUrl.isNullOrEmpty()){
                            model.fileUrl ?: ""
                        }else{
                            model.messageDerivedResp?.messageFile?.thumbnailImgUrl ?: ""
                        }
                    }){
                        // Width is a third of the screen width (1080 gives 360), and height is
                        // that third minus 10.roundToInt().
                        setSize(ScreenMetrics.getScreenWidth() / 3,ScreenMetrics.getScreenWidth() / 3 - 10.roundToInt())
                        applyOptions(WygImageOptions.OPTION_CHAT_RECORD)
                        applyTransformation(RoundedCornersTransformation( 8.roundToInt(),0))
                    }
                }
                // The checks run in a fixed priority: search mode wins over fromChat, and only
                // when both are false does the tap open the media browser.
                onClick(R.id.item_image) { _ ->
                    val model = getModel<ImChatMsgModel>()

                    if (fragment.recordSearch) {
                        // These fields are cleared before the request, so the new result starts
                        // from an empty page list, with no selection offset and no old boundary
                        // IDs.
                        fragment.currentFileUrl = model.fileUrl ?: ""
                        fragment.loadPrevious = false
                        fragment.selectedIndex = 0
                        fragment.newestId = ""
                        fragment.oldestId = ""
                        fragment.pageItems.clear()
                        fragment.messageIds.clear()
                        fragment.searchViewModel.getImageList(
                            fragment.activitySearchViewModel.groupId ?: "",
                            model.id ?: "",
                            true,
                            10,
                            10,
                            true
                        )
                        return@onClick
                    }

                    if (fragment.fromChat) {
                        fragment.showForwardDialog(getModel<ImChatMsgModel>())
                        return@onClick
                    }

                    if (model.contentType == MsgContentType.VIDEO_NEW.name){
                        MediaBrowserLauncher.showSingleMedia(
                            context,
                            VideoMediaInfo(
                                model.fileUrl ?: "",
                                (model.messageDerivedResp?.derivedFile?.fileTime
                                    ?: "0").toInt(),
                                (model.messageDerivedResp?.derivedFile?.width
                                    ?: "0").toInt(),
                                (model.messageDerivedResp?.derivedFile?.height
                                    ?: "0").toInt(),
                                model.messageDerivedResp?.derivedFile?.fileUrl,
                                model.fileSize
                            ),
                            true, object :MediaProcessAdapter.VoiceCallback{
                                override fun onVoice() {
                                }

                            })
                    }else{
                        MediaBrowserLauncher.showGlideImage(
                            context,
                            model.fileUrl,
                            true,
                        )
                    }


                }
                onLongClick(R.id.item_image){
                    // Outside search mode a long press is consumed without any action, and
                    // operationPopup may be null, in which case nothing is shown.
                    if (fragment.recordSearch){
                        fragment.operationPopup?.show(
                            fragment.requireContext(),
                            itemView,
                            getModel<ImChatMsgModel>(),
                            listOf("定位到聊天位置"),
                            fragment.activitySearchViewModel
                        )                    }
                }
            }
            // The messages are assigned after setup so that the grid already has its item type and
            // handlers registered when the cells bind.
            models = pair.second
        }
    }
}
