/*
 * Arrow between two coordinates, with a Paint colored from mColor.
 */
package app.arrows

import android.graphics.Paint

/**
 * 路径
 */
@Suppress("unused")
data class PathArrows(
  var start: ArrowsCoordinate,
  var end: ArrowsCoordinate,
  var mColor: Int,
  var size: Int
) {
  /**
   * The color is copied once at construction, so setting mColor later leaves this paint unchanged.
   */
  val paint: Paint = Paint().apply { color = mColor }
}
