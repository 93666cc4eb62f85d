package app.image

import android.graphics.Bitmap
import com.quavano.module.imageloader.WygImageOptions
import com.bumptech.glide.load.Transformation

/**
 * 图片加载配置类
 *
 * 用于存储图片加载的各种配置参数
 */
class ImageLoadConfig {
    /** 目标宽度 */
    var width: Int = 0

    /** 目标高度 */
    var height: Int = 0

    /** 图片变换 */
    var transformation: Transformation<Bitmap>? = null

    /** 加载监听器 */
    var listener: ImageLoadListener? = null

    /** 图片加载选项 */
    var options: WygImageOptions = WygImageOptions.NONE

    /**
     * 设置图片尺寸
     *
     * @param w 宽度
     * @param h 高度
     */
    fun setSize(w: Int, h: Int) {
        this.width = w
        this.height = h
    }

    /**
     * 应用加载监听器
     *
     * @param listener 加载监听器
     */
    fun applyListener(listener: ImageLoadListener) {
        this.listener = listener
    }

    /**
     * 应用图片加载选项
     *
     * @param options 图片加载选项
     */
    fun applyOptions(options: WygImageOptions) {
        this.options = options
    }

    /**
     * 应用图片变换
     *
     * @param transformation 图片变换对象
     */
    fun applyTransformation(transformation: Transformation<Bitmap>) {
        this.transformation = transformation
    }
}
