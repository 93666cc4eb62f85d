/*
 * Keeps one app-wide stroke list: addStroke starts a stroke, extendStroke lengthens the newest
 * one, undoStroke removes the newest, and clear replaces both the list and the path.
 */
package app.doodle

import android.graphics.Path
import app.arrows.ArrowsCoordinate
import app.arrows.PathArrows

object DoodleManager {

    var strokes = arrayListOf<PathArrows>()
    var path = Path()

    fun addStroke(x: Float, y: Float, color: Int, size: Int) {
        // Start and end are the same point, so a new stroke has zero length.
        strokes.add(PathArrows(ArrowsCoordinate(x, y), ArrowsCoordinate(x, y), color, size))
    }

    fun undoStroke() {
        if (!strokes.isNullOrEmpty() && strokes.size > 0) {
            strokes.removeAt(strokes.lastIndex)
        }
    }

    fun clear() {
        strokes = arrayListOf()
        path = Path()
    }

    fun extendStroke(x: Float, y: Float) {
        val element = strokes.getOrNull(strokes.size - 1)
        element?.end = ArrowsCoordinate(x, y)
    }

}
