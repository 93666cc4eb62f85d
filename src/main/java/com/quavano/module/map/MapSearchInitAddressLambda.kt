/*
 * Maps any model and position to the one layout Int fixed at construction.
 */
package com.quavano.module.map

class MapSearchInitAddressLambda(val layout: Int) : (Any, Int) -> Int {
    override operator fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
