/*
 * RecyclerView positions index data directly, with no header or offset, so the realPosition given
 * to convert equals the adapter position.
 */
package com.quavano.lib_valrovex.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over [data]: the subclass makes the view holders and binds each item. */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val data: MutableList<T> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>?) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show, and null leaves the list empty; every row is then redrawn.
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun createDefaultViewHolder(parent: ViewGroup?, viewType: Int): VH

    abstract fun convert(viewHolder: VH, realPosition: Int, data: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createDefaultViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, position, data[position])

    override fun getItemCount(): Int = data.size
}
