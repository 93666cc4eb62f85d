/*
 * Shows an address wheel picker as a bottom-anchored dialog fragment whose dialog is the picker
 * itself. A caller starts it through showPicker, which stores the pick listener before showing,
 * because onCreateDialog reads that listener when it builds the picker. The address mode comes in
 * through the constructor, and a null mode falls back to 0. When the system recreates the fragment
 * from saved state, it dismisses it at once.
 */
package com.quavano.module.view.address

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.quavano.module.R

/**
 * The mode is held only as a constructor property. A recreation through the no-arg constructor
 * therefore gets null, which becomes mode 0.
 */
class AddressPickerFragment(private val mode: Int?) : DialogFragment() {
    constructor() : this(null)

    private lateinit var picker: AddressPicker
    private var onAddressPickedListener: OnAddressPickedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The picker is built here on each dialog creation. The listener stored by showPicker is
     * attached if present, and the window is stretched to full width and pinned to the bottom of
     * the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        picker = AddressPicker(requireActivity())
        picker.setAddressMode(mode ?: 0)
        onAddressPickedListener?.let {
            picker.setOnAddressPickedListener(it)
        }
        picker.window?.let {
            it.setBackgroundDrawable(ColorDrawable(0x1A000000))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
        return picker
    }

    /**
     * Call this rather than show(), so the listener is in place before onCreateDialog runs.
     */
    fun showPicker(manager: FragmentManager, onAddressPickedListener: OnAddressPickedListener?) {
        this.onAddressPickedListener = onAddressPickedListener
        super.show(manager, "OptionPickerFragment")
    }
}
