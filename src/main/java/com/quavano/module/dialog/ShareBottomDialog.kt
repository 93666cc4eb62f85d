/*
 * Shows a bottom sheet of share channels for one URL and routes each tap either to ShareHelper
 * (the two WeChat channels) or to the caller's iconCallback (chat, community feed, download),
 * closing itself afterwards. The channel ints in shareList drive both the grid's icons and labels
 * and the click handling, so both must use the same ShareChannel.shareType values. An optional
 * scan row is shown only when haveCode is true and reports taps through scanCallback. The scan and
 * cancel taps pass through a time-based throttle kept in ClickThrottle, whose last-view and
 * last-time values both listeners read and update.
 */
package com.quavano.module.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.share.ShareHelper
import util.ScreenMetrics
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.module.R
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.databinding.ItemShareBinding
import com.quavano.share.ShareChannel
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setVisibleOrGone
import throttle.ClickThrottle

/**
 * 分享底部对话框
 * 支持微信、朋友圈、聊天、社区动态和下载
 */
class ShareBottomDialog(
  private val url: String,
  private val thumbnailUrl: String,
  private val isVideo: Boolean = false,
  private val haveCode: Boolean,
  private val shareList: List<Int>,
  private val iconCallback: ShareIconCallback,
  private val scanCallback: ShareScanCallback
) : BaseDialogFragment() {
    /**
     * Fills in an empty URL, no channels and no-op callbacks; onCreate closes any instance that is
     * rebuilt from saved state.
     */
    constructor() : this("", "", false, false, emptyList(), {}, {})

    fun interface ShareIconCallback {
        fun onChannelSelected(channel: Int)
    }
    fun interface ShareScanCallback {
        fun onScanClick()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框样式，使用自定义Bottom Sheet样式
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * DialogFragment builds its dialog with the theme returned here, while setStyle in onCreate
     * still supplies STYLE_NORMAL.
     */
    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs in onStart because the dialog window exists by then. The height is the
        // larger of 320.roundToInt() and 11/30 of the screen height. For a 2400-pixel-high screen,
        // 2400 * 11 / 30 = 880, which is used when 320.roundToInt() is smaller.
        dialog?.window?.apply {
            // 高度取屏幕高度的11/30，且不小于320；无二维码时再减去80
            val carMWidth: Int = 320.roundToInt().coerceAtLeast(
                ((ScreenMetrics.getScreenHeight() * 11) / 30.0f).toInt()
            )

            // Full width; without a code the height shrinks by 80.roundToInt() because the scan
            // row is hidden.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                if (haveCode) carMWidth else carMWidth - 80.roundToInt()
            )
            setGravity(Gravity.BOTTOM)

            dialog?.setCanceledOnTouchOutside(true)
            isCancelable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        val cancelTv: TextView = view.findViewById(R.id.share_cancel_tv)

        val scanTop: ConstraintLayout = view.findViewById(R.id.share_scan_top)
        val scanCl: ConstraintLayout = view.findViewById(R.id.share_scan_cl)

        val iconRv: RecyclerView = view.findViewById(R.id.share_icon_rv)

        scanTop.setOnClickListener(ShareScanClickListener(scanTop, 1000, this@ShareBottomDialog))
        scanCl.setVisibleOrGone(haveCode)


        // A five-column grid with one Int model per cell; each model is a ShareChannel.shareType
        // value from shareList.
        iconRv.grid(5).setup {
            addType<Int>(R.layout.item_share)
            onBind {

                val mData = getModel<Int>()

                val dataBinding: ItemShareBinding = getBinding<ItemShareBinding>()


                // A value matching none of the five channels leaves the cell's logo and label
                // unchanged.
                if(mData ==ShareChannel.WECHAT.shareType){

                    dataBinding.itemShareLogo.setBackground(resources.getDrawable(R.mipmap.share_icon_weixin))
                    dataBinding.itemShareTv.text = "微信"

                }else if(mData ==ShareChannel.WECHAT_TIMELINE.shareType){

                    dataBinding.itemShareLogo.setBackground(resources.getDrawable(R.mipmap.share_icon_timeline))
                    dataBinding.itemShareTv.text = "朋友圈"

                }else if(mData ==ShareChannel.SOCIAL.shareType){

                    dataBinding.itemShareLogo.setBackground(resources.getDrawable(R.mipmap.share_icon_social))
                    dataBinding.itemShareTv.text = "社区动态"

                }else if(mData ==ShareChannel.MSG.shareType){

                    dataBinding.itemShareLogo.setBackground(resources.getDrawable(R.mipmap.share_icon_msg))
                    dataBinding.itemShareTv.text = "聊天"

                }else if(mData ==ShareChannel.PIC_DOWNLOAD.shareType){

                    dataBinding.itemShareLogo.setBackground(resources.getDrawable(R.mipmap.share_icon_download))
                    dataBinding.itemShareTv.text = "下载"
                }
            }

            // WeChat and Timeline share directly, using the thumbnail variant only for video.
            // Chat, community feed and download are handed to iconCallback with their shareType.
            // Every tap, matched or not, then closes the dialog.
            onClick(R.id.root) {

                val mData = getModel<Int>()

                when (mData) {
                    ShareChannel.WECHAT.shareType -> {  // 分享到微信

                        if(isVideo){
                            ShareHelper.create(requireActivity()).shareUrlWithThumbnail(
                                ShareChannel.WECHAT, url, thumbnailUrl
                            )
                        }else{
                            ShareHelper.create(requireActivity()).shareUrl(
                                ShareChannel.WECHAT, url
                            )
                        }
                    }
                    ShareChannel.WECHAT_TIMELINE.shareType -> {  // 分享到朋友圈

                        if(isVideo){
                            ShareHelper.create(requireActivity()).shareUrlWithThumbnail(
                                ShareChannel.WECHAT_TIMELINE, url, thumbnailUrl
                            )
                        }else{
                            ShareHelper.create(requireActivity()).shareUrl(
                                ShareChannel.WECHAT_TIMELINE, url
                            )
                        }
                    }
                    ShareChannel.MSG.shareType -> {  // 聊天
                        iconCallback.onChannelSelected(ShareChannel.MSG.shareType)
                    }
                    ShareChannel.SOCIAL.shareType -> {  // 社区动态
                        iconCallback.onChannelSelected(ShareChannel.SOCIAL.shareType)
                    }
                    ShareChannel.PIC_DOWNLOAD.shareType -> {  // 下载图片
                        iconCallback.onChannelSelected(ShareChannel.PIC_DOWNLOAD.shareType)
                    }
                }

                dismiss()
            }
        }
        // Assigning the models after setup is what fills the grid; an empty list shows no cells.
        iconRv.models = shareList



        // 取消按钮点击事件
        cancelTv.setOnClickListener(ShareCancelClickListener(cancelTv, 1000, this@ShareBottomDialog))
    }

    /**
     * A tap on a view other than the last recorded one fires at once. A repeat on the same view
     * fires only when more than delayMillis has passed since the last recorded time. With a delay
     * of 1000, taps at 0, 600 and 1100 ms fire at 0 and 1100. The ignored tap leaves the stored
     * time unchanged.
     */
    class ShareScanClickListener(private val target: View, private val delayMillis: Long, private val dialog: ShareBottomDialog) : View.OnClickListener{
        override fun onClick(v: View?) {
            if (target.hashCode() != ClickThrottle.getLastViewHash()) { // 不是同一个控件
                ClickThrottle.setLastViewHash(target.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                dialog.scanCallback.onScanClick()
                dialog.dismiss()
            } else { // 是同一个控件
                if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > delayMillis) {
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    dialog.scanCallback.onScanClick()
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Same throttle rule as the scan listener, but it only closes the dialog.
     */
    class ShareCancelClickListener(private val target: View, private val delayMillis: Long, private val dialog: ShareBottomDialog) : View.OnClickListener{
        override fun onClick(v: View?) {
            if (target.hashCode() != ClickThrottle.getLastViewHash()) { // 不是同一个控件
                ClickThrottle.setLastViewHash(target.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                dialog.dismiss()
            } else { // 是同一个控件
                if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > delayMillis) {
                    ClickThrottle.setLastClickTime(System.currentTimeMillis())
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The two-argument inflate attaches the view to container when container is non-null.
        // onViewCreated then looks up the share views in the result.
        return inflater.inflate(R.layout.dialog_share_bottom, container)
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

}
