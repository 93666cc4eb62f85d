/*
 * Fills SignInActivity's four string fields from the launching intent's extras when ARouter
 * injects it. A field keeps its current value when the intent has no extras bundle or the bundle
 * lacks that key.
 */
package com.quavano.oa.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into SignInActivity's @Autowired fields, as ARouter.inject expects. */
class `SignInActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // The cast throws if inject receives null or an object of any other class.
        val substitute = target as SignInActivity
        substitute.businessId = substitute.intent.extras?.getString("businessId", substitute.businessId) ?: substitute.businessId
        substitute.businessType = substitute.intent.extras?.getString("businessType", substitute.businessType) ?: substitute.businessType
        substitute.businessName = substitute.intent.extras?.getString("businessName", substitute.businessName) ?: substitute.businessName
        substitute.distanceStr = substitute.intent.extras?.getString("distanceStr", substitute.distanceStr) ?: substitute.distanceStr
    }
}
