/*
 * ARouter injector that gives a FragmentHeaderLayout its PersonalService by looking the provider
 * up by type.
 */
package com.quavano.workbench.view

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavano.module.arouter.provider.personal.PersonalService

/** Fills FragmentHeaderLayout's @Autowired provider, as ARouter.inject expects. */
class `FragmentHeaderLayout$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        // A target that is null or of another type makes this cast throw.
        val substitute = target as FragmentHeaderLayout
        substitute.personalService = ARouter.getInstance().navigation(PersonalService::class.java)
    }
}
