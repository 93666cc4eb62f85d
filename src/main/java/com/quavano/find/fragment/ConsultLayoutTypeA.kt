/*
 * Layout selector returning the fixed layoutTypeA id for every item.
 */
package com.quavano.find.fragment

internal class ConsultLayoutTypeA(private val layoutTypeA: Int) : (Any, Int) -> Int {
    override fun invoke(any: Any, position: Int) = layoutTypeA
}
