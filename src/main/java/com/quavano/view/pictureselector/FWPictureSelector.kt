/*
 * Wraps a PictureSelector so callers can set up either a camera capture or a gallery pick and then
 * receive the chosen media as path, width and height triples. option, or rotateImage for the
 * camera, builds a selection model and stores it in cameraOption or pictureOption. The result
 * methods later launch whichever model is stored and pass the items to a Kotlin callback.
 * getImageSizes and forCameraResult build a default model first when none is stored, while
 * getResult and getResultOriginal do nothing without one. A cancel in the picker never invokes any
 * callback.
 */
package com.quavano.view.pictureselector

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.FragmentInjectManager
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import options.CompressFileEngine
import picker.StorageReadOptions
import contextcheck.ContextChecker as ContextUtils

class FWPictureSelector: ISelect {

    /**
     * Created once per instance from the passed context, fragment or activity, and every model
     * below is derived from it, so the picker always launches from that host.
     */
    private val selector: PictureSelector

    private var context:Context? = null

    /**
     * Gallery model written by option when userCamera is false and read by getImageSizes and
     * getResultOriginal; each such option call replaces it.
     */
    private var pictureOption : PictureSelectionModel? = null

    /**
     * Camera model written by option with userCamera true or by rotateImage; whichever ran last
     * wins, and getResult and forCameraResult launch it.
     */
    private var cameraOption : PictureSelectionCameraModel? = null


    constructor(context: Context) {
        selector = PictureSelector.create(context)
        this.context = context
    }

    constructor(fragment: Fragment){
        selector = PictureSelector.create(fragment)
        // fragment.context is nullable, so context stays null for a fragment not yet attached,
        // while the selector is still created from the fragment itself.
        this.context = fragment.context
    }

    constructor(activity: FragmentActivity){
        selector = PictureSelector.create(activity)
        this.context = activity
    }

    override fun option(
        model: StorageReadOptions.() -> Unit,
        userCamera: Boolean,
        displayCamera: Boolean,
        allMedia: Boolean,
        withVideoAndImage: Boolean,
        editMediaInterceptListener: (Fragment, LocalMedia, Int) -> Unit
    ): ISelect {
        // The caller's lambda fills a fresh StorageReadOptions, so no settings carry over between
        // option calls.
        val read = StorageReadOptions()
        model(read)
        Log.e("TAG", "option: $userCamera", null)

        // Each call writes only one of the two models; the other keeps whatever an earlier call
        // stored.
        if(userCamera){

            // The camera branch applies only compression; the limits and display flags read above
            // are not used here.
            cameraOption =  selector.cameraOption {
                setCompressEngine(CompressFileEngine())
            }

        }else{
            // Only optionAll also sets a separate video limit, the size filter and mixed
            // video/image selection; the plain option branch sets none of these.
            if(allMedia){
                pictureOption = selector.optionAll {
                    setSelectionMode(read.selectionMode)
                    setCompressEngine(CompressFileEngine())
                    setMaxSelectNum(read.getMaxSelectNum())
                    setMaxVideoSelectNum(read.getMaxVideoSelectNum())
                    // Files under 100 KB are neither compressed (the engine's default) nor listed.
                    setFilterMinFileSize(100)
                    isWithSelectVideoImage(withVideoAndImage)
                    // The camera tile appears only when both flags agree, e.g. displayCamera true
                    // with showCamera false hides it.
                    isDisplayCamera(displayCamera && read.showCamera)
                    // The library's edit request is forwarded unchanged, with the same fragment,
                    // media and request code, to the caller's listener.
                    setEditMediaInterceptListener { fragment, currentLocalMedia, requestCode ->
                        Log.e("TAG", "option: $currentLocalMedia", null)
                        editMediaInterceptListener(fragment, currentLocalMedia, requestCode)
                    }
                    setPreviewInterceptListener { activity, position, size, maxSelectNum, id, title, isBottomPreview, result, isDisplayCamera ->
                        val context = activity as FragmentActivity
                        // The tag check stops repeated preview requests from stacking a second
                        // preview fragment while one is already added.
                        if (!ContextUtils.isFragmentAdded(context, WygPictureSelectorPreviewFragment.PREVIEW_TAG)) {
                            Log.e("TAG", "option: 11111111111", null)
                            val fragment =
                                WygPictureSelectorPreviewFragment.newInstance()
                            // The library's preview arguments are handed over as they are, so the
                            // custom fragment opens at the same position, count and selection.
                            fragment.setOptions(
                                isDisplayCamera,
                                title,
                                isBottomPreview,
                                position,
                                size,
                                maxSelectNum,
                                id,
                                result
                            )
                            // Injected under PREVIEW_TAG, the same tag checked above, so the guard
                            // finds it on the next request.
                            FragmentInjectManager.injectFragment(
                                context,
                                WygPictureSelectorPreviewFragment.PREVIEW_TAG,
                                fragment
                            )
                        }
                    }
                }
            }else{
                // Same setup as the optionAll branch, minus the video limit, the size filter and
                // mixed selection.
                pictureOption =  selector.option {
                    setSelectionMode(read.selectionMode)
                    setCompressEngine(CompressFileEngine())
                    setMaxSelectNum(read.getMaxSelectNum())
                    isDisplayCamera(displayCamera && read.showCamera)
                    setEditMediaInterceptListener { fragment, currentLocalMedia, requestCode ->

                        Log.e("TAG", "option: $currentLocalMedia", null)
                        editMediaInterceptListener(fragment, currentLocalMedia, requestCode)
                    }
                    setPreviewInterceptListener { activity, position, size, maxSelectNum, id, title, isBottomPreview, result, isDisplayCamera ->
                        val context = activity as FragmentActivity
                        if (!ContextUtils.isFragmentAdded(context, WygPictureSelectorPreviewFragment.PREVIEW_TAG)) {
                            Log.e("TAG", "option: 11111111111", null)
                            val fragment =
                                WygPictureSelectorPreviewFragment.newInstance()
                            fragment.setOptions(
                                isDisplayCamera,
                                title,
                                isBottomPreview,
                                position,
                                size,
                                maxSelectNum,
                                id,
                                result
                            )
                            FragmentInjectManager.injectFragment(
                                context,
                                WygPictureSelectorPreviewFragment.PREVIEW_TAG,
                                fragment
                            )
                        }
                    }
                }

            }
        }

        // Returns the same instance, so a call such as option(...).getImageSizes(...) chains on
        // the model just stored.
        return this
    }

    override fun getImageSizes(callback: (List<Triple<String, Int, Int>>) -> Unit) {
        // No gallery option set yet: fall back to a single-selection gallery
        if(pictureOption ==null){
            // The positional false is userCamera, so this fills pictureOption and not the camera
            // model.
            option(model = {
                userCamera = false
                selectionMode = 1
            }, false)
        }
        Log.e("TAG", "forResult:${pictureOption} ", null)

        pictureOption?.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                val datas= mutableListOf<Triple<String, Int, Int>>()
                result.forEach {
                    Log.e("TAG", "onResult: ${it.realPath}--${it.mimeType}---${it.path}--${it.compressPath}", null)
                    // Picks compressPath when compressed, else cutPath when cropped, else the
                    // plain path; e.g. an item with isCompressed false and isCut true yields
                    // cutPath. Width and height are taken from the LocalMedia as reported.
                    datas.add(Triple(if(it.isCompressed)it.compressPath else if(it.isCut) it.cutPath else it.path,it.width,it.height))
                }
                // Called once with every item in the order the library returns them; an empty
                // selection gives an empty list.
                callback(datas)
            }

            // Left empty, so a caller waiting on callback gets no signal when the user backs out.
            override fun onCancel() {

            }
        })
    }

    override fun forCameraResult(callback: (List<Triple<String, Int, Int>>) -> Unit) {
        // No camera option set yet: fall back to a default camera option
        if(cameraOption == null){
            // The positional true is userCamera, so option fills cameraOption.
            option(model = {
                userCamera = true
            },true)
        }
        cameraOption?.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                val datas= mutableListOf<Triple<String, Int, Int>>()
                result.forEach {
                    // Keep this path order in step with getImageSizes.
                    datas.add(Triple(if(it.isCompressed)it.compressPath else if(it.isCut) it.cutPath else it.path,it.width,it.height))
                }
                callback(datas)
            }

            override fun onCancel() {

            }
        })
    }


    override fun rotateImage(isRotateImage: Boolean):ISelect {
        // Replaces any camera model from option, keeping only rotation and compression;
        // SelectMimeType.ofAll lets the camera take either photos or video.
        cameraOption = selector.openCamera(SelectMimeType.ofAll())
            .isCameraRotateImage(isRotateImage)
            .setCompressEngine(CompressFileEngine())

        return this
    }

    override fun getResult(callback: (List<LocalMedia>) -> Unit){
        // Does nothing when no camera model is stored; unlike forCameraResult, it builds no
        // default.
        cameraOption?.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Hands over the raw LocalMedia list, leaving the choice between compressed,
                // cropped and original paths to the caller.
                callback(result)
            }

            override fun onCancel() {

            }
        })
    }

    override fun getResultOriginal(callback: (List<LocalMedia>) -> Unit) {
        // Likewise silent when option has never stored a gallery model.
        pictureOption?.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                callback(result)
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * from and with only forward to createWithFragment and createWithActivity; each factory
     * returns a new instance typed as ISelect.
     */
    companion object{
        fun create(context: Context): ISelect {
            return FWPictureSelector(context)
        }
        fun createWithFragment(fragment: Fragment): ISelect {
            return FWPictureSelector(fragment)
        }
        fun createWithActivity(activity: FragmentActivity): ISelect {
            return FWPictureSelector(activity)
        }
        fun from(fragment: Fragment): ISelect = createWithFragment(fragment)
        fun with(activity: FragmentActivity): ISelect = createWithActivity(activity)
    }

}
