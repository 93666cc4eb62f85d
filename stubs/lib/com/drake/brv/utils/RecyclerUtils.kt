// Stand-in for BRV (com.drake.brv): not served; written from this app's calls.
package com.drake.brv.utils

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** Gives the RecyclerView a LinearLayoutManager. */
fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    return this
}

/** Gives the RecyclerView a GridLayoutManager of [spanCount] columns (rows when horizontal). */
fun RecyclerView.grid(
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount, orientation, reverseLayout)
    return this
}

/** Makes a BindingAdapter, lets [block] set it up and sets it on the RecyclerView. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

/** The BindingAdapter set up on this RecyclerView. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw IllegalStateException("RecyclerView has no BindingAdapter, call setup first")

/** The models of the RecyclerView's BindingAdapter. */
var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

val RecyclerView.mutable: MutableList<Any?>
    get() = bindingAdapter.mutable

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
    bindingAdapter.addModels(models, animation, index)
}

/**
 * Replaces the models with [newModels] and notifies only the rows that changed: rows are the same
 * when their models are equal.
 */
fun RecyclerView.setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true) {
    val adapter = bindingAdapter
    val oldModels = adapter.models.orEmpty().toList()
    val newList = newModels.orEmpty()
    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = oldModels.size
        override fun getNewListSize() = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldModels[oldItemPosition] == newList[newItemPosition]
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldModels[oldItemPosition] == newList[newItemPosition]
    }, detectMoves)
    val kept = if (newModels == null || newModels is MutableList<*>) newModels else newModels.toMutableList()
    adapter.replaceModelsQuietly(kept)
    diff.dispatchUpdatesTo(object : androidx.recyclerview.widget.ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position + adapter.headerCount, count)
        override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position + adapter.headerCount, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) =
            adapter.notifyItemMoved(fromPosition + adapter.headerCount, toPosition + adapter.headerCount)
        override fun onChanged(position: Int, count: Int, payload: Any?) =
            adapter.notifyItemRangeChanged(position + adapter.headerCount, count, payload)
    })
}
