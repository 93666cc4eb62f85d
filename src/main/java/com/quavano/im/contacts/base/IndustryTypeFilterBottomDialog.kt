/*
 * Shows industry labels in a three-column grid inside a bottom sheet; tapping a label flags it as
 * selected, reports it and its grid position through the callback, and closes the dialog. Labels
 * from the constructor list are copied into items, which becomes the grid's model list, and each
 * bind colors a label by its select flag. The select button reports the last stored choice, if
 * any, and the close button only dismisses. onStart sizes the window, and onCreate closes any
 * instance the system recreates.
 */
package com.quavano.im.contacts.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.databinding.DialogIndustryTypeFilterBottomBinding
import com.quavano.im.databinding.ImIndustryTypeItemBinding
import com.quavano.model.contact.entity.enum_.IndustryType
import com.quavano.model.find.dto.IndustryLabResp
import com.quavano.module.base.BaseDialogFragment
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.debouncedClick
import com.quavano.view.kotlinextension.dpToFloat
import colors.ColorResolver
import util.ScreenMetrics

class IndustryTypeFilterBottomDialog(
    private var textList: MutableList<IndustryLabResp>,
    type: IndustryType,
    private var callBack: TypeSelectCallback
) : BaseDialogFragment() {

    /**
     * Used when the framework rebuilds the fragment; the empty list and no-op callback never show,
     * because onCreate then dismisses.
     */
    constructor() : this(mutableListOf(), IndustryType.INDUSTRY, { _, _ -> })

    private lateinit var binding: DialogIndustryTypeFilterBottomBinding

    /**
     * Stays null until a grid tap, so before one the select button only closes the dialog;
     * selectedPosition's 0 is never reported without an item.
     */
    private var selectedItem: IndustryLabResp? = null
    private var selectedPosition: Int = 0

    private var items = arrayListOf<IndustryLabResp>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_industry_type_filter_bottom, container, false)
        binding = DialogIndustryTypeFilterBottomBinding.bind(root)
        return root
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // Takes 60% of the screen height, for example a 2000 px screen gives a 1200 px tall sheet,
        // pinned to the bottom below.
        val height = (ScreenMetrics.screenHeight() * 6 / 10f).toInt()
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        window.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        this.isCancelable = true
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置圆角
        binding.rootLayout.configureShape {
            it.setFillColor(ColorResolver.resolveColor(R.color.wyg_color_white))
            it.setCornerRadii(12.dpToFloat, 12.dpToFloat, 0f, 0f)
        }

        // 设置弹框列表

        binding.typeRv.grid(3).setup {
            addType<IndustryLabResp>(R.layout.im_industry_type_item)
            onBind {
                val model = getModel<IndustryLabResp>()
                val binding = getBinding<ImIndustryTypeItemBinding>()

                binding.run {
                    tabText.text = model.name
                    // A selected label gets blue text and a blue rounded background, and any other
                    // label gets the dark text and gray background.
                    tabText.setTextColor(
                        resources.getColor(
                            if (model.select.booleanOrFalse()) R.color.im_3369FF else R.color.wyg_color_text_primary_dark
                        )
                    )

                    tabText.setBackgroundResource(
                        if (model.select.booleanOrFalse()) R.drawable.im_bg_radius_blue_4 else R.drawable.im_bg_radius_gray_4
                    )
                }
            }
            onClick(R.id.root) {
                // Clears every flag, then flags the first item whose code matches; with no match
                // nothing stays flagged. The callback runs before dismiss, and no notify is needed
                // because the list closes right away.
                val clickedModel = getModel<IndustryLabResp>()
                items.forEach { it.select = false }
                val modelIndex = items.find { it.code == clickedModel.code }
                modelIndex?.select = true
                selectedItem = clickedModel
                selectedPosition = modelPosition
                selectedItem?.let { callBack.onTypeSelected(it, selectedPosition) }
                dismiss()
            }
            // Same handling for the inner tab view, so a tap on either the row root or the tab
            // selects.
            onClick(R.id.item_type_tab) {
                val clickedModel = getModel<IndustryLabResp>()
                items.forEach { it.select = false }
                val modelIndex = items.find { it.code == clickedModel.code }
                modelIndex?.select = true
                selectedItem = clickedModel
                selectedPosition = modelPosition
                selectedItem?.let { callBack.onTypeSelected(it, selectedPosition) }
                dismiss()
            }
        }

        textList.forEach {
            items.add(it)
        }

        binding.typeRv.models = items

        // Taps within 1000 ms of the last handled one are ignored, so a quick double tap does not
        // dismiss twice.
        binding.typeClose.debouncedClick(debounceTime = 1000) {
            dismiss()
        }
        binding.selectTv.debouncedClick(1000) {
            selectedItem?.let { callBack.onTypeSelected(it, selectedPosition) }
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    /**
     * A fun interface, so callers can pass a lambda, as the no-arg constructor does.
     */
    fun interface TypeSelectCallback {
        fun onTypeSelected(model: IndustryLabResp, position: Int)
    }

}
