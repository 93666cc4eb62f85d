// Stand-in for BRV (com.drake.brv): not served; written from this app's calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A RecyclerView adapter whose rows are picked by the type of their model: addType maps a model
 * type to an item layout, onBind fills a row, onClick/onLongClick listen on views of a row.
 * The list is headers, then models, then footers.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> layout chooser, matched by exact class first, then by instance (a supertype, e.g. addType<Any>). */
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()

    /** Model interface -> layout chooser, matched by instance. */
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()

    /** A click on the same view within this many milliseconds of the last one is dropped (onClick only). */
    var clickThrottle: Long = 500

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onPayload: (BindingViewHolder.(payloads: List<Any>) -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        addType<M> { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        val pool = if (M::class.java.isInterface) interfacePool else typePool
        pool[typeOf<M>()] = block as Any.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** A row changed with payloads (notifyItemChanged(position, payload)) is updated by [block] instead of bound again. */
    fun onPayload(block: BindingViewHolder.(payloads: List<Any>) -> Unit) {
        onPayload = block
    }

    /** Click on the view with this id; repeats within [clickThrottle] are dropped. */
    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block to true
    }

    /** Click on the view with this id, every click. */
    fun onFastClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block to false
    }

    fun onLongClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        longClickListeners[id] = block
    }

    @JvmName("onClickId")
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(this, block = block)

    @JvmName("onFastClickId")
    fun @receiver:IdRes Int.onFastClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onFastClick(this, block = block)

    @JvmName("onLongClickId")
    fun @receiver:IdRes Int.onLongClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onLongClick(this, block = block)

    /** Whether the list is in its choosing mode; [toggle] switches it. */
    var toggleMode: Boolean = false
        private set

    /** Adapter positions of the chosen rows, in the order they were chosen. */
    val checkedPosition: MutableList<Int> = ArrayList()

    /** Switches the choosing mode; leaving it clears the choice. */
    fun toggle() {
        toggleMode = !toggleMode
        if (!toggleMode) checkedPosition.clear()
        notifyDataSetChanged()
        onToggle?.let { for (i in 0 until itemCount) it(i, toggleMode, i == itemCount - 1) }
    }

    /** Chooses or unchooses the row at adapter [position]. */
    fun setChecked(position: Int, checked: Boolean) {
        if (checked == position in checkedPosition) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        notifyItemChanged(position)
        onChecked?.invoke(position, checked, checkedPosition.size == itemCount)
    }

    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null

    /** Told for every row when the choosing mode switches. */
    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    /** Told when a row is chosen or unchosen. */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    // <editor-fold desc="data">
    val headers: MutableList<Any?> = ArrayList()

    val footers: MutableList<Any?> = ArrayList()

    val headerCount: Int get() = headers.size

    val footerCount: Int get() = footers.size

    private var models0: List<Any?>? = null

    /** The models; a mutable list given here is kept as it is, so later changes to it show after a notify. */
    var models: List<Any?>?
        get() = models0
        set(value) {
            replaceModelsQuietly(value)
            notifyDataSetChanged()
        }

    /** Sets the models without notifying (the caller notifies the changed rows). */
    internal fun replaceModelsQuietly(value: List<Any?>?) {
        models0 = if (value == null || value is MutableList<*>) value else value.toMutableList()
    }

    /** The models as a mutable list (an empty one is made when there are none). */
    @Suppress("UNCHECKED_CAST")
    val mutable: MutableList<Any?>
        get() = models as? MutableList<Any?> ?: ArrayList<Any?>().also { models = it }

    val modelCount: Int get() = models?.size ?: 0

    fun addHeader(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index == -1 || index > headers.size) headers.size else index
        headers.add(at, model)
        if (animation) notifyItemInserted(at) else notifyDataSetChanged()
    }

    /** Adds [newModels] at [index] of the models (-1: at the end). */
    fun addModels(newModels: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (newModels.isNullOrEmpty()) return
        val list = mutable
        val at = if (index == -1 || index > list.size) list.size else index
        list.addAll(at, newModels)
        if (animation) notifyItemRangeInserted(headerCount + at, newModels.size) else notifyDataSetChanged()
    }

    /** The model at adapter [position] (headers, models and footers counted). */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        position < headerCount -> headers[position]
        position < headerCount + modelCount -> models!![position - headerCount]
        else -> footers[position - headerCount - modelCount]
    } as M

    @Suppress("UNCHECKED_CAST")
    fun <M> getModelOrNull(position: Int): M? = when {
        position < 0 -> null
        position < headerCount -> headers[position]
        position < headerCount + modelCount -> models?.getOrNull(position - headerCount)
        else -> footers.getOrNull(position - headerCount - modelCount)
    } as? M
    // </editor-fold>

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val modelClass = model.javaClass
        val layout = typePool.entries.firstOrNull { typeClass(it.key) == modelClass }?.value
            ?: (interfacePool.entries + typePool.entries).firstOrNull { typeClass(it.key)?.isInstance(model) == true }?.value
            ?: throw NoSuchElementException("No item layout added (addType) for ${modelClass.name}")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        onCreate?.invoke(holder, viewType)
        for ((id, listener) in clickListeners) {
            val view = itemView.findViewById<View>(id) ?: continue
            var lastClick = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                if (listener.second && now - lastClick < clickThrottle) return@setOnClickListener
                lastClick = now
                listener.first(holder, id)
            }
        }
        for ((id, block) in longClickListeners) {
            val view = itemView.findViewById<View>(id) ?: continue
            view.setOnLongClickListener {
                block(holder, id)
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = getModel(position)
        onBind?.invoke(holder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val block = onPayload
        if (payloads.isEmpty() || block == null) return onBindViewHolder(holder, position)
        holder._data = getModel(position)
        block(holder, payloads)
    }

    private fun typeClass(type: KType): Class<*>? = (type.classifier as? KClass<*>)?.javaObjectType

    /** A row: its model, its view binding, its position among the models. */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        /** The model this row shows. */
        var _data: Any? = null
            internal set

        /** The row's view binding, once made by getBinding or set by the caller. */
        var viewBinding: ViewBinding? = null

        /** Position among the models (headers not counted). */
        val modelPosition: Int get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = _data as? M

        /** The binding of type [B] for this row, made once with B.bind(itemView). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        /** The binding of type [B] for this row, or null when the row's layout has none of that type. */
        inline fun <reified B : ViewBinding> getBindingOrNull(): B? = try {
            getBinding<B>()
        } catch (e: Exception) {
            null
        }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }

    fun isHeader(position: Int): Boolean = position in 0 until headerCount

    fun isFooter(position: Int): Boolean = position >= headerCount + modelCount && position < itemCount
}
