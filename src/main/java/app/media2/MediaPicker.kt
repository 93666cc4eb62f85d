package app.media2

import androidx.fragment.app.FragmentActivity
import bd.o
import cd.i
import com.luck.picture.lib.entity.LocalMedia
import hd.c0_2

/**
 * 图片选择工具类
 */
object MediaPicker {

    /**
     * 选择多张图片
     * [context] 宿主Activity
     * [selectNum] 最大选择数量
     * callBack 选择后媒体文件集合回调
     */
    fun pickMedia(context: FragmentActivity,selectNum: Int, callBack: MediaSelectCallback) {
        o.d(context)
            .j(i.c())
            .e1(pd.c())
            .p0(uf.a_2.g())
            .v0(selectNum)//最大选择数量
            .e(MediaPickListener(callBack))
    }


    /**
     * 图片选择监听器
     */
    private class MediaPickListener(private val callBack: MediaSelectCallback?) : c0_2<LocalMedia> {
        /**
         * A null callBack drops the results.
         */
        override fun a(result: ArrayList<LocalMedia>) {
            callBack?.onResult(result)
        }

        /**
         * Cancel never reaches callBack, so callers get no signal when nothing is picked.
         */
        override fun onCancel() {
        }
    }

    /**
     * 图片选择回调
     */
    interface MediaSelectCallback {
        fun onResult(localMedia: ArrayList<LocalMedia>)
    }


}
