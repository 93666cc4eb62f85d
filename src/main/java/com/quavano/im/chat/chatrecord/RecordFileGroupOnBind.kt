package com.quavano.im.chat.chatrecord

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.n
import com.drake.brv.utils.q
import com.drake.brv.utils.s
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
        // Only the Pair cast is checked at runtime; its String and List element types are not, so
        // a wrong element type fails later, where it is read.
        val pair = holder.r() as Pair<String, List<ImChatMsgModel>>
        // 未缓存绑定时通过反射调用绑定类的静态方法创建并缓存
        val binding =
            holder.v() as ImItemChatRecordFileBinding? ?: (ImItemChatRecordFileBinding::class.java
                .getMethod("a", View::class.java)
                .invoke(null, holder.itemView) as ImItemChatRecordFileBinding).also {
                holder.A(it)
            }
        binding.b.text = pair.first
        binding.c.n().s {
            addType<ImChatMsgModel>(R.layout.im_item_chat_search_record)
            C0 {
                val searchBinding =
                    v() as ImItemChatSearchRecordBinding? ?: (ImItemChatSearchRecordBinding::class.java
                        .getMethod("a", View::class.java)
                        .invoke(null, itemView) as ImItemChatSearchRecordBinding).also { A(it) }

                // 第一项不显示顶部分隔线
                searchBinding.E.setVisibleOrGone(t() != 0)

                val currentMsg = r() as ImChatMsgModel

                searchBinding.q.load(
                    currentMsg.getSenderAvatar()
                ) {
                    applyOptions(WygImageOptions.OPTION_HEAD)
                    // The corner radius comes from 8 via roundToInt, with a margin of 0.
                    applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
                }
                searchBinding.V.text = currentMsg.getSenderName()
                searchBinding.U.text = currentMsg.created

                // 隐藏其他内容类型
                searchBinding.K.setGone()
                // Every content view is set explicitly, so a reused row never keeps the visibility
                // from an earlier bind; only the file view b stays shown.
                searchBinding.c.setGone()
                searchBinding.y.setGone()
                searchBinding.o.setGone()
                searchBinding.m.setGone()
                searchBinding.v.f.setGone()
                searchBinding.u.d.setGone()
                searchBinding.b.setVisible()
                searchBinding.g.setGone()
                searchBinding.h.setGone()

                // 设置文件消息
                val keyword = fragment.getActivitySearchViewModel().p()
                // A null keyword is passed as an empty string.
                setupFileWithKeyword(
                    searchBinding.n,
                    searchBinding.F,
                    searchBinding.G,
                    searchBinding.H,
                    currentMsg,
                    keyword ?: "",
                    R.color.wyg_color_text_primary_dark
                )

                // 仅在记录模式下支持文件打开和长按菜单
                if (fragment.isRecordMode) {
                    setupFileClick(
                        q(),
                        this@s.t0(),
                        searchBinding.b,
                        currentMsg
                    ) { currentFilePath, url, fileName, fileSaveType, cloudCopySrcPath ->
                        fragment.setFilePath(currentFilePath.orEmpty())
                        // The path and name must be stored first, because the type and the built
                        // path below are read back through the fragment's getters.
                        fragment.setFileName(fileName.orEmpty())
                        // split always returns at least one element: "report.v2.pdf" gives type
                        // "pdf", while "readme" with no dot gives "readme".
                        val strings = fragment.getFileName().split(".")
                        if (strings.isNotEmpty()) {
                            fragment.setFileType(strings.last())
                        }
                        fragment.setFileSize(
                            MediaFiles.getInstance().buildFilePath(
                                fragment.getFilePath(),
                                fragment.getFileType(),
                                fragment.getFileName(),
                                fileSaveType
                            ).orEmpty()
                        )
                        // A null cloud copy source path is sent as "0".
                        fragment.openFileFor(
                            url,
                            fragment.getFileSize(),
                            fragment.getFileName(),
                            fragment.getFilePath(),
                            cloudCopySrcPath ?: "0"
                        )
                    }

                    // 设置长按事件（直接在 onBind 中注册）- 用于聚合中的文件消息
                    searchBinding.b.setOnLongClickListener { longClickView ->
                        fragment.getOperationPopup()?.let { popup ->
                                    popup.showOperationMenu(
                                        fragment.requireContext(),
                                        longClickView,
                                        r() as ImChatMsgModel,
                                        listOf("定位到聊天位置"),
                                        fragment.getActivitySearchViewModel()
                                    )
                        }
                        // Returning true consumes the long press, so no click fires after it.
                        true
                    }
                }
            }

            // 分组聚合：记录模式下长按定位到聊天位置
            N0(R.id.root) {
                // Outside record mode, a long press on the root does nothing.
                if (fragment.isRecordMode) {
                    fragment.getOperationPopup()?.let { popup ->
                                popup.showOperationMenu(
                                    fragment.requireContext(),
                                    itemView,
                            r() as ImChatMsgModel,
                            listOf("定位到聊天位置"),
                            fragment.getActivitySearchViewModel()
                        )
                    }
                }
            }

            // 分组聚合：点击
            G0(R.id.root) {
                // The form-chat check comes first, so it wins over navigation; in record mode a
                // click on the root does nothing.
                if (!fragment.isRecordMode && fragment.isFormChat()) {
                    // 点击聚合中的文件消息，显示转发对话框
                    fragment.showForwardDialogFor(r() as ImChatMsgModel)
                } else if (!fragment.isRecordMode) {
                    ImRoutes.CollectDetailRoute.buildPostcard(r() as String).navigation()
                }
            }
        }
        binding.c.q(pair.second)
    }
}
