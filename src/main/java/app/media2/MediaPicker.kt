/*
 * Opens an image-only gallery picker with a selection limit and a Glide-based image engine. The
 * chosen items are forwarded to the caller's callback through a private listener adapter.
 */
package app.media2

import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import valrovex.loader.GlideImageLoader
import com.luck.picture.lib.interfaces.OnResultCallbackListener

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
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(GlideImageLoader.getInstance())
            .setMaxSelectNum(selectNum)//最大选择数量
            .forResult(MediaPickListener(callBack))
    }


    /**
     * 图片选择监听器
     */
    private class MediaPickListener(private val callBack: MediaSelectCallback?) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            callBack?.onResult(result)
        }

        /**
         * Cancelling is ignored, so callers get no call when the user backs out.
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
