/*
 * A bottom-sheet dialog that lets the signed-in user choose which tenant a new inner group belongs
 * to and passes that choice back. Each BelongTenants becomes an EnterpriseBusCard in tenantCards,
 * and the first card starts checked and selected. Tapping the belonging row opens
 * TenantSelectBottomDialog over that same list, and its callback moves the checked flag,
 * selectedCard and the label together. Tapping the select button sends selectedCard to
 * CardCallback, then dismisses.
 */
package com.quavano.im.contacts.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import colors.ColorResolver
import util.ScreenMetrics
import com.quavano.im.R
import com.quavano.im.databinding.DialogCreateInnerGroupBottomBinding
import com.quavano.model.contact.entity.resp.BelongTenants
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dpToPx
import com.quavano.view.kotlinextension.singleClick

class CreateInnerGroupBottomDialog(private val belongTenants: List<BelongTenants>, private val callBack: CardCallback) : BaseDialogFragment() {

    /**
     * The no-argument constructor is used when the system rebuilds the fragment. It supplies an
     * empty list and a no-op callback, which is why onCreate dismisses when a saved state exists.
     */
    constructor() : this(emptyList(), {})

    private lateinit var binding: DialogCreateInnerGroupBottomBinding
    /**
     * This list is passed by reference to the tenant selector, so the position it reports indexes
     * straight into this list.
     */
    private val tenantCards = arrayListOf<EnterpriseBusCard>()
    private var selectedCard: EnterpriseBusCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_create_inner_group_bottom, container, false).also { binding = DialogCreateInnerGroupBottomBinding.bind(it) }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.run {
            // The sheet takes full width and 80% of the screen height, so a 2000 px screen gives a
            // 1600 px sheet.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (ScreenMetrics.getScreenHeight() * 8 / 10f).toInt()
            )
            window.setGravity(Gravity.BOTTOM)
            dialog.setCanceledOnTouchOutside(true)
            isCancelable = true
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // White background with rounded top corners
        binding.rootLayout.configureShape {
            it.fillColor = ColorResolver.getColor(R.color.wyg_color_white)
            it.cornerRadii(12.dpToPx().toFloat(), 12.dpToPx().toFloat(), 0f, 0f)
        }
        binding.createClose.singleClick(1000L) { dismiss() }
        binding.centerGroupNameTv.text = "${WygUserManager.getInstance().userInfo?.personalInfoVo?.username}创建的群聊"
        binding.createInnerName.text = "${WygUserManager.getInstance().userInfo?.personalInfoVo?.username}创建的群聊"
        // Only the id, name and avatar are filled in. The card with index 0 is the only one marked
        // checked, so it matches the selectedCard set below.
        belongTenants.forEachIndexed { index, tenants ->
            tenantCards.add(
                EnterpriseBusCard(
                    tenants.tenantId,
                    null,
                    tenants.tenantName,
                    tenants.avatar,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    checked = index == 0
                )
            )
        }
        // At least one tenant must be present, because this reads the first card without a check.
        selectedCard = tenantCards[0]
        binding.centerGroupBelongTv.text =selectedCard?.name?:""
        binding.centerGroupBelongCl.singleClick(1000L) {
            showTenantSelector()
        }
        binding.selectTv.singleClick(1000L) {
            // The value may be null, which is why CardCallback takes a nullable card.
            callBack.onCardSelected(selectedCard)
            dismiss()
        }
    }

    private fun showTenantSelector() {
        val dialog = TenantSelectBottomDialog(
            tenantCards,
            "切换所属企业",
            object : TenantSelectBottomDialog.TenantSelectCallback {
                override fun onCardSelected(model: EnterpriseBusCard, position: Int) {
                    // Clearing every flag before setting one leaves exactly one card checked. The
                    // selector then shows the same card that would be returned.
                    tenantCards.forEach { it.checked = false }
                    tenantCards[position].checked = true
                    selectedCard = tenantCards[position]
                    binding.centerGroupBelongTv.text = selectedCard?.name ?: ""
                }

            })
        // With no cards the selector is not shown, so the current selection stays as it is.
        if (tenantCards.isNotEmpty()) {
            dialog.show(childFragmentManager, "tenant")
        }
    }

    override fun getTheme(): Int {
        return super.getTheme()
    }


    fun interface CardCallback {
        fun onCardSelected(model: EnterpriseBusCard?)
    }
}
