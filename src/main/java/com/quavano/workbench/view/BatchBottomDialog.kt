/*
 * Shows a bottom sheet that lists strings. Tapping a row passes that string to the callback and
 * closes the sheet, and the cancel text only closes it. The list and callback come from the
 * constructor. onCreateView inflates the layout, then onViewCreated fills the adapter from
 * textList and wires both click handlers.
 */
package com.quavano.workbench.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.view.kotlinextension.noDoubleClick
import com.quavano.workbench.R

class BatchBottomDialog(
    private var textList: List<String>,
    private var callback: TextSelectCallback
) : BottomSheetDialogFragment() {

    /**
     * With no arguments the sheet gets an empty list and a callback that does nothing, so it shows
     * no rows and reports nothing.
     */
    constructor() : this(emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cancelTV = view.findViewById<TextView>(R.id.cancel_tv)
        val textRV = view.findViewById<RecyclerView>(R.id.text_rv)

        textRV.layoutManager = LinearLayoutManager(context)

        val adapter = TextBottomAdapter<String>()
        adapter.setOnItemClickListener { a, v, p -> onTextItemClick(a, v, p) }
        // The adapter gets the same textList that onTextItemClick indexes, so a row's position
        // maps straight to textList[position].
        adapter.setList(textList)
        textRV.adapter = adapter

        cancelTV.noDoubleClick {
            dismiss()
        }
    }

    private fun onTextItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The callback runs before dismiss, so the caller receives the text while the sheet is
        // still attached.
        callback.onTextSelected(textList[position])
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = inflater.inflate(R.layout.wb_dialog_batch_bottom, container)
        return dialog
    }

    fun interface TextSelectCallback {
        fun onTextSelected(content: String)
    }
}
