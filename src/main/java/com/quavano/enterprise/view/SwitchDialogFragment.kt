/*
 * Shows a dialog whose message and action button depend on a type code. The constructor values are
 * written to the saved instance state and read back in onViewCreated, so they survive recreation.
 * The cancel button always dismisses. The action button either just dismisses or, for the
 * uncertified types, opens a verify page first.
 */
package com.quavano.enterprise.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.constants2.ApiUrls
import app.jump.SchemeRouter
import com.quavano.enterprise.R
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.manager.WygUserManager

/**
 * Every parameter has a default, so the class also has a no-argument constructor, which the
 * fragment framework uses when recreating it; the real values then come from saved state.
 */
class SwitchDialogFragment(var type: String = "", var tenantId: String = "", var enterpriseId: String? = null) :
    BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_after_switch, container)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("type", type)
        outState.putString("tenantId", tenantId)
        outState.putString("enterpriseId", enterpriseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved values override the constructor ones. type and tenantId fall back to their current
        // values when a key is missing, while enterpriseId becomes null.
        savedInstanceState?.let {
            type = it.getString("type", type)
            tenantId = it.getString("tenantId", tenantId)
            enterpriseId = it.getString("enterpriseId")
        }
        val content = view.findViewById<AppCompatTextView>(R.id.content)
        val tvMark = view.findViewById<AppCompatTextView>(R.id.tv_mark)
        val cancel = view.findViewById<AppCompatTextView>(R.id.cancel)
        cancel.setOnClickListener {
            dismiss()
        }
        Log.e("onViewCreated: ", "" + type)
        // Only the two uncertified types change the texts; any other type keeps the texts set by
        // the layout.
        when (type) {
            "PUNCERTIFICATED" -> {
                content.text = "您还未完成个人认证，将影响部分功能的使用，请尽快完成认证"
                tvMark.text = "去认证"
            }

            "EUNCERTIFICATED" -> {
                content.text = "您的企业还未完成企业认证，将影响部分功能的使用，请尽快完成认证"
                tvMark.text = "去认证"
            }
        }
        tvMark.setOnClickListener {
            // ECLAIM, PCLAIM, EUNDERWAY and PERMISSION just close. The uncertified types open the
            // personal or enterprise verify URL with the user's token before closing. Any other
            // type leaves this button doing nothing.
            when (type) {
                "ECLAIM",
                "PCLAIM",
                "EUNDERWAY",
                "PERMISSION" -> {
                    dismiss()
                }

                "PUNCERTIFICATED" -> {
                    SchemeRouter.open(
                        requireContext(),
                        ApiUrls.personalVerifyUrl() + "&satoken=" + WygUserManager.getInstanceLazy().getToken() + "&source=android"
                    )
                    dismiss()
                }

                "EUNCERTIFICATED" -> {
                    SchemeRouter.open(
                        requireContext(),
                        ApiUrls.enterpriseVerifyUrl() + "&id=" + enterpriseId + "&tenantId=" + tenantId + "&satoken="
                                + WygUserManager.getInstanceLazy().getToken() + "&source=android"
                    )
                    dismiss()
                }
            }
        }
    }
}
