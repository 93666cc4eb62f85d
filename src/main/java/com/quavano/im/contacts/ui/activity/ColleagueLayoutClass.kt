/*
 * Returns the same layout id for every item and position given.
 */
package com.quavano.im.contacts.ui.activity

class ColleagueLayoutClass<T>(private val layout: Int): (T, Int) -> Int {
    override fun invoke(t: T, i: Int) = layout
}
