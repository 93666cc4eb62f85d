/*
 * Sends a clicked list row's model and model position to the activity's item handler.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Lambda

internal class ItemClickLambda(
    private val activity: NewSearchCreateActivity,
) : Lambda<Unit>(2), Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        position: Int,
    ) {
        // Ignores the position argument and uses holder.modelPosition instead.
        activity.onItemClick(holder.getModel<Any>(), holder.modelPosition)
    }
}
