package loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.quavano.view.circleloading.LoadingView

/**
 * 加载中对话框：透明背景上居中显示转动的 LoadingView。
 */
class LoadingDialogHelper private constructor(context: Context) : Dialog(context) {

    init {
        setContentView(LoadingView(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        /** A null context gives no dialog. */
        @JvmStatic
        fun create(context: Context?): LoadingDialogHelper? = context?.let { LoadingDialogHelper(it) }
    }
}
