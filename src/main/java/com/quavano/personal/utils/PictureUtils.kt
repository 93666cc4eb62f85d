/*
 * Lets the user pick one image from the gallery, shows it at once in an avatar view, then uploads
 * it and reports the stored URL through the view model. PictureSelector hands the picked, possibly
 * cropped and compressed, media to the callback. The callback loads the local picture with Glide,
 * derives a file name and a MediaInfo from the best local path, and starts the upload in a
 * coroutine. Observers of vm.avatarUrl hear nothing until that upload returns.
 */
package com.quavano.personal.utils

import android.app.Activity
import android.net.Uri
import com.luck.picture.lib.basic.PictureSelector
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.base.BaseApplication
import com.quavano.module.oss.OssUploadManger
import com.quavano.personal.R
import com.quavano.personal.viewmodel.PersonalCenterViewModel
import com.quavano.view.widgets.AvatarImageView
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import options.CompressFileEngine
import com.luck.picture.lib.style.PictureSelectorStyle
import valrovex.loader.CropLauncher
import valrovex.loader.GlideImageLoader

object PictureUtils {

    /**
     * The result arrives later through the listener, not as a return value.
     */
    fun updatePicToOSS(instance: Activity, avatarIv: AvatarImageView, vm:PersonalCenterViewModel){
        PictureSelector.create(instance)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(PictureSelectorStyle())
                .setImageEngine(GlideImageLoader.getInstance())
                .setCropEngine(CropLauncher())
                .setCompressEngine(CompressFileEngine())
                .setMaxSelectNum(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // setMaxSelectNum(1) limits the list to one pick; a null list does
                        // nothing.
                        result?.forEach {
                            var data: Any? = it.availablePath
                            // Prefers the cropped file when cropping produced one, otherwise the
                            // picked file's own path.
                            var path = if (it.cutPath.isNullOrEmpty()) it.path else it.cutPath
                            // The avatar's name, background and earlier image are cleared before
                            // the new picture is loaded.
                            avatarIv.setName("")
                            avatarIv.getImageView().background = null
                            avatarIv.getImageView().setImageDrawable(null)
                            avatarIv.getImageView().setImageBitmap(null)

                            // Only when this check passes is the path loaded as a Uri; otherwise
                            // the value from it.availablePath is loaded unchanged.
                            if (PictureMimeType.isContent(path) && (!it.isCut && !it.isCompressed)) {
                                data = Uri.parse(path)
                            }
                            // The request is tied to the application context rather than the
                            // activity; corners are rounded by 10 dp converted to pixels, and the
                            // placeholder shows until the image is ready.
                            Glide.with(BaseApplication.getInstance())
                                .load(data)
                                .centerCrop()
                                .placeholder(R.mipmap.default_empty)
                                .apply(
                                    RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(10f)))
                                )
                                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有图片
                                .into(avatarIv.getImageView())
                            val fileNames = ArrayList<String>()
                            // it.compressPath wins when non-empty, else the original path;
                            // "/a/b/avatar.jpg" yields the file name "avatar.jpg".
                            val cutPath = if(it.compressPath.isNullOrEmpty()) path else it.compressPath
                            val fileName=cutPath.split("/").last()
                            // A path ending in "/" or an empty path gives an empty last segment,
                            // which is left out, so fileNames can end up empty.
                            if(fileName.isNotEmpty()){
                                fileNames.add(fileName)
                            }
                            val setImGroupId: String? = null
                            // Upload settings for an avatar: no IM group id and not the common
                            // bucket.
                            val config = OssUploadManger.UploadConfigBuilder()
                                .addFilePaths(fileNames)
                                .setImGroupId(setImGroupId)
                                .setServiceEnum(ServiceEnum.AVATER)
                                .setCommonBucket(false)
                                .buildRequest()
                            val medias = ArrayList<MediaInfo>()
                            medias.add(
                                MediaInfo(
                                    fileType = FileType.IMAGE, mediaUrl = cutPath
                                )
                            )

                            // Runs on the main dispatcher; if OssUploadManger has no instance or
                            // the upload returns null, no URL is posted.
                            MainScope().launch {
                                val uploadImagesResponse = OssUploadManger.getInstance()?.uploadImages(
                                    medias,-1L,
                                    config,
                                    ServiceEnum.AVATER
                                )
                                // Each returned URL is posted to vm.avatarUrl in the order the
                                // response lists them.
                                uploadImagesResponse?.map {
                                    it.url
                                }?.forEach {
                                    vm.avatarUrl.postValue(it)
                                }
                            }
                        }
                    }

                    // Cancelling the picker leaves the avatar view and vm.avatarUrl untouched.
                    override fun onCancel() {

                    }
                })
    }

}
