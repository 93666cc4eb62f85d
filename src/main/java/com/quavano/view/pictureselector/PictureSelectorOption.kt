/*
 * Builds preconfigured PictureSelector models: an image-only camera model and two gallery models.
 * The two gallery models share a style built in code, a Glide image engine and an extension filter
 * on the media path. Each builder applies its own defaults first and then runs the caller's block
 * on the same model, so the caller can override any default. The model is returned without being
 * launched. The gallery builders differ only in the media type they open, images alone or all
 * types, and each has its own private copy of the same filter.
 */
package com.quavano.view.pictureselector

import android.graphics.Color
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import colors.ColorResolver
import util.ResourceUtils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.quavano.view.R
import java.util.Locale
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

/**
 * 相机使用
 */
fun PictureSelector.cameraOption(
    model: (PictureSelectionCameraModel.() -> Unit) = {}
): PictureSelectionCameraModel {
    // Limits the camera to images. The caller's block on the next line can still change the other
    // camera settings, and the model is handed back unstarted.
    val camera = openCamera(SelectMimeType.ofImage())
    model.invoke(camera)
    return camera
}


/**
 * 自定义样式
 */
fun PictureSelector.option(
    model: (PictureSelectionModel.() -> Unit) = {}
): PictureSelectionModel {
    val titleBarStyle = TitleBarStyle()
    //顶部背景颜色
    titleBarStyle.setTitleBackgroundColor(ColorResolver.resolveColor(R.color.white))
    //顶部右边图片
    titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_arrow_down)
    //头部返回图片
    titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back)
    //标题文字颜色
    titleBarStyle.setTitleTextColor(ColorResolver.resolveColor(R.color.ps_color_black))
    //取消文字颜色
    titleBarStyle.setTitleCancelTextColor(ColorResolver.resolveColor(R.color.ps_color_53575e))

    // This background is parsed from a literal hex string when the method runs, while every other
    // color here comes from a resource through ColorResolver.
    val bottomBarStyle = BottomNavBarStyle()
    //底部背景颜色
    bottomBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"))
    //左边预览文字颜色
    bottomBarStyle.setBottomPreviewSelectTextColor(ColorResolver.resolveColor(R.color.ps_color_53575e))
    //左边预览文字颜色
    bottomBarStyle.setBottomPreviewNormalTextColor(ColorResolver.resolveColor(R.color.ps_color_9b))
    // This runs after the setter of the same name two lines up, so primary is the selected preview
    // text color that stays on the style.
    bottomBarStyle.setBottomPreviewSelectTextColor(ColorResolver.resolveColor(R.color.primary))
    //底部编辑文字颜色
    bottomBarStyle.setBottomEditorTextColor(ColorResolver.resolveColor(R.color.ps_color_53575e))

    val selectMainStyle = SelectMainStyle()
    //是否显示数字
    selectMainStyle.setSelectNormalTextColor(ColorResolver.resolveColor(R.color.ps_color_white))
    // Turns on numbered selection marks, which use the select text colors and backgrounds set
    // around this line.
    selectMainStyle.setSelectNumberStyle(true)
    //预览颜色
    selectMainStyle.setPreviewSelectTextColor(ColorResolver.resolveColor(R.color.ps_color_9b))
    selectMainStyle.setSelectTextColor(ColorResolver.resolveColor(R.color.primary))
    //设置预览选择资源
    selectMainStyle.setPreviewSelectBackground(R.drawable.ps_white_preview_selector)
    //设置选择资源
    selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector)
    //设置完成text
    selectMainStyle.setSelectText(ResourceUtils.getString(R.string.ps_done_front_num))
    // Gives the selected mark in the grid the same white as the normal select text set above.
    selectMainStyle.setAdapterSelectTextColor(ColorResolver.resolveColor(R.color.ps_color_white))


    // Bundles the title, bottom and main styles into the single object that setSelectorUIStyle
    // takes.
    val mapper = PictureSelectorStyle().apply {
        //设置顶部标题
        setTitleBarStyle(titleBarStyle)
        //设置底部样式
        setBottomBarStyle(bottomBarStyle)
        setSelectMainStyle(selectMainStyle)
    }

    // Opens the gallery for images only, and the query filter below still removes the listed image
    // formats from that set.
    val gallery = openGallery(SelectMimeType.ofImage())
        .setSelectorUIStyle(mapper)
        .setImageEngine(GlideSelectorEngine.getLazyInstance())
        .setQueryFilterListener { media ->
            //处理不同类型的图片
            isSpecialImage(media)
        }

    // The caller's block runs last, so any setter it calls replaces the style, engine or filter
    // configured above.
    model.invoke(gallery)
    return gallery
}

//处理不同类型的图片
private fun isSpecialImage(media: LocalMedia): Boolean {
    // Each check lowercases the path with Locale.ROOT, so "IMG_01.DNG" becomes "img_01.dng" and
    // matches ".dng". A null path becomes "" and matches none of the extensions, which makes the
    // result false.
    val endsWithTif = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".tif")
    val endsWithSvg = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".svg")
    val endsWithPsd = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".psd")
    val endsWithPcx = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".pcx")
    // ".tiff" needs its own check because "a.tiff" does not end with ".tif".
    val endsWithTiff = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".tiff")
    val endsWithRaw = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".raw")
    val endsWithDng = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".dng")
    //是下面类型不显示出来
    return endsWithTif.or(endsWithSvg)
        .or(endsWithPsd)
        .or(endsWithPcx)
        .or(endsWithTiff)
        .or(endsWithRaw)
        .or(endsWithDng)
}

/**
 * 无限制
 */
fun PictureSelector.optionAll(
    model: (PictureSelectionModel.() -> Unit) = {}
): PictureSelectionModel {
    // Rebuilds the same title, bottom and main styles as option, as new objects that belong only
    // to this model.
    val titleBarStyle = TitleBarStyle()
    //顶部背景颜色
    titleBarStyle.setTitleBackgroundColor(ColorResolver.resolveColor(R.color.white))
    //顶部右边图片
    titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_arrow_down)
    //头部返回图片
    titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back)
    //标题文字颜色
    titleBarStyle.setTitleTextColor(ColorResolver.resolveColor(R.color.ps_color_black))
    //取消文字颜色
    titleBarStyle.setTitleCancelTextColor(ColorResolver.resolveColor(R.color.ps_color_53575e))

    val bottomBarStyle = BottomNavBarStyle()
    //底部背景颜色
    bottomBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"))
    //左边预览文字颜色
    bottomBarStyle.setBottomPreviewSelectTextColor(ColorResolver.resolveColor(R.color.ps_color_53575e))
    //左边预览文字颜色
    bottomBarStyle.setBottomPreviewNormalTextColor(ColorResolver.resolveColor(R.color.ps_color_9b))
    // As in option, this later call leaves primary as the selected preview text color.
    bottomBarStyle.setBottomPreviewSelectTextColor(ColorResolver.resolveColor(R.color.primary))
    //底部编辑文字颜色
    bottomBarStyle.setBottomEditorTextColor(ColorResolver.resolveColor(R.color.ps_color_53575e))

    val selectMainStyle = SelectMainStyle()
    //是否显示数字
    selectMainStyle.setSelectNormalTextColor(ColorResolver.resolveColor(R.color.ps_color_white))
    selectMainStyle.setSelectNumberStyle(true)
    //预览颜色
    selectMainStyle.setPreviewSelectTextColor(ColorResolver.resolveColor(R.color.ps_color_9b))
    selectMainStyle.setSelectTextColor(ColorResolver.resolveColor(R.color.primary))
    //设置预览选择资源
    selectMainStyle.setPreviewSelectBackground(R.drawable.ps_white_preview_selector)
    //设置选择资源
    selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector)
    //设置完成text
    selectMainStyle.setSelectText(ResourceUtils.getString(R.string.ps_done_front_num))
    selectMainStyle.setAdapterSelectTextColor(ColorResolver.resolveColor(R.color.ps_color_white))

    val mapper = PictureSelectorStyle().apply {
        //设置顶部标题
        setTitleBarStyle(titleBarStyle)
        //设置底部样式
        setBottomBarStyle(bottomBarStyle)
        setSelectMainStyle(selectMainStyle)
    }

    // Opens all media types, so videos and other files also pass through the filter. Only paths
    // that end in one of the listed extensions are filtered.
    val gallery = openGallery(SelectMimeType.ofAll())
        .setSelectorUIStyle(mapper)
        //处理不同类型的图片
        .setQueryFilterListener { media ->
            //处理不同类型的图片
            isSpecialImageAll(media)
        }
        .setImageEngine(GlideSelectorEngine.getLazyInstance())

    // As in option, the caller's block runs after the defaults and can replace any of them.
    model.invoke(gallery)
    return gallery
}

/**
 * Uses the same extension test as isSpecialImage, but here it receives every media type that the
 * all-types gallery queries. A path such as "scan.PSD" therefore matches whatever its mime type
 * is.
 */
private fun isSpecialImageAll(media: LocalMedia): Boolean {
    val endsWithTif = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".tif")
    val endsWithSvg = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".svg")
    val endsWithPsd = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".psd")
    val endsWithPcx = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".pcx")
    val endsWithTiff = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".tiff")
    val endsWithRaw = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".raw")
    val endsWithDng = (media.path ?: "").lowercase(Locale.ROOT).endsWith(".dng")
    //是下面类型不显示出来
    return endsWithTif.or(endsWithSvg)
        .or(endsWithPsd)
        .or(endsWithPcx)
        .or(endsWithTiff)
        .or(endsWithRaw)
        .or(endsWithDng)
}
