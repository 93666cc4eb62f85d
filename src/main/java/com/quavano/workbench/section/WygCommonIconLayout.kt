/*
 * Hosts a four-column icon grid whose outer margins come from XML attributes. The constructor
 * inflates the layout, sets margins on its RecyclerView, binds it and builds the adapter, so
 * binding and adapter are ready before setData, setChoose or refresh. Item clicks pass from the
 * adapter to the optional onItemChildClickListener, and the choose flag is copied into the
 * adapter.
 */
package com.quavano.workbench.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.list.item.BaseItem
import com.quavano.workbench.R
import com.quavano.workbench.databinding.WbLayoutCommonIconBinding
import listener.WygOnItemChildClickListener
import valrovex.util.DensityUtils

class WygCommonIconLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseItem<List<WygIconVo>>(context, attrs, defStyleAttr) {

    lateinit var binding: WbLayoutCommonIconBinding

    lateinit var adapter: WygCommonIconLayoutAdapter

    var onItemChildClickListener: WygOnItemChildClickListener? = null

    private var choose = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WB_WygCommonIconLayout)
        // Left and right margins default to 8 dp and bottom to 0 when the attributes are absent;
        // the typed array is recycled once all three are read.
        val marginLeft =
            ta.getDimensionPixelSize(R.styleable.WB_WygCommonIconLayout_wb_layout_marginLeft, DensityUtils.dp2px(8.0f))
        val marginRight =
            ta.getDimensionPixelSize(
                R.styleable.WB_WygCommonIconLayout_wb_layout_marginRight, DensityUtils.dp2px(8.0f)
            )
        val marginBottom =
            ta.getDimensionPixelSize(R.styleable.WB_WygCommonIconLayout_wb_layout_marginBottom, DensityUtils.dp2px(0.0f))
        ta.recycle()
        // Inflated without attaching so its RecyclerView can get margins first; addView attaches
        // it afterwards.
        val view =
            LayoutInflater.from(context).inflate(R.layout.wb_layout_common_icon, this, false)
        //设置recycleView的边距
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_icon_layout)
        lp.setMargins(marginLeft, 0, marginRight, marginBottom)
        recyclerView.layoutParams = lp
        addView(view)
        binding = WbLayoutCommonIconBinding.bind(view)
        // Must follow the binding assignment, since initRecyclerView reads the RecyclerView from
        // it.
        initRecyclerView()
    }

    fun initRecyclerView() {
        // With 4 spans, 6 icons fill one full row and two cells of a second; nested scrolling is
        // off so the grid does not scroll on its own.
        binding.rvIconLayout.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.rvIconLayout.isNestedScrollingEnabled = false
        adapter = WygCommonIconLayoutAdapter()
        binding.rvIconLayout.adapter = adapter
        // Does nothing while no listener is set; otherwise the item at the clicked position is
        // passed along with it.
        adapter.setOnItemClickListener { _, _, position ->
            onItemChildClickListener?.onItemChildClick(
                position, adapter.data[position] as WygIconVo
            )
        }
    }

    /**
     * The adapter's setChoose does not notify, so the full rebind here is what shows or hides the
     * mark on every row.
     */
    fun setChoose(choose: Boolean) {
        this@WygCommonIconLayout.choose = choose
        adapter.setChoose(this@WygCommonIconLayout.choose)
        adapter.notifyDataSetChanged()
    }

    override fun setData(icons: List<WygIconVo>) {
        adapter.setList(icons)
    }

    /**
     * Rebinds every row without replacing the list, so changes to the current items' fields become
     * visible.
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val SPAN_COUNT = 4
    }

    fun setWygOnItemChildClickListener(onItemChildClickListener: WygOnItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener
    }
}
