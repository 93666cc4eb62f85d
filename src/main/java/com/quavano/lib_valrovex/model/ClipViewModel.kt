/*
 * Handles the button clicks of an image-editing screen. Each click is passed to an EditImageView,
 * and the binding is switched between the edit tools layout and the clip layout. The class keeps
 * its own total rotation and its own doodle and mosaic flags, so that onApply can turn those modes
 * off and undo the rotation before it finishes the clip. It registers itself as a lifecycle
 * observer and clears both references on destroy, after which every handler does nothing.
 */
package com.quavano.lib_valrovex.model

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.quavano.lib_valrovex.EditImageView
import com.quavano.lib_valrovex.databinding.ActivityEditImageBinding

class ClipViewModel(lifecycle: Lifecycle, var image: EditImageView?, var binding: ActivityEditImageBinding?)
    : LifecycleObserver{
    /**
     * Running total in degrees; for example, two right turns and one left turn give 90.
     */
    var rotation = 0f//当前旋转的角度
    var isDoodle = false//当前是否处于涂鸦
    var isMosaic = false//当前是否处于马赛克

    init {
        lifecycle.addObserver(this)
    }

    fun onShowEditTools(v:View){
        binding?.edToolsLayout?.visibility = View.VISIBLE
        binding?.clipLayout?.visibility = View.GONE
        image?.cancelClip()
    }

    /**
     * 涂鸦模式
     */
    fun onDoodleClick(v:View){

        image?.toggleDoodle()
        // The flag is flipped here rather than read from the image, so it stays correct only if
        // every toggle goes through this handler.
        isDoodle = !isDoodle

    }

    /**
     * 马赛克模式
     */
    fun onMosaicClick(v:View){

        image?.toggleMosaic()
        isMosaic = !isMosaic

    }



    /**
     * 恢复
     */
    fun onReset(v:View){
        binding?.edToolsLayout?.visibility = View.VISIBLE
        binding?.clipLayout?.visibility = View.GONE
        isDoodle = false
        isMosaic = false
        rotation = 0f
        image?.resetClip()
    }

    /**
     * 完成
     */
    fun onApply(v:View){
        if (isDoodle)
            image?.toggleDoodle()
        if (isMosaic)
            image?.toggleMosaic()
        isDoodle = false
        isMosaic = false
        // Turns back by the total; after two right turns, rotation is 180, so the image is rotated
        // by -180 before the clip is finished.
        image?.rotate(-rotation)
        rotation = 0f
        image?.finishClip()
    }

    fun onRotateLeft(v:View){
        rotation+=-90
        image?.rotate(-90f)
    }

    fun onRotateRight(v:View){
        rotation+=90
        image?.rotate(90f)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        image = null
        binding = null
    }
}
