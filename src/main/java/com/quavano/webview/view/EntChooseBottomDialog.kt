/*
 * Bottom sheet that lists tenants and reports the chosen one. The tenant list and listener arrive
 * through the constructor, and onCreateView inflates wv_dialog_ent_choose. onViewCreated sets an
 * EntChooseAdapter over the same list, shapes the title and root, and sets a throttled cancel
 * button. A row tap calls the listener and then dismisses; cancel only dismisses.
 */
package com.quavano.webview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorResolver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavano.model.personal.Tenant
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.webview.R
import throttle.ClickThrottle

class EntChooseBottomDialog(textList: List<Tenant>, callBack: TenantSelectListener) : BottomSheetDialogFragment() {

    /**
     * Gives an empty list and a listener that does nothing, which is all a system-created instance
     * holds before onCreate dismisses it.
     */
    constructor() : this(emptyList(), {})

    private var tenantSelectListener: TenantSelectListener = callBack
    private var tenants: List<Tenant> = textList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_NoWiredStrapInNavigationBar_Light)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvCancel = view.findViewById<TextView>(R.id.cancel_tv)
        val rv = view.findViewById<RecyclerView>(R.id.text_rv)
        val clDialogRoot = view.findViewById<ConstraintLayout>(R.id.dialog_root)

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)

        rv.layoutManager = LinearLayoutManager(context)
        val adapter = EntChooseAdapter<Tenant>()
        // position indexes tenants directly, so this works only while the adapter holds that same
        // list unchanged.
        adapter.setOnItemClickListener { _, _, position ->
            tenantSelectListener.onTenantSelected(tenants[position])
            dismiss()
        }
        adapter.setList(tenants)
        rv.adapter = adapter

        // Title and root get the same white fill and radii, with the last two radii set to 0.
        tvTitle.configureShape {
            it.setFillColor(ColorResolver.getColor(R.color.wyg_color_white))
            it.setCornerRadii(12.roundToInt().toFloat(), 12.roundToInt().toFloat(), 0f, 0f)
        }

        clDialogRoot.configureShape {
            it.setFillColor(ColorResolver.getColor(R.color.wyg_color_white))
            it.setCornerRadii(12.roundToInt().toFloat(), 12.roundToInt().toFloat(), 0f, 0f)
        }

        // Ignores repeated clicks on the same view within 1000 ms
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ClickThrottle state is shared: a click on a view other than the last one clicked
                // dismisses at once and records this view and the time.
                if (tvCancel.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = tvCancel.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    dismiss()
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    dismiss()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.wv_dialog_ent_choose, container)
    }

    fun interface TenantSelectListener {
        fun onTenantSelected(content: Tenant)
    }
}
