package com.quavano.im.contacts.ui.activity

class ColleagueLayoutProvider2(private val layoutRes: Int) : Function2<Any, Int, Int> {
    /**
     * Both arguments are ignored, so every item gets layoutRes.
     */
    override fun invoke(p1: Any, p2: Int): Int = layoutRes
}
