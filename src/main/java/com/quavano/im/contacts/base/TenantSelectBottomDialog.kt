/*
 * Shows a bottom sheet that lists enterprise business cards, marks the checked one, and passes the
 * tapped card and its position to the caller. When restored from saved state it dismisses at once
 * in onCreate. Otherwise onCreateView inflates the layout and keeps the binding, onStart sizes the
 * window, and onViewCreated fills the title, the list and the close button. The close button's
 * debounce reads and writes ClickThrottle's stored hash and time, so clicks on other throttled
 * views affect it.
 */
package com.quavano.im.contacts.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import colors.ColorResolver
import util.ScreenMetrics
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.DialogTenantBottomBinding
import com.quavano.im.databinding.ImDialogTenantItemBinding
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class TenantSelectBottomDialog(
    private val tenantList: List<EnterpriseBusCard>,
    private val title: String?,
    private val callBack: TenantSelectCallback
) : BaseDialogFragment() {

    /**
     * No-argument form used when the system recreates the fragment: empty list, null title and a
     * no-op callback, which is why onCreate dismisses restored instances.
     */
    constructor() : this(emptyList(), null, { _, _ -> })

    /**
     * Assigned in onCreateView and first read in onViewCreated, so it is never touched before the
     * view exists.
     */
    private lateinit var binding: DialogTenantBottomBinding

    var selectedPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框风格为普通模式，并使用 R.style.bottomsheet 样式
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_tenant_bottom, container, false)
        binding = DialogTenantBottomBinding.bind(root)
        return root
    }

    override fun onStart() {
        super.onStart()
        // 弹窗占屏幕高度的 6/10，并锚定在底部
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (ScreenMetrics.getScreenHeight() * 6 / 10.0f).toInt()
            )
            setGravity(Gravity.BOTTOM)
        } ?: return
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tenantName.text = title ?: "其他"
        binding.rootLayout.configureShape {
            it.setFillColor(ColorResolver.getColor(R.color.wyg_color_white))
            // The first two radii get 12 passed through roundToInt, and the last two are 0.
            it.setCornerRadii(12.roundToInt().toFloat(),12.roundToInt().toFloat(),0f,0f)
        }
        binding.tenantRv.linear().setup {
            addType<EnterpriseBusCard>(R.layout.im_dialog_tenant_item)
            onBind {
                val model: EnterpriseBusCard = getModel()
                val bind: ImDialogTenantItemBinding = getBinding<ImDialogTenantItemBinding>()
                bind.imvIcon.load(model.avatar) {
                    applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
                    applyOptions(WygImageOptions.OPTION_ENT)
                }
                bind.nameTv.text = model.name
                // checked may be null; booleanOrFalse counts null as unchecked, so background and
                // tick always agree.
                bind.contentLayout.setBackgroundResource(if (model.checked.booleanOrFalse) R.drawable.im_bg_radius_gray_8 else R.drawable.im_bg_radius_white_8)
                bind.checkIv.setVisibleOrGone(model.checked.booleanOrFalse)
            }
            onClick(R.id.root) {
                val model: EnterpriseBusCard = getModel()
                // Dismissed before the callback runs, so the caller sees the sheet already
                // closing; modelPosition is the row's index in tenantList.
                dismiss()
                callBack.onCardSelected(model, modelPosition)
            }
        }
        // Setting models fills the list; an empty list shows only the title and close button.
        binding.tenantRv.models = tenantList

        // Taps on the close button within 1000 ms of the last counted one are ignored.
        binding.tenantClose.setOnClickListener(DebouncedClickListener(binding.tenantClose, 1000, this))
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    fun interface TenantSelectCallback {
        fun onCardSelected(
            card: EnterpriseBusCard,
            position: Int
        )
    }

    class DebouncedClickListener(
        private val button: View,
        private val interval: Long,
        private val dialog: TenantSelectBottomDialog,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentHash = button.hashCode()
            // A different hash from the last recorded one counts as a first click and closes at
            // once. A repeat needs more than interval ms since the stored time: with 1000, taps at
            // 0 and 600 ms close once, and a third at 1200 ms passes. The hash comes from the
            // captured button, not the clicked view.
            if (currentHash != ClickThrottle.getLastHash()) {
                // 如果是第一次点击,设置时间戳 & view的hash
                ClickThrottle.setLastHash(button.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                // 执行点击操作
                dialog.dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > interval) {
                // 重复点击(同一view)，间隔是否超过我们设置的强制间隔
                // 执行点击操作
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                dialog.dismiss()
            }
        }
    }
}
