/*
 * Copies five string extras from the activity's intent into its @Autowired fields, each under the
 * key named in its annotation. Every read falls back to the field's current value, both when the
 * extras bundle is null and when the key is absent or maps to null. A missing extra therefore
 * leaves the field unchanged.
 */
package com.quavano.personal.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `EnterpriseCertifiedDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast is unchecked by ARouter, so any target that is not this activity throws
        // ClassCastException.
        val substitute = target as EnterpriseCertifiedDetailActivity

        // For example, with no "name" extra, companyName keeps its default "" instead of becoming
        // null.
        substitute.companyName =
            substitute.getIntent().getExtras()?.getString("name", substitute.companyName) ?: substitute.companyName

        substitute.certificateUrl =
            substitute.getIntent().getExtras()?.getString("url", substitute.certificateUrl) ?: substitute.certificateUrl

        substitute.creditNumber =
            substitute.getIntent().getExtras()?.getString("number", substitute.creditNumber) ?: substitute.creditNumber

        substitute.certifiedType =
            substitute.getIntent().getExtras()?.getString("type", substitute.certifiedType) ?: substitute.certifiedType

        substitute.legalPersonName =
            substitute.getIntent().getExtras()?.getString("legPerson", substitute.legalPersonName) ?: substitute.legalPersonName
    }
}
