/*
 * Layout selector returning the fixed layoutTypeB id for every item.
 */
package com.quavano.find.fragment

internal class ConsultLayoutTypeB(private val layoutTypeB: Int) : (Any, Int) -> Int {
    override fun invoke(any: Any, position: Int) = layoutTypeB
}
