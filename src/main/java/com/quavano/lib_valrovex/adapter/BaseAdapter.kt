/*
 * Shows a list in a RecyclerView, where each row is inflated from one layout and filled in through
 * data binding, and lets the user reorder rows by drag and remove them by swipe. The constructor
 * passes the list to setData on the parent adapter. For each row, convert sets the standard
 * binding variables, then runs any bind listener, then applies the bindings. The two gesture
 * callbacks change the parent adapter's data list, tell RecyclerView about the change, and then
 * call an optional listener. Call setPresenter before rows are bound, or the rows get a null
 * presenter.
 */
package com.quavano.lib_valrovex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import binding.BR
import itemtouch.ItemDragSwipeCallback
import java.util.Collections

/**
 * Set isStandard to false for layouts that do not declare the data, presenter and position
 * variables; those rows are filled only by the bind listener.
 */
open class BaseAdapter<T, BD : ViewDataBinding>(@LayoutRes private val layoutId: Int, dataList:ArrayList<T>,private val isStandard:Boolean = true) :
    BaseRecyclerAdapter<T, BaseAdapter.Holder>(), ItemDragSwipeCallback {

    var onRemoveListener: ((position: Int) -> Unit)? = null
    var onMoveListener: ((fromIndex: Int, toIndex: Int) -> Unit)? = null

    private var onBindListener: OnBindListener<T, BD>? = null

    private var presenter:Presenter?=null

    init {
        setData(dataList)
    }

    /**
     * realPosition is the index of the item in the data list, and it is also the value given to
     * the layout's position variable and to the bind listener.
     */
    override fun convert(viewHolder: Holder, realPosition: Int, data: T) {
        if (isStandard){
            // standard item layouts declare data, presenter and position variables
            val itemBinding: BD = viewHolder.binding as BD
            itemBinding.setVariable(BR.data,data)
            itemBinding.setVariable(BR.presenter,getPresenter())
            itemBinding.setVariable(BR.position,realPosition)
        }
        onBindListener?.run {
            val itemBinding: BD = viewHolder.binding as BD
            onBind(itemBinding,realPosition, data)
        }
        // Applying the bindings now puts the new values on a recycled row before it is drawn, so
        // the previous item's content does not show for one frame.
        viewHolder.binding?.executePendingBindings()
    }

    override fun onItemRemoved(position: Int) {
        // The item is removed before notifyItemRemoved, so the adapter's count already matches;
        // the listener gets the old index, which now belongs to the next item.
        data.removeAt(position)
        notifyItemRemoved(position)
        onRemoveListener?.invoke(position)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // The two entries trade places, so the list stays the same size.
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        onMoveListener?.invoke(fromPosition, toPosition)
    }

    fun getPresenter(): Presenter? = presenter

    /**
     * Wraps the lambda in an OnBindListener, which replaces any listener set earlier.
     */
    fun setBindListener(l:(itemBingding: BD,position: Int,data:T)->Unit){
        setOnBindListener(object :OnBindListener<T,BD>{
            override fun onBind(itemBingding: BD, position: Int, data: T) {
                l.invoke(itemBingding, position, data)
            }
        })
    }

    override fun createDefaultViewHolder(parent: ViewGroup?, viewType: Int): Holder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(layoutId, parent, false)
        return Holder(view)
    }

    fun setOnBindListener(if_onBind: OnBindListener<T, BD>) {
        onBindListener = if_onBind
    }

    fun setPresenter(presenter: Presenter) {
        this.presenter = presenter
    }


    class Holder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The lazy delegate binds the inflated view once per holder, on first access; recycled
         * holders reuse the same binding.
         */
        val binding:ViewDataBinding?by lazy {
            DataBindingUtil.bind(itemView)
        }
    }

    interface OnBindListener<T, BD>{
        fun onBind(itemBingding: BD,position: Int,data:T)
    }

    interface  Presenter{

    }
}
