/*
 * Shows a bottom sheet of text rows and reports the index of the tapped row, then closes.
 * onCreateView inflates the layout, and onViewCreated wires a linear list through
 * TextBottomAdapter plus a cancel button. Restored instances dismiss in onCreate because the list
 * and callback are not kept. The cancel button is throttled through ClickThrottle's shared hash
 * and time.
 */
package com.quavano.im.contacts.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.im.R
import com.quavano.module.view.TextBottomAdapter
import throttle.ClickThrottle

class TextChooseBottomReturnPositionDialog(
    private val textList: List<String>,
    private val callBack: ItemSelectCallback,
) : BottomSheetDialogFragment() {

    /**
     * Used on system recreation: empty list and a no-op callback.
     */
    constructor() : this(emptyList(), {})

    fun interface ItemSelectCallback {
        fun onPositionSelected(position: Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cancelTV = view.findViewById<TextView>(R.id.cancel_tv)
        val textRv = view.findViewById<RecyclerView>(R.id.text_rv)
        textRv.layoutManager = LinearLayoutManager(context)
        // Created empty; rows come from setList below.
        val textBottomAdapter = TextBottomAdapter<String>(null)
        // position is the row's index, which matches its index in textList. The callback runs
        // before dismiss, the reverse of the tenant dialog.
        textBottomAdapter.setOnItemClickListener { _, _, position ->
            callBack.onPositionSelected(position)
            dismiss()
        }
        textBottomAdapter.setList(textList)
        textRv.adapter = textBottomAdapter

        cancelTV.setOnClickListener(DebouncedClickListener(cancelTV, 1000, this))
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_text_choose_bottom, container)

        return root
    }

    class DebouncedClickListener(
        private val button: View,
        private val interval: Long,
        private val dialog: TextChooseBottomReturnPositionDialog,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val currentHash = button.hashCode()
            // Same rule as the tenant dialog: a new hash closes immediately, and the same hash
            // needs more than interval ms (1000 here) since the last counted tap. The global state
            // means a recent tap on another throttled view does not block this one.
            if (currentHash != ClickThrottle.getLastHash()) {
                // 如果是第一次点击,设置时间戳 & view的hash
                ClickThrottle.setLastHash(button.hashCode())
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                // 执行点击操作
                dialog.dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > interval) {
                // 重复点击(同一view)，间隔是否超过我们设置的强制间隔
                // 执行点击操作
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                dialog.dismiss()
            }
        }
    }
}
