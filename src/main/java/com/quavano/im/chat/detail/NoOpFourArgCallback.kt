/*
 * A callback taking two nullable strings and two nullable ints that does nothing.
 */
package com.quavano.im.chat.detail

internal object NoOpFourArgCallback : (String?, String?, Int?, Int?) -> Unit {
    override fun invoke(p1: String?, p2: String?, p3: Int?, p4: Int?) = Unit
}
