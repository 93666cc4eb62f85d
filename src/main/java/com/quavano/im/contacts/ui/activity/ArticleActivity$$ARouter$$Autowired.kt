package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Copies the route's extras into ArticleActivity's @Autowired fields, as ARouter.inject expects. */
class `ArticleActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ArticleActivity
        substitute.content = substitute.intent.extras?.getString("content", substitute.content) ?: substitute.content
        substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
    }
}
