/*
 * Full-screen, non-cancelable dialog that shows a slider captcha from a GetSliderResp. It decodes
 * the Base64 background and slider images. It scales the slider image and its target position from
 * the server's original width to the view's width and hands both to the Captcha view through a
 * CaptchaStrategy. When the slider is released, its position goes to the VerifyListener, and
 * refresh requests go there as well. Listeners are set through the chained setters, and every
 * dismissal is reported to the DismissListener. showCaptcha needs the view, and so binding, to
 * exist already.
 */
package com.quavano.login.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import valrovex.util.DensityUtils
import com.quavano.login.R
import com.quavano.login.databinding.LoginDialogFragmentCaptchaBinding
import com.quavano.model.login.dto.GetSliderResp
import com.quavano.view.captcha.Captcha
import captcha.CaptchaPosition
import captcha.CaptchaStrategy

class WygCaptchaDialog(
    var sliderResp: GetSliderResp,
) : DialogFragment() {

    /**
     * No-argument constructor used for framework recreation with a zero-valued response; onCreate
     * dismisses such a rebuilt instance.
     */
    constructor() : this(GetSliderResp(0f, 0f, 0f, "", 0f, 0f, 0f, "", "", 0f))

    private var verifyListener: VerifyListener? = null
    private var dismissListener: DismissListener? = null
    /**
     * Assigned in onCreateView; setupCaptcha and showCaptcha read it, so neither may run before
     * then.
     */
    private lateinit var binding: LoginDialogFragmentCaptchaBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Normal style with theme 0, which keeps the default dialog theme.
        setStyle(STYLE_NORMAL, 0)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.apply {
            // The title feature must be requested before the dialog's content is set.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(0x1A000000))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Back presses and outside taps do not close the dialog; it closes through the captcha's
        // onClose or from code.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        prepareView()
        // The view is not attached to container, because the dialog attaches it itself.
        val rootView = inflater.inflate(R.layout.login_dialog_fragment_captcha, container, false)
        binding = LoginDialogFragmentCaptchaBinding.bind(rootView)

        // Runs only after binding is assigned, since it reads binding.sliderCaptcha.
        setupCaptcha()

        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, including onClose, and always passes true.
        dismissListener?.onDismissed(true)
    }


    private fun setupCaptcha() {
        val captcha = binding.sliderCaptcha

        val backImage = sliderResp.backImage
        val sliderImage = sliderResp.slidingImage

        //解码原始图片
        val bitmap: Bitmap? = decodeBitmap(backImage)

        //解码滑块图片
        val slidingBitmap = decodeBitmap(sliderImage)


        captcha.setCaptchaStrategy(object : CaptchaStrategy(context) {

            override fun getSlidingBitmap(width: Int, sliderHeight: Int): Bitmap? {
                // Uses the same width-based scale as getPosition, so the slider image and its
                // position grow or shrink together.
                val scale = width / sliderResp.originalWidth
                return scaleBitmap(slidingBitmap, scale)
            }

            override fun getPosition(width: Int, sliderHeight: Int): CaptchaPosition {
                //服务端返回的滑块坐标 和 服务端原始图片的宽度 宽度和高度是根据比进行放大或者缩小，需要与传入的bitmap保持 宽度和高度比一致
                val scale = width / sliderResp.originalWidth
                // Example: a view width of 600 and an originalWidth of 300 give scale 2. A
                // sliderWidth of 50 makes sliderX 100. A randomX of 40 becomes 80 and is raised to
                // 100, and a randomY of -5 becomes -10 and is raised to 0.
                val sliderX = (sliderResp.sliderWidth * scale).toInt()
                var pointX = (sliderResp.randomX * scale).toInt()
                if (pointX < sliderX) {
                    pointX = sliderX
                }
                var pointY = (sliderResp.randomY * scale).toInt()
                if (pointY < 0) {
                    pointY = 0
                }
                return CaptchaPosition(pointX, pointY, scale)
            }

            /**
             * 缩放图片
             */
            fun scaleBitmap(originBitmap: Bitmap?, scale: Float): Bitmap? {
                // A failed decode yields null, which passes straight through.
                if (originBitmap == null) {
                    return null
                }
                val width = originBitmap.width
                val height = originBitmap.height
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                // Both axes are scaled by the same factor with filtering; a 50 by 50 slider at
                // scale 2 becomes 100 by 100.
                return Bitmap.createBitmap(originBitmap, 0, 0, width, height, matrix, true)
            }

            override fun getTrackPath(): Path {
                return Path()
            }

        })

        // The background bitmap is set unscaled; only the slider is scaled by the strategy.
        captcha.setBitmap(bitmap)
        captcha.setCaptchaListener(object : Captcha.CaptchaListener {

            override fun onSlideEnd(time: Long, position: Int): String {
                // Only the position is forwarded; the elapsed time is dropped.
                verifyListener?.onSlide(position)
                return ""
            }

            override fun onRefresh() {

                verifyListener?.onRefresh()

            }

            override fun getFailMessage(failCount: Int): String {
                return ""

            }

            override fun onClose() {
                // Goes through the overriding dismissAllowingStateLoss below, so exceptions while
                // closing are ignored.
                dismissAllowingStateLoss()
            }

        })
    }

    /**
     * Returns the text after the first comma, so data:image/png;base64,AAAA gives AAAA. Text
     * without a comma comes back unchanged, and null or empty input gives an empty string. With
     * several commas, only the piece between the first and second comma is kept.
     */
    private fun stripBase64Prefix(base64Str: String?): String {
        val dataStr = base64Str ?: return ""
        return if (!TextUtils.isEmpty(dataStr)) {
            if (dataStr.contains(",")) {
                val parts = dataStr.split(",").toTypedArray()
                if (parts.size > 1) {
                    parts[1]
                } else {
                    ""
                }

            } else {
                dataStr
            }
        } else ""
    }


    private fun decodeBitmap(icon: String?): Bitmap? {
        // Invalid Base64 throws and is caught, and bytes that are not an image make BitmapFactory
        // return null, so both cases yield null.
        return try {
            // 将Base64字符串解码为字节数组
            val decodedBytes = Base64.decode(stripBase64Prefix(icon), Base64.DEFAULT)

            // 将解码后的字节数组转换为Bitmap
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)

        } catch (e: Exception) {
            null
        }
    }

    fun showCaptcha(resp: GetSliderResp) {
        // Replaces the response, installs a new strategy and listener on the existing captcha
        // view, and sets the background again.
        sliderResp = resp
        setupCaptcha()
    }


    private fun prepareView() {

    }

    /**
     * Returns this so it can be chained with setDismissListener before the dialog is shown.
     */
    fun setVerifyListener(verifyListener: VerifyListener): WygCaptchaDialog {
        this.verifyListener = verifyListener
        return this
    }

    fun setDismissListener(dismissListener: DismissListener) =
        apply { this.dismissListener = dismissListener }

    /**
     * Any exception from the base dismissal is swallowed, so the captcha's close action does not
     * propagate a crash.
     */
    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            // 忽略关闭弹窗时抛出的异常
        }
    }

    //带有入参的回调，通过获取传递过来的数据 ⬇️
    interface VerifyListener {
        /**
         * Receives the position that the captcha view reports when the slider is released.
         */
        fun onSlide(xPos: Int)
        fun onRefresh();
    }

    interface DismissListener {
        fun onDismissed(dismissed: Boolean)
    }
}
