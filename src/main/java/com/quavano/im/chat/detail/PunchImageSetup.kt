/*
 * Registers String items on a BindingAdapter to render with the punch image layout, then wires a
 * fast-click preview on the image view and the per-row bind.
 */
package com.quavano.im.chat.detail

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object PunchImageSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        val im_item_punch_msg_image = R.layout.im_item_punch_msg_image
        // String is a class, not an interface, so this check is false and the typePool branch is
        // the one taken.
        if (Modifier.isInterface(String::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<String>(), PunchImageLayoutOne(im_item_punch_msg_image))
        } else {
            setup.typePool.put(typeOf<String>(), PunchImageLayoutTwo(im_item_punch_msg_image))
        }
        setup.onFastClick(R.id.item_punch_msg_iv, block = ImagePreviewClick(setup))
        setup.onBind(PunchImageOnBind(setup))
    }
}
