/*
 * Configures a BindingAdapter for punch-in image rows in three steps: it registers the layout for
 * String models, adds a fast-click handler on the image view, then sets the bind callback.
 */
package com.quavano.im.chat.detail

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal object PunchInSetup : Function2<BindingAdapter, RecyclerView, Unit> {
  override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
    val adapter = setup

    // Register the String item layout in the interface pool or the type pool
    if (Modifier.isInterface(
        String::class.java.modifiers)) adapter.interfacePool[typeOf<String>()] =
      PunchInLayoutProvider(R.layout.im_item_punch_msg_image)
    else adapter.typePool[typeOf<String>()] =
      PunchInLayoutProviderAlt(R.layout.im_item_punch_msg_image)

    adapter.onFastClick(R.id.item_punch_msg_iv, PunchInItemClickListener(adapter))
    adapter.onBind(PunchInImageBinder(adapter))
  }
}
