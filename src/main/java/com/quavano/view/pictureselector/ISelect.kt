/*
 * Declares a picker contract in which the configuration calls, option and rotateImage, return
 * ISelect so that they can be chained. The remaining calls take a callback that receives its
 * outcome as a list instead of returning it. By default option leaves the camera off, runs an
 * empty model block and makes the edit interceptor a no-op.
 */
package com.quavano.view.pictureselector

import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import picker.StorageReadOptions

interface ISelect {
    /**
     * 打开相册
     * @param userCamera 是否可以使用相机 默认不使用
     * @param editMediaInterceptListener Custom cropping page
     */
    fun option(
        model: (StorageReadOptions.() -> Unit) = {},
        userCamera: Boolean = false,
        displayCamera: Boolean = true,
        allMedia: Boolean = false,
        withVideoAndImage: Boolean = false,
        editMediaInterceptListener: (fragment: Fragment, media: LocalMedia, requestCode: Int) -> Unit = { _, _, _ -> }
    ): ISelect

    /**
     * 拿到图片结果
     */
    fun getResult(callback: (List<LocalMedia>) -> Unit)

    /**
     * 拿原图结果
     */
    fun getResultOriginal(callback: (List<LocalMedia>) -> Unit)

    /**
     * Returns ISelect like option does, so this flag can be set in the same chain before one of
     * the callback methods is called.
     */
    fun rotateImage(isRotateImage: Boolean): ISelect

    /**
     * 得到图片尺寸
     */
    fun getImageSizes(callback: (List<Triple<String, Int, Int>>) -> Unit)

    /**
     * 得到相机拍照的图片尺寸
     */

    fun forCameraResult(callback: (List<Triple<String, Int, Int>>) -> Unit)
}
