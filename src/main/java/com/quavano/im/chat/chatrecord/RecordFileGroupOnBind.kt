/*
 * Binds one grouped entry of file messages, whose model is a pair of a title and its messages. The
 * title fills the header, and the messages feed a nested linear list whose rows reuse the
 * search-record layout with only the file section shown. In record mode, tapping a file stores its
 * path, name, type and built path on the fragment before calling openFile, and long presses open
 * the fragment's operation popup. Outside record mode, a row click either opens the forward dialog
 * or navigates to the collect detail route.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.chat.detail.setupFileClick
import com.quavano.im.databinding.ImItemChatRecordFileBinding
import com.quavano.im.databinding.ImItemChatSearchRecordBinding
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.common.MediaFiles
import app.routes.ImRoutes
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 记录文件分组聚合的 onBind 配置
 *
 * 负责配置分组聚合的绑定逻辑
 */
internal class RecordFileGroupOnBind(
    private val fragment: ChatRecordFileFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The cast is unchecked, so a model that is not this pair fails with a ClassCastException
        // here; first becomes the header text and second becomes the nested list's models.
        val pair = holder.getModel<Any>() as Pair<String, List<ImChatMsgModel>>
        // 未缓存绑定时通过反射调用绑定类的静态方法创建并缓存
        val binding =
            holder.viewBinding as ImItemChatRecordFileBinding? ?: (ImItemChatRecordFileBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemChatRecordFileBinding).also {
                // Storing the binding on the holder means later binds of the same view skip the
                // reflective bind lookup.
                holder.viewBinding = it
            }
        binding.imItemChatRecordFileTitle.text = pair.first
        // This setup block runs on every outer bind, so the nested adapter's types and listeners
        // are declared again for each group before its models are assigned at the end.
        binding.imItemChatRecordFileRv.linear().setup {
            // Only ImChatMsgModel has a registered layout, so any other type in pair.second has no
            // row layout.
            addType<ImChatMsgModel>(R.layout.im_item_chat_search_record)
            onBind {
                val searchBinding =
                    viewBinding as ImItemChatSearchRecordBinding? ?: (ImItemChatSearchRecordBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, itemView) as ImItemChatSearchRecordBinding).also { viewBinding = it }

                // 第一项不显示顶部分隔线
                searchBinding.topLine.setVisibleOrGone(modelPosition != 0)

                // getModel is cast again inside each listener below, so every handler reads the
                // row's current model rather than a captured one.
                val currentMsg = getModel<Any>() as ImChatMsgModel

                // The avatar is loaded with the head image options and rounded corners, using a
                // radius of 8 converted by roundToInt and a margin of 0.
                searchBinding.imvMsgHeader.load(
                    currentMsg.senderAvatar
                ) {
                    applyOptions(WygImageOptions.OPTION_HEAD)
                    applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
                }
                searchBinding.tvSenderName.text = currentMsg.senderName
                searchBinding.tvCreatedTime.text = currentMsg.created

                // 隐藏其他内容类型
                searchBinding.tvMsgContent.setGone()
                searchBinding.rvLinkContainer.setGone()
                searchBinding.clPunchInContainer.setGone()
                searchBinding.imvImage.setGone()
                searchBinding.imvEmoji.setGone()
                searchBinding.layoutShareTrendCard.root.setGone()
                searchBinding.layoutShareBusinessCard.root.setGone()
                // The file container is the only content section made visible, so every nested row
                // renders as a file message whatever else the message holds.
                searchBinding.clFileContainer.setVisible()
                searchBinding.clHtmlContent.setGone()
                searchBinding.clStructuralContainer.setGone()

                // 设置文件消息
                val keyword = fragment.activitySearchViewModel.keyword
                // A null keyword is passed on as an empty string.
                setupFileWithKeyword(
                    searchBinding.imvFileType,
                    searchBinding.tvFileName,
                    searchBinding.tvFileSize,
                    searchBinding.tvFileTime,
                    currentMsg,
                    keyword ?: "",
                    R.color.wyg_color_text_primary_dark
                )

                // 仅在记录模式下支持文件打开和长按菜单
                if (fragment.recordMode) {
                    setupFileClick(
                        context,
                        this@setup.toggleMode,
                        searchBinding.clFileContainer,
                        currentMsg
                    ) { currentFilePath, url, fileName, fileSaveType, cloudCopySrcPath ->
                        fragment.filePath = (currentFilePath.orEmpty())
                        fragment.fileName = (fileName.orEmpty())
                        // For "a.b.pdf" the split gives ["a","b","pdf"], so fileType becomes
                        // "pdf". Split always returns at least one element, so a name with no dot
                        // makes the whole name the type.
                        val strings = fragment.fileName.split(".")
                        if (strings.isNotEmpty()) {
                            fragment.fileType = (strings.last())
                        }
                        // fileSize receives the path built from filePath, fileType, fileName and
                        // fileSaveType, or an empty string when that result is null, and it is
                        // passed to openFile as its second argument.
                        fragment.fileSize = (
                            MediaFiles.getInstance().buildFilePath(
                                fragment.filePath,
                                fragment.fileType,
                                fragment.fileName,
                                fileSaveType
                            ).orEmpty()
                        )
                        // When cloudCopySrcPath is null, "0" is passed in its place.
                        fragment.openFile(
                            url,
                            fragment.fileSize,
                            fragment.fileName,
                            fragment.filePath,
                            cloudCopySrcPath ?: "0"
                        )
                    }

                    // 设置长按事件（直接在 onBind 中注册）- 用于聚合中的文件消息
                    searchBinding.clFileContainer.setOnLongClickListener { longClickView ->
                        fragment.operationPopup?.let { popup ->
                                    popup.show(
                                        fragment.requireContext(),
                                        longClickView,
                                        getModel<Any>() as ImChatMsgModel,
                                        listOf("定位到聊天位置"),
                                        fragment.activitySearchViewModel
                                    )
                        }
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        true
                    }
                }
            }

            // 分组聚合：记录模式下长按定位到聊天位置
            onLongClick(R.id.root) {
                // Outside record mode a long press on the row root does nothing.
                if (fragment.recordMode) {
                    fragment.operationPopup?.let { popup ->
                                popup.show(
                                    fragment.requireContext(),
                                    itemView,
                            getModel<Any>() as ImChatMsgModel,
                            listOf("定位到聊天位置"),
                            fragment.activitySearchViewModel
                        )
                    }
                }
            }

            // 分组聚合：点击
            onClick(R.id.root) {
                // formChat is checked only when not in record mode; in record mode a root click
                // does nothing here, because the file container handles opening.
                if (!fragment.recordMode && fragment.formChat) {
                    // 点击聚合中的文件消息，显示转发对话框
                    fragment.showForwardDialog(getModel<Any>() as ImChatMsgModel)
                } else if (!fragment.recordMode) {
                    ImRoutes.CollectDetailRoute.buildPostcard((getModel<Any>() as ImChatMsgModel).id).navigation()
                }
            }
        }
        // The models are assigned after setup, so the rows bind with the layout and listeners
        // declared above.
        binding.imItemChatRecordFileRv.models = pair.second
    }
}
