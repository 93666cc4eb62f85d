package app.arrows

/**
 * 坐标点
 */
@Suppress("unused")
data class ArrowsCoordinate(val x: Float, val y: Float)
