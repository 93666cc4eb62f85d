/*
 * Preview page of the picture gallery, found in the fragment manager under a fixed tag; setOptions
 * passes the preview state to the library page before it is shown.
 */
package com.quavano.view.pictureselector

import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.entity.LocalMedia

/**
 * The gallery's preview page, added under its own tag by FWPictureSelector's preview listener.
 */
class WygPictureSelectorPreviewFragment : PictureSelectorPreviewFragment() {

    fun setOptions(
        isBottomPreview: Boolean,
        title: String?,
        isShowCamera: Boolean,
        position: Int,
        totalNum: Int,
        page: Int,
        bucketId: Long,
        data: ArrayList<LocalMedia>
    ) {
        // Forwards all eight arguments unchanged to the base page's preview setup.
        setInternalPreviewData(isBottomPreview, title, isShowCamera, position, totalNum, page, bucketId, data)
    }

    /**
     * Returns PREVIEW_TAG, the tag others look this page up by.
     */
    override fun getFragmentTag(): String = PREVIEW_TAG

    companion object {
        const val PREVIEW_TAG = "WygPictureSelectorPreviewFragment"

        fun newInstance() = WygPictureSelectorPreviewFragment()
    }
}
