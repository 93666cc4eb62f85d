/*
 * Supplies the same layout id for every model and position.
 */
package com.quavano.module.map

class ItemLayoutProvider(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int = layout
}
