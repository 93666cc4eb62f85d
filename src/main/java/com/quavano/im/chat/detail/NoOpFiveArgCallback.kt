/*
 * A five-argument callback, taking two nullable strings and three nullable ints, that does
 * nothing.
 */
package com.quavano.im.chat.detail

internal object NoOpFiveArgCallback :
    (String?, String?, Int?, Int?, Int?) -> Unit {
    override fun invoke(
        p1: String?,
        p2: String?,
        p3: Int?,
        p4: Int?,
        p5: Int?,
    ) = Unit
}
