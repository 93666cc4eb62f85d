/*
 * Contract for a view's mutable position, scales and rotation, its read-only size and pivot, plus
 * scaleTo.
 */
package transform

interface ViewTransform {
    var x: Float
    var y: Float
    var scaleX: Float
    var scaleY: Float
    var scale: Float
    var rotation: Float

    val width: Int
    val height: Int
    val pivotX: Float
    val pivotY: Float

    fun scaleTo(scale:Float)
}
